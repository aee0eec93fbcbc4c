/*
 * Checks the four identity entries locally, encrypts the password with AES and posts account,
 * encrypted password, name and ID number as JSON to the certify endpoint, then closes the screen
 * if the reply code is "0". ButterKnife fills the view fields in onCreate, and onViewClicked sends
 * the back and commit clicks to their handlers. The progress dialog opened before the request is
 * closed in doFinally, on success and on failure alike.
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
import com.selbenia.util.encrypt.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 老用户（olduser）再次认证身份：账号、密码、姓名和身份证号，认证后按普通用户登录
 */
public class PersonRegistActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_regist);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout; every bound field stays null until this call.
        ButterKnife.bind(this);
        tvTitle.setText("身份认证");
    }

    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this method, so there is no default branch.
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
        // Validation stops at the first failing entry and toasts its message, so the user sees one
        // problem at a time. No trimming is done, so an entry of a single space passes the empty
        // check.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked: any 18-character value passes whatever its characters, while
        // a 15- or 17-character entry is rejected.
        if (etIdcard.getText().toString().length() != 18) {
            Toast.makeText(this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        String pass;
        try {
            // If encryption throws, the method logs and returns before the dialog is shown, so
            // nothing is sent and no message appears.
            pass = AESUtils.encrypt128(etPassword.getText().toString(), "AES_KEY_16_BYTES");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Shown only after every check and the encryption have passed, so an early return never
        // leaves a dialog open.
        showDialog();
        // The reply is observed on the main thread so the toasts and finish run on the UI thread;
        // a network or parse error shows a generic retry toast instead of a server message.
        RxHttp.postJson(Url.baseUrl + "api/local/nature/certify")
                .add("account", etPhone.getText().toString())
                .add("pass", pass)
                .add("name", etName.getText().toString())
                .add("idCard", etIdcard.getText().toString())
                .asClass(ResponseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDialog)
                .subscribe(responseBean -> {
                    // The server message is shown for every reply. Only code "0" closes the
                    // screen; any other code keeps the entries so the user can correct them.
                    Toast.makeText(this, responseBean.getMsg(), Toast.LENGTH_LONG).show();
                    if (responseBean.getCode().equals("0")) {
                        finish();
                    }
                }, e -> Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show());
    }
}
