// Replacement for Permissions4M's listener holder (not served): the callbacks of a permission request.
package com.joker.api.wrapper;

public interface ListenerWrapper {

    interface PermissionRequestListener {
        void permissionGranted(int requestCode);

        void permissionDenied(int requestCode);

        void permissionRationale(int requestCode);
    }
}
