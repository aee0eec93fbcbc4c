// Stand-in for the DCloud uni-app SDK (a host program, not rebuilt): the page instance a plugin
// module runs in; whoever hosts the module gives it the context.
package io.dcloud.feature.uniapp;

import android.content.Context;

public class AbsSDKInstance {

    private final Context context;

    public AbsSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
