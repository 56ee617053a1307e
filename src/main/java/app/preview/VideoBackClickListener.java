/*
 * Click handler for the video player's back button that sends the tap to the video preview
 * activity's back-press handling.
 */
package app.preview;

import android.view.View;

import com.gallatix.ubanquan.activity.new_main.preview.PreviewNFTVideoActivity;

public class VideoBackClickListener implements View.OnClickListener {
    public final PreviewNFTVideoActivity activity;

    public VideoBackClickListener(PreviewNFTVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
