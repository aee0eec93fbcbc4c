// Replacement for LRecyclerView 1.5.x's OnRefreshListener (jdsjlzx, not served): told when the list is
// pulled down at its top, or LRecyclerView.refresh() is called.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
