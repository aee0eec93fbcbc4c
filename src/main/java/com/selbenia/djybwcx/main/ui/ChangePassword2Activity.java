/*
 * Second step of changing a password: it takes the phone number and SMS code passed in the Intent
 * and submits a new password for them. onCreate binds the views and reads the extras. The commit
 * button runs doCommit, which checks that the password is non-empty and was typed the same twice,
 * encrypts it with AESUtils.encrypt128, and posts mobile, code and pass to api/local/resetPass
 * while the loading dialog shows. On response code "0" it posts a ChangePasswordCloseEvent through
 * EventBus, so any subscriber can react, and then finishes.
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
import com.selbenia.djybwcx.event.ChangePasswordCloseEvent;
import com.selbenia.http.bean.ResponseBean;
import com.selbenia.http.url.Url;
import com.selbenia.util.encrypt.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * 修改密码第二步：用上一步的手机号和短信验证码设置新密码，成功后关闭两步页面
 */
public class ChangePassword2Activity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Read once in onCreate from the "phone" extra; it is null if the caller did not supply it.
     */
    private String phone;
    /**
     * Read once in onCreate from the "code" extra, and sent to the server together with the phone
     * number.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password2);
        ButterKnife.bind(this);
        getIntentParams();
        tvTitle.setText("设置新密码");
    }

    private void getIntentParams() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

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
        // The password is not trimmed, so spaces count as characters: "  " passes the empty check
        // and is submitted.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compared exactly; a mismatch stops before any encryption or request.
        if (!password.equals(etPasswordAgain.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        String pass;
        try {
            // If encryption throws, the stack trace is printed and nothing is sent, and the user
            // sees no message.
            pass = AESUtils.encrypt128(password, "AES_KEY_16_BYTES");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The dialog is shown only after validation passes, and doFinally hides it after success
        // or error.
        showDialog();
        RxHttp.postJson(Url.baseUrl + "api/local/resetPass")
                .add("mobile", phone)
                .add("code", code)
                .add("pass", pass)
                .asClass(ResponseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDialog)
                .subscribe(responseBean -> {
                    // The server's message is shown for every code, but only "0" counts as
                    // success.
                    Toast.makeText(this, responseBean.getMsg(), Toast.LENGTH_LONG).show();
                    if (responseBean.getCode().equals("0")) {
                        // The event is posted before finish, so subscribers get it while this
                        // screen still exists.
                        EventBus.getDefault().post(new ChangePasswordCloseEvent());
                        finish();
                    }
                }, e -> Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show());
    }
}
