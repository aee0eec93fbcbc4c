/*
 * Embeds a camera preview, obtained from the multimedia video service, in a FrameLayout and feeds
 * every preview frame to the recognition services registered on this view. startRecognitionService
 * adds a config and its callback to mServices only after XMediaCoreService reports a start code of
 * 0, and stopRecognitionService removes it. The frame listener walks that map under mServiceLock
 * and sends each frame as an async XRequest, with camera facing and rotation added as options.
 * Coordinate mapping in each request uses the view size recorded at layout. The camera lifecycle
 * methods delegate to the inner SightCameraView and keep mCameraFacing in step, because that value
 * is sent with each frame.
 */
package com.mpaas.ocr.widget;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.interf.APMultimediaVideoServiceProtocol;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.service.NoAlipayFrameworkUtils;
import com.alipay.android.phone.multimedia.xmediacorebiz.api.params.XCameraFrame;
import com.alipay.android.phone.multimedia.xmediacorebiz.api.params.XPositionHandler;
import com.alipay.android.phone.multimedia.xmediacorebiz.api.service.XHandler;
import com.alipay.android.phone.multimedia.xmediacorebiz.api.service.XMediaCoreService;
import com.alipay.android.phone.multimedia.xmediacorebiz.api.service.XRequest;
import com.alipay.android.phone.multimedia.xmediacorebiz.api.service.XResponse;
import com.alipay.android.phone.multimedia.xmediacorebiz.api.service.XServiceConfig;
import com.alipay.android.phone.multimedia.xmediacorebiz.utils.XLog;
import com.alipay.android.phone.multimedia.xmediacorebiz.utils.XPositionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CameraView extends FrameLayout {
    /**
     * Both methods are empty by default, so a subclass overrides only the events it needs.
     * onStarted gets the start code from XMediaCoreService, or 1 when no config was given.
     * onResult gets the response error code and the result as JSON, or an empty string when the
     * response has no result.
     */
    public abstract static class RecognitionCallback {
        public void onStarted(int retCode)  {
        }
        public void onResult(int retCode, String result) {
        }
    }

    private static final String TAG = "XMediaCoreCameraView";

    /**
     * Held while frames are dispatched and while services are started or stopped, so a stop cannot
     * run in the middle of a frame's loop over the services.
     */
    private final Object mServiceLock = new Object();
    /**
     * Keys are the configs passed to startRecognitionService. An entry exists only for a service
     * whose start returned 0.
     */
    private Map<XServiceConfig, RecognitionCallback> mServices = new ConcurrentHashMap<>();
    private SightCameraView mSightCameraView;
    /**
     * Holds CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1), which lets switchCamera flip it
     * with 1 - value.
     */
    private int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * The width and height stay 0 until the first global layout pass records this view's size.
     */
    private int mViewWidth;
    private int mViewHeight;

    private SightCameraView.ICameraFrameListener mCameraFrameListener = new SightCameraView.ICameraFrameListener() {
        @Override
        public void onFrameData(Object obj, int dataType, Bundle bundle) {
            // The frame arrives as an Object[] of width, height, pixel bytes and orientation in
            // degrees, in that order. The casts below rely on that layout.
            Object[] objs = (Object[]) obj;
            int width = (int) objs[0];
            int height = (int) objs[1];
            byte[] array = (byte[]) objs[2];
            final int orientationDegree = (int) objs[3];

            // One XCameraFrame is built per frame and shared by every request sent for it.
            XCameraFrame frame = XCameraFrame.obtain(array, width, height);
            synchronized (mServiceLock) {
                for (XServiceConfig config : mServices.keySet()) {
                    if (config.type.equals("commonPredict")) {
                        // 视频流中跳过预测类型的服务
                        XLog.i(TAG, "Not do predict in video stream. skip");
                        continue;
                    }
                    final RecognitionCallback callback = mServices.get(config);
                    XRequest request = new XRequest();
                    request.setServiceConfig(config);
                    // Each method reads mViewWidth and mViewHeight when it is called, so a mapping
                    // done after a relayout uses the new size.
                    request.setPositionHandler(new XPositionHandler() {
                        @Override
                        public RectF frameRectToViewRect(RectF frameRect, int width, int height, int deg,
                                                         boolean isReverse) {
                            return XPositionUtils.frameRectToViewRect(frameRect, mViewWidth, mViewHeight,
                                    width, height, deg, isReverse);
                        }

                        @Override
                        public RectF viewRectToFrameRect(RectF viewRect, int width, int height, int deg,
                                                         boolean isReverse) {
                            return XPositionUtils.viewRectToFrameRect(viewRect, mViewWidth, mViewHeight,
                                    width, height, deg, isReverse);
                        }

                        @Override
                        public PointF framePointToViewPoint(PointF framePoint, int width, int height, int deg,
                                                            boolean isReverse) {
                            return XPositionUtils.framePointToViewPoint(framePoint, mViewWidth, mViewHeight,
                                    width, height, deg, isReverse);
                        }

                        @Override
                        public PointF viewPointToFramePoint(PointF viewPoint, int width, int height, int deg,
                                                            boolean isReverse) {
                            return XPositionUtils.viewPointToFramePoint(viewPoint, mViewWidth, mViewHeight,
                                    width, height, deg, isReverse);
                        }
                    });
                    request.setData(frame);

                    // The options map lives on the caller's config and is changed in place. Facing
                    // and rotation are overwritten on every frame, and the same map is passed on
                    // as the request's extra data.
                    if (config.options == null) {
                        config.options = new HashMap<>();
                    }
                    config.options.put("facing", mCameraFacing);
                    config.options.put("rotation", orientationDegree);
                    request.setExtraData(config.options);

                    // The request is asynchronous, so results may arrive after later frames were
                    // sent. Responses with error code 3 never reach the callback.
                    XMediaCoreService.getInstance().requestAsync(request, new XHandler() {
                        @Override
                        public void onResponse(XResponse response) {
                            int errorCode = response.getErrorCode();
                            String result = response.getXResult() != null ? response.getXResult().toJSONString() : "";
                            if (callback != null && errorCode != 3) {
                                callback.onResult(errorCode, result);
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Creates no camera view, so start, stop, reopen, switchCamera and getCamera return null or do
     * nothing afterwards.
     */
    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, CameraParams cameraParams) {
        super(context);

        // If the service is missing, only an error is logged and mSightCameraView stays null.
        APMultimediaVideoServiceProtocol mVideoService = (APMultimediaVideoServiceProtocol) NoAlipayFrameworkUtils.getMediaService(APMultimediaVideoServiceProtocol.class);
        if (mVideoService != null) {
            SightCameraView sightCameraView = null;
            try {
                sightCameraView = mVideoService.createCameraView(context, context, cameraParams);
                sightCameraView.setCameraFrameListener(mCameraFrameListener);
                // The listener records the size of this CameraView itself, which the position
                // handlers need.
                sightCameraView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mViewWidth = getWidth();
                        mViewHeight = getHeight();
                        XLog.i(TAG, "view size:" + mViewWidth + "," + mViewHeight);
                    }
                });
                // The initial facing comes from isDefaultCameraFront. When cameraParams is null it
                // defaults to back.
                mCameraFacing = cameraParams != null ? (cameraParams.isDefaultCameraFront() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK) : Camera.CameraInfo.CAMERA_FACING_BACK;
                addView(sightCameraView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } catch (Throwable t) {
                XLog.e(TAG, "exp:", t);
                sightCameraView = null;
            } finally {
                // Runs on both paths, so any Throwable during setup leaves mSightCameraView null
                // instead of half-built.
                mSightCameraView = sightCameraView;
            }
        } else {
            XLog.e(TAG, "get MultimediaVideoService failed");
        }
    }

    public SightCameraView getSightCameraView() {
        return mSightCameraView;
    }

    public void setCameraFrameListener(SightCameraView.ICameraFrameListener listener) {
        mSightCameraView.setCameraFrameListener(listener);
    }

    public void start() {
        if (mSightCameraView != null) {
            // Reopens the camera of the facing last chosen, which is the facing reported with
            // each frame.
            mSightCameraView.reopenCamera(mCameraFacing);
        }
    }

    public void stop() {
        if (mSightCameraView != null) {
            // Only releases the camera. Registered services stay in mServices and receive frames
            // again after start.
            mSightCameraView.releaseCamera();
        }
    }

    public Camera reopen(int cameraFacing) {
        if (mSightCameraView != null) {
            // The new facing is kept only when a camera view exists, so later frames report the
            // camera that was actually opened.
            mCameraFacing = cameraFacing;
            return mSightCameraView.reopenCamera(cameraFacing);
        }
        return null;
    }

    public Camera switchCamera() {
        // Flips 0 to 1 or 1 to 0 even when there is no camera view.
        mCameraFacing = 1 - mCameraFacing;
        if (mSightCameraView != null) {
            return mSightCameraView.switchCamera();
        }
        return null;
    }

    public Camera getCamera() {
        if (mSightCameraView != null) {
            return mSightCameraView.getCamera();
        }
        return null;
    }

    public void startRecognitionService(final XServiceConfig config, final RecognitionCallback callback) {
        // A null config is answered with onStarted(1) and registers nothing.
        if (config == null) {
            XLog.e(TAG, "startRecognitionService failed. no config set.");
            if (callback != null) {
                callback.onStarted(1);
            }
            return;
        }

        synchronized (mServiceLock) {
            XMediaCoreService.getInstance().startService(config, new XMediaCoreService.Callback() {
                @Override
                public void onServiceStarted(int retcode) {
                    // A non-zero start code still reaches onStarted, but the config is never
                    // added, so no frames are sent for it.
                    if (retcode == 0) {
                        mServices.put(config, callback);
                    }
                    if (callback != null) {
                        callback.onStarted(retcode);
                    }
                }
            });
        }
    }

    public void stopRecognitionService(XServiceConfig config) {
        if (config == null) {
            XLog.e(TAG, "stopRecognitionService failed. no config set.");
            return;
        }
        synchronized (mServiceLock) {
            // The service is stopped and its entry removed under the lock, so a frame loop already
            // running finishes before the config disappears.
            XMediaCoreService.getInstance().stopService(config);
            mServices.remove(config);
        }
    }
}
