// Stand-in for the HMS game SDK's settings store, kept in SharedPreferences.
package com.huawei.hms.support.api.game.c;

import android.content.Context;

public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public void a(Context context, String key, String value) {
        context.getSharedPreferences("hms.game.sp", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
