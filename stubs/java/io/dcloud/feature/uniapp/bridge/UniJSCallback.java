// Stand-in for the DCloud uni-app SDK (a host program, not rebuilt): the script callback a plugin
// method answers with.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    /**
     * The SDK's UniJSCallback also has invokeAndKeepAlive; this stub offers only invoke.
     */
    void invoke(Object data);
}
