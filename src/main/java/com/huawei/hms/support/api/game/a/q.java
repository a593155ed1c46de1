/*
 * Undoes what o does: removes manager.window from the activity's window manager, then nulls the
 * field so s skips message 1, then calls b(false) as the counterpart of o's b(true).
 */
package com.huawei.hms.support.api.game.a;

import android.app.Activity;

// Removes the small window from the activity's window manager.
final class q implements Runnable {
    private final k manager;
    private final Activity activity;

    q(k manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.windowManager(activity).removeView(manager.window);
        manager.window = null;
        manager.b(false);
    }
}
