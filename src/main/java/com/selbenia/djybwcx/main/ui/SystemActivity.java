/*
 * Shows the settings screen with a logout button that is visible only when LoginUtil reports a
 * login. Logout blanks the stored token and login type, and for a PERSON login also the stored
 * person fields, then posts LogoutEvent and closes. The event is the only signal this screen sends
 * to the rest of the app.
 */
package com.selbenia.djybwcx.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenia.djybwcx.R;
import com.selbenia.http.interceptor.LogoutEvent;
import com.selbenia.util.LoginUtil;
import com.selbenia.util.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统设置：退出登录
 */
public class SystemActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system);
        ButterKnife.bind(this);
        tvTitle.setText("系统设置");
        // Evaluated once in onCreate; a change of login state while the screen is open does not
        // update it.
        btnLogout.setVisibility(LoginUtil.isLogin(this) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_logout:
                doLogout();
                break;
        }
    }

    /**
     * Clears the session keys as MainActivity.onLogout does for the login type in force.
     */
    private void doLogout() {
        // Read before the keys are blanked below, since LOGIN_TYPE is one of them; reading it
        // afterwards would never match "PERSON".
        String loginType = SharedPreferenceUtil.getInstance(this).getString("LOGIN_TYPE");
        SharedPreferenceUtil.getInstance(this).putString("TOKEN", "");
        SharedPreferenceUtil.getInstance(this).putString("LOGIN_TYPE", "");
        // Other login types keep these four fields; only the token and type are blanked for them.
        if (loginType.equals("PERSON")) {
            SharedPreferenceUtil.getInstance(this).putString("c0114Level", "");
            SharedPreferenceUtil.getInstance(this).putString("USER_NAME", "");
            SharedPreferenceUtil.getInstance(this).putString("ID_CARD", "");
            SharedPreferenceUtil.getInstance(this).putString("MOBILE", "");
        }
        // Posted after the preferences are written, so a subscriber that reads them sees the
        // cleared values.
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }
}
