/*
 * A CountDownTimer that drives the text, colour and enabled state of one TextView, updating it on
 * every interval and resetting it when the count ends.
 */
package com.selbenia.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.selbenia.djybwcx.R;

/**
 * 获取验证码倒计时：计时中显示剩余秒数，结束后恢复“获取验证码”
 */
public class CDTimer extends CountDownTimer {

    private final Context context;
    private final TextView textView;

    public CDTimer(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 59,500 ms left shows as 59.
        textView.setText((millisUntilFinished / 1000) + "秒后重新获取");
        textView.setTextColor(context.getResources().getColor(R.color.color_gray));
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setTextColor(context.getResources().getColor(R.color.color_red));
        // Nothing in onTick disables the view; enabling it again happens only here.
        textView.setEnabled(true);
    }
}
