// Stand-in for the HMS game SDK's auto-hide watcher.
package com.huawei.hms.support.api.game.a;

import android.app.Activity;
import android.view.View;

/**
 * Needs a(Activity) before a(Runnable), whose task runs once when fullscreen ends.
 */
public class c {
    private static final c INSTANCE = new c();
    private Activity activity;

    public static c a() {
        return INSTANCE;
    }

    // Keeps the activity; true while it is alive.
    public boolean a(Activity activity) {
        this.activity = activity;
        return !activity.isFinishing();
    }

    public void a(Runnable task) {
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                b();
                task.run();
            }
        });
    }

    public void b() {
        if (activity != null) {
            activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
            activity = null;
        }
    }
}
