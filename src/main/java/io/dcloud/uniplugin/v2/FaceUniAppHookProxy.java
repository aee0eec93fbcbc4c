/*
 * Sets up MPVerifyService when the uni-app host application is created, before any verification
 * activity runs. Sub-processes get no setup.
 */
package io.dcloud.uniplugin.v2;

import android.app.Application;

import com.alipay.mobile.android.verify.sdk.MPVerifyService;

import io.dcloud.feature.uniapp.UniAppHookProxy;

public class FaceUniAppHookProxy implements UniAppHookProxy {

    @Override
    public void onCreate(Application application) {
        //在application初始化的方法中调用下方方法
        MPVerifyService.setup(application);
    }

    @Override
    public void onSubProcessCreate(Application application) {

    }
}
