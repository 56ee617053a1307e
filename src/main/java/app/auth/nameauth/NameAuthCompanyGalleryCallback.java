/*
 * Handles the gallery picker's result for the company head image. onSuccess accepts a selection
 * only when the first path names an existing, non-empty file. It then replaces the activity's
 * selectedPaths with the new list, records the first path as headImgPath, and either rejects a
 * file over 5 MB or starts the upload. Only onSuccess and onCancel do any work; the other hooks
 * are empty.
 */
package app.auth.nameauth;

import android.text.TextUtils;

import base.util.log.Logger;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany1Activity;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NameAuthCompanyGalleryCallback implements IHandlerCallBack {
    public final NameAuthCompany1Activity activity;

    public NameAuthCompanyGalleryCallback(NameAuthCompany1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(List<String> paths) {
        // 图片选择结果回调
        if (paths != null && paths.size() >= 1 && !TextUtils.isEmpty(paths.get(0))) {
            File file = new File(paths.get(0));
            if (file.exists() && file.length() >= 1) {
                // The list is reused across picks, so the old selection is cleared rather than
                // appended to.
                if (activity.selectedPaths == null) {
                    activity.selectedPaths = new ArrayList<>();
                } else {
                    activity.selectedPaths.clear();
                }
                activity.selectedPaths.addAll(paths);
                activity.headImgPath = activity.selectedPaths.get(0);
                File temp = new File(activity.selectedPaths.get(0));
                // 5 * 1024 * 1024 = 5,242,880 bytes, so a 6,000,000-byte photo stops here: both
                // buttons are re-enabled and loading is dismissed, while headImgPath keeps the
                // rejected path.
                if (temp.exists() && temp.length() > 5 * 1024 * 1024) {
                    if (activity.nameAuthCompanyHeadImg != null) {
                        activity.nameAuthCompanyHeadImg.setEnabled(true);
                    }
                    if (activity.nameAuthCompanySubmit != null) {
                        activity.nameAuthCompanySubmit.setEnabled(true);
                    }
                    activity.showCenterToast(activity.getString(R.string.name_auth_company_max_size));
                    activity.dismissLoading();
                    return;
                }
                // Both buttons are disabled once the upload starts, and nothing in this callback
                // re-enables them on that path.
                activity.uploadHeadImage(temp);
                if (activity.nameAuthCompanyHeadImg != null) {
                    activity.nameAuthCompanyHeadImg.setEnabled(false);
                }
                if (activity.nameAuthCompanySubmit != null) {
                    activity.nameAuthCompanySubmit.setEnabled(false);
                }
            } else {
                Logger.debug("");
                activity.showCenterToast(activity.getString(R.string.file_not_exist));
            }
        }
    }

    @Override
    public void onCancel() {
        // Dismisses loading when the user backs out of the picker.
        activity.dismissLoading();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError() {

    }
}
