// Stand-in for the DCloud uni-app SDK (a host program, not rebuilt): the application hook a uni
// plugin declares; the host calls it when its process starts.
package io.dcloud.feature.uniapp;

import android.app.Application;

public interface UniAppHookProxy {
    void onCreate(Application application);

    void onSubProcessCreate(Application application);
}
