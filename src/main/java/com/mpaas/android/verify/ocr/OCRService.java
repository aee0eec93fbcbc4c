/*
 * Runs card OCR and server-side verification for an Activity: each start call wraps the caller's
 * OCRCallback in a DetectCallback and hands it to MPOCR, which reports a single OCRResult back. A
 * successful result is packed into a Message and posted to a private HandlerThread, where
 * ComputeHandler maps the recognized labels to a card object, serializes it with fastjson,
 * compresses the captured bitmap to JPEG and sends both through OCRNetwork.verify. Every outcome,
 * whether cancel, init error, network error or success, ends in exactly one OCRCallback call, and
 * the compute-side calls run on the worker thread, not the UI thread.
 */
package com.mpaas.android.verify.ocr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alipay.bis.common.service.facade.gw.zim.ZimOCRResponse;
import com.alipay.face.log.RecordService;
import com.alipay.mobile.common.rpc.RpcException;
import com.mpaas.ocr.api.IDetectCallback;
import com.mpaas.ocr.api.MPOCR;
import com.mpaas.ocr.api.MPOCRConfig;
import com.mpaas.ocr.api.OCRResult;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OCRService {

    /**
     * These type values travel as Message.what and select both the label layout parsed in
     * ComputeHandler and the tag sent to the server.
     */
    private static final int TYPE_ID_FRONT = 1;
    private static final int TYPE_ID_BACK = 2;
    private static final int TYPE_BANK = 3;

    private final OCRNetwork network;
    private final Handler computeHandler;
    private final RecordService recordService = RecordService.getInstance();
    private final Activity activity;
    /**
     * Holds strong references to pending DetectCallbacks from the start*Image methods until
     * onResult removes them.
     */
    private final Set<IDetectCallback> refs = new HashSet<>();

    /**
     * A null bizType falls back to "future_cloud_online". Each instance starts its own worker
     * thread, so computeHandler is ready before any detection can report back.
     */
    OCRService(Activity activity, String bizType) {
        if (bizType == null) {
            bizType = "future_cloud_online";
        }
        this.activity = activity;
        network = new OCRNetwork(activity, bizType);
        HandlerThread ht = new HandlerThread("OCR-Computing-Thread");
        ht.start();
        computeHandler = new ComputeHandler(ht.getLooper());
    }

    public static OCRService from(Activity activity) {
        return new OCRService(activity, "future_cloud_online");
    }

    /**
     * The three start*Image methods register their callback in refs before starting detection, so
     * a result arriving later still finds it in the set to remove.
     */
    public void startDetectIDCardFrontImage(String certifyId, MPOCRConfig config, OCRCallback callback) {
        DetectCallback dc = new DetectCallback(TYPE_ID_FRONT, certifyId, callback);
        refs.add(dc);
        MPOCR.startDetectIDCardFrontFrame(activity, config, dc);
    }

    public void startDetectIDCardBackImage(String certifyId, MPOCRConfig config, OCRCallback callback) {
        DetectCallback dc = new DetectCallback(TYPE_ID_BACK, certifyId, callback);
        refs.add(dc);
        MPOCR.startDetectIDCardBackFrame(activity, config, dc);
    }

    public void startDetectBankCardImage(String certifyId, MPOCRConfig config, OCRCallback callback) {
        DetectCallback dc = new DetectCallback(TYPE_BANK, certifyId, callback);
        refs.add(dc);
        MPOCR.startDetectBankCardFrame(activity, config, dc);
    }

    /**
     * Uses MPOCR's camera flow with a MaskView overlay instead of a caller-supplied MPOCRConfig.
     */
    public void startDetectIDCard(String certifyId, OCRCallback callback) {
        DetectCallback dc = new DetectCallback(TYPE_ID_FRONT, certifyId, callback);
        MaskView maskView = new MaskView(activity);
        MPOCR.startDetectIDCardFront(activity, dc, maskView);
    }

    public void startDetectBankCard(String certifyId, OCRCallback callback) {
        DetectCallback dc = new DetectCallback(TYPE_BANK, certifyId, callback);
        MaskView maskView = new MaskView(activity);
        MPOCR.startDetectBankCard(activity, dc, maskView);
    }


    private class DetectCallback implements IDetectCallback {

        private final int type;
        private final String certifyId;
        private final OCRCallback callback;

        public DetectCallback(int type, String certifyId, OCRCallback callback) {
            this.type = type;
            this.certifyId = certifyId;
            this.callback = callback;
        }

        @Override
        public void onResult(OCRResult result) {
            // Code 0 is success, 4 is a user cancel, and any other value is reported as an init
            // failure.
            int code = result.code;
            refs.remove(this);
            if (code == 0) {
                Map<String, Object> params = new HashMap<>();
                params.put("ocrResult", result);
                params.put("certifyId", certifyId);
                params.put("callback", callback);
                // The result, id and callback ride together in one map because a Message carries a
                // single obj; the heavy work is moved off the thread that delivered the result.
                Message message = computeHandler.obtainMessage();
                message.obj = params;
                message.what = type;
                computeHandler.sendMessage(message);
            } else if (4 == code) {
                // detection closed by the user
                if (callback != null) {
                    callback.onCancel();
                }
            } else {
                if (callback != null) {
                    // Every nonzero code other than 4 collapses to "9999"; the raw code survives
                    // only in the exception message, e.g. code 2 gives "OCR Init Error: 2".
                    callback.onError("9999", new RuntimeException("OCR Init Error: " + code));
                }
            }
        }
    }

    private class ComputeHandler extends Handler {

        public ComputeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the OCR-Computing-Thread looper, so the network call below blocks only this
            // thread, and callbacks fire here.
            Map<String, Object> params = (Map<String, Object>) msg.obj;
            int type = msg.what;
            String certifyId = (String) params.get("certifyId");
            OCRResult result = (OCRResult) params.get("ocrResult");
            OCRCallback callback = (OCRCallback) params.get("callback");
            Bitmap bitmap = result.fullBitmap;
            List<OCRResult.LabelInfo> labels = result.labels;

            // An unrecognized type leaves the tag empty, yet still falls into the bank-card branch
            // below.
            String tag = "";
            if (type == TYPE_BANK) {
                tag = "BankCardFront";
            } else if (type == TYPE_ID_BACK) {
                tag = "IDCardBack";
            } else if (type == TYPE_ID_FRONT) {
                tag = "IDCardFront";
            }

            // Labels are read by fixed position: ID front needs at least 6 entries, ID back 3,
            // bank card 1. A shorter or missing list is reported to the callback as "9999".
            String data;
            try {
                if (type == TYPE_ID_FRONT) {
                    IDCardFront front = new IDCardFront();
                    front.setCertName(labels.get(0).mLabel);
                    front.setGender(labels.get(1).mLabel);
                    front.setNationality(labels.get(2).mLabel);
                    front.setBirthDate(labels.get(3).mLabel);
                    front.setAddress(labels.get(4).mLabel);
                    front.setCertNo(labels.get(5).mLabel);
                    data = JSON.toJSONString(front);
                } else if (type == TYPE_ID_BACK) {
                    IDCardBack back = new IDCardBack();
                    back.setAuthority(labels.get(0).mLabel);
                    back.setStartDate(labels.get(1).mLabel);
                    back.setEndDate(labels.get(2).mLabel);
                    data = JSON.toJSONString(back);
                } else {
                    BankCard card = new BankCard();
                    card.setCardNum(labels.get(0).mLabel);
                    data = JSON.toJSONString(card);
                }

                try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
                    // JPEG at quality 80 of the full frame; a null fullBitmap throws here and is
                    // reported as "9999" by the Throwable catch.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    byte[] bytes = bos.toByteArray();
                    ZimOCRResponse ocrResponse = network.verify(certifyId, data, tag, bytes);
                    if (callback != null) {
                        String resultCodeSub = ocrResponse.getResultCodeSub();
                        // Only sub-code "Z8500" counts as success and returns the serialized card
                        // JSON; any other value, including null, reaches onError with the whole
                        // response serialized into the exception text.
                        if ("Z8500".equals(resultCodeSub)) {
                            callback.onComplete(data);
                        } else {
                            callback.onError(resultCodeSub, new RpcException(JSON.toJSONString(ocrResponse)));
                        }
                    }
                }
            } catch (RpcException e) {
                // Only RpcExceptions thrown by the verify call land here, and their numeric code
                // becomes the error code string; the one built just above is passed to onError,
                // not thrown.
                if (callback != null) {
                    callback.onError(String.valueOf(e.getCode()), e);
                }
            } catch (Throwable e) {
                // Catches everything else, such as IndexOutOfBoundsException from a short label
                // list or a null result field, so the callback is always answered.
                if (callback != null) {
                    callback.onError("9999", e);
                }
            }
        }
    }
}
