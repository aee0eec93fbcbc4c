// Replacement for SmartRefreshLayout 1.x's RefreshHeader (scwang, not served): the type of the header
// views SmartRefreshLayout accepts.
package com.scwang.smartrefresh.layout.api;

/**
 * This is empty here. The library's RefreshHeader declares the header's view and its animation
 * callbacks.
 */
public interface RefreshHeader {
}
