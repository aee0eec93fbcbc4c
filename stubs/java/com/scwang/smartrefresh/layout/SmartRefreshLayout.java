// Replacement for SmartRefreshLayout 1.x (scwang, not served): hands on to SwipeRefreshLayout. Its one
// child is the content; pulling it down at the top shows the spinner and calls the OnRefreshListener,
// as autoRefresh() does, until finishRefresh(). Load-more is not offered.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Named in full: inside this class the simple name is SwipeRefreshLayout's own listener type.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mOnRefreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dispatchRefresh();
            }
        });
    }

    private void dispatchRefresh() {
        if (mOnRefreshListener != null) mOnRefreshListener.onRefresh(this);
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mOnRefreshListener = listener;
        return this;
    }

    /** The SwipeRefreshLayout spinner stands in for any header, so the header view is not shown. */
    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        return this;
    }

    /** Load-more is never offered here, which is what the callers' false asks for. */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    /** Load-more is never offered here, so there is none to start automatically either. */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout autoRefresh() {
        setRefreshing(true);
        // The listener runs at once, inside this call. SmartRefreshLayout calls it only after
        // animating the header open.
        dispatchRefresh();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }
}
