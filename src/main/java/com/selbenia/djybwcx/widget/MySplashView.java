/*
 * Implements the mini-program splash hook with no behaviour: it builds no splash view and does
 * nothing when the splash closes.
 */
package com.selbenia.djybwcx.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

/**
 *
 * 描述： 启动界面
 */
public class MySplashView implements IDCUniMPAppSplashView {

    @Override
    public View getSplashView(Context context, String appid) {
        // No view is built, so context and appid are ignored.
        return null;
    }

    @Override
    public void onCloseSplash(ViewGroup viewGroup) {
    }
}
