/*
 * Robolectric tests that drive the registration screens through their views and check two things:
 * the toasts shown, and the accounts held by the BackendServer that Backend.get() returns. Each
 * test builds an activity with setup(), fills fields through type, presses views with
 * Backend.click, and waits on asynchronous outcomes with Backend.await. A person registers with
 * phone, SMS code and password, then logs in with that password. A legal entity must first pick a
 * company type, whose picker result the test feeds back by hand. The last two tests cover the
 * picker without network and the order of the registration input checks.
 */
package com.selbenia.djybwcx.main.ui;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewRegistActivityTest {

    /**
     * Kept so assertions can read accounts after the activity has closed; the tests that go
     * offline call Backend.get() again at their end.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.get();
    }

    /**
     * Sets text directly, so any listeners on the field see a single change rather than typed
     * keystrokes.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills both password fields with the same value and ticks the agreement box. These satisfy
     * the mismatch and agreement checks, which agreementLinksAndInputChecks shows are enforced
     * before any request is sent.
     */
    private static void passwordAndAgree(Activity activity) {
        type(activity, R.id.et_password, "Reg12345");
        type(activity, R.id.et_password_again, "Reg12345");
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
    }

    @Test
    public void newPersonRegistersAndCanLogIn() throws Exception {
        try (ActivityController<NewRegistActivity> controller = Robolectric.buildActivity(NewRegistActivity.class).setup()) {
            NewRegistActivity activity = controller.get();
            type(activity, R.id.et_phone, "13900000009");
            // The code typed is whatever Backend.smsCode returns for this phone after being handed
            // the get-code view. agreementLinksAndInputChecks shows that an arbitrary code such as
            // 123456 is refused.
            type(activity, R.id.et_code, Backend.smsCode(activity, activity.findViewById(R.id.tv_get_code), "13900000009"));
            passwordAndAgree(activity);
            click(activity.findViewById(R.id.btn_regist));
            // Registration completes asynchronously; the screen finishing marks success, and only
            // then is the success toast checked.
            await(activity::isFinishing);
            assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        }
        // Checked after the controller closes, so this reads what the server stored, not what the
        // screen holds.
        assertTrue(server.passwordMatches("13900000009", "Reg12345"));
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity login = controller.get();
            // Switches the login screen to account mode, in which the et_code field takes the
            // password rather than an SMS code.
            click(login.findViewById(R.id.tv_account_login));
            type(login, R.id.et_phone, "13900000009");
            type(login, R.id.et_code, "Reg12345");
            click(login.findViewById(R.id.btn_login));
            // Login success is again signalled by the activity finishing.
            await(login::isFinishing);
        }
    }

    @Test
    public void legalEntityRegistersWithThePickedType() throws Exception {
        try (ActivityController<NewRegistActivity> controller = Robolectric.buildActivity(NewRegistActivity.class).setup()) {
            NewRegistActivity activity = controller.get();
            click(activity.findViewById(R.id.tv_legal));
            type(activity, R.id.et_account, "91410600MA44000077");
            passwordAndAgree(activity);
            click(activity.findViewById(R.id.btn_regist));
            // Without a picked type, registration is refused at once with the "please select
            // document type" toast, with no await needed.
            assertEquals("请选择证件类型", ShadowToast.getTextOfLatestToast());

            click(activity.findViewById(R.id.tv_company_type));
            // The picker is not run; its launch intent is captured and a result carrying type code
            // 3 and its name is delivered back directly.
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(ChooseCompanyTypeActivity.class.getName(), pick.intent.getComponent().getClassName());
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().putExtra("companytypecode", "3").putExtra("companytypename", "个体工商户"));
            // The label shows the picked name, while the code is what gets sent.
            assertEquals("个体工商户", ((TextView) activity.findViewById(R.id.tv_company_type)).getText().toString());
            click(activity.findViewById(R.id.btn_regist));
            await(activity::isFinishing);
        }
        // The server keeps the type code "3", not the display name.
        assertEquals("3", server.account("91410600MA44000077").get("companyTypeCode"));
        assertTrue(server.passwordMatches("91410600MA44000077", "Reg12345"));
    }

    @Test
    public void companyTypePickerWithoutNetworkSaysSo() throws Exception {
        Backend.offline();
        try (ActivityController<ChooseCompanyTypeActivity> controller = Robolectric.buildActivity(ChooseCompanyTypeActivity.class).setup()) {
            // The network-error toast arrives asynchronously, and the list stays empty with no
            // rows.
            await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, ((RecyclerView) controller.get().findViewById(R.id.rv)).getChildCount());
        }
        // Puts the backend back online for the tests that follow.
        Backend.get();
    }

    @Test
    public void agreementLinksAndInputChecks() throws Exception {
        try (ActivityController<NewRegistActivity> controller = Robolectric.buildActivity(NewRegistActivity.class).setup()) {
            NewRegistActivity activity = controller.get();
            // The privacy link opens ComWebViewActivity with isPrivacy true.
            click(activity.findViewById(R.id.tv_privacy));
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(ComWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getBooleanExtra("isPrivacy", false));
            click(activity.findViewById(R.id.tv_service));
            // The default here is true, so this passes only if the service link really sends
            // isPrivacy false.
            assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isPrivacy", true));

            // The checks fire in this order: missing phone, mismatched passwords, unticked
            // agreement, then the server's verdict on the code.
            click(activity.findViewById(R.id.btn_regist));
            assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
            type(activity, R.id.et_phone, "13900000008");
            type(activity, R.id.et_code, "123456");
            type(activity, R.id.et_password, "Reg12345");
            click(activity.findViewById(R.id.btn_regist));
            assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
            type(activity, R.id.et_password_again, "Reg12345");
            click(activity.findViewById(R.id.btn_regist));
            assertEquals("请先阅读并同意用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
            ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
            click(activity.findViewById(R.id.btn_regist));
            await(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
            // The rejected code leaves no account behind for this phone.
            assertFalse(server.exists("13900000008"));
        }
    }
}
