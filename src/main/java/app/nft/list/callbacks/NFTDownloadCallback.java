/*
 * Drives the loading dialog and the gallery save for an NFT image download. onStart shows a
 * non-cancelable loading dialog held in the activity, and onProgress rewrites its hint text with a
 * percentage. onFinish and onError dismiss it through the activity. On finish the file is inserted
 * into the media store and a media-scan broadcast is sent, so the picture shows up in the gallery.
 */
package app.nft.list.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;

import java.io.File;
import java.io.FileNotFoundException;

import app.base.LoadingCloseCallback;
import app.client.core.download.task.DownloadListener;
import app.ui.dialog.loading.SizedLoadingDialog;

public class NFTDownloadCallback implements DownloadListener {

    public final NFTListActivity activity;

    public NFTDownloadCallback(NFTListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String fileUrl, String fileName) {
        String title = activity.getString(R.string.start_title_download);
        try {
            // A dialog already held by the activity is reused, so repeated starts never stack a
            // second dialog.
            if (activity.loadingDialog == null) {
                SizedLoadingDialog loadingDialog = new SizedLoadingDialog();
                activity.loadingDialog = loadingDialog;
                loadingDialog.cancelable = false;
                loadingDialog.setListeners(null, new LoadingCloseCallback(activity));
                // An empty start title falls back to the generic loading text.
                if (!TextUtils.isEmpty(title)) {
                    activity.loadingDialog.hintText = title;
                } else {
                    activity.loadingDialog.hintText = activity.getString(R.string.loading);
                }
                activity.loadingDialog.showDialog(activity.getSupportFragmentManager(), "loading");
            }
        } catch (Exception e) {
            // Any failure while creating or showing the dialog is printed and swallowed, so
            // onStart never throws.
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(String fileUrl, String fileName, int progress, int total) {
        // The total must be positive to avoid dividing by zero, and a finished download (progress
        // equal to total) is left to onFinish. Example: 512 of 2048 gives 512 / 2048 * 100 = 25,
        // truncated to an int.
        if (progress < total && total > 0) {
            int value = (int) (progress * 1.0f / total * 100);
            String title = activity.getString(R.string.start_title_downloading2, value);
            DialogFragment loading = activity.loadingDialog;
            // The hint text is only touched while the dialog is actually showing.
            if (loading != null && (loading.getDialog() != null ? loading.getDialog().isShowing() : false)) {
                TextView hintView = activity.loadingDialog.hintView;
                if (hintView != null) {
                    hintView.setText(title);
                }
            }
        }
    }

    @Override
    public void onFinish(String path, String name) {
        activity.dismissLoading();
        // The downloaded file, not the item selected now: the menu may have been opened on another item since.
        File file = new File(name);
        try {
            // If insertImage cannot find the file, the scan broadcast and the success toast are
            // both skipped and the exception is only printed.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
            activity.showCenterToast(activity.getString(R.string.start_title_download_finish_hint));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        // Every error ends the same way, whatever the type of the exception.
        activity.dismissLoading();
        activity.showCenterToast(activity.getString(R.string.download_error));
    }
}
