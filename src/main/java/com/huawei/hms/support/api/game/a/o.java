package com.huawei.hms.support.api.game.a;

import android.view.WindowManager;

// Adds the small window to the window manager at the manager's layout parameters.
final class o implements Runnable {
    private final k manager;
    private final WindowManager windowManager;

    o(k manager, WindowManager windowManager) {
        this.manager = manager;
        this.windowManager = windowManager;
    }

    @Override
    public void run() {
        windowManager.addView(manager.window, manager.params);
        manager.b(true);
    }
}
