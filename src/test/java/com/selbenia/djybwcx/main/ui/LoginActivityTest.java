/*
 * Exercises LoginActivity's SMS and password modes for person and legal accounts in Robolectric.
 * setUp builds the screen with a path extra and registers this test on the default EventBus to
 * collect LoginEvents. tearDown unregisters and closes whichever controller the field holds, so a
 * test that rebuilds the screen must store the new controller there. A successful login shows
 * three ways: the activity finishes, a LoginEvent carries the session, and the token and login
 * type land in shared preferences.
 */
package com.selbenia.djybwcx.main.ui;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.LoginEvent;
import com.selbenia.djybwcx.util.CodeCustomDialog;
import com.selbenia.djybwcx.util.RegistDialog;
import com.selbenia.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Used to read an account's stored fields after the old-account registration.
     */
    private BackendServer server;
    /**
     * LoginEvents in arrival order. Index 0 is a test's first login.
     */
    private final List<LoginEvent> logins = new ArrayList<>();
    /**
     * Replaced together with activity when a test rebuilds the screen, so tearDown closes the
     * latest one.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Subscribe
    public void onLogin(LoginEvent event) {
        logins.add(event);
    }

    @Before
    public void setUp() {
        server = Backend.get();
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("path", "{\"path\":\"pages/index\"}")).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        controller.close();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps login and waits for the activity to finish, which only a successful login satisfies.
     */
    private void login() throws Exception {
        click(activity.findViewById(R.id.btn_login));
        await(activity::isFinishing);
    }

    /**
     * Reads through SharedPreferenceUtil with the activity as context.
     */
    private String pref(String key) {
        return SharedPreferenceUtil.getInstance(activity).getString(key);
    }

    @Test
    public void personLogsInWithSmsCode() throws Exception {
        type(R.id.et_phone, "13800000001");
        String code = Backend.smsCode(activity, activity.findViewById(R.id.tv_get_code), "13800000001");
        // Requesting a code disables the code button.
        assertFalse(activity.findViewById(R.id.tv_get_code).isEnabled());
        type(R.id.et_code, code);
        login();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logins.size());
        assertEquals("PERSON", logins.get(0).getLoginType());
        assertEquals("13800000001", logins.get(0).getPhone());
        // The miniPath is the path extra given in setUp, unchanged.
        assertEquals("{\"path\":\"pages/index\"}", logins.get(0).getMiniPath());
        assertEquals("410602199001011234", logins.get(0).getIdCard());
        // The stored token is the one the event carried.
        assertEquals(logins.get(0).getTk(), pref("TOKEN"));
        assertEquals("PERSON", pref("LOGIN_TYPE"));
    }

    @Test
    public void personAndLegalLogInWithPassword() throws Exception {
        // Switching to account login hides the code button. The code field then takes the
        // password.
        click(activity.findViewById(R.id.tv_account_login));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_get_code).getVisibility());
        // An ID card number also serves as the person account.
        type(R.id.et_phone, "410602199001011234");
        type(R.id.et_code, "Pass1234");
        login();
        assertEquals("PERSON", pref("LOGIN_TYPE"));
        assertEquals(logins.get(0).getTk(), pref("TOKEN"));

        // A new screen without the path extra. It is assigned to the fields so tearDown closes it.
        controller.close();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        // Tapping the legal option shows its marker and makes the next login a LEGAL one.
        click(activity.findViewById(R.id.rl_legal));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_legal).getVisibility());
        type(R.id.et_phone, "91410600MA44000001");
        type(R.id.et_code, "Pass1234");
        login();
        assertEquals("LEGAL", logins.get(1).getLoginType());
        assertEquals("LEGAL", pref("LOGIN_TYPE"));
        // A legal login also stores the account under legalaccount.
        assertEquals("91410600MA44000001", pref("legalaccount"));
        assertEquals(logins.get(1).getTk(), pref("TOKEN"));
    }

    @Test
    public void olderAccountConfirmsIdentityThenLogsIn() throws Exception {
        click(activity.findViewById(R.id.tv_account_login));
        type(R.id.et_phone, "13800000003");
        type(R.id.et_code, "Pass1234");
        // Not login(): this account does not finish the screen but first shows a RegistDialog.
        click(activity.findViewById(R.id.btn_login));
        await(() -> ShadowDialog.getLatestDialog() instanceof RegistDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Confirming starts PersonRegistActivity with olduser set to true.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonRegistActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("olduser", false));

        try (ActivityController<PersonRegistActivity> regist = Robolectric.buildActivity(PersonRegistActivity.class, next).setup()) {
            PersonRegistActivity screen = regist.get();
            ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000003");
            ((EditText) screen.findViewById(R.id.et_password)).setText("Pass1234");
            ((EditText) screen.findViewById(R.id.et_name)).setText("王五");
            ((EditText) screen.findViewById(R.id.et_idcard)).setText("41060219800202123X");
            click(screen.findViewById(R.id.btn_commit));
            // Registration finishes only after the backend has stored the ID card checked below.
            await(screen::isFinishing);
        }
        assertEquals("41060219800202123X", server.account("13800000003").get("idCard"));
        // The credentials are still typed on the login screen and now succeed.
        login();
        assertEquals("PERSON", pref("LOGIN_TYPE"));
    }

    @Test
    public void smsLoginWithoutNetworkSaysSo() throws Exception {
        type(R.id.et_phone, "13800000001");
        type(R.id.et_code, "123456");
        // Taken offline only after typing, so only the login request fails.
        Backend.offline();
        click(activity.findViewById(R.id.btn_login));
        await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // Brings the backend back for later tests.
        Backend.get();
    }

    @Test
    public void inputChecks() throws Exception {
        // The local checks fire in order. The code button wants a phone and then a valid format.
        // Login checks for a code before it checks the phone's format.
        click(activity.findViewById(R.id.tv_get_code));
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "2380000000");
        click(activity.findViewById(R.id.tv_get_code));
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_code, "123456");
        click(activity.findViewById(R.id.btn_login));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone, "13800000001");
        click(activity.findViewById(R.id.tv_get_code));
        // A valid phone opens the picture-code dialog before any SMS is sent.
        await(() -> ShadowDialog.getLatestDialog() instanceof CodeCustomDialog && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // An empty picture code is refused at once. A wrong one is refused after the server
        // answers, and the code button stays enabled.
        assertEquals("请先输入图形验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_code)).setText("wrong");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        await(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.tv_get_code).isEnabled());

        // A well-formed but wrong SMS code is refused by the server, and the screen stays open.
        type(R.id.et_code, "000000");
        click(activity.findViewById(R.id.btn_login));
        await(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // In account mode an empty password is refused in place of the missing-code check.
        click(activity.findViewById(R.id.tv_account_login));
        click(activity.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_code, "wrong-password");
        click(activity.findViewById(R.id.btn_login));
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused attempts posted a LoginEvent.
        assertTrue(logins.isEmpty());
    }
}
