// Stand-in for the HMS game SDK's UI state: the current player, null when cleared.
package com.huawei.hms.support.api.game.ui.a;

public class a {
    private static final a INSTANCE = new a();
    String player;

    public static a a() {
        return INSTANCE;
    }

    public void c(String player) {
        this.player = player;
    }
}
