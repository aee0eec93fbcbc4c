// Stand-in for the DCloud uni-app mini-program SDK (a host program, not rebuilt): the reply channel
// an app-side event handler answers a mini program with.
package io.dcloud.feature.sdk;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
