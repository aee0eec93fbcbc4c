// Replacement for LRecyclerView 1.5.x's OnLoadMoreListener (jdsjlzx, not served): told when the list
// is scrolled to its last row, or LRecyclerView.loadMore() is called.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
