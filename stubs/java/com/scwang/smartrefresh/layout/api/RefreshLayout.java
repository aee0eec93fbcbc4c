// Replacement for SmartRefreshLayout 1.x's RefreshLayout (scwang, not served): the refresh container as
// its listener receives it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** Shows the refresh indicator and calls the listener, as a user's pull does. */
    RefreshLayout autoRefresh();

    /** Hides the refresh indicator. */
    RefreshLayout finishRefresh();
}
