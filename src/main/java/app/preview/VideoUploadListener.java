/*
 * Upload callback that the video preview activity uses only for its ready and error events. When a
 * playable URL arrives, it clears the loading state, sets up the player's controls and listeners,
 * and starts playback. On error it only clears the loading state. The progress and upload-result
 * callbacks do nothing.
 */
package app.preview;

import android.view.View;

import com.obs.services.model.PutObjectResult;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.gallatix.ubanquan.activity.new_main.preview.PreviewNFTVideoActivity;

import app.upload.UploadCallback;

public class VideoUploadListener implements UploadCallback {
    public final PreviewNFTVideoActivity activity;

    @Override
    public void onUploadProgress(long currentSize, long totalSize, long speed, long average) {
    }

    public VideoUploadListener(PreviewNFTVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoReady(String url) {
        activity.dismissLoading();
        // Setting loadTask to null marks that no load is running; onError resets it the same way.
        activity.loadTask = null;
        // GSYVideoPlayer setUp gets the URL, false to turn off cache-while-playing, and a blank
        // title.
        activity.videoPlayer.setUp(url, false, " ");
        activity.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        activity.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // OrientationUtils is created before the fullscreen listener is attached, so that listener
        // finds it non-null from the first tap after this point.
        activity.orientationUtils = new OrientationUtils(activity, activity.videoPlayer);
        activity.videoPlayer.getFullscreenButton().setOnClickListener(new VideoOrientationClickListener(activity));
        activity.videoPlayer.setIsTouchWiget(true);
        activity.videoPlayer.getBackButton().setOnClickListener(new VideoBackClickListener(activity));
        // Playback starts last, after every control and listener is in place.
        activity.videoPlayer.startPlayLogic();
    }

    @Override
    public void onError() {
        activity.dismissLoading();
        activity.loadTask = null;
    }

    @Override
    public void onUploadSuccess(Object putObjectResult) {
        if (putObjectResult instanceof PutObjectResult) {
        }
    }

    @Override
    public void onUploadComplete(Object putObjectResult, String uri) {
        if (putObjectResult instanceof PutObjectResult) {
        }
    }
}
