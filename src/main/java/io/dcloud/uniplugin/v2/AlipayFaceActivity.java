/*
 * Runs one face verification, using the JSON passed in the "requestInfo" extra. It initialises the
 * verify SDK and parses that JSON into a map. On Android R and later it first needs
 * READ_PHONE_STATE, so verification starts either right away or from the permission result. When
 * the SDK answers, only status "9000" is forwarded to the static JS callback in
 * AlipayFaceVerification. The activity then always finishes and shows the message that
 * FaceVerificationCallBackMsgEnum gives for the status.
 */
package io.dcloud.uniplugin.v2;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.Map;

public class AlipayFaceActivity extends Activity {

    /**
     * Request code matched in onRequestPermissionsResult to tell this permission request apart.
     */
    private static final int REQUEST_PERMISSION_READ_PHONE_STATE = 5;

    //刷脸服务接口
    private IService mService;
    /**
     * Parsed from the "requestInfo" extra and passed unchanged to the SDK's startService.
     */
    private Map<String, Object> requestInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化sdk
        ServiceFactory.init(this);
        //ServiceFactory是刷脸服务构造工厂，由context创建
        mService = ServiceFactory.create(this).build();
        setContentView(R.layout.activity_main);

        String requestInfoJson = getIntent().getStringExtra("requestInfo");
        // Without the extra there is nothing to verify, so the activity shows an error toast and
        // closes before any SDK call.
        if (requestInfoJson == null) {
            Toast.makeText(this, "系统异常", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        requestInfo = JSONObject.parseObject(requestInfoJson);
        startFaceVerify();
    }

    /**
     * 开始刷脸并且处理刷脸回调
     */
    private void startFaceVerify() {
        // Below Android R the permission is not requested at all, and verification starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int readPhoneStateAccessPermission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (readPhoneStateAccessPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                                Manifest.permission.READ_PHONE_STATE},
                        REQUEST_PERMISSION_READ_PHONE_STATE);
            } else {
                realStartFaceVerify();
            }
        } else {
            realStartFaceVerify();
        }
    }

    /**
     * Must run only after requestInfo is set, because it hands that map to the SDK.
     */
    private void realStartFaceVerify() {
        //启动刷脸服务
        mService.startService(requestInfo, data -> {
            //刷脸sdk返回回调。
            String resultStatus = data.get("resultStatus");
            // Any other status, including null, skips the JS callback, so the script side gets no
            // answer for a failed or cancelled verification.
            if("9000".equals(resultStatus)){
                AlipayFaceVerification.callBack.invoke(data);
            }
            finish();
            // An unknown or null status falls back to MSG_0 in get, so a toast is always shown.
            // For example, "6001" gives MSG_6001's message, and "1234" gives MSG_0's.
            Toast.makeText(this, FaceVerificationCallBackMsgEnum.get(resultStatus).getMsg(), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_READ_PHONE_STATE) {
            // An empty grantResults, as when the request is interrupted, counts as a denial and
            // closes the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                realStartFaceVerify();
            } else {
                Toast.makeText(getApplicationContext(), "获取[电话]权限被拒绝!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

}
