/*
 * Converts dp to pixels by the display density, rounded to the nearest pixel: 10 dp at density
 * 2.75 gives 27.5 + 0.5, which casts to 28.
 */
package com.selbenia.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
