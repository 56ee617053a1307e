/*
 * Shows update-download events on the settings screen: toasts at start, finish and error, plus a
 * progress dialog held in the activity's confirmDialog field. The first progress event creates and
 * shows that dialog, and later events update it. Finish and error dismiss it and clear the field,
 * so a later download builds a new dialog.
 */
package app.settings.listeners;

import android.text.TextUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.SettingActivity;

import app.dialog.progress.VersionProgressDialog;

import app.client.core.download.task.DownloadListener;

public class SettingDownloadProgressListener implements DownloadListener {

    public final SettingActivity activity;

    public SettingDownloadProgressListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String downloadUrl, String savePath) {
        activity.showCenterToast(activity.getString(R.string.start_title_download));
    }

    @Override
    public void onFinish(String downloadUrl, String savePath) {
        activity.showCenterToast(activity.getString(R.string.start_title_download_finish));
        if (activity.confirmDialog != null) {
            activity.confirmDialog.dismiss();
            activity.confirmDialog = null;
        }
    }

    @Override
    public void onError(Exception e) {
        // Shows the exception's own message when it has one, otherwise a generic download-error
        // string.
        if(!TextUtils.isEmpty(e.getMessage())) {
            activity.showCenterToast(e.getMessage());
        } else {
            activity.showCenterToast(activity.getString(R.string.download_error));
        }
        if (activity.confirmDialog != null) {
            activity.confirmDialog.dismiss();
            activity.confirmDialog = null;
        }
    }

    @Override
    public void onProgress(String downloadUrl, String savePath, int current, int total) {
        // Float division keeps the fraction before the int cast: 250 of 1000 gives 25. A total of
        // zero gives Infinity (cast to Integer.MAX_VALUE) or, when current is also zero, NaN (cast
        // to 0).
        int progress = (int) (current * 100f / total);
        // The event that creates the dialog does not apply its own percentage. It falls through
        // and sets 0.
        if (activity.confirmDialog == null) {
            activity.confirmDialog = new VersionProgressDialog();
            activity.confirmDialog.buildConfig(activity, null, new EmptySettingDismissCallback(activity));
            activity.confirmDialog.show(activity.getSupportFragmentManager(), "progress");
        } else {
            if (progress >= 0 && progress <= 100) {
                activity.confirmDialog.setProgress(progress);
                return;
            } else if (progress >= 0) {
                activity.confirmDialog.setProgress(100);
                return;
            }
        }
        activity.confirmDialog.setProgress(0);
    }
}
