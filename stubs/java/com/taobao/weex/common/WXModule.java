// Stand-in for the Weex module base inside the DCloud uni-app SDK (a host program, not rebuilt):
// legacy plugin modules extend it and, like UniModule's, read mUniSDKInstance.
package com.taobao.weex.common;

import io.dcloud.feature.uniapp.common.UniModule;

public class WXModule extends UniModule {
}
