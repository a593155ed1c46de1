/*
 * Robolectric tests for the manager that k.a() returns, read through its window and params fields
 * and the helper classes of this package. Each test gets a new activity, resets the fields, and
 * calls k() and b(activity, ...) to create a small window. The tests then check its place, its
 * removal, auto-hide, the red point and how the replies of h.c() show or hide the window.
 */
package com.huawei.hms.support.api.game.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class kTest {
    private final k manager = k.a();
    private Activity activity;

    @Before
    public void createSmallWindow() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing params and window first means the setup never starts from a window an earlier
        // test left behind.
        manager.params = null;
        manager.window = null;
        manager.k();
        manager.b(activity, "appId", "appKey", "token");
    }

    private boolean shows(View view) {
        // Robolectric's main looper holds posted work until idle() runs it, so without this a
        // window added or removed by a posted Runnable such as o or q, or a message to s, would
        // not yet show.
        shadowOf(Looper.getMainLooper()).idle();
        return view.isShown();
    }

    @Test
    public void smallWindowIsAddedAtItsPlaceAndRemoved() {
        View window = manager.window;
        assertTrue(shows(window) && manager.h());
        // ab.b returns the screen height stored from the display metrics, so a window with no
        // stored place starts a quarter of the way down: with a height of 800, y is 200.
        assertEquals(ab.b(activity) / 4, manager.params.y);
        // Stores ratios 0.5 across and 0.25 down; d() and e() are expected to turn them back into
        // pixels, e.g. with height 800 and a 50-pixel status bar from ab.a, e() is 200 - 50 = 150,
        // the reverse of how u stores (y + status bar) / height.
        aa.a(activity).a(0.5f, 0.25f);
        assertEquals(ab.f(activity) / 2, manager.d());
        assertEquals(ab.b(activity) / 4 - ab.a((Context) activity), manager.e());
        manager.a(activity);
        assertFalse(shows(window) || manager.h());
    }

    @Test
    public void autoHideAddsNoWindowUntilTheBarsShow() {
        manager.window = null;
        manager.c(true);
        manager.b();
        assertNull(manager.window);
        // Visibility 0 has SYSTEM_UI_FLAG_FULLSCREEN clear, the case in which the listener
        // c.a(Runnable) installs unregisters itself and runs its task.
        activity.getWindow().getDecorView().dispatchSystemUiVisibilityChanged(0);
        assertTrue(shows(manager.window) && !manager.i());
    }

    @Test
    public void withoutTheGameCentreTheDotShowsAndBindingFailureIsToasted() {
        // Without com.huawei.gamebox installed, g.b returns -1, so h answers every request with
        // result 10 and null data.
        manager.b(activity);
        assertTrue(shows(manager.window.getChildAt(0)));
        manager.a(activity, 1);
        assertTrue(shows(manager.window));
        assertEquals("绑定游戏中心失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGameCentreHidesAndShowsTheSmallWindowAndSetsTheDot() {
        // Once a package of this name is installed, g.b returns its version code instead of -1, so
        // h replies with result 0 and JSON data from here on.
        PackageInfo gamebox = new PackageInfo();
        gamebox.packageName = "com.huawei.gamebox";
        shadowOf(activity.getPackageManager()).installPackage(gamebox);
        manager.a(activity, 1);
        assertFalse(shows(manager.window));
        // Plays the game centre switching sub-account; the test expects the id saved in the
        // hms.game.sp preferences, the file game.c.c writes to.
        com.huawei.hms.support.api.game.b.h.c().a("player-1");
        assertEquals("player-1", activity.getSharedPreferences("hms.game.sp", Context.MODE_PRIVATE).getString("hms.game.sp.playerId", null));
        manager.b(1);
        manager.a((Context) activity);
        assertFalse(shows(manager.window));
        manager.b(0);
        manager.a((Context) activity);
        assertTrue(shows(manager.window));
        manager.a(0);
        manager.b(activity);
        assertFalse(shows(manager.window.getChildAt(0)));
        manager.a(activity, 1);
        manager.j();
        assertTrue(shows(manager.window));
    }

    @Test
    public void aReplyWithBadJsonChangesNothing() {
        manager.a(0);
        // "{}" has no isNeedRed key and "{retCode" is not valid JSON; the test expects neither
        // reply to hide the red point or the window.
        new r(manager).a(0, "{}");
        com.huawei.hms.support.api.game.b.a.a().a("finishBuoyDialog", 0, "{retCode");
        assertTrue(shows(manager.window.getChildAt(0)) && shows(manager.window));
    }
}
