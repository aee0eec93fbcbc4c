/*
 * Drives the sign-in screen, with two account kinds (PERSON and LEGAL) and two modes (SMS code or
 * password). Clicks go through onViewClicked, which reshapes the input fields and flips the shared
 * fields loginType and isMsgLogin. The login button then sends one of several RxHttp requests,
 * chosen by those fields. An SMS code is requested only after an image code: the image is fetched,
 * its imgCode response header is kept in currentHeader, and the code typed into the
 * CodeCustomDialog is sent back with that header. A response code of "0" posts a LoginEvent on
 * EventBus, stores the token and account kind in SharedPreferenceUtil, and finishes the activity.
 */
package com.selbenia.djybwcx.main.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.LoginEvent;
import com.selbenia.djybwcx.util.CodeCustomDialog;
import com.selbenia.djybwcx.util.RegistDialog;
import com.selbenia.http.bean.LoginLegalResponseBean;
import com.selbenia.http.bean.LoginPasswordRequestBean;
import com.selbenia.http.bean.LoginResponseBean;
import com.selbenia.http.bean.ResponseBean;
import com.selbenia.http.url.Url;
import com.selbenia.util.CDTimer;
import com.selbenia.util.SharedPreferenceUtil;
import com.selbenia.util.encrypt.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * @description:登录页面
 */

public class LoginActivity extends BaseActivity {

    /**
     * Created fresh by each doGetCode call and started before the send request goes out; cancelled
     * again when that request fails or returns a code other than "0" or "-200".
     */
    private CDTimer cdTimer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.rl_legal)
    RelativeLayout rlLegal;
    @BindView(R.id.iv_legal)
    ImageView ivLegal;
    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    /**
     * Holds PERSON or LEGAL. It picks the endpoint and the response bean for every login request,
     * and it is copied to preferences under "LOGIN_TYPE" each time it changes.
     */
    private String loginType = "";
    /**
     * True means the SMS-code mode and false means the password mode; the btn_login click reads it
     * to choose doMessageLogin or doPasswordLogin.
     */
    private boolean isMsgLogin = true;
    /**
     * True while etCode is masked; each eye-icon click flips it.
     */
    private boolean isHideFirst = true;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Built lazily by the first image-code fetch and reused afterwards, so the click listeners set
     * when it was first built stay in place.
     */
    CodeCustomDialog mDialog;
    /**
     * The imgCode header from the latest image fetch. Later requests send it back as an imgCode
     * request header so the server can match the typed code to that image.
     */
    private String currentHeader;
    RegistDialog registDialog;
    public static final String LEGAL = "LEGAL";
    public static final String PERSON = "PERSON";
    /**
     * The "path" intent extra. When it is non-empty, it and the id card are added to the
     * LoginEvent.
     */
    String miniPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before any bound view is used;
        // etPhone is touched at the end of this method.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        getIntentParams();
        // Every launch starts in PERSON mode and overwrites any LOGIN_TYPE left in preferences by
        // an earlier session.
        loginType = PERSON;
        SharedPreferenceUtil.getInstance(this).putString("LOGIN_TYPE", loginType);
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private void getIntentParams() {
        // getStringExtra gives null when the extra is absent; the TextUtils.isEmpty checks later
        // treat null and "" alike.
        miniPath = getIntent().getStringExtra("path");
    }


    /**
     * One handler for every clickable view on the screen, dispatched by view id.
     */
    @OnClick({R.id.btn_login, R.id.tv_regist,R.id.tv_get_code,R.id.iv_back,R.id.tv_account_login, R.id.tv_forget_password, R.id.rl_person, R.id.rl_legal,R.id.imageView, R.id.iv_legal, R.id.iv_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The eye icon switches etCode between plain and masked text and swaps the icon to
            // match.
            case R.id.imageView:
                if(isHideFirst){
                    imageView.setImageResource(R.mipmap.eye_open);
                    etCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isHideFirst=false;
                }else{
                    imageView.setImageResource(R.mipmap.eye_close);
                    etCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isHideFirst=true;
                }
                // Puts the cursor back after the last character once the transformation has been
                // swapped.
                etCode.setSelection(etCode.getText().toString().length());
                break;
            case R.id.btn_login:
                /**
                 * 当输入法处于开启状态，点击登录收回软键盘
                 * */
                View vi = getCurrentFocus();
                if (vi != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(vi.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The mode chosen here comes only from isMsgLogin, whatever the label or fields
                // currently show.
                if (isMsgLogin) {
                    doMessageLogin();
                } else {
                    doPasswordLogin();
                }

                break;
            case R.id.tv_regist:
                startActivity(new Intent(this, NewRegistActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_account_login:
                /**
                 * 当输入法处于开启状态，切换登录方式时收回软键盘
                 * */
                View v = getCurrentFocus();
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The direction of the switch is read from the label text, so the strings compared
                // here must match the ones set in both branches exactly.
                String accountOrmsg = tvAccountLogin.getText().toString();
                if (TextUtils.equals(accountOrmsg, "账号密码登录")) {
                    etPhone.setHint("请输入手机号/身份证号");
                    etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                    tvAccountLogin.setText("验证码登录");
                    tvGetCode.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    etCode.setHint("请输入密码");
                    etCode.setText("");
                    // Text class plus the password variation makes the field masked; the eye icon
                    // can then unmask it.
                    etCode.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isMsgLogin = false;
                } else {
                    etPhone.setHint("手机号");
                    etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
                    tvAccountLogin.setText("账号密码登录");
                    tvGetCode.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    etCode.setHint("短信验证码");
                    etCode.setText("");
                    etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                    isMsgLogin = true;
                }
                break;
            // LEGAL accounts get password mode only: the mode toggle is hidden, the code button is
            // hidden and isMsgLogin is set to false.
            case R.id.rl_legal:
                ivLegal.setVisibility(View.VISIBLE);
                ivPerson.setVisibility(View.GONE);
                loginType = LEGAL;
                SharedPreferenceUtil.getInstance(this).putString("LOGIN_TYPE", LEGAL);
                tvAccountLogin.setVisibility(View.GONE);
                etPhone.setHint("请输入账号");
                etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                // The label is set to the code-login text so that, once PERSON shows the toggle
                // again, a click on it falls into the else branch and returns to SMS mode.
                tvAccountLogin.setText("验证码登录");
                tvGetCode.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                etCode.setHint("请输入密码");
                etCode.setText("");
                etCode.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                isMsgLogin = false;
                break;
            // Only the radio marks, loginType and the toggle's visibility change here. Fields left
            // in password mode by LEGAL stay that way until the toggle is clicked.
            case R.id.rl_person:
                ivLegal.setVisibility(View.GONE);
                ivPerson.setVisibility(View.VISIBLE);
                loginType = PERSON;
                SharedPreferenceUtil.getInstance(this).putString("LOGIN_TYPE", loginType);
                tvAccountLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.tv_get_code:
                // The SMS code is never requested directly; the image code is fetched and answered
                // first.
                doGetVefifyImage();
                break;
            default:
                break;
        }
    }

    private void doGetVefifyImage() {
        // Input check: an empty field gets one message; anything other than 11 characters starting
        // with "1" gets another. For example, "12345678901" passes, while "1234567890" (10
        // characters) does not.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(LoginActivity.this, "请先输入手机号", Toast.LENGTH_LONG).show();
        } else {
            if (etPhone.getText().toString().length() == 11 && etPhone.getText().toString().startsWith("1")) {
                // asOkResponse keeps the raw response, so both the imgCode header and the image
                // bytes can be read.
                RxHttp.get(Url.baseUrl + "api/code/img/code")
                        .asOkResponse()
                        .observeOn(AndroidSchedulers.mainThread()) // 说明下游执行在主线程
                        .subscribe(response -> {

                            currentHeader = response.header("imgCode");

                            // The body stream goes straight to the dialog to be drawn as the
                            // image.
                            doShowVerifyDialog(currentHeader, response.body().byteStream());

                        }, throwable -> {
                            Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                        });
            } else {
                Toast.makeText(LoginActivity.this, "手机号格式错误", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Confirm needs a non-empty image code, calls doGetCode and clears the field. Refresh re-runs
     * doGetVefifyImage, which checks the phone again and fetches a new image. Cancelling,
     * including a touch outside, clears the field.
     */
    private void doShowVerifyDialog(String header, InputStream inputStream) {
        if (null == mDialog) {
            mDialog = new CodeCustomDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(mDialog.getCodeEdit().getText().toString())){
                        Toast.makeText(LoginActivity.this, "请先输入图形验证码", Toast.LENGTH_SHORT).show();
                    }else{
                        // Reads the field currentHeader rather than the header parameter, so after
                        // a refresh the newest header goes with the newest image.
                        doGetCode(currentHeader, mDialog.getCodeEdit().getText().toString());
                        mDialog.getCodeEdit().setText("");
                    }
                }
            }, inputStream, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doGetVefifyImage();
                    mDialog.getCodeEdit().setText("");
                }
            });
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mDialog.getCodeEdit().setText("");
                }
            });
            mDialog.show();
        } else {
            // When the dialog already exists, only its image is replaced before it is shown again.
            mDialog.setImageView(inputStream);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        }
    }


    /**
     * 密码登录
     * */
    private void doPasswordLogin() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(LoginActivity.this, "请先输入手机号", Toast.LENGTH_LONG).show();
        } else {
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
            } else {
                LoginPasswordRequestBean loginPasswordRequestBean = new LoginPasswordRequestBean();
                loginPasswordRequestBean.setAccount(etPhone.getText().toString());
                try {
                    // If encryption throws, the stack trace is printed, setPass is skipped and the
                    // request is still sent.
                    loginPasswordRequestBean.setPass(AESUtils.encrypt128(etCode.getText().toString(),"AES_KEY_16_BYTES"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every password login sends channel "1".
                loginPasswordRequestBean.setChannel("1");
                String urlByLoginType;
                // PERSON and LEGAL use different endpoints; loginType also decides the response
                // bean parsed below.
                if (loginType.equals(PERSON)) {
                    urlByLoginType = Url.baseUrl + "api/local/nature/loginNoImg/p";
                } else {
                    urlByLoginType = Url.baseUrl + "api/local/legal/loginNoImg";
                }

                if (loginType.equals(PERSON)) {

                    // The progress dialog shown here is hidden in doFinally, which runs after
                    // either a success or an error.
                    showDialog();
                    RxHttp.postJson(urlByLoginType).addAll(new Gson().toJson(loginPasswordRequestBean))
                            .asClass(LoginResponseBean.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new Action() {
                                @Override
                                public void run() throws Exception {
                                    hideDialog();
                                }
                            })
                            .subscribe(loginResponseBean -> {
                                // "0" goes to doGoToVerify, which shows the message and finishes,
                                // so the message is shown a second time here. "-200" opens the
                                // re-registration prompt. Any other code only shows the server
                                // message.
                                if (loginResponseBean.getCode().equals("0")) {
                                    doGoToVerify(loginResponseBean);
                                    Toast.makeText(LoginActivity.this, loginResponseBean.getMsg(), Toast.LENGTH_LONG).show();
                                } else if (loginResponseBean.getCode().equals("-200")) {
                                    doShowRegistDialog();
                                } else {
                                    Toast.makeText(LoginActivity.this, loginResponseBean.getMsg(), Toast.LENGTH_LONG).show();
                                }
                            }, throwable -> {
                            });

                } else {

                    showDialog();
                    RxHttp.postJson(urlByLoginType).addAll(new Gson().toJson(loginPasswordRequestBean))
                            .asClass(LoginLegalResponseBean.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new Action() {
                                @Override
                                public void run() throws Exception {
                                    hideDialog();
                                }
                            })
                            .subscribe(loginLegalResponseBean -> {
                                // TextUtils.equals also accepts a null code, which simply counts
                                // as not "0".
                                if (TextUtils.equals(loginLegalResponseBean.getCode(), "0")) {
                                    doGoToLegalVerify(loginLegalResponseBean);
                                }
                                Toast.makeText(LoginActivity.this, loginLegalResponseBean.getMsg(), Toast.LENGTH_LONG).show();
                            }, throwable -> {
                            });
                }
            }
        }
    }

    /**
     * Builds a new dialog on each call. Confirm opens PersonRegistActivity with "olduser" set to
     * true and dismisses the dialog; cancel only dismisses it.
     */
    private void doShowRegistDialog() {
        registDialog = new RegistDialog(this, "提示", "当前账号为（不忘初心）用户\n需要再次进行身份信息认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LoginActivity.this, PersonRegistActivity.class);
                intent.putExtra("olduser", true);
                startActivity(intent);
                registDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registDialog.dismiss();
            }
        }, "确定", "取消");
        registDialog.show();
    }

    /**
     * Fetches an image code like doGetVefifyImage, but with no phone check, and hands the result
     * to the login-image dialog.
     */
    private void dogetLoginImageCode() {
        RxHttp.get(Url.baseUrl + "api/code/img/code")
                .asOkResponse()
                .observeOn(AndroidSchedulers.mainThread()) // 说明下游执行在主线程
                .subscribe(response -> {

                    currentHeader = response.header("imgCode");

                    doShowLoginImageCodeDialog(currentHeader, response.body().byteStream());

                }, throwable -> {
                    Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                });
    }

    /**
     * The currentHeader parameter hides the field of the same name, and the confirm listener
     * captures the parameter. If mDialog already exists, only its image is swapped, so its
     * original listeners are kept.
     */
    private void doShowLoginImageCodeDialog(String currentHeader, InputStream inputStream) {
        if (null == mDialog) {
            mDialog = new CodeCustomDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(mDialog.getCodeEdit().getText().toString())){
                        Toast.makeText(LoginActivity.this, "请先输入图形验证码", Toast.LENGTH_SHORT).show();
                    }else{
                        // Sends the typed image code with the password login and then clears the
                        // field.
                        doLoginWithImageCode(currentHeader, mDialog.getCodeEdit().getText().toString());
                        mDialog.getCodeEdit().setText("");
                    }
                }
            }, inputStream, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refresh goes through doGetVefifyImage, which checks the phone number before
                    // fetching a new image.
                    doGetVefifyImage();
                    mDialog.getCodeEdit().setText("");
                }
            });
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mDialog.getCodeEdit().setText("");
                }
            });
            mDialog.show();
        } else {
            mDialog.setImageView(inputStream);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        }
    }

    /**
     * Same request as doPasswordLogin, plus the typed image code in the body and the stored
     * imgCode header.
     */
    private void doLoginWithImageCode(String imageHeader, String s) {
        LoginPasswordRequestBean loginPasswordRequestBean = new LoginPasswordRequestBean();
        loginPasswordRequestBean.setAccount(etPhone.getText().toString());

        try {
            // If encryption throws, the stack trace is printed and setPass is skipped, as in
            // doPasswordLogin.
            loginPasswordRequestBean.setPass(AESUtils.encrypt128(etCode.getText().toString(),"AES_KEY_16_BYTES"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        loginPasswordRequestBean.setChannel("1");

        loginPasswordRequestBean.setImgCode(s);
        String urlByLoginType;
        if (loginType.equals(PERSON)) {
            urlByLoginType = Url.baseUrl + "api/local/nature/loginNoImg/p";
        } else {
            urlByLoginType = Url.baseUrl + "api/local/legal/loginNoImg";
        }

        if (loginType.equals(PERSON)) {
            showDialog();
            // The header value is the field currentHeader from the latest image fetch.
            RxHttp.postJson(urlByLoginType).addHeader("imgCode", currentHeader).addAll(new Gson().toJson(loginPasswordRequestBean))
                    .asClass(LoginResponseBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            hideDialog();
                        }
                    })
                    .subscribe(loginResponseBean -> {
                        if (loginResponseBean.getCode().equals("0")) {
                            doGoToVerify(loginResponseBean);
                        }else{
                            // On failure the image dialog is closed, so a fresh image must be
                            // fetched for the next try.
                            if(mDialog.isShowing()){
                                mDialog.dismiss();
                            }
                        }
                        Toast.makeText(LoginActivity.this, loginResponseBean.getMsg(), Toast.LENGTH_LONG).show();
                    }, throwable -> {
                    });
        } else {
            showDialog();
            // Same request for LEGAL accounts, parsed as LoginLegalResponseBean.
            RxHttp.postJson(urlByLoginType).addHeader("imgCode", currentHeader).addAll(new Gson().toJson(loginPasswordRequestBean))
                    .asClass(LoginLegalResponseBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            hideDialog();
                        }
                    })
                    .subscribe(loginLegalResponseBean -> {
                        if (TextUtils.equals(loginLegalResponseBean.getCode(), "0")) {
                            doGoToLegalVerify(loginLegalResponseBean);
                        }else{
                            if(mDialog.isShowing()){
                                mDialog.dismiss();
                            }
                        }
                        Toast.makeText(LoginActivity.this, loginLegalResponseBean.getMsg(), Toast.LENGTH_LONG).show();
                    }, throwable -> {
                    });
        }

    }

    /**
     * Builds the send URL from the image code and the phone. For PERSON, image code "ab12" and
     * phone "12345678901" give baseUrl + "api/code/send/3/ab12/12345678901"; other types use 4 in
     * place of 3.
     */
    private void doGetCode(String currentHeader, String s) {
        String urlByLoginType;
        if (loginType.equals(PERSON)) {
            urlByLoginType = Url.baseUrl + "api/code/send/3/" + s + "/" + etPhone.getText().toString();
        } else {
            urlByLoginType = Url.baseUrl + "api/code/send/4/" + s + "/" + etPhone.getText().toString();
        }

        // The countdown starts and the button is disabled before the request, so repeated taps
        // cannot send a second request while one is in flight.
        cdTimer = new CDTimer(this, 60000, 1000, tvGetCode);
        cdTimer.start();
        tvGetCode.setEnabled(false);

        // Sent as a PUT, with the same imgCode header that came with the image.
        RxHttp.putJson(urlByLoginType).addHeader("imgCode", currentHeader).asClass(ResponseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResponseBean -> {
                    if (loginResponseBean.getCode().equals("0")) {
                        Toast.makeText(LoginActivity.this, loginResponseBean.getMsg(), Toast.LENGTH_LONG).show();
                    } else if (loginResponseBean.getCode().equals("-200")) {
                        doShowRegistDialog();
                    } else {
                        // Any code other than "0" or "-200" stops the countdown and restores the
                        // button's text, red color and clickability, so the user can try again.
                        cdTimer.cancel();
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_red));
                        tvGetCode.setEnabled(true);
                        Toast.makeText(LoginActivity.this, loginResponseBean.getMsg(), Toast.LENGTH_LONG).show();
                    }
                    // mDialog is never null here, because this method is only reached from that
                    // dialog's confirm button. The dialog closes on every parsed response.
                    mDialog.dismiss();
                }, throwable -> {
                    // On a network error the button is restored and the countdown cancelled, but
                    // the image dialog stays open.
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setTextColor(getResources().getColor(R.color.color_red));
                    tvGetCode.setEnabled(true);
                    cdTimer.cancel();
                });
                

    }

    /**
     * 短信验证码登录
     */
    private void doMessageLogin() {
        // The same 11-character, leading-"1" phone check as for the image request, made after the
        // empty checks.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(LoginActivity.this, "请先输入手机号", Toast.LENGTH_LONG).show();
        } else {
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                Toast.makeText(LoginActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
            } else {
                if (etPhone.getText().toString().startsWith("1") && etPhone.getText().toString().length() == 11) {

                    if (loginType.equals(PERSON)) {
                        showDialog();
                        // For PERSON the phone and code go in the path, for example
                        // ".../login/c/12345678901/123456/1".
                        RxHttp.postJson(Url.baseUrl + "api/local/nature/login/c/" + etPhone.getText().toString() + "/" + etCode.getText().toString() + "/1").asClass(LoginResponseBean.class)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        hideDialog();
                                    }
                                })
                                .subscribe(loginResponseBean -> {
                                    if (loginResponseBean.getCode().equals("0")) {
                                        doGoToVerify(loginResponseBean);
                                    }
                                    Toast.makeText(LoginActivity.this, loginResponseBean.getMsg(), Toast.LENGTH_LONG).show();
                                }, e -> Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show());

                    } else {

                        showDialog();
                        // For LEGAL the request is a GET, with the code placed before the phone
                        // and "c" at the end.
                        RxHttp.get(Url.baseUrl + "api/legal/login/" + etCode.getText().toString() + "/" + etPhone.getText().toString() + "/c").asClass(LoginLegalResponseBean.class)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        hideDialog();
                                    }
                                })
                                .subscribe(loginLegalResponseBean -> {
                                    // "0" hands off to doGoToLegalVerify, which also shows the
                                    // message, so it appears twice.
                                    if (loginLegalResponseBean.getCode().equals("0")) {
                                        doGoToLegalVerify(loginLegalResponseBean);
                                    }

                                    Toast.makeText(LoginActivity.this, loginLegalResponseBean.getMsg(), Toast.LENGTH_LONG).show();
                                }, e -> Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show());
                    }

                } else {
                    Toast.makeText(LoginActivity.this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    /**
     * On LEGAL success the event is posted first, then the token, the account kind and the typed
     * account are stored under "legalaccount", and the activity finishes.
     */
    private void doGoToLegalVerify(LoginLegalResponseBean loginLegalResponseBean) {

        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setTk(loginLegalResponseBean.getData().getTk());
        loginEvent.setLoginType("LEGAL");
        loginEvent.setPhone(loginLegalResponseBean.getData().getMobile());

        // The id card travels only with a non-empty miniPath; otherwise neither is set on the
        // event.
        if(!TextUtils.isEmpty(miniPath)){
            loginEvent.setMiniPath(miniPath);
            loginEvent.setIdCard(loginLegalResponseBean.getData().getIdCard());
        }
        EventBus.getDefault().post(loginEvent);
        SharedPreferenceUtil.getInstance(this).putString("TOKEN", loginLegalResponseBean.getData().getTk());
        SharedPreferenceUtil.getInstance(this).putString("LOGIN_TYPE", LEGAL);
        SharedPreferenceUtil.getInstance(this).putString("legalaccount", etPhone.getText().toString());
        Toast.makeText(LoginActivity.this, loginLegalResponseBean.getMsg(), Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * The PERSON counterpart of doGoToLegalVerify. It stores the token and account kind, but no
     * account name.
     */
    private void doGoToVerify(LoginResponseBean loginResponseBean) {

        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setTk(loginResponseBean.getData().getTk());
        loginEvent.setLoginType("PERSON");
        loginEvent.setPhone(loginResponseBean.getData().getMobile());
        if(!TextUtils.isEmpty(miniPath)){
            loginEvent.setMiniPath(miniPath);
            loginEvent.setIdCard(loginResponseBean.getData().getIdCard());
        }
        // The event is posted before the token is written to preferences, so a subscriber that
        // runs at once may not find it there yet.
        EventBus.getDefault().post(loginEvent);

        SharedPreferenceUtil.getInstance(this).putString("TOKEN", loginResponseBean.getData().getTk());
        SharedPreferenceUtil.getInstance(this).putString("LOGIN_TYPE", PERSON);
        Toast.makeText(LoginActivity.this, loginResponseBean.getMsg(), Toast.LENGTH_LONG).show();
        finish();
    }

}
