package app.project.module.ui.mine.nameauth;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany2Activity;
import com.hnicae.hyg.R;

import app.util.AppUtils;
import base.util.log.Logger;

/**
 * Answer of the OCR access token request of the company real-name page (legal person's ID card):
 * with a token, submit runs the recognition; without, it shows a hint and asks again.
 */
public class OcrTokenCallback implements OnResultListener<AccessToken> {

    public final NameAuthCompany2Activity activity;

    public OcrTokenCallback(NameAuthCompany2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(AccessToken result) {
        activity.hasOcrToken = true;
        Logger.debug("获取到百度OCR的Token:");
    }

    @Override
    public void onError(OCRError error) {
        activity.hasOcrToken = false;
        activity.showCenterToast(activity.getString(R.string.ocr_token_get_error));
        AppUtils.logError("" + error.getMessage(), error);
    }
}
