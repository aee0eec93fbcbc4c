/*
 * Robolectric tests drive face verification end to end: startFaceCert on AlipayFaceVerification
 * starts AlipayFaceActivity with a requestInfo JSON extra, and building that activity runs the
 * stubbed Alipay service. The service's answer decides the toast, whether the activity finishes
 * and whether the script callback fires. The stub's status is static and is answered during
 * activity setup, so each test sets it before face().
 */
package io.dcloud.uniplugin.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.feature.uniapp.AbsSDKInstance;

@RunWith(RobolectricTestRunner.class)
public class AlipayFaceVerificationTest {

    /**
     * Collects each value the module passes to the script callback; JUnit creates a new test
     * instance per test, so it starts empty every time.
     */
    private final List<Object> got = new ArrayList<>();

    @After
    public void defaultStatus() {
        // The status is a static field of the stub ServiceFactory and would carry into the next
        // test, so it is reset to the stub's failing default "4000".
        ServiceFactory.setResultStatus("4000");
    }

    /** The script's call startFaceCert({certifyId}, callback) on a host page; returns the Intent it starts. */
    private Intent startFaceCert(String certifyId) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AlipayFaceVerification module = new AlipayFaceVerification();
        module.mUniSDKInstance = new AbsSDKInstance(page);
        JSONObject options = new JSONObject();
        options.put("certifyId", certifyId);
        module.startFaceCert(options, got::add);
        return shadowOf(page).getNextStartedActivity();
    }

    private static AlipayFaceActivity face(Intent intent) {
        // Granting the phone-state permission first means the activity does not stop to ask for
        // it, so setup() reaches the service call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<AlipayFaceActivity> controller = Robolectric.buildActivity(AlipayFaceActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void successResultReachesTheScriptCallback() {
        ServiceFactory.setResultStatus("9000");
        Intent intent = startFaceCert("cert-1");
        assertEquals(AlipayFaceActivity.class.getName(), intent.getComponent().getClassName());
        JSONObject requestInfo = JSONObject.parseObject(intent.getStringExtra("requestInfo"));
        assertEquals("cert-1", requestInfo.getString("certifyId"));
        assertEquals("FACE_SDK", requestInfo.getString("bizCode"));

        AlipayFaceActivity activity = face(intent);
        assertEquals(1, got.size());
        assertEquals("9000", ((Map<?, ?>) got.get(0)).get("resultStatus"));
        assertTrue(activity.isFinishing());
        assertEquals("刷脸完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedResultShowsItsMessageAndClosesWithoutCallback() {
        // No status is set here, so the service answers with the default "4000".
        AlipayFaceActivity activity = face(startFaceCert("cert-2"));
        assertTrue(got.isEmpty());
        assertTrue(activity.isFinishing());
        assertEquals("刷脸失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownOrMissingStatusShowsTheFallbackMessage() {
        // An unknown code and a null status both lead to the fallback toast, which differs from
        // the "4000" toast by its trailing "!". got is checked after the loop because a callback
        // from either run would remain in it.
        for (String status : new String[]{"1234", null}) {
            ServiceFactory.setResultStatus(status);
            AlipayFaceActivity activity = face(startFaceCert("cert-3"));
            assertTrue(activity.isFinishing());
            assertEquals("刷脸失败!", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(got.isEmpty());
    }

    @Test
    @Config(sdk = Build.VERSION_CODES.VANILLA_ICE_CREAM) // Android 11+ asks for the phone-state permission
    public void missingRequestInfoOrDeniedPhonePermissionCloses() {
        // An Intent without a requestInfo extra closes the activity with the system-error toast.
        AlipayFaceActivity noRequest = Robolectric.buildActivity(AlipayFaceActivity.class, new Intent()).setup().get();
        assertTrue(noRequest.isFinishing());
        assertEquals("系统异常", ShadowToast.getTextOfLatestToast());

        ServiceFactory.setResultStatus("9000");
        Intent intent = startFaceCert("cert-4");
        // The permission is denied after startFaceCert but before the activity is built, so the
        // activity finds it missing and requests it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        AlipayFaceActivity activity = Robolectric.buildActivity(AlipayFaceActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Robolectric records the permission request but does not answer it, so the activity stays
        // open until the result is delivered by hand below.
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        assertEquals("获取[电话]权限被拒绝!", ShadowToast.getTextOfLatestToast());
        // The status was set to "9000", so an empty got shows that no success result reached the
        // callback after the denial.
        assertTrue(got.isEmpty());
    }
}
