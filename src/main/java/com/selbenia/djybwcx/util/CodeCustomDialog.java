/*
 * Builds a dialog from dialog_code that shows a verification image next to an input field. The
 * caller supplies the confirm and refresh listeners and reads the typed text through getCodeEdit.
 */
package com.selbenia.djybwcx.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selbenia.djybwcx.R;

import java.io.InputStream;

/**
 * 图形验证码对话框：显示验证码图片，输入后确认；点击图片旁“换一张”刷新
 */
public class CodeCustomDialog extends Dialog {

    private final EditText etCode;
    private final ImageView ivCode;

    public CodeCustomDialog(Context context, View.OnClickListener confirmListener, InputStream image,
                            View.OnClickListener refreshListener) {
        super(context);
        setContentView(R.layout.dialog_code);
        etCode = findViewById(R.id.et_code);
        ivCode = findViewById(R.id.iv_code);
        findViewById(R.id.btn_confirm).setOnClickListener(confirmListener);
        // Both the refresh text and the image itself trigger the same listener, which can then
        // call setImageView with a new stream.
        findViewById(R.id.tv_refresh).setOnClickListener(refreshListener);
        ivCode.setOnClickListener(refreshListener);
        setImageView(image);
    }

    public EditText getCodeEdit() {
        return etCode;
    }

    public void setImageView(InputStream image) {
        // If the stream cannot be decoded, decodeStream returns null and the image is cleared. The
        // stream is not closed here.
        ivCode.setImageBitmap(BitmapFactory.decodeStream(image));
    }
}
