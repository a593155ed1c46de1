package com.huawei.hms.support.api.game.a;

import android.widget.Toast;

// Tells the user that binding the game centre failed.
final class t implements Runnable {
    t(k.ShowBuoyCallback callback) {
    }

    @Override
    public void run() {
        Toast.makeText(k.a().activity, "绑定游戏中心失败", Toast.LENGTH_SHORT).show();
    }
}
