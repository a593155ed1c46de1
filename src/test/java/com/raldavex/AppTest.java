/*
 * Robolectric tests of the app's React Native modules through AppExample's helpers, with every
 * resolved value collected as a Map in resolved. They cover the AMap test call starting
 * SmoothMoveActivity and its launch error, the Huawei token and Xiaomi regId replies with the
 * Xiaomi failure case, and the permissions the app itself must define.
 */
package com.raldavex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.amap.SmoothMoveActivity;
import com.amap.api.maps2d.MapView;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Every Promise the tests pass appends here; the cast means a value that is neither a Map nor
     * null fails the call with ClassCastException.
     */
    private final List<Map<?, ?>> resolved = new ArrayList<>();

    private void call(Activity current, String module, String method) throws Exception {
        AppExample.call(AppExample.module(current, module), method, value -> resolved.add((Map<?, ?>) value));
        // Idling after each call lets broadcasts and posted work, such as a push receiver's
        // callbacks, finish before the assertions read resolved.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMapTestOpensTheMapOverTheCurrentActivityOnly() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        call(activity, "RNAMapAndroid", "test");
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Building the activity from the started intent runs SmoothMoveActivity.onCreate, whose
        // only content child should be the MapView.
        SmoothMoveActivity map = Robolectric.buildActivity(SmoothMoveActivity.class, started).setup().get();
        assertTrue(((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0) instanceof MapView);
        // With no current activity, nothing should start, yet the promise is still expected to
        // resolve with null, giving two nulls in all.
        call(null, "RNAMapAndroid", "test");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Arrays.asList(null, null), resolved);
    }

    @Test
    public void aMapTestReportsALaunchError() throws Exception {
        // The error reaches the test as the cause of the reflective call's
        // InvocationTargetException, with the module's message as its start.
        Exception e = assertThrows(Exception.class, () -> call(new Activity(), "RNAMapAndroid", "test"));
        assertTrue(e.getCause().getMessage().startsWith("不能打开Activity : "));
    }

    @Test
    public void huaweiGetTokenResolvesTheTokenOnEachCall() throws Exception {
        call(null, "RNHuaweiPushAndroid", "getToken");
        call(null, "RNHuaweiPushAndroid", "getToken");
        // Both calls must resolve equal maps: getToken in HMSAgent derives the token from the
        // package name as a name-based UUID without its four dashes, 36 - 4 = 32 characters.
        assertEquals(List.of(resolved.get(0), resolved.get(0)), resolved);
        assertEquals(32, ((String) resolved.get(0).get("token")).length());
    }

    @Test
    public void xiaomiGetXiaoMiRegIdResolvesTheRegId() throws Exception {
        call(null, "RNXiaomiPushAndroid", "getXiaoMiRegId");
        assertEquals(36, ((String) resolved.get(0).get("mRegId")).length());
    }

    @Test
    public void xiaomiFailedRegisterAndTestResolveStatusZero() throws Exception {
        // Sends Mi Push's receiver action directly with command register and a nonzero result
        // code, which is expected to reach XiaomiPushReceiver and hand out "registerFailed" before
        // the module is asked.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushMessageReceiver.ACTION)
                .setPackage("com.raldavex").putExtra("command", "register").putExtra("resultCode", 22022L));
        call(null, "RNXiaomiPushAndroid", "getXiaoMiRegId");
        call(null, "RNXiaomiPushAndroid", "test");
        Map<String, Object> failed = Map.of("status", 0, "mRegId", "", "msg", "获取mRegId出错");
        assertEquals(List.of(failed, failed), resolved);
    }

    @Test
    public void theAppDeclaresItsPermissions() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Manifest here is the class in package com.raldavex, since nothing imports
        // android.Manifest; each permission must be defined by the app itself, and
        // getPermissionInfo throws NameNotFoundException for an unknown one, failing the test.
        for (String permission : new String[] {Manifest.permission.JPUSH_MESSAGE, Manifest.permission.MIPUSH_RECEIVE}) {
            assertEquals("com.raldavex", pm.getPermissionInfo(permission, 0).packageName);
        }
    }
}
