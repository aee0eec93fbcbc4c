// Stand-in for the DCloud uni-app mini-program SDK (a host program, not rebuilt): the splash view a
// mini program start may name.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid);

    void onCloseSplash(ViewGroup rootView);
}
