// Replacement for LRecyclerView 1.5.x's OnItemClickListener (jdsjlzx, not served): a tap on a row of
// an LRecyclerViewAdapter; position counts the wrapped adapter's rows only.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
