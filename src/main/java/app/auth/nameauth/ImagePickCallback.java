/*
 * Handles the gallery pick result for the ID photos of the name-authentication screen. In activity
 * mode it checks the first picked file, stores its path as the front or back image according to
 * pendingImageSide, and starts the upload. In delegate mode every event is passed on and the
 * activity, which is null then, is never touched.
 */
package app.auth.nameauth;

import android.text.TextUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthPersonActivity;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.util.log.Logger;

public class ImagePickCallback implements IHandlerCallBack {

    public final NameAuthPersonActivity activity;

    /**
     * Set by the second constructor: the screens hand their own pick handler in, and every event
     * is then passed on to it instead of being handled here.
     */
    public final IHandlerCallBack delegate;

    /**
     * Activity mode: with a null delegate the activity-handling branches of each callback run.
     */
    public ImagePickCallback(NameAuthPersonActivity activity) {
        this.activity = activity;
        this.delegate = null;
    }

    /**
     * Delegate mode leaves activity null, so each callback returns right after forwarding, before
     * any activity access.
     */
    public ImagePickCallback(IHandlerCallBack delegate) {
        this.activity = null;
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        // Without a delegate, onStart, onFinish and onError do nothing.
        if (delegate != null) delegate.onStart();
    }

    @Override
    public void onSuccess(List<String> photoList) {
        if (delegate != null) {
            delegate.onSuccess(photoList);
            return;
        }
        // Only the first picked path is used; a null, empty or blank first entry ends the call
        // quietly with no toast.
        if (photoList == null || photoList.size() < 1 || TextUtils.isEmpty(photoList.get(0))) {
            return;
        }

        // 校验图片
        File imgFile = new File(photoList.get(0));
        // A missing or zero-length file is refused before pathList is touched, so the earlier
        // selection stays in place.
        if (!imgFile.exists() || imgFile.length() < 1) {
            Logger.log("");
            activity.showCenterToast(activity.getString(R.string.file_not_exist));
            return;
        }

        // 刷新数据
        if (activity.pathList == null) {
            // pathList is replaced by this pick before the duplicate check below, so after a
            // refused duplicate it still holds the refused path.
            activity.pathList = new ArrayList<>();
        } else {
            activity.pathList.clear();
        }
        activity.pathList.addAll(photoList);

        // 分类处理
        if (activity.pendingImageSide == 0) {
            // 处理人像面（正面）
            if (activity.pathList.get(0).equals(activity.backImagePath)) {
                activity.showCenterToast(activity.getString(R.string.same_file_selected_error));
                return;
            } else {
                activity.headImagePath = activity.pathList.get(0);
                activity.uploadImage(new File(activity.headImagePath));
            }
        } else if (activity.pendingImageSide == 1) {
            // 处理国徽面（反面）
            if (activity.pathList.get(0).equals(activity.headImagePath)) {
                activity.showCenterToast(activity.getString(R.string.same_file_selected_error));
                return;
            } else {
                activity.backImagePath = activity.pathList.get(0);
                activity.uploadImage(new File(activity.backImagePath));
            }
        }

        // These views are disabled only after an upload has started; the duplicate and
        // missing-file paths return earlier and leave them enabled. A pendingImageSide other than
        // 0 or 1 skips the upload but still reaches here.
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
    public void onFinish() {
        if (delegate != null) delegate.onFinish();
    }

    @Override
    public void onCancel() {
        if (delegate != null) {
            delegate.onCancel();
            return;
        }
        // A cancelled pick hides the loading indicator so the screen does not stay blocked.
        activity.dismissLoading();
    }

    @Override
    public void onError() {
        if (delegate != null) delegate.onError();
    }
}
