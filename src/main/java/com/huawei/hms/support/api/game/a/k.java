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

/**
 * Singleton returned by a(). It holds the activity, app id, app key and session token that later
 * calls pass on, plus the state behind the "FloatWindowManager" log tag.
 */
public class k {

    private static k h_2 = new k();

    private Handler k_2;

    String a_3;

    private int f;

    private String d_2;

    private String e;

    WindowManager.LayoutParams g;

    private boolean i = false;

    private boolean j = false;

    /**
     * Red status. k() resets it to -1, the "isNeedRed" reply sets it, and b(Context) sets it to 0
     * when the gamebox version is too low.
     */
    private int l = -1;

    private boolean m = false;

    private boolean n = false;

    Activity c_3;

    u b;

    /**
     * Lock around creating and removing b, so that at most one b exists.
     */
    private Object o = new Object();

    private static com.huawei.hms.support.api.game.b.n q = new m();

    private com.huawei.hms.support.api.game.b.n p = new l(this);

    private com.huawei.hms.support.api.game.b.q.a r = new r(this);

    public static k a() {
        return h_2;
    }

    private LayoutParams l() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				LayoutParams.TYPE_APPLICATION,
				LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
    }
    
    /**
     * Only stores the values. b() must run afterwards to build the window.
     */
    public void a(Activity activity, String appId, String appKey, String sessionToken) {
        this.c_3 = activity;
        this.d_2 = appId;
        this.e = appKey;
        this.a_3 = sessionToken;
    }

    public void b(Activity activity, String appId, String appKey, String sessionToken) {
        this.a(activity, appId, appKey, sessionToken);
        this.b();
    }

    /**
     * Returns early unless a live activity is set. When auto hide is on, no window is created
     * here.
     */
    public void b() {
        if (c_3 == null || c_3.isFinishing()) {
            a_2.d("FloatWindowManager", "context is null");
            return;
        }
        if (k.a().i()) {
            a_2.a("FloatWindowManager", "smallWindow is auto hide");
            if (com.huawei.hms.support.api.game.a.c.a().a(c_3)) {
                com.huawei.hms.support.api.game.a.c.a().a(new n(this));
            }
            return;
        }
        a_2.a("FloatWindowManager", "createSmallWindow");
        ab.a(c_3);
        // k_2 is assigned only here. It must exist before any callback registered below posts a
        // message, and j() relies on it too.
        e(c_3);
        final WindowManager wm= c(d(c_3));
        // The parameters are built once and reused, so later calls keep the first position.
        if (g == null) {
            g = this.l();
            g.gravity = Gravity.TOP | Gravity.LEFT;
            g.x = d();
            g.y = e();
            g.setTitle("com.huawei.hms.game.circle");
        }

        // Checking and assigning b under the lock stops concurrent calls from adding a second
        // window.
        synchronized (o) {
            if (b != null) {
                a_2.a("FloatWindowManager", "smallWindow has exits");
                return;
            }
            b = new u(c_3);
            b.a(g);
            b.a();
            a_2.a("FloatWindowManager", "add small window:" + g.x + "," + g.y);
            c_3.runOnUiThread(new o(this, wm));
            com.huawei.hms.support.api.game.b.a.a().a("finishBuoyDialog", new p(this));
            com.huawei.hms.support.api.game.b.h.c().b(q);
            com.huawei.hms.support.api.game.b.h.c().a(p);
        }

    }

    public int d() {
        // A positive stored ratio scales ab.f, for example 0.5 × 1080 = 540. Otherwise the
        // fallback is used.
        float physicalX = aa.a(c_3).b();
        if (physicalX > 0.0f) {
            return (int) (ab.f(c_3) * physicalX);
        } else {
            return ab.d(c_3);
        }

    }

    public int e() {
        float physicalY = aa.a(c_3).a();
        // Unlike d(), zero counts as a stored ratio here. The ab.a value is subtracted, for
        // example 0.25 × 1920 − 72 = 408.
        if (physicalY >= 0.0f) {
            return (int) (ab.b(c_3) * physicalY) - ab.a((Context) c_3);
        } else {
            return ab.c(c_3);
        }
    }

    final Context d(Context context) {
        return context;
    }

    final void m() {
        if (b != null) {
            // Only status 0 shows the red point. -1 and every other value hide it.
            b.a(l == 0);
        }
    }

    /**
     * Clears the show request first. The UI-thread removal is posted only while b exists.
     */
    public void a(Activity activity) {
        this.a(false);

        if (n) {
            com.huawei.hms.support.api.game.a.c.a().b();
        }

        synchronized (o) {
            if (b != null) {
                activity.runOnUiThread(new q(this, activity));
            }
        }

    }
    
    WindowManager c(Context appContext) {
        return (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public void a(boolean requestShow) {
        // Logs the old value, because the assignment comes after it.
        a_2.a("FloatWindowManager", "setRequestShow:" + this.i);
        this.i = requestShow;
    }

    public void a(int redStatus) {
        this.l = redStatus;
        this.m();
    }

    public void c() {
        this.a(c_3);
    }
    
    public int f() {
        return f;
    }

    public void b(int gameboxMinVersion) {
        this.f = gameboxMinVersion;
    }

    public boolean g() {
        return j;
    }

    public boolean h() {
        return m;
    }

    public void b(boolean smallWindowReady) {
        this.m = smallWindowReady;
    }

    public void c(boolean autoHide) {
        this.n = autoHide;
    }

    public boolean i() {
        return n;
    }

    /**
     * Resets j and the red status before posting message 1.
     */
    public void j() {
        this.k();
        Message message = new Message();
        message.what = 1;
        k_2.sendMessage(message);
    }

    public void k() {
        this.j = false;
        this.l = -1;
    }

    public void a(Context context, int orientation) {
        com.huawei.hms.support.api.game.b.h.c().a(context, new b(), orientation, d_2, e, a_3);
        com.huawei.hms.support.api.game.b.h.c().a(new c());
    }

    public void a(Context context) {
        // Gamebox calls are made only when the installed version is at least f, the minimum set
        // through b(int).
        if (new com.huawei.hms.c.g(context).b("com.huawei.gamebox") >= f) {
            com.huawei.hms.support.api.game.b.h.c().a(context, new a(), d_2, e, a_3);
        }
    }

    public void b(Context context) {
        if (new com.huawei.hms.c.g(context).b("com.huawei.gamebox") >= f) {
            com.huawei.hms.support.api.game.b.h.c().b(context, r, d_2, e, a_3);
        } else {
            // If gamebox is older than f, the status is set to 0, which shows the red point.
            k.a().a(0);
        }
    }

    /**
     * Stores "isNeedRed" in the singleton and posts message 2. Bad JSON or a missing key is logged
     * and leaves l unchanged.
     */
    void a(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            int isNeedRed = obj.getInt("isNeedRed");

            a_2.a("FloatWindowManager", "getBuoyRedInfo isNeedRed:" + isNeedRed);
            k.a().l = isNeedRed;
            Message message = new Message();
            message.what = 2;
            k_2.sendMessage(message);
        } catch (JSONException e) {
            a_2.a("FloatWindowManager", "getBuoyRedInfo resp exception", e);
        } catch (IllegalArgumentException e) {
            a_2.a("FloatWindowManager", "getBuoyRedInfo resp exception", e);
        }
    }

    void a(int result, String data) {
        a_2.b("FloatWindowManager", "finishGameboxBuoy onResult " + "result:" + result + ", data:" + data);
        // A non-zero result or empty data is ignored.
        if (result != 0 || TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            int ret = json.getInt("retCode");
            // retCode 2 posts message 1 and clears j. Codes other than 0 and 2 do nothing.
            switch (ret) {
                case 0:
                    com.huawei.hms.support.api.game.b.a.a().b();
                    break;
                case 2:
                    Message message = new Message();
                    message.what = 1;
                    k_2.sendMessage(message);
                    j = false;
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            a_2.a("FloatWindowManager", "finishGameboxBuoy onResult JSONException:", e);
        }
    }

    private void e(final Context context) {
        k_2 = new s(this, context.getMainLooper());
    }

    private class c implements com.huawei.hms.support.api.game.b.a.a_2 {
        @Override
        public void a(int result, String info) {
            if (TextUtils.isEmpty(info)) {
                return;
            }
            a_2.a("FloatWindowManager", "[switchGameSubAccount] result:" + info);
            com.huawei.hms.support.api.game.c.c.a().a(k.this.c_3, "hms.game.sp.playerId", info);
            com.huawei.hms.support.api.game.ui.a.a.a().c(null);
        }
    }

    private class a implements com.huawei.hms.support.api.game.b.q.a {
        @Override
        public void a(int result, String data) {
            k.this.a(result, data);
        }
    }

    /**
     * retCode 0 sets j and retCode 2 clears it. Both post message 1. Result 10 runs t on the UI
     * thread when an activity is set.
     */
    class b implements com.huawei.hms.support.api.game.b.q.a {
        @Override
        public void a(int result, String data) {
            a_2.b("FloatWindowManager", "showGameboxBuoyWindow onResult " + "result:" + result + ", data:" + data);
            if (result == 0 && !TextUtils.isEmpty(data)) {
                try {
                    JSONObject json = new JSONObject(data);
                    int ret = json.getInt("retCode");
                    com.huawei.hms.support.api.game.c.a.a().a(k.this.c_3, "15150107",
                            com.huawei.hms.support.api.game.c.d.a() + "|"
                            + com.huawei.hms.support.api.game.c.d.b() + "|" + ret);
                    switch (ret) {
                        case 0:
                            k.this.j = true;
                            Message message = new Message();
                            message.what = 1;
                            k_2.sendMessage(message);
                            break;
                        case 2:
                            k.this.j = false;
                            Message message2 = new Message();
                            message2.what = 1;
                            k_2.sendMessage(message2);
                            break;
                        default:
                            break;
                    }

                } catch (JSONException e) {
                    a_2.a("FloatWindowManager", "showGameboxBuoyWindow onResult JSONException:", e);
                }
            }
            if (result == 10) {
                a_2.d("FloatWindowManager", "Bind higame failed.");
                if (k.this.c_3 != null) {
                    k.this.c_3.runOnUiThread(new t(this));
                }
            }
        }

        private b() {
        }
    }
}
