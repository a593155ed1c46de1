package com.huawei.hms.support.api.game.a;

// The listener that the float window manager hands the game centre.
final class l implements com.huawei.hms.support.api.game.b.n {
    l(k manager) {
    }
}
