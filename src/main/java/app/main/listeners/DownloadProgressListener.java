/*
 * Shows update-download events on the main activity: toasts at start, finish and error, plus a
 * progress dialog held in the activity's helper field. The first progress event creates and shows
 * that dialog, and later events update it. Finish and error dismiss it and clear the field, so a
 * later download starts with a new dialog.
 */
package app.main.listeners;

import android.text.TextUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.main.MainActivity;

import app.dialog.progress.VersionProgressDialog;

import app.client.core.download.task.DownloadListener;

public class DownloadProgressListener implements DownloadListener {

    public final MainActivity activity;

    public DownloadProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String downloadUrl, String savePath) {
        activity.showCenterToast(activity.getString(R.string.start_title_download));
    }

    @Override
    public void onFinish(String downloadUrl, String savePath) {
        activity.showCenterToast(activity.getString(R.string.start_title_download_finish));
        if (activity.helper != null) {
            activity.helper.dismiss();
            activity.helper = null;
        }
    }

    @Override
    public void onError(Exception e) {
        if(!TextUtils.isEmpty(e.getMessage())) {
            activity.showCenterToast(e.getMessage());
        } else {
            activity.showCenterToast(activity.getString(R.string.download_error));
        }
        if (activity.helper != null) {
            activity.helper.dismiss();
            activity.helper = null;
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
        if (activity.helper == null) {
            activity.helper = new VersionProgressDialog();
            activity.helper.buildConfig(activity, null, new EmptyDismissCallback(activity));
            activity.helper.show(activity.getSupportFragmentManager(), "progress");
        } else {
            if (progress >= 0 && progress <= 100) {
                activity.helper.setProgress(progress);
                return;
            } else if (progress >= 0) {
                activity.helper.setProgress(100);
                return;
            }
        }
        activity.helper.setProgress(0);
    }
}
