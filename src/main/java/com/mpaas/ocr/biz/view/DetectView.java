/*
 * Wraps a single lazily created SightCameraView for card detection and drives its flash.
 * mFlashMode tracks the requested state as 0 or 1: toggleFlash flips it, then either switches the
 * flash off directly or delegates to openFlash, which picks a supported mode. Any failure while
 * turning the flash on resets the state to 0 and reports onFlashError. Results go to an
 * IFlashModeCallback held weakly, so they are dropped once that listener has been collected.
 */
package com.mpaas.ocr.biz.view;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import com.alipay.android.phone.mobilecommon.multimedia.api.interf.APMultimediaVideoServiceProtocol;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.service.NoAlipayFrameworkUtils;
import com.mpaas.ocr.api.IFlash;

import java.lang.ref.WeakReference;
import java.util.List;

public class DetectView implements IDetectView, IFlash {

    private static final float DEFAULT_WIDTH_PERCENT = 0.8F;
    private SightCameraView mCameraView;
    /**
     * 0 means off, 1 means on; a failure on the way on always resets it to 0.
     */
    private int mFlashMode = 0;
    WeakReference<IFlashModeCallback> mFlashModeCallbackRef;

    @Override
    public SightCameraView initCameraView(final Activity activity) {
        if (mCameraView != null) {
            return mCameraView;
        } else {
            CameraParams params = new CameraParams();
            params.setDefaultCameraFront(false);
            params.recordType = 0;
            params.mActivityRotation = Surface.ROTATION_0;
            params.enableBeauty(false);
            params.mMode = 1;
            APMultimediaVideoServiceProtocol serviceProtocol = (APMultimediaVideoServiceProtocol) NoAlipayFrameworkUtils.getMediaService(APMultimediaVideoServiceProtocol.class);
            mCameraView = serviceProtocol.createCameraView(activity, activity, params);
        }
        return mCameraView;
    }

    @Override
    public void releaseCamera() {
        // Resetting first means the next toggle after a release tries to turn the flash on.
        mFlashMode = 0;
        if (mCameraView != null) {
            mCameraView.releaseCamera();
        }
    }

    @Override
    public Camera reopenCamera(int which) {
        return mCameraView == null ? null : mCameraView.reopenCamera(which);
    }

    @Override
    public void toggleFlash() {
        // Flips between 0 and 1: abs(0-1)=1 turns it on, abs(1-1)=0 turns it off.
        mFlashMode = Math.abs(mFlashMode - 1);
        if (mFlashMode == 0) {
            try {
                if (mCameraView != null) {
                    Camera camera = mCameraView.getCamera();
                    if (camera != null) {
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                    }
                    // The off change is reported only when a camera view exists; any exception is
                    // swallowed and the state stays 0.
                    IFlashModeCallback flashModeCallback = mFlashModeCallbackRef != null ? mFlashModeCallbackRef.get() : null;
                    if (flashModeCallback != null) {
                        flashModeCallback.onFlashModeChanged(mFlashMode);
                    }
                }
            } catch (Exception e) {
            }
        } else {
            openFlash();
        }
    }

    private void openFlash() {
        // Entered with mFlashMode already 1, so each failure path below must set it back to 0.
        Camera camera = mCameraView == null ? null : mCameraView.getCamera();
        if (camera == null) {
            mFlashMode = 0;
            IFlashModeCallback callback = mFlashModeCallbackRef != null ? mFlashModeCallbackRef.get() : null;
            if (callback != null) {
                callback.onFlashError();
            }
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        // Check if camera flash exists

        if (flashModes == null) {
            mFlashMode = 0;
            IFlashModeCallback callback = mFlashModeCallbackRef != null ? mFlashModeCallbackRef.get() : null;
            if (callback != null) {
                callback.onFlashError();
            }
            return;
        }
        // Torch is chosen only when both torch and off are supported; otherwise plain ON is tried,
        // and a camera listing neither fails.
        if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH) && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            // Turn on the flash
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        } else {
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            } else {
                mFlashMode = 0;
                IFlashModeCallback callback = mFlashModeCallbackRef != null ? mFlashModeCallbackRef.get() : null;
                if (callback != null) {
                    callback.onFlashError();
                }
                return;
            }
        }

        // Apply the modified camera parameters
        try {
            // Camera.setParameters can throw a RuntimeException for values the driver rejects,
            // which reverts the state and reports onFlashError.
            camera.setParameters(parameters);
            IFlashModeCallback flashModeCallback = mFlashModeCallbackRef != null ? mFlashModeCallbackRef.get() : null;
            if (flashModeCallback != null) {
                flashModeCallback.onFlashModeChanged(mFlashMode);
            }
        } catch (Exception e) {
            mFlashMode = 0;
            IFlashModeCallback callback = mFlashModeCallbackRef != null ? mFlashModeCallbackRef.get() : null;
            if (callback != null) {
                callback.onFlashError();
            }
        }
    }

    public void setFlashModeCallback(IFlashModeCallback callback) {
        // Replaces any earlier listener; passing null yields a reference whose get() is null,
        // which silences the callbacks.
        mFlashModeCallbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grant) {
        if (mCameraView != null) {
            // Forwards permission results to the camera view; this is a no-op before
            // initCameraView has run.
            mCameraView.onRequestPermissionsResult(requestCode, permissions, grant);
        }
    }

    public interface IFlashModeCallback {
        void onFlashError();

        /**
         * Receives the new mFlashMode value, 0 after switching off or 1 after switching on.
         */
        void onFlashModeChanged(int mode);
    }
}
