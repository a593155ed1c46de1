/*
 * Keeps one shared k instance that places a small, non-focusable window over an activity and
 * tracks its red-point and buoy state from gamebox replies. a(Activity, String, String, String)
 * stores the activity and credentials that the other methods read; b() then builds the handler,
 * layout params and window, and a(Activity) posts the window's removal. ShowBuoyCallback,
 * onFinishBuoy and onRedInfo parse JSON replies, update buoyShown or redStatus, and post message 1
 * or 2 to the handler. Because the handler is created only in b(), those paths and j() need b() to
 * have run first.
 */
package com.huawei.hms.support.api.game.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.huawei.hms.support.log.a_2;

import org.json.JSONException;
import org.json.JSONObject;

public class k {

    /**
     * Created eagerly; a() returns this same object, so code that writes through k.a() changes
     * this instance's fields.
     */
    private static k instance = new k();

    private Handler handler;

    String sessionToken;

    /**
     * Stays 0 until b(int) sets it; a(Context) and b(Context) compare the installed gamebox
     * version against it.
     */
    private int minVersion;

    private String appId;

    private String appKey;

    WindowManager.LayoutParams params;

    private boolean requestShow = false;

    private boolean buoyShown = false;

    /**
     * Starts at -1 and goes back to -1 in k(). updateRedPoint treats only the value 0 as "show the
     * red point".
     */
    private int redStatus = -1;

    private boolean smallWindowReady = false;

    private boolean autoHide = false;

    Activity activity;

    /**
     * Non-null once b() has created the window; checked and assigned only while holding lock.
     */
    u window;

    /**
     * Lock around creating and removing the window, so that at most one exists.
     */
    private Object lock = new Object();

    private static com.huawei.hms.support.api.game.b.n sharedListener = new m();

    private com.huawei.hms.support.api.game.b.n listener = new l(this);

    private com.huawei.hms.support.api.game.b.q.a redInfoCallback = new r(this);

    public static k a() {
        return instance;
    }

    private LayoutParams createParams() {
        // Wrap-content size, application window type, not focusable so it takes no key focus, and
        // a translucent pixel format.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				LayoutParams.TYPE_APPLICATION,
				LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
    }
    
    /**
     * Only stores its arguments and creates no window; b(Activity, String, String, String) stores
     * them and then calls b().
     */
    public void a(Activity activity, String appId, String appKey, String sessionToken) {
        this.activity = activity;
        this.appId = appId;
        this.appKey = appKey;
        this.sessionToken = sessionToken;
    }

    public void b(Activity activity, String appId, String appKey, String sessionToken) {
        this.a(activity, appId, appKey, sessionToken);
        this.b();
    }

    public void b() {
        // A null or finishing activity stops creation before the handler or window are touched.
        if (activity == null || activity.isFinishing()) {
            a_2.d("FloatWindowManager", "context is null");
            return;
        }
        // With autoHide set no window is made; n is registered only when c.a().a(activity) returns
        // true.
        if (k.a().i()) {
            a_2.a("FloatWindowManager", "smallWindow is auto hide");
            if (com.huawei.hms.support.api.game.a.c.a().a(activity)) {
                com.huawei.hms.support.api.game.a.c.a().a(new n(this));
            }
            return;
        }
        a_2.a("FloatWindowManager", "createSmallWindow");
        ab.a(activity);
        // handler is assigned only here. It must exist before any callback registered below posts a
        // message, and j() relies on it too.
        createHandler(activity);
        // d(Context) returns its argument unchanged, so this is the activity's own window manager.
        final WindowManager wm= windowManager(d(activity));
        // Params are built once and then reused, so x and y from d() and e() are computed only on
        // the first creation.
        if (params == null) {
            params = this.createParams();
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x = d();
            params.y = e();
            params.setTitle("com.huawei.hms.game.circle");
        }

        // Checking and assigning the window under the lock stops concurrent calls from adding a second
        // window.
        synchronized (lock) {
            if (window != null) {
                a_2.a("FloatWindowManager", "smallWindow has exits");
                return;
            }
            window = new u(activity);
            // The window receives params before a() is called on it, and o is handed wm to run on
            // the UI thread.
            window.a(params);
            window.a();
            a_2.a("FloatWindowManager", "add small window:" + params.x + "," + params.y);
            activity.runOnUiThread(new o(this, wm));
            com.huawei.hms.support.api.game.b.a.a().a("finishBuoyDialog", new p(this));
            com.huawei.hms.support.api.game.b.h.c().b(sharedListener);
            com.huawei.hms.support.api.game.b.h.c().a(listener);
        }

    }

    /**
     * If the stored ratio is above zero, x is ab.f(activity) times the ratio, cut to an int: 1080
     * × 0.25 gives 270. A ratio of exactly 0 takes the ab.d fallback.
     */
    public int d() {
        float ratioX = aa.a(activity).b();
        if (ratioX > 0.0f) {
            return (int) (ab.f(activity) * ratioX);
        } else {
            return ab.d(activity);
        }

    }

    /**
     * Unlike d(), a ratio of 0 is used here: y is ab.b(activity) times the ratio, cut to an int,
     * minus ab.a(activity). With 1920, 0.5 and 72 that is 960 − 72 = 888. Only a negative ratio
     * takes the ab.c fallback.
     */
    public int e() {
        float ratioY = aa.a(activity).a();
        if (ratioY >= 0.0f) {
            return (int) (ab.b(activity) * ratioY) - ab.a((Context) activity);
        } else {
            return ab.c(activity);
        }
    }

    final Context d(Context context) {
        return context;
    }

    /**
     * Does nothing when no window exists; a later a(int) call applies the status once one does.
     */
    final void updateRedPoint() {
        if (window != null) {
            window.a(redStatus == 0);
        }
    }

    /**
     * Clears the show request first. The UI-thread removal is posted only while the window exists.
     */
    public void a(Activity activity) {
        this.a(false);

        // c.a().b() is called only when autoHide was set through c(boolean).
        if (autoHide) {
            com.huawei.hms.support.api.game.a.c.a().b();
        }

        synchronized (lock) {
            if (window != null) {
                activity.runOnUiThread(new q(this, activity));
            }
        }

    }
    
    WindowManager windowManager(Context appContext) {
        return (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public void a(boolean requestShow) {
        a_2.a("FloatWindowManager", "setRequestShow:" + this.requestShow);
        this.requestShow = requestShow;
    }

    /**
     * Stores the status and applies it right away, so a status of 0 turns the red point on if the
     * window exists.
     */
    public void a(int redStatus) {
        this.redStatus = redStatus;
        this.updateRedPoint();
    }

    /**
     * Removes through the activity stored by a(Activity, String, String, String), not a
     * caller-supplied one.
     */
    public void c() {
        this.a(activity);
    }
    
    public int f() {
        return minVersion;
    }

    public void b(int gameboxMinVersion) {
        this.minVersion = gameboxMinVersion;
    }

    public boolean g() {
        return buoyShown;
    }

    public boolean h() {
        return smallWindowReady;
    }

    public void b(boolean smallWindowReady) {
        this.smallWindowReady = smallWindowReady;
    }

    public void c(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public boolean i() {
        return autoHide;
    }

    /**
     * Resets buoyShown and the red status before posting message 1.
     */
    public void j() {
        this.k();
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    public void k() {
        this.buoyShown = false;
        this.redStatus = -1;
    }

    public void a(Context context, int orientation) {
        // Reads appId, appKey and sessionToken, so a(Activity, String, String, String) has to have
        // set them first.
        com.huawei.hms.support.api.game.b.h.c().a(context, new ShowBuoyCallback(), orientation, appId, appKey, sessionToken);
        com.huawei.hms.support.api.game.b.h.c().a(new SubAccountCallback());
    }

    public void a(Context context) {
        // Gamebox calls are made only when the installed version is at least minVersion, the minimum set
        // through b(int).
        if (new com.huawei.hms.c.g(context).b("com.huawei.gamebox") >= minVersion) {
            com.huawei.hms.support.api.game.b.h.c().a(context, new FinishBuoyCallback(), appId, appKey, sessionToken);
        }
    }

    public void b(Context context) {
        if (new com.huawei.hms.c.g(context).b("com.huawei.gamebox") >= minVersion) {
            // Below minVersion no request is made; a(0) sets the red status straight away.
            com.huawei.hms.support.api.game.b.h.c().b(context, redInfoCallback, appId, appKey, sessionToken);
        } else {
            // If gamebox is older than minVersion, the status is set to 0, which shows the red point.
            k.a().a(0);
        }
    }

    /**
     * Stores "isNeedRed" in the singleton and posts message 2. Bad JSON or a missing key is logged
     * and leaves redStatus unchanged.
     */
    void onRedInfo(String result) {
        try {
            int isNeedRed = new JSONObject(result).getInt("isNeedRed");

            a_2.a("FloatWindowManager", "getBuoyRedInfo isNeedRed:" + isNeedRed);
            // Written through the singleton before message 2 is posted, so the handler sees the
            // new value.
            k.a().redStatus = isNeedRed;
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        } catch (JSONException e) {
            a_2.a("FloatWindowManager", "getBuoyRedInfo resp exception", e);
        } catch (IllegalArgumentException e) {
            a_2.a("FloatWindowManager", "getBuoyRedInfo resp exception", e);
        }
    }

    void onFinishBuoy(int result, String data) {
        a_2.b("FloatWindowManager", "finishGameboxBuoy onResult result:" + result + ", data:" + data);
        // A non-zero result or empty data is dropped before any JSON parsing.
        if (result != 0 || TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // retCode 2 posts message 1 and clears buoyShown. Codes other than 0 and 2 do nothing.
            switch (new JSONObject(data).getInt("retCode")) {
                case 0:
                    com.huawei.hms.support.api.game.b.a.a().b();
                    break;
                case 2:
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    buoyShown = false;
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            a_2.a("FloatWindowManager", "finishGameboxBuoy onResult JSONException:", e);
        }
    }

    private void createHandler(final Context context) {
        // s is given this k and the context's main looper.
        handler = new s(this, context.getMainLooper());
    }

    private class SubAccountCallback implements com.huawei.hms.support.api.game.b.a.a_2 {
        @Override
        public void a(int result, String info) {
            // A null or empty info ends the call; otherwise it is stored under
            // "hms.game.sp.playerId" before c(null) is called.
            if (TextUtils.isEmpty(info)) {
                return;
            }
            a_2.a("FloatWindowManager", "[switchGameSubAccount] result:" + info);
            com.huawei.hms.support.api.game.c.c.a().a(k.this.activity, "hms.game.sp.playerId", info);
            com.huawei.hms.support.api.game.ui.a.a.a().c(null);
        }
    }

    private class FinishBuoyCallback implements com.huawei.hms.support.api.game.b.q.a {
        @Override
        public void a(int result, String data) {
            k.this.onFinishBuoy(result, data);
        }
    }

    /**
     * retCode 0 sets buoyShown and retCode 2 clears it. Both post message 1. Result 10 runs t on the UI
     * thread when an activity is set.
     */
    class ShowBuoyCallback implements com.huawei.hms.support.api.game.b.q.a {
        @Override
        public void a(int result, String data) {
            a_2.b("FloatWindowManager", "showGameboxBuoyWindow onResult result:" + result + ", data:" + data);
            if (result == 0 && !TextUtils.isEmpty(data)) {
                try {
                    // Each parsed retCode, not only 0 and 2, is passed with "15150107" and the two
                    // d values joined by "|" before the switch runs.
                    int ret = new JSONObject(data).getInt("retCode");
                    com.huawei.hms.support.api.game.c.a.a().a(k.this.activity, "15150107",
                            com.huawei.hms.support.api.game.c.d.a() + "|"
                            + com.huawei.hms.support.api.game.c.d.b() + "|" + ret);
                    switch (ret) {
                        case 0:
                            k.this.buoyShown = true;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            break;
                        case 2:
                            k.this.buoyShown = false;
                            Message message2 = new Message();
                            message2.what = 1;
                            handler.sendMessage(message2);
                            break;
                        default:
                            break;
                    }

                } catch (JSONException e) {
                    a_2.a("FloatWindowManager", "showGameboxBuoyWindow onResult JSONException:", e);
                }
            }
            // Checked separately from the JSON branch, so result 10 is handled even when data is
            // empty.
            if (result == 10) {
                a_2.d("FloatWindowManager", "Bind higame failed.");
                if (k.this.activity != null) {
                    k.this.activity.runOnUiThread(new t(this));
                }
            }
        }

        /**
         * Only k creates instances, in a(Context, int).
         */
        private ShowBuoyCallback() {
        }
    }
}
