// Replacement for EasyFloat (not served): a small round floating view kept on the activity's decor
// view; show adds it once and makes it visible, hide makes it gone.
package com.lzf.easyfloat;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class EasyFloat {

    private static final String TAG = "EasyFloat";

    private EasyFloat() {
    }

    /**
     * Unlike EasyFloat, whose float shows the layout given to its builder, this stub always draws
     * a fixed 48dp translucent red circle.
     */
    public static void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View view = decor.findViewWithTag(TAG);
        if (view == null) {
            float density = activity.getResources().getDisplayMetrics().density;
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0x99E53935);
            view = new View(activity);
            view.setTag(TAG);
            view.setBackground(circle);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    (int) (48 * density), (int) (48 * density), Gravity.END | Gravity.BOTTOM);
            params.setMargins(0, 0, (int) (16 * density), (int) (96 * density));
            decor.addView(view, params);
        }
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewWithTag(TAG);
        if (view != null) view.setVisibility(View.GONE);
    }
}
