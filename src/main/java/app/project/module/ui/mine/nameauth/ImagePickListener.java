package app.project.module.ui.mine.nameauth;

import android.text.TextUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany2Activity;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.List;

import base.util.log.Logger;

/**
 * Gallery result of the company name-auth screen (legal person's ID card). The picked file must
 * exist and not be empty; it becomes the portrait side (imageSide 0) or the emblem side
 * (imageSide 1), must differ from the other side, and is uploaded. The image buttons and submit
 * stay disabled until the upload answers.
 */
public class ImagePickListener implements IHandlerCallBack {

    public final NameAuthCompany2Activity activity;

    public ImagePickListener(NameAuthCompany2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<String> photoList) {
        if (photoList == null || photoList.size() < 1 || TextUtils.isEmpty(photoList.get(0))) {
            return;
        }
        // 校验图片
        File imgFile = new File(photoList.get(0));
        if (!imgFile.exists() || imgFile.length() < 1) {
            Logger.log("");
            activity.showCenterToast(activity.getString(R.string.file_not_exist));
            return;
        }
        // The list is handed back to the gallery as its pre-selection next time.
        activity.selectedPaths.clear();
        activity.selectedPaths.addAll(photoList);

        if (activity.imageSide == 0) {
            // 人像面
            if (photoList.get(0).equals(activity.backImagePath)) {
                activity.showCenterToast(activity.getString(R.string.same_file_selected_error));
                return;
            }
            activity.headImagePath = photoList.get(0);
            activity.uploadImage(new File(activity.headImagePath));
        } else if (activity.imageSide == 1) {
            // 国徽面
            if (photoList.get(0).equals(activity.headImagePath)) {
                activity.showCenterToast(activity.getString(R.string.same_file_selected_error));
                return;
            }
            activity.backImagePath = photoList.get(0);
            activity.uploadImage(new File(activity.backImagePath));
        } else {
            return;
        }

        if (activity.nameAuthPersonHeadImg != null) {
            activity.nameAuthPersonHeadImg.setEnabled(false);
        }
        if (activity.nameAuthPersonBackImg != null) {
            activity.nameAuthPersonBackImg.setEnabled(false);
        }
        if (activity.nameAuthPersonSubmit != null) {
            activity.nameAuthPersonSubmit.setEnabled(false);
        }
    }

    @Override
    public void onCancel() {
        activity.dismissLoading();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError() {
    }
}
