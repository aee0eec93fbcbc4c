// Replacement for com.gcssloop.widget.RCRelativeLayout (rclayout, not served): a RelativeLayout that
// clips its background and children to rounded corners. The radius is 8dp, or the layout's
// app:round_corner (a dimension such as "10dp" or "@dimen/x") when the app declares that attribute.
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RCRelativeLayout extends RelativeLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Path mClipPath = new Path();
    private final RectF mBounds = new RectF();
    private final float mRadius;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = readRadius(attrs);
        // draw() must run even without a background, so the clip also covers the children.
        setWillNotDraw(false);
    }

    private float readRadius(AttributeSet attrs) {
        float fallback = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        if (attrs == null) return fallback;
        // Only round_corner is read. The library's per-corner, circle and stroke attributes have
        // no effect here.
        int resId = attrs.getAttributeResourceValue(APP_NS, "round_corner", 0);
        if (resId != 0) return getResources().getDimension(resId);
        String value = attrs.getAttributeValue(APP_NS, "round_corner");
        if (value == null) return fallback;
        Matcher m = Pattern.compile("([0-9.]+)\\s*(dp|dip|sp|px)?").matcher(value.trim());
        if (!m.matches()) return fallback;
        int unit = "px".equals(m.group(2)) ? TypedValue.COMPLEX_UNIT_PX
                : "sp".equals(m.group(2)) ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(unit, Float.parseFloat(m.group(1)), getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBounds.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mBounds, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        if (!mClipPath.isEmpty()) canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
