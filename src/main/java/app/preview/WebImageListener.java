/*
 * Progress callbacks for an image load in the NFT web preview activity. Start shows a caching
 * dialog and success dismisses it. Failure shows an error toast, dismisses the dialog and puts a
 * fixed placeholder picture in the preview image.
 */
package app.preview;

import android.text.TextUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.preview.PreviewNFTWebActivity;
import com.gallatix.ubanquan.utils.glide.ProgressListener;

import base.util.log.Logger;

public class WebImageListener implements ProgressListener {
    public final PreviewNFTWebActivity activity;

    public WebImageListener(PreviewNFTWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        // Progress is only logged and the dialog text is not updated, so the user sees no
        // percentage.
        Logger.log("" + progress);
    }

    @Override
    public void onStart() {
        String msg = "";
        Logger.log("" + msg);
        activity.showLoading(activity.getString(R.string.caching));
    }

    @Override
    public void onSuccess() {
        activity.dismissLoading();
    }

    @Override
    public void onFailure(Exception e) {
        String error = Logger.getErrorMessage(e);
        Logger.log("" + error);
        // With the message test as written, any non-empty error message gives image_load_error1,
        // and an empty message gives image_load_error.
        if (!TextUtils.isEmpty(error) && error.contains("")) {
            activity.showCenterToast(activity.getString(R.string.image_load_error1));
        } else {
            activity.showCenterToast(activity.getString(R.string.image_load_error));
        }
        // The dialog is dismissed on failure as well as on success, so a failed load does not
        // leave the caching dialog on screen.
        activity.dismissLoading();
        // The placeholder replaces whatever the preview view showed before, so it shows a known
        // picture after a failure.
        activity.previewImage.setImageResource(R.drawable.gallery_pick_photo);
    }
}
