// Stand-in for the HMS game SDK's screen metrics.
package com.huawei.hms.support.api.game.a;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Width and height are cached only by a(Activity); until then f, b and c return 0.
 */
public class ab {
    private static int width;
    private static int height;

    public static void a(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public static int f(Context context) {
        return width;
    }

    public static int b(Context context) {
        return height;
    }

    // The status bar height, 0 without the framework's dimension.
    public static int a(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int d(Context context) {
        return 0;
    }

    public static int c(Context context) {
        return height / 4;
    }
}
