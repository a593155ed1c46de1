package com.huawei.hms.support.api.game.a;

// The "finishBuoyDialog" callback: hands the game centre's reply to the manager.
final class p implements com.huawei.hms.support.api.game.b.q.a {
    private final k manager;

    p(k manager) {
        this.manager = manager;
    }

    @Override
    public void a(int result, String data) {
        manager.onFinishBuoy(result, data);
    }
}
