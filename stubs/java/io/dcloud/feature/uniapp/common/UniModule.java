// Stand-in for the DCloud uni-app SDK (a host program, not rebuilt): base of plugin modules; the host
// (or a test) sets mUniSDKInstance before calling a module method.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.AbsSDKInstance;

public class UniModule {
    public AbsSDKInstance mUniSDKInstance;
}
