/*
 * Builds a bottom-anchored Dialog in code. init creates a vertical layout holding a hidden title
 * row and a cancel row, and each addSheetItem inserts a row just above cancel. Every row is a
 * centred TextView, 50 dp high, styled by a colour string and an sp size. init must run before any
 * setter or show, since they all use the views and the dialog it creates.
 */
package com.selbenia.util.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的操作单：标题、若干选项、底部的“取消”按钮。链式设置后 show()
 */
public class BottomSheetDialog {

    /** 选项被点时调用，which 为选项序号（从 1 起） */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /** 文字颜色（如 "#258FFB"）与字号（sp） */
    public static class SheetItemTextStyle {
        /**
         * This is parsed with Color.parseColor only when a row is styled, so an unparsable string
         * throws at that point.
         */
        private final String color;
        private final int textSize;

        public SheetItemTextStyle(String color, int textSize) {
            this.color = color;
            this.textSize = textSize;
        }

        public SheetItemTextStyle(String color) {
            this(color, 16);
        }
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private TextView tvTitle;
    private TextView tvCancel;
    /**
     * Read when a row is built, so setDefaultItemStyle affects only items added after it; the
     * cancel row made in init keeps the style that was current then.
     */
    private SheetItemTextStyle defaultItemStyle = new SheetItemTextStyle("#000000");

    public BottomSheetDialog(Context context) {
        this.context = context;
    }

    public BottomSheetDialog init() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        tvTitle = row("", new SheetItemTextStyle("#8F8F8F", 13));
        // Stays hidden until setTitle, which makes the row visible even for an empty title.
        tvTitle.setVisibility(View.GONE);
        content.addView(tvTitle);
        tvCancel = row("取消", defaultItemStyle);
        // The cancel row only dismisses the dialog; it calls no listener.
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        content.addView(tvCancel);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // The window spans the full width, sits at the bottom edge and wraps the rows in height.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public BottomSheetDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public BottomSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public BottomSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** 未单独指定样式的选项用它 */
    public BottomSheetDialog setDefaultItemStyle(SheetItemTextStyle style) {
        defaultItemStyle = style;
        return this;
    }

    /** 底部“取消”按钮的样式 */
    public BottomSheetDialog setBottomBtnStyle(SheetItemTextStyle style) {
        apply(tvCancel, style);
        return this;
    }

    /** 在“取消”之上加一个选项；点它先关掉操作单再回调 */
    public BottomSheetDialog addSheetItem(String text, SheetItemTextStyle style, OnSheetItemClickListener listener) {
        TextView item = row(text, style == null ? defaultItemStyle : style);
        // The number is taken before insertion. The children are then the title, the earlier items
        // and cancel, so the first item gets 1 and the second gets 2, matching the 1-based
        // numbering.
        final int which = content.getChildCount() - 1;
        item.setOnClickListener(v -> {
            // Dismisses first, then calls back with the captured number; a null listener just
            // closes the sheet.
            dialog.dismiss();
            if (listener != null) listener.onClick(which);
        });
        // Inserted just before the last child, so cancel stays at the bottom.
        content.addView(item, content.getChildCount() - 1);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView row(String text, SheetItemTextStyle style) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // 50 dp converted to pixels with the display metrics, for example 150 px at density 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        apply(tv, style);
        return tv;
    }

    private static void apply(TextView tv, SheetItemTextStyle style) {
        tv.setTextColor(Color.parseColor(style.color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize);
    }
}
