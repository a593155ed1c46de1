package com.huawei.hms.support.api.game.a;

// Runs in auto-hide mode once the system bars show: turns auto hide off and creates the small window.
final class n implements Runnable {
    private final k manager;

    n(k manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.c(false);
        manager.b();
    }
}
