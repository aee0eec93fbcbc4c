// Replacement for SmartTable's FontStyle (huangyanbin SmartTable, not served): text size in pixels and
// text colour (an ARGB colour value) of table cells.
package com.bin.david.form.data.style;

public class FontStyle {
    private final int mTextSize;
    private final int mTextColor;

    public FontStyle(int textSize, int textColor) {
        mTextSize = textSize;
        mTextColor = textColor;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
