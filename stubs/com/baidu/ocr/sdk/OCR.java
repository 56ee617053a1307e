// Stand-in for Baidu OCR SDK's OCR client (vendor jar not served; the recognition itself is a
// Baidu cloud service this build cannot reach). Every call answers through its listener on the
// main thread, as a network answer would arrive: requests the service would refuse (no keys, no
// image file, a file that is not a readable image, an unknown ID card side) get an OCRError
// saying so, and every other request gets an OCRError saying that OCR is unavailable on this
// host. It never makes up a token or recognised text.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

public class OCR {

    static final String UNAVAILABLE = "Baidu OCR service is not available on this host";

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Asks the service for an access token for the API key (ak) and secret key (sk). */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            fail(listener, "API key and secret key are required");
        } else {
            fail(listener, UNAVAILABLE);
        }
    }

    /** Recognises a business licence photo. */
    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        String refusal = checkImage(params == null ? null : params.getImageFile());
        fail(listener, refusal != null ? refusal : UNAVAILABLE);
    }

    /** Recognises one side of an ID card. */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        String refusal = checkImage(params == null ? null : params.getImageFile());
        if (refusal == null && !IDCardParams.ID_CARD_SIDE_FRONT.equals(params.getIdCardSide()) && !"back".equals(params.getIdCardSide())) {
            refusal = "id card side must be front or back: " + params.getIdCardSide();
        }
        fail(listener, refusal != null ? refusal : UNAVAILABLE);
    }

    /** Why the image cannot be sent, or null if it can. */
    private static String checkImage(File file) {
        if (file == null || !file.isFile()) {
            return "image file not found: " + file;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return "not a readable image: " + file;
        }
        return null;
    }

    private void fail(final OnResultListener<?> listener, final String message) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(message));
            }
        });
    }
}
