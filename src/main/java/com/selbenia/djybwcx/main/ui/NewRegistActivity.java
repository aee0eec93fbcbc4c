/*
 * Runs the registration screen in two modes that share one password section. A tab tap flips
 * isPerson, which picks the visible form and decides which fields doRegist reads and posts. On the
 * personal path, the app fetches an image captcha and keeps its imgCode header. It then sends the
 * typed answer with that header to request an SMS code, while a countdown is tied to the get-code
 * button. The legal path gets its certificate type back from ChooseCompanyTypeActivity through
 * onActivityResult. doRegist checks the active mode's fields, then the shared password and
 * agreement box, encrypts the password and posts to the mode's endpoint, closing the screen when
 * the reply code is "0".
 */
package com.selbenia.djybwcx.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.util.CodeCustomDialog;
import com.selbenia.http.bean.ResponseBean;
import com.selbenia.http.url.Url;
import com.selbenia.util.CDTimer;
import com.selbenia.util.encrypt.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.InputStream;

import rxhttp.wrapper.param.RxHttp;

/**
 * 注册新账号：个人（手机号、图形验证码 + 短信验证码、密码）或法人（账号、证件类型、密码）
 */
public class NewRegistActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to pick up the certificate type chosen in
     * ChooseCompanyTypeActivity.
     */
    private static final int REQUEST_COMPANY_TYPE = 100;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_legal)
    TextView tvLegal;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_legal)
    LinearLayout llLegal;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.btn_regist)
    Button btnRegist;

    /**
     * Selects which form is shown and validated; starts true, matching the personal tab as the
     * default.
     */
    private boolean isPerson = true;
    /**
     * Empty until a type is returned; doRegist refuses a legal registration while it is empty. The
     * matching name is sent alongside it.
     */
    private String companyTypeCode = "";
    private String companyTypeName = "";
    /**
     * imgCode header from the latest captcha image response; sent back with the SMS request so the
     * server can match the typed answer to the image shown. Null until an image has been fetched.
     */
    private String currentHeader;
    /**
     * Recreated on each SMS request; resetGetCode cancels the current one.
     */
    private CDTimer cdTimer;
    /**
     * Created on the first captcha fetch and reused afterwards, with only its image swapped.
     */
    CodeCustomDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_regist);
        // Binding has to come after setContentView because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        tvTitle.setText("注册");
    }

    @OnClick({R.id.iv_back, R.id.tv_person, R.id.tv_legal, R.id.tv_get_code, R.id.tv_company_type,
            R.id.tv_service, R.id.tv_privacy, R.id.btn_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_person:
            case R.id.tv_legal:
                // Both tabs share this case; the tapped id decides the mode, and visibility and
                // tab colours below are set from it together. Field contents are kept when
                // switching.
                isPerson = view.getId() == R.id.tv_person;
                llPerson.setVisibility(isPerson ? View.VISIBLE : View.GONE);
                llLegal.setVisibility(isPerson ? View.GONE : View.VISIBLE);
                tvPerson.setTextColor(getResources().getColor(isPerson ? R.color.colorPrimary : R.color.color_text));
                tvLegal.setTextColor(getResources().getColor(isPerson ? R.color.color_text : R.color.colorPrimary));
                break;
            case R.id.tv_get_code:
                doGetVefifyImage();
                break;
            case R.id.tv_company_type:
                // The result returns through onActivityResult with REQUEST_COMPANY_TYPE.
                startActivityForResult(new Intent(this, ChooseCompanyTypeActivity.class), REQUEST_COMPANY_TYPE);
                break;
            case R.id.tv_service:
            case R.id.tv_privacy:
                // Both links open the same web page activity; the title and isPrivacy flag tell it
                // which document to show.
                Intent intent = new Intent(this, ComWebViewActivity.class);
                intent.putExtra("title", view.getId() == R.id.tv_privacy ? "隐私政策" : "用户服务协议");
                intent.putExtra("isPrivacy", view.getId() == R.id.tv_privacy);
                startActivity(intent);
                break;
            case R.id.btn_regist:
                doRegist();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the previous choice in place.
        if (requestCode == REQUEST_COMPANY_TYPE && resultCode == RESULT_OK && data != null) {
            // getStringExtra returns null if the extra is missing; TextUtils.isEmpty treats null
            // as empty, so doRegist still rejects it.
            companyTypeCode = data.getStringExtra("companytypecode");
            companyTypeName = data.getStringExtra("companytypename");
            tvCompanyType.setText(companyTypeName);
        }
    }

    private void doGetVefifyImage() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请先输入手机号", Toast.LENGTH_LONG).show();
            return;
        }
        // Accepts exactly 11 characters beginning with "1": "13812345678" passes, while
        // "1381234567" (10 characters) and "23812345678" fail. Other characters are not checked.
        if (phone.length() != 11 || !phone.startsWith("1")) {
            Toast.makeText(this, "手机号格式错误", Toast.LENGTH_LONG).show();
            return;
        }
        RxHttp.get(Url.baseUrl + "api/code/img/code")
                .asOkResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The header is captured before the body is handed over, so the next SMS
                    // request carries the token for this image.
                    currentHeader = response.header("imgCode");
                    doShowVerifyDialog(response.body().byteStream());
                }, e -> {
                });
    }

    private void doShowVerifyDialog(InputStream inputStream) {
        // The first call builds the dialog with a confirm handler and a refresh handler; later
        // calls only replace the image and show it again.
        if (mDialog == null) {
            mDialog = new CodeCustomDialog(this, v -> {
                // Confirming with an empty answer keeps the dialog open with a hint.
                if (TextUtils.isEmpty(mDialog.getCodeEdit().getText().toString())) {
                    Toast.makeText(this, "请先输入图形验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The answer is cleared and the dialog dismissed after the request starts, so the
                // next opening starts blank.
                doGetCode(mDialog.getCodeEdit().getText().toString());
                mDialog.getCodeEdit().setText("");
                mDialog.dismiss();
            }, inputStream, v -> {
                // Refresh fetches a new image, which comes back through doShowVerifyDialog's else
                // branch because mDialog now exists.
                doGetVefifyImage();
                mDialog.getCodeEdit().setText("");
            });
            mDialog.setCanceledOnTouchOutside(true);
        } else {
            mDialog.setImageView(inputStream);
        }
        mDialog.show();
    }

    private void doGetCode(String captcha) {
        // 60000 ms total with 1000 ms steps, tied to tvGetCode; the button is disabled before the
        // request goes out so it cannot be sent twice while it runs.
        cdTimer = new CDTimer(this, 60000L, 1000L, tvGetCode);
        cdTimer.start();
        tvGetCode.setEnabled(false);
        // The captcha answer and phone number travel in the path; the pairing with the image
        // travels in the imgCode header.
        RxHttp.putJson(Url.baseUrl + "api/code/send/1/" + captcha + "/" + etPhone.getText().toString())
                .addHeader("imgCode", currentHeader)
                .asClass(ResponseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBean -> {
                    // Any code other than "0" restores the button at once; the server message is
                    // shown for every reply.
                    if (!responseBean.getCode().equals("0")) {
                        resetGetCode();
                    }
                    Toast.makeText(this, responseBean.getMsg(), Toast.LENGTH_LONG).show();
                }, e -> resetGetCode());
    }

    /**
     * Called only after doGetCode has assigned cdTimer, on a failure reply or network error; stops
     * the countdown and returns the button to its clickable "获取验证码" state in red.
     */
    private void resetGetCode() {
        cdTimer.cancel();
        tvGetCode.setText("获取验证码");
        tvGetCode.setTextColor(getResources().getColor(R.color.color_red));
        tvGetCode.setEnabled(true);
    }

    private void doRegist() {
        // Built inside the mode branch so each mode adds only its own fields; the shared password
        // checks below run before anything is sent.
        RxHttp request;
        if (isPerson) {
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请先输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (phone.length() != 11 || !phone.startsWith("1")) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only checks that a code was typed; whether one was requested is not checked here.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            request = RxHttp.postJson(Url.baseUrl + "api/local/nature/regist")
                    .add("mobile", phone)
                    .add("code", etCode.getText().toString());
        } else {
            if (TextUtils.isEmpty(etAccount.getText().toString())) {
                Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                return;
            }
            // isEmpty also covers a null left by onActivityResult.
            if (TextUtils.isEmpty(companyTypeCode)) {
                Toast.makeText(this, "请选择证件类型", Toast.LENGTH_SHORT).show();
                return;
            }
            request = RxHttp.postJson(Url.baseUrl + "api/local/legal/regist")
                    .add("account", etAccount.getText().toString())
                    .add("companytypecode", companyTypeCode)
                    .add("companytypename", companyTypeName);
        }
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Requires an exact string match between the two password boxes.
        if (!password.equals(etPasswordAgain.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!cbAgree.isChecked()) {
            Toast.makeText(this, "请先阅读并同意用户服务协议和隐私政策", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Only the encrypted form is posted as "pass"; if encryption throws, the request is
            // abandoned without a message to the user.
            request.add("pass", AESUtils.encrypt128(password, "AES_KEY_16_BYTES"));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // doFinally runs hideDialog after either success or error, pairing it with this call.
        showDialog();
        request.asClass(ResponseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideDialog)
                .subscribe(responseBean -> {
                    Toast.makeText(this, responseBean.getMsg(), Toast.LENGTH_LONG).show();
                    // Success is the string "0"; on any other code the message is shown and the
                    // form stays open for correction.
                    if (responseBean.getCode().equals("0")) {
                        finish();
                    }
                }, e -> Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show());
    }
}
