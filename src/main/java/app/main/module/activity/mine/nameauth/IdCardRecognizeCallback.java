/*
 * Turns an ID card recognition result into a real-name approval request. onResult pulls the name
 * and ID number out of the raw JSON through readWords, checks both values and the presenter, then
 * hands the parameters to the static submit. submit takes the outcome as a parameter, so any
 * RealNameApproveOutcome can receive the answer; here that outcome is this callback itself.
 * approved forwards to the page's success path. Every error path, from OCR, parsing or the server,
 * ends in fail, which restores the page so the user can try again.
 */
package app.main.module.activity.mine.nameauth;

import android.os.Build;
import android.text.TextUtils;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthPersonActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.presenter.name_auth.NameAuthPresenter;
import com.hnicae.hyg.R;

import org.json.JSONObject;

import java.util.HashMap;

import app.util.AppUtils;
import core.app.main.network.base.ApiCallback2;
import core.framework.mvp.data.json.JsonUtils;
import core.support.text.log.StringUtils;

/**
 * Answer of the ID card (front side) recognition of the personal real-name page. The name and
 * ID number read from the card are submitted with both uploaded sides (POST
 * /api/opuser/realNameApprove, type "p"); when approved the page shows its success dialog. A card
 * that could not be read, a refused approval or a failed submit shows a toast and enables submit again.
 */
public class IdCardRecognizeCallback implements OnResultListener<IDCardResult>, RealNameApproveOutcome {

    /** Keys of Baidu's ID card answer: words_result.{key}.words. */
    public static final String KEY_NAME = "姓名";
    public static final String KEY_ID_NUMBER = "公民身份号码";

    /**
     * The callback reads the page's presenter, the object keys and sizes of both sides and the
     * submit button, and it drives the page's loading and toast.
     */
    public final NameAuthPersonActivity activity;

    public IdCardRecognizeCallback(NameAuthPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(IDCardResult result) {
        // Both values must be non-empty. For example, a photo with no name entry makes readWords
        // return null, and the method ends in fail with the unreadable-image text.
        String name = readWords(result, KEY_NAME);
        String idNumber = readWords(result, KEY_ID_NUMBER);
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
            fail(activity.getString(R.string.invalid_image_for_ocr));
            return;
        }
        // A missing presenter shows the same unreadable-image toast, since there is no way to send
        // the request.
        NameAuthPresenter presenter = activity.nameAuthPresenter;
        if (presenter == null) {
            fail(activity.getString(R.string.invalid_image_for_ocr));
            return;
        }
        // The side keys and sizes are sent as the activity holds them; nothing here checks that
        // they are set.
        HashMap<String, Object> params = StringUtils.hashMapOf("type", "p", "name", name,
                "certificateNo", idNumber, "frontHash", activity.headObjectKey, "frontSize", activity.headSize,
                "backHash", activity.backObjectKey, "backSize", activity.backSize);
        // The request callback below is built with showLoading true, so it shows its own loading
        // indicator for the submit.
        activity.dismissLoading();
        submit(presenter, params, this);
    }

    @Override
    public void approved() {
        activity.onNameAuthSuccess();
    }

    /**
     * Sends the real-name approval with these parameters (POST /api/opuser/realNameApprove); the
     * answer goes to the outcome's approved or fail.
     */
    public static void submit(NameAuthPresenter presenter, HashMap<String, Object> params, RealNameApproveOutcome outcome) {
        // When no login is stored, the token header is sent as an empty string.
        LoginEntity login = AppUtils.loadLoginEntity(BaseApplication.instance);
        // requestInfo is a log text made of the method, the path and the JSON parameters, and it
        // is handed to ApiCallback2.
        String requestInfo = StringUtils.appendJson(JsonUtils.gson, params,
                StringUtils.newBuilder("POST /api/opuser/realNameApprove 参数："));
        presenter.addSubscription(presenter.nameAuthModel.api.submitRealNameApprove("application/json;charset=UTF-8",
                "Android", Build.MODEL, AppUtils.getVersionName(BaseApplication.instance),
                login != null ? login.getToken() : "", AppUtils.toRequestBody(JsonUtils.gson.toJson(params))),
                new ApiCallback2<BaseBean>(presenter.getRequestHelper(), true, "", requestInfo) {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // A null data field counts as approved; only an explicit false is a
                        // refusal. For example, {success:true,data:false} gives the reject dialog
                        // text, while {success:false,message:""} gives the generic convert-error
                        // text.
                        if (data != null && Boolean.TRUE.equals(data.getSuccess())) {
                            if (!Boolean.FALSE.equals(data.getData())) {
                                outcome.approved();
                            } else {
                                // answered, but the approval was refused
                                outcome.fail(BaseApplication.instance.getString(R.string.dialog_name_auth_reject_content,
                                        BaseApplication.getStringRes(R.string.dialog_name_auth_reject_reason)));
                            }
                        } else {
                            outcome.fail(data != null && !TextUtils.isEmpty(data.message) ? data.message : BaseApplication.getStringRes(R.string.network_data_convert_error));
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Transport and server errors pass their message straight to fail.
                        outcome.fail(message);
                    }
                });
    }

    @Override
    public void onError(OCRError error) {
        // An OCR failure shows the same toast as an unreadable card, then logs the error.
        fail(activity.getString(R.string.invalid_image_for_ocr));
        AppUtils.logError("" + error.getMessage(), error);
    }

    @Override
    public void fail(String message) {
        activity.dismissLoading();
        activity.showCenterToast(message);
        // Submit is re-enabled so the user can retry. The null check covers a page whose button is
        // not bound.
        if (activity.nameAuthPersonSubmit != null) activity.nameAuthPersonSubmit.setEnabled(true);
    }

    /** words_result.{key}.words of the answer; null when absent or unreadable. */
    public static String readWords(IDCardResult result, String key) {
        // A missing words_result makes getJSONObject throw, and the catch turns that, or any bad
        // JSON, into null. optString with a null fallback does the same for a missing words field.
        if (result == null || result.getJsonRes() == null) return null;
        try {
            JSONObject words = new JSONObject(result.getJsonRes()).getJSONObject("words_result");
            JSONObject item = words.optJSONObject(key);
            return item != null ? item.optString("words", null) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
