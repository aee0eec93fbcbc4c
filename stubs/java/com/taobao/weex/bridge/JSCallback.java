// Stand-in for the Weex SDK inside the DCloud uni-app SDK (a host program, not rebuilt): the script
// callback a legacy module method answers with.
package com.taobao.weex.bridge;

public interface JSCallback {
    /**
     * Weex's JSCallback also has invokeAndKeepAlive; this stub offers only invoke.
     */
    void invoke(Object data);
}
