/*
 * Receives the OCR SDK's business-licence recognition result for the company name-auth screen and
 * decides whether the user can move on. onResult parses the JSON response and copies the
 * recognised licence id and name into the activity's lastObjectKey and pendingPath fields. It
 * reads the description field into lastPath, then either shows an error toast or opens the second
 * company screen with a Bundle of those values plus the head image's object key and size. Every
 * failure path, including onError, dismisses the loading indicator and re-enables the submit
 * button so the user can retry.
 */
package app.auth.nameauth;

import android.os.Bundle;
import android.text.TextUtils;

import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import base.util.log.Logger;
import core.support.text.log.StringUtils;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany1Activity;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany2Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyLicenseOcrListener implements OnResultListener<OcrResponseResult> {
    public final NameAuthCompany1Activity activity;

    public CompanyLicenseOcrListener(NameAuthCompany1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(OcrResponseResult result) {
        // Logs the full response, serialised with Gson, before it is checked for null.
        Logger.info(StringUtils.newBuilder("").append(JsonUtils.gson.toJson(result)).toString());
        if (result != null && result.getJsonRes() != null) {
            try {
                JSONObject jo = new JSONObject(result.getJsonRes());
                // words_result is keyed by field labels taken from string resources, so the lookup
                // keys follow the app's strings; a missing key makes getJSONObject throw
                // JSONException, which lands in the catch below.
                JSONObject words_results = jo.getJSONObject("words_result");
                JSONObject company_licence_id = words_results.getJSONObject(activity.getString(R.string.company_licence_id));
                activity.lastObjectKey = company_licence_id.getString("words");
                JSONObject company_licence_name = words_results.getJSONObject(activity.getString(R.string.company_licence_name));
                activity.pendingPath = company_licence_name.getString("words");
                Logger.verbose("转义拿到的公司信息：" + activity.pendingPath + "---" + activity.lastObjectKey);
                //公司描述
                activity.lastPath = activity.nameAuthCompanyDesc != null && activity.nameAuthCompanyDesc.getText() != null ? activity.nameAuthCompanyDesc.getText().toString() : "";
                // Any empty value, or a recognised licence value equal to the no_data string,
                // blocks navigation; the inner test then separates unreadable licence fields from
                // the case where only the description is empty.
                if (TextUtils.isEmpty(activity.lastObjectKey) || TextUtils.isEmpty(activity.pendingPath) || TextUtils.isEmpty(activity.lastPath) || activity.getString(R.string.no_data).equals(activity.lastObjectKey) || activity.getString(R.string.no_data).equals(activity.pendingPath)) {
                    if (TextUtils.isEmpty(activity.lastObjectKey) || TextUtils.isEmpty(activity.pendingPath) || activity.getString(R.string.no_data).equals(activity.lastObjectKey) || activity.getString(R.string.no_data).equals(activity.pendingPath)) {
                        // The licence id or name is missing or was reported as no_data.
                        activity.showCenterToast(activity.getString(R.string.company_licence_picture_error_hint2));
                        if (activity.nameAuthCompanySubmit != null) {
                            activity.nameAuthCompanySubmit.setEnabled(true);
                        }
                    } else {
                        // Only the description can be empty here, since the licence fields passed
                        // the inner check.
                        activity.showCenterToast(activity.getString(R.string.company_licence_picture_error_hint3));
                        if (activity.nameAuthCompanySubmit != null) {
                            activity.nameAuthCompanySubmit.setEnabled(true);
                        }
                    }
                } else {
                    // All checks passed, so the name, id, description and the head image's object
                    // key and size are forwarded to the next screen, which is started with a
                    // result request code.
                    Bundle bundle = new Bundle();
                    bundle.putString("name", activity.pendingPath);
                    bundle.putString("", activity.lastObjectKey);
                    bundle.putString("desc", activity.lastPath);
                    bundle.putString("name_auth_company_hash", activity.headObjectKey);
                    bundle.putLong("name_auth_company_size", activity.headSize);
                    activity.navigate(bundle, NameAuthCompany2Activity.class, 10003);
                }
                // Runs after both the error toasts and the navigation branch.
                activity.dismissLoading();
            } catch (JSONException e) {
                // Malformed or incomplete JSON: the raw response and the parse message are logged
                // together so the failing payload can be inspected.
                e.printStackTrace();
                activity.dismissLoading();
                AppUtils.logError("" + result.getJsonRes() + e.getMessage(), e);
                if (activity.nameAuthCompanySubmit != null) {
                    activity.nameAuthCompanySubmit.setEnabled(true);
                }
            }
        } else {
            // The SDK returned no result or no JSON body.
            activity.dismissLoading();
            activity.showCenterToast(activity.getString(R.string.company_licence_picture_error_hint));
            if (activity.nameAuthCompanySubmit != null) {
                activity.nameAuthCompanySubmit.setEnabled(true);
            }
        }
    }

    @Override
    public void onError(OCRError error) {
        // SDK-level failure: this gets the same recovery as the parse paths, and the error is also
        // reported through AppUtils.logError.
        activity.dismissLoading();
        activity.showCenterToast(activity.getString(R.string.invalid_image_for_ocr));
        if (activity.nameAuthCompanySubmit != null) {
            activity.nameAuthCompanySubmit.setEnabled(true);
        }
        AppUtils.logError(StringUtils.newBuilder("").append(error.getMessage()).toString(), error);
    }
}
