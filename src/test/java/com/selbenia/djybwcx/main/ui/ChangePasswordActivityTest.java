/*
 * Checks the two-step password reset in Robolectric. The first screen validates the phone and SMS
 * code and passes both on as intent extras. The second compares the two password entries and
 * submits, after which the backend must accept the new password. inputChecks walks the first
 * screen's local checks in the order they fire, with each tap leaving one toast.
 */
package com.selbenia.djybwcx.main.ui;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;

import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.util.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /**
     * Sets the field's text directly; no key events are sent.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newPasswordThroughBothSteps() throws Exception {
        BackendServer server = Backend.get();
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).putString("LOGIN_TYPE", "PERSON");
        try (ActivityController<ChangePasswordActivity> step1 = Robolectric.buildActivity(ChangePasswordActivity.class).setup()) {
            ChangePasswordActivity first = step1.get();
            type(first, R.id.et_phone, "13800000002");
            // The code Backend.smsCode returns is typed back in, so the first step sees a code the
            // backend issued for this phone.
            String code = Backend.smsCode(first, first.findViewById(R.id.tv_code), "13800000002");
            type(first, R.id.et_code, code);
            click(first.findViewById(R.id.btn_commit));
            // The first step only starts the second screen. The phone and code travel on as
            // extras.
            Intent next = shadowOf(first).getNextStartedActivity();
            assertEquals(ChangePassword2Activity.class.getName(), next.getComponent().getClassName());
            assertEquals("13800000002", next.getStringExtra("phone"));
            assertEquals(code, next.getStringExtra("code"));

            // The second step is built from that intent, so it reads the same extras.
            try (ActivityController<ChangePassword2Activity> step2 = Robolectric.buildActivity(ChangePassword2Activity.class, next).setup()) {
                ChangePassword2Activity second = step2.get();
                type(second, R.id.et_password, "NewPass99");
                type(second, R.id.et_password_again, "NewPass98");
                click(second.findViewById(R.id.btn_commit));
                // Differing entries are refused at once with a toast, and the screen stays open.
                assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
                type(second, R.id.et_password_again, "NewPass99");
                click(second.findViewById(R.id.btn_commit));
                // With matching entries the reset is submitted. The screen finishes only after the
                // backend accepts it.
                await(second::isFinishing);
            }
            // Finishing the second step also finished the first one.
            assertTrue(first.isFinishing());
        }
        // Checked on the backend: the stored password for this phone now matches the new one.
        assertTrue(server.passwordMatches("13800000002", "NewPass99"));
    }

    @Test
    public void inputChecks() throws Exception {
        Backend.get();
        try (ActivityController<ChangePasswordActivity> controller = Robolectric.buildActivity(ChangePasswordActivity.class).setup()) {
            ChangePasswordActivity activity = controller.get();
            // The checks fire in order: first an empty phone is refused.
            click(activity.findViewById(R.id.btn_commit));
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
            // Ten digits fails the format check on commit. The code button has its own wording for
            // the same failure.
            type(activity, R.id.et_phone, "1380000000");
            click(activity.findViewById(R.id.btn_commit));
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            click(activity.findViewById(R.id.tv_code));
            assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
            type(activity, R.id.et_phone, "13800000002");
            // Once the phone is valid, the refusal moves on to the missing code.
            click(activity.findViewById(R.id.btn_commit));
            assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
    }
}
