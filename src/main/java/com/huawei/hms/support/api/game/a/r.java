package com.huawei.hms.support.api.game.a;

// The red point reply: a successful one goes to the manager.
final class r implements com.huawei.hms.support.api.game.b.q.a {
    private final k manager;

    r(k manager) {
        this.manager = manager;
    }

    @Override
    public void a(int result, String data) {
        if (result == 0) {
            manager.onRedInfo(data);
        }
    }
}
