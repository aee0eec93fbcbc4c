// Replacement for LRecyclerView 1.5.x's OnItemLongClickListener (jdsjlzx, not served): a long press on
// a row of an LRecyclerViewAdapter; position counts the wrapped adapter's rows only.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
