// Replacement for LRecyclerView 1.5.x (jdsjlzx, not served): a RecyclerView with pull-to-refresh and
// load-more. A downward drag that starts (or arrives) at the top of the list and goes on for 64dp
// refreshes on release; scrolling down to the last row loads more. refresh() and loadMore() do the
// same as those gestures. While busy, an LRecyclerViewAdapter set here shows a header or footer hint
// row, until refreshComplete.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private static final String REFRESHING_HINT = "正在刷新...";

    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private LRecyclerViewAdapter mWrapAdapter;
    private String mLoadingHint = "正在加载...";
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final float mPullDistance;
    /** Y where the current drag was first at the top of the list, or NaN. */
    private float mPullStartY = Float.NaN;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPullDistance = 64 * context.getResources().getDisplayMetrics().density;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1)) {
                    // Posted: the adapter must not change inside a scroll callback.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            loadMore();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        mWrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * Hints of the footer row: the first is shown while more rows load. The other two belong to
     * "no more data" and "load failed" states that this list view never enters.
     */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadingHint = loading;
    }

    /** Ends the refresh or load-more in progress; pageSize is the number of rows asked for. */
    public void refreshComplete(int pageSize) {
        mRefreshing = false;
        mLoadingMore = false;
        if (mWrapAdapter != null) {
            mWrapAdapter.setHeaderText(null);
            mWrapAdapter.setFooterText(null);
        }
    }

    /**
     * Refreshes as a pull at the top does: shows the header row and calls the refresh listener, also
     * when an earlier refresh never completed.
     */
    public void refresh() {
        if (mOnRefreshListener == null) return;
        mRefreshing = true;
        mLoadingMore = false;
        if (mWrapAdapter != null) {
            mWrapAdapter.setFooterText(null);
            // The refresh header here is a plain text row, unlike the library's default header,
            // which shows an arrow and a progress animation.
            mWrapAdapter.setHeaderText(REFRESHING_HINT);
        }
        scrollToPosition(0);
        mOnRefreshListener.onRefresh();
    }

    /** Loads more as reaching the last row does: shows the footer row and calls the listener. */
    public void loadMore() {
        if (mOnLoadMoreListener == null || mRefreshing || mLoadingMore) return;
        mLoadingMore = true;
        if (mWrapAdapter != null) {
            mWrapAdapter.setFooterText(mLoadingHint);
            scrollToPosition(mWrapAdapter.getItemCount() - 1);
        }
        mOnLoadMoreListener.onLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                boolean atTop = !canScrollVertically(-1);
                if (!atTop) {
                    mPullStartY = Float.NaN;
                } else if (Float.isNaN(mPullStartY)) {
                    mPullStartY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!Float.isNaN(mPullStartY) && !canScrollVertically(-1)
                        && event.getY() - mPullStartY >= mPullDistance) {
                    refresh();
                }
                mPullStartY = Float.NaN;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPullStartY = Float.NaN;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
