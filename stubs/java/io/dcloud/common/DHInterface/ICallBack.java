// Stand-in for the DCloud uni-app SDK (a host program, not rebuilt): the host's generic callback
// (pType 1 = done, otherwise failed).
package io.dcloud.common.DHInterface;

public interface ICallBack {
    Object onCallBack(int pType, Object pArgs);
}
