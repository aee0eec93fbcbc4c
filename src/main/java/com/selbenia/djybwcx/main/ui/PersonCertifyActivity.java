/*
 * Collects a name, an 18-character ID number and an ethnic group, the last chosen in
 * NationActivity and returned through onActivityResult. doCommit checks the three in order and
 * posts them with the stored token. On a "0" reply it saves the name and ID number to shared
 * preferences before closing.
 */
package com.selbenia.djybwcx.main.ui;

import android.content.Intent;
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
 * 实名认证：已登录而没有身份证号的个人填写姓名、身份证号和民族
 */
public class PersonCertifyActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to take the chosen value from NationActivity.
     */
    private static final int REQUEST_NATION = 100;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Empty until a choice comes back; doCommit refuses to submit while it is empty or null.
     */
    private String nation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_certify);
        ButterKnife.bind(this);
        tvTitle.setText("实名认证");
    }

    @OnClick({R.id.iv_back, R.id.tv_nation, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_nation:
                startActivityForResult(new Intent(this, NationActivity.class), REQUEST_NATION);
                break;
            case R.id.btn_commit:
                doCommit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NATION && resultCode == RESULT_OK && data != null) {
            // A missing extra gives null, which TextUtils.isEmpty in doCommit still catches.
            nation = data.getStringExtra("nation");
            tvNation.setText(nation);
        }
    }

    private void doCommit() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked: any 18 characters pass, while 17 or 19 fail.
        if (etIdcard.getText().toString().length() != 18) {
            Toast.makeText(this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(nation)) {
            Toast.makeText(this, "请选择民族", Toast.LENGTH_SHORT).show();
            return;
        }
        // hideDialog is tied to doFinally, so it runs after either success or error.
        showDialog();
        RxHttp.postJson(Url.baseUrl + "api/info/certify")
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .add("name", etName.getText().toString())
                .add("idCard", etIdcard.getText().toString())
                .add("nation", nation)
                .asClass(ResponseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDialog)
                .subscribe(responseBean -> {
                    Toast.makeText(this, responseBean.getMsg(), Toast.LENGTH_LONG).show();
                    if (responseBean.getCode().equals("0")) {
                        // Values are read from the fields again after the reply, so any edit made
                        // while the request ran is what gets saved.
                        SharedPreferenceUtil.getInstance(this).putString("USER_NAME", etName.getText().toString());
                        SharedPreferenceUtil.getInstance(this).putString("ID_CARD", etIdcard.getText().toString());
                        finish();
                    }
                }, e -> Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show());
    }
}
