/*
 * Builds a two-button dialog from dialog_regist, with all texts and both listeners fixed at
 * construction. There are no setters, so different text needs a new instance.
 */
package com.selbenia.djybwcx.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selbenia.djybwcx.R;

/**
 * 提示对话框：标题、内容、确定与取消按钮
 */
public class RegistDialog extends Dialog {

    public RegistDialog(Context context, String title, String message, View.OnClickListener confirmListener,
                        View.OnClickListener cancelListener, String confirmText, String cancelText) {
        super(context);
        setContentView(R.layout.dialog_regist);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText(confirmText);
        // The listeners are attached as given, and nothing here dismisses the dialog on click.
        tvConfirm.setOnClickListener(confirmListener);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setText(cancelText);
        tvCancel.setOnClickListener(cancelListener);
    }
}
