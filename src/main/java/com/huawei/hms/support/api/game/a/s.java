package com.huawei.hms.support.api.game.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

// Message 1 shows the small window unless the game centre's buoy shows; message 2 updates the red point.
final class s extends Handler {
    private final k manager;

    s(k manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && manager.window != null) {
            manager.window.setVisibility(manager.g() ? View.GONE : View.VISIBLE);
        } else if (msg.what == 2) {
            manager.updateRedPoint();
        }
    }
}
