/*
 * Receives the OCR SDK's access-token callback for the company screen. On success it sets the
 * activity's ocrTokenReady flag, the only state it changes. On failure it prints the stack trace,
 * shows the token-error toast and reports the error through AppUtils.logError.
 */
package app.auth.nameauth;

import app.util.AppUtils;
import base.util.log.Logger;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany1Activity;

public class OcrTokenListener implements OnResultListener<AccessToken> {
    public final NameAuthCompany1Activity activity;

    public OcrTokenListener(NameAuthCompany1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(AccessToken result) {
        result.getAccessToken();
        activity.ocrTokenReady = true;
        Logger.debug("获取到百度OCR的Token:");
    }

    @Override
    public void onError(OCRError error) {
        error.printStackTrace();
        activity.showCenterToast(activity.getString(R.string.ocr_token_get_error));
        AppUtils.logError("" + error.getMessage(), error);
    }
}
