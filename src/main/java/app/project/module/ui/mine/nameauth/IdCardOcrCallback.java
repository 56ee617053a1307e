package app.project.module.ui.mine.nameauth;

import android.os.Build;
import android.text.TextUtils;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany2Activity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.presenter.name_auth.NameAuthPresenter;
import com.hnicae.hyg.R;

import java.util.HashMap;

import app.main.module.activity.mine.nameauth.IdCardRecognizeCallback;
import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import core.framework.mvp.data.json.JsonUtils;
import core.support.text.log.StringUtils;

/**
 * Answer of the legal person's ID card recognition of the company real-name page. The name and
 * ID number read from the card are submitted with the company data of the first step and both
 * uploaded card sides (POST /api/opuser/realNameApprove, type "c"); on success the page shows
 * its success dialog. A card that could not be read, or a failed submit, shows a toast and
 * enables submit again.
 */
public class IdCardOcrCallback implements OnResultListener<IDCardResult> {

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
        LoginEntity login = AppUtils.loadLoginEntity(BaseApplication.instance);
        String requestInfo = StringUtils.appendJson(JsonUtils.gson, params,
                StringUtils.newBuilder("POST /api/opuser/realNameApprove 参数："));
        activity.dismissLoading();
        presenter.addSubscription(presenter.nameAuthModel.api.submitRealNameApprove("application/json;charset=UTF-8",
                "Android", Build.MODEL, AppUtils.getVersionName(BaseApplication.instance),
                login != null ? login.getToken() : "", AppUtils.toRequestBody(JsonUtils.gson.toJson(params))),
                new ApiCallback2<BaseBean>(presenter.getRequestHelper(), true, "", requestInfo) {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data != null && Boolean.TRUE.equals(data.getSuccess())) {
                            activity.onNameAuthSuccess();
                        } else {
                            fail(data != null && !TextUtils.isEmpty(data.message) ? data.message : activity.getString(R.string.network_data_convert_error));
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        fail(message);
                    }
                });
    }

    @Override
    public void onError(OCRError error) {
        fail(activity.getString(R.string.invalid_image_for_ocr));
        AppUtils.logError("" + error.getMessage(), error);
    }

    private void fail(String message) {
        activity.dismissLoading();
        activity.showCenterToast(message);
        if (activity.nameAuthPersonSubmit != null) activity.nameAuthPersonSubmit.setEnabled(true);
    }
}
