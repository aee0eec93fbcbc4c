/*
 * A ViewPager whose height follows one registered page. Pages store their root views by position,
 * and updateHeight records the current position and asks for a new layout. onMeasure then sizes
 * the pager to that page's measured height. A flag gates both touch handlers so swiping can be
 * turned off.
 */
package com.selbenia.util.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 高度随当前页变化的 ViewPager：各页用 setViewPosition 登记自己的根视图，updateHeight 换到该页的高度；
 * setScrollble(false) 时不能左右滑动
 */
public class AutofitHeightViewPager extends ViewPager {

    private final Map<Integer, View> views = new HashMap<>();
    private int current;
    private boolean scrollble = true;

    public AutofitHeightViewPager(Context context) {
        super(context);
    }

    public AutofitHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPosition(View view, int position) {
        // A later registration for the same position replaces the earlier view.
        views.put(position, view);
    }

    public void updateHeight(int position) {
        current = position;
        requestLayout();
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = views.get(current);
        if (view != null) {
            // The page is measured with an unspecified height, so it reports its full content
            // height instead of one clipped by the pager's own spec.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // When no view is registered for current, the incoming height spec is used unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, both handlers return false, so the pager never starts a drag and
        // touches stay with the children.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }
}
