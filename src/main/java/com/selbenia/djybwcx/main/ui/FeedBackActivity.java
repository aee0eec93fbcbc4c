/*
 * Lets a logged-in user send a text feedback message. The commit button trims the content, refuses
 * an empty result, and then posts it to api/info/feedback with the stored TOKEN as the "tk" header
 * while the loading dialog shows. The server's message is always shown, and the screen closes only
 * on code "0"; a network error shows a retry message and keeps the typed text.
 */
package com.selbenia.djybwcx.main.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenia.djybwcx.R;
import com.selbenia.http.bean.ResponseBean;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 意见反馈：登录用户写一段文字提交
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        tvTitle.setText("意见反馈");
    }

    /**
     * Both bound views land here, and the id decides between closing and submitting.
     */
    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                doCommit();
                break;
        }
    }

    private void doCommit() {
        // Trimmed, so input made only of spaces or newlines counts as empty; "  hi " is sent as
        // "hi".
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        showDialog();
        RxHttp.postJson(Url.baseUrl + "api/info/feedback")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .add("content", content)
                .asClass(ResponseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDialog)
                .subscribe(responseBean -> {
                    Toast.makeText(this, responseBean.getMsg(), Toast.LENGTH_LONG).show();
                    // Any other code keeps the screen open with the content in place, so the user
                    // can retry.
                    if (responseBean.getCode().equals("0")) {
                        finish();
                    }
                }, e -> Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show());
    }
}
