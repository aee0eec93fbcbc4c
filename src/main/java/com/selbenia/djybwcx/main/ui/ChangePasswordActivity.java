/*
 * Runs the first step of a password change: the user enters a phone number, passes an image
 * captcha to have an SMS code sent, then types that code and moves on to ChangePassword2Activity
 * with both values. Tapping tvCode validates the phone and fetches a captcha image. The imgCode
 * response header is kept in currentHeader, and the image is shown in a reused CodeCustomDialog.
 * Confirming there calls doGetCode, which sends the captcha answer with that header and locks
 * tvCode behind cdTimer. The screen registers on the default EventBus in onCreate and finishes
 * when a ChangePasswordCloseEvent arrives.
 */
package com.selbenia.djybwcx.main.ui;

import android.content.DialogInterface;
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
import com.selbenia.djybwcx.event.ChangePasswordCloseEvent;
import com.selbenia.djybwcx.util.CodeCustomDialog;
import com.selbenia.djybwcx.util.RegistDialog;
import com.selbenia.http.bean.ResponseBean;
import com.selbenia.http.url.Url;
import com.selbenia.util.CDTimer;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Holds the imgCode header from the latest captcha fetch. doGetCode sends it back as the
     * imgCode request header, so the send request pairs with the image most recently shown.
     */
    private String currentHeader;

    /**
     * Replaced on each doGetCode call; the failure paths cancel it and then restore tvCode's text,
     * colour and enabled state themselves.
     */
    private CDTimer cdTimer;

    /**
     * Created on the first captcha fetch and reused afterwards, so its button listeners are the
     * ones built on that first call.
     */
    CodeCustomDialog mDialog;
    RegistDialog registDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without this registration onCloseEvent would never
        // receive the close event.
        EventBus.getDefault().register(this);
        tvTitle.setText("修改密码");
    }

    /**
     * Delivered on the main thread whatever thread posts it, so whoever posts a
     * ChangePasswordCloseEvent can close this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(ChangePasswordCloseEvent changePasswordCloseEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the default EventBus from holding and calling into this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_code:
                doGetVefifyImage();
                break;

            case R.id.btn_commit:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Same phone rule as doGetVefifyImage: exactly 11 characters with a leading "1".
                // For example "12345678901" passes, while "1234567890" (10 characters) and
                // "22345678901" fail.
                if (!etPhone.getText().toString().startsWith("1")
                        || etPhone.getText().toString().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Phone and SMS code are not sent to the server here; they travel to the next
                // screen as the phone and code extras.
                Intent intent = new Intent(this, ChangePassword2Activity.class);
                intent.putExtra("phone", etPhone.getText().toString());
                intent.putExtra("code", etCode.getText().toString());

                startActivity(intent);

                break;
        }

    }


    /**
     * Validates the phone, then fetches a captcha image. On success the imgCode header is stored
     * before the body stream is handed to the dialog, so a confirm uses the header of the image
     * just shown. On a network error only a toast appears.
     */
    private void doGetVefifyImage() {

        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(this, "请先输入手机号", Toast.LENGTH_LONG).show();
            return;
        }

        if (etPhone.getText().toString().length() != 11
                || !etPhone.getText().toString().startsWith("1")) {
            Toast.makeText(this, "手机号格式错误", Toast.LENGTH_LONG).show();
            return;
        }

        RxHttp.get(Url.baseUrl + "api/code/img/code")
                .asOkResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    currentHeader = response.header("imgCode");
                    doShowVerifyDialog(currentHeader, response.body().byteStream());
                }, e -> {
                    Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                });

    }


    /**
     * Shows the captcha stream, building the dialog only on the first call; later calls swap the
     * image into the existing dialog through setImageView. The confirm listener reads
     * currentHeader when clicked rather than the imgCode argument, so after a refresh it sends the
     * newest header. The refresh listener calls doGetVefifyImage, which comes back here through
     * the else branch.
     */
    private void doShowVerifyDialog(String imgCode, InputStream inputStream) {

        if (mDialog == null) {
            mDialog = new CodeCustomDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty captcha answer stops here, so no send request or countdown starts.
                    if (TextUtils.isEmpty(mDialog.getCodeEdit().getText().toString())) {
                        Toast.makeText(ChangePasswordActivity.this, "请先输入图形验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    doGetCode(currentHeader, mDialog.getCodeEdit().getText().toString());
                    mDialog.getCodeEdit().setText("");
                    mDialog.dismiss();
                }
            }, inputStream, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doGetVefifyImage();
                    mDialog.getCodeEdit().setText("");
                }
            });


            // Cancelling by back press or by an outside touch (enabled just below) clears the
            // typed answer so it is not reused with the next image.
            mDialog.setOnCancelListener(dialog -> mDialog.getCodeEdit().setText(""));
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        } else {
            mDialog.setImageView(inputStream);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        }

    }

    /**
     * Sends the SMS code request. The path segment is 5 when the LOGIN_TYPE preference is "PERSON"
     * and 6 otherwise. For example, with PERSON, captcha answer "ab12" and phone "12345678901",
     * the URL is baseUrl + "api/code/send/5/ab12/12345678901".
     */
    private void doGetCode(String header, String code) {

        String url;
        if (SharedPreferenceUtil.getInstance(this).getString("LOGIN_TYPE").equals("PERSON")) {
            url = Url.baseUrl + "api/code/send/5/" + code + "/" + etPhone.getText().toString();
        } else {
            url = Url.baseUrl + "api/code/send/6/" + code + "/" + etPhone.getText().toString();
        }


        // The timer is started and tvCode disabled before the request goes out, so repeated taps
        // cannot send again while it is pending. The timer is given 60000 ms, 1000 ms and tvCode.
        cdTimer = new CDTimer(this, 60000L, 1000L, tvCode);
        cdTimer.start();

        tvCode.setEnabled(false);

        RxHttp.putJson(url)
                .addHeader("imgCode", header)
                .asClass(ResponseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBean -> {
                    // Code "0" keeps the timer running and shows the server message. "-200" keeps
                    // it running and offers the identity re-verification dialog. Any other code
                    // cancels the timer, re-enables tvCode with its red label and shows the
                    // message.
                    if (responseBean.getCode().equals("0")) {
                        Toast.makeText(this, responseBean.getMsg(), Toast.LENGTH_LONG).show();
                    } else if (responseBean.getCode().equals("-200")) {
                        doShowRegistDialog();
                    } else {

                        cdTimer.cancel();
                        tvCode.setText("获取验证码");
                        tvCode.setTextColor(this.getResources().getColor(R.color.color_red));
                        tvCode.setEnabled(true);

                        Toast.makeText(this, responseBean.getMsg(), Toast.LENGTH_LONG).show();
                    }

                    mDialog.dismiss();

                }, e -> {
                    // On a network error tvCode is restored the same way as for an unknown code,
                    // but no message is shown.
                    tvCode.setText("获取验证码");
                    tvCode.setTextColor(this.getResources().getColor(R.color.color_red));
                    tvCode.setEnabled(true);
                    cdTimer.cancel();
                });


    }

    /**
     * Builds a new RegistDialog on each call. Confirm opens PersonRegistActivity with olduser set
     * to true and closes the dialog; cancel only closes it. This screen stays open in both cases.
     */
    private void doShowRegistDialog() {
        registDialog = new RegistDialog(this,
                "提示", "当前账号为（不忘初心）用户\n需要再次进行身份信息认证",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent personRegistIntent = new Intent(ChangePasswordActivity.this, PersonRegistActivity.class);
                        personRegistIntent.putExtra("olduser", true);
                        startActivity(personRegistIntent);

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
}
