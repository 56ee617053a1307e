package app.main.module.activity.mine.nameauth;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthPersonActivity;
import com.hnicae.hyg.R;

import app.util.AppUtils;
import base.util.log.Logger;

/**
 * Answer of the OCR access token request of the personal real-name page: with a token, submit
 * runs the ID card recognition; without, it shows a hint and asks again.
 */
public class AccessTokenCallback implements OnResultListener<AccessToken> {

    public final NameAuthPersonActivity activity;

    public AccessTokenCallback(NameAuthPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(AccessToken result) {
        activity.useOcr = true;
        Logger.debug("获取到百度OCR的Token:");
    }

    @Override
    public void onError(OCRError error) {
        activity.useOcr = false;
        activity.showCenterToast(activity.getString(R.string.ocr_token_get_error));
        AppUtils.logError("" + error.getMessage(), error);
    }
}
