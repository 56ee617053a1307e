package app.project.module.ui.mine.nameauth;

import android.text.TextUtils;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany2Activity;
import com.gallatix.ubanquan.network.presenter.name_auth.NameAuthPresenter;
import com.hnicae.hyg.R;

import java.util.HashMap;

import app.main.module.activity.mine.nameauth.IdCardRecognizeCallback;
import app.main.module.activity.mine.nameauth.RealNameApproveOutcome;
import app.util.AppUtils;
import core.support.text.log.StringUtils;

/**
 * Answer of the legal person's ID card recognition of the company real-name page. The name and
 * ID number read from the card are submitted with the company data of the first step and both
 * uploaded card sides (POST /api/opuser/realNameApprove, type "c"); on success the page shows
 * its success dialog. A card that could not be read, or a failed submit, shows a toast and
 * enables submit again.
 */
public class IdCardOcrCallback implements OnResultListener<IDCardResult>, RealNameApproveOutcome {

    public final NameAuthCompany2Activity activity;

    public IdCardOcrCallback(NameAuthCompany2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(IDCardResult result) {
        String name = IdCardRecognizeCallback.readWords(result, IdCardRecognizeCallback.KEY_NAME);
        String idNumber = IdCardRecognizeCallback.readWords(result, IdCardRecognizeCallback.KEY_ID_NUMBER);
        NameAuthPresenter presenter = activity.nameAuthPresenter;
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber) || presenter == null) {
            fail(activity.getString(R.string.invalid_image_for_ocr));
            return;
        }
        HashMap<String, Object> params = StringUtils.hashMapOf("type", "c", "name", name,
                "certificateNo", idNumber, "companyName", activity.companyName,
                "companyCertificateNo", activity.extraWithEmptyKey, "companyDesc", activity.companyDesc,
                "companyHash", activity.companyHash,
                "frontHash", activity.headObjectKey, "frontSize", activity.headImageSize,
                "backHash", activity.backObjectKey, "backSize", activity.backImageSize);
        activity.dismissLoading();
        IdCardRecognizeCallback.submit(presenter, params, this);
    }

    @Override
    public void approved() {
        activity.onNameAuthSuccess();
    }

    @Override
    public void onError(OCRError error) {
        fail(activity.getString(R.string.invalid_image_for_ocr));
        AppUtils.logError("" + error.getMessage(), error);
    }

    @Override
    public void fail(String message) {
        activity.dismissLoading();
        activity.showCenterToast(message);
        if (activity.nameAuthPersonSubmit != null) activity.nameAuthPersonSubmit.setEnabled(true);
    }
}
