// Stand-in for the HMS game SDK's stored window position, as ratios of the screen.
package com.huawei.hms.support.api.game.a;

import android.content.Context;
import android.content.SharedPreferences;

public class aa {
    private final SharedPreferences preferences;

    private aa(Context context) {
        preferences = context.getSharedPreferences("hms.game.buoy", Context.MODE_PRIVATE);
    }

    public static aa a(Context context) {
        return new aa(context);
    }

    public float b() {
        return preferences.getFloat("x", -1f);
    }

    public float a() {
        return preferences.getFloat("y", -1f);
    }

    public void a(float x, float y) {
        preferences.edit().putFloat("x", x).putFloat("y", y).apply();
    }
}
