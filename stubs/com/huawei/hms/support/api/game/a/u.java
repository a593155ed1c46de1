// Stand-in for the HMS game SDK's small window: a draggable circle with a red point.
package com.huawei.hms.support.api.game.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A 120-pixel blue circle; the LayoutParams setter must run before a(), since each touch centres
 * params on the finger (raw x 300 gives x 240).
 */
public class u extends FrameLayout {
    private static final int SIZE = 120;
    private final View redPoint;
    private WindowManager.LayoutParams params;

    public u(Activity activity) {
        super(activity);
        setMinimumWidth(SIZE);
        setMinimumHeight(SIZE);
        setBackground(circle(Color.BLUE));
        redPoint = new View(activity);
        redPoint.setBackground(circle(Color.RED));
        redPoint.setVisibility(GONE);
        addView(redPoint, new LayoutParams(SIZE / 4, SIZE / 4, Gravity.TOP | Gravity.RIGHT));
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public void a(WindowManager.LayoutParams params) {
        this.params = params;
    }

    public void a(boolean redPointVisible) {
        redPoint.setVisibility(redPointVisible ? VISIBLE : GONE);
    }

    // Follows drags; lifting the finger stores the place as ratios of the screen.
    public void a() {
        setOnTouchListener((view, event) -> {
            Context context = getContext();
            params.x = (int) event.getRawX() - SIZE / 2;
            params.y = (int) event.getRawY() - SIZE / 2;
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, params);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                aa.a(context).a((float) params.x / ab.f(context), (float) (params.y + ab.a(context)) / ab.b(context));
            }
            return true;
        });
    }
}
