package com.selbenia.djybwcx;

import java.io.File;

/**
 * The host's part under Robolectric: it leaves ApplicationInfo.nativeLibraryDir null, and Fresco's
 * SoLoader needs a directory there. This supplies one, then runs MyApplication unchanged.
 */
public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "djybwcx-native-libs");
        dir.mkdirs();
        // This must be set before super.onCreate(), because Fresco's SoLoader reads the directory
        // during that call.
        getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        super.onCreate();
    }
}
