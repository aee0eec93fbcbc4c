// Replacement for SmartTable's TableConfig (huangyanbin SmartTable, not served): the display settings of
// one SmartTable view, which redraws when they change.
package com.bin.david.form.core;

import android.view.View;

import com.bin.david.form.data.style.FontStyle;

public class TableConfig {
    private final View mTable;
    private FontStyle mContentStyle;
    private boolean mShowXSequence = true;
    private boolean mShowYSequence = true;
    private boolean mShowTableTitle = true;

    TableConfig(View table, FontStyle contentStyle) {
        mTable = table;
        mContentStyle = contentStyle;
    }

    /** Text size and colour of every cell, header row and title included. */
    public TableConfig setContentStyle(FontStyle contentStyle) {
        mContentStyle = contentStyle;
        return changed();
    }

    /** Whether a row of column letters (A, B, C...) runs above the table. */
    public TableConfig setShowXSequence(boolean show) {
        mShowXSequence = show;
        return changed();
    }

    /** Whether a column of row numbers (1, 2, 3...) runs left of the table. */
    public TableConfig setShowYSequence(boolean show) {
        mShowYSequence = show;
        return changed();
    }

    /** Whether the @SmartTable name is shown above the table. */
    public TableConfig setShowTableTitle(boolean show) {
        mShowTableTitle = show;
        return changed();
    }

    FontStyle getContentStyle() {
        return mContentStyle;
    }

    boolean isShowXSequence() {
        return mShowXSequence;
    }

    boolean isShowYSequence() {
        return mShowYSequence;
    }

    boolean isShowTableTitle() {
        return mShowTableTitle;
    }

    private TableConfig changed() {
        mTable.requestLayout();
        mTable.invalidate();
        return this;
    }
}
