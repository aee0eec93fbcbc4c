// Replacement for SmartRefreshLayout 1.x's OnRefreshListener (scwang, not served): told when the
// content is pulled down, or autoRefresh() is called.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
