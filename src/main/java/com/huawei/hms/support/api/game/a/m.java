package com.huawei.hms.support.api.game.a;

// The shared listener that the float window manager hands the game centre.
final class m implements com.huawei.hms.support.api.game.b.n {
}
