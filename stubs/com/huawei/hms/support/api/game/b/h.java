// Stand-in for the game centre app com.huawei.gamebox: answers each request at once.
package com.huawei.hms.support.api.game.b;

import android.content.Context;

import com.huawei.hms.c.g;

public class h {
    private static final h INSTANCE = new h();
    private n listener;
    private n sharedListener;
    private a.a_2 subAccountListener;
    private boolean showing;
    private boolean shownOnce;

    public static h c() {
        return INSTANCE;
    }

    public void a(n listener) {
        this.listener = listener;
    }

    public void b(n listener) {
        sharedListener = listener;
    }

    public void a(a.a_2 listener) {
        subAccountListener = listener;
    }

    // The game centre's side: the player switched to another sub-account.
    public void a(String playerId) {
        subAccountListener.a(0, playerId);
    }

    // Shows the buoy window.
    public void a(Context context, q.a callback, int orientation, String appId, String appKey, String token) {
        if (answer(context, callback, "{\"retCode\":0}")) {
            showing = shownOnce = true;
        }
    }

    // Finishes the buoy window.
    public void a(Context context, q.a callback, String appId, String appKey, String token) {
        if (answer(context, callback, "{\"retCode\":" + (showing ? 2 : 0) + "}")) {
            showing = false;
        }
    }

    // Tells whether the red point is needed.
    public void b(Context context, q.a callback, String appId, String appKey, String token) {
        answer(context, callback, "{\"isNeedRed\":" + (shownOnce ? 1 : 0) + "}");
    }

    // Result 0 with the data, or 10 and no data where the game centre isn't installed.
    private boolean answer(Context context, q.a callback, String data) {
        boolean installed = new g(context).b("com.huawei.gamebox") >= 0;
        callback.a(installed ? 0 : 10, installed ? data : null);
        return installed;
    }
}
