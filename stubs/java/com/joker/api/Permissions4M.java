// Replacement for Permissions4M (not served): hands on to ContextCompat.checkSelfPermission and
// ActivityCompat.requestPermissions. Already granted permissions call permissionGranted; otherwise
// the system dialog is asked for and its answer goes to the activity's onRequestPermissionsResult.
package com.joker.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.joker.api.wrapper.ListenerWrapper;

public final class Permissions4M {

    private final Activity activity;
    private String[] permissions = new String[0];
    private int[] requestCodes = new int[0];
    private ListenerWrapper.PermissionRequestListener listener;

    private Permissions4M(Activity activity) {
        this.activity = activity;
    }

    public static Permissions4M get(Activity activity) {
        return new Permissions4M(activity);
    }

    public Permissions4M requestPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** One code per permission, in the same order. */
    public Permissions4M requestCodes(int... codes) {
        requestCodes = codes;
        return this;
    }

    public Permissions4M requestListener(ListenerWrapper.PermissionRequestListener listener) {
        this.listener = listener;
        return this;
    }

    public void request() {
        for (int i = 0; i < permissions.length; i++) {
            int code = i < requestCodes.length ? requestCodes[i] : requestCodes.length > 0 ? requestCodes[0] : 0;
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                if (listener != null) listener.permissionGranted(code);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{permissions[i]}, code);
            }
        }
    }
}
