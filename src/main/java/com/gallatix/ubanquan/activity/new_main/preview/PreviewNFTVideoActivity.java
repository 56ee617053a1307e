/*
 * Plays a video identified by the "hash" and "bucketname" extras. initData finds the player view
 * and starts a VideoLoadTask once, handing it a VideoUploadListener bound to this activity.
 * orientationUtils is public and is never assigned in this class, so back press and destroy check
 * it for null. Pause, resume and back press act on videoPlayer only when it has been found.
 */
package com.gallatix.ubanquan.activity.new_main.preview;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.preview.VideoUploadListener;
import app.base.BaseActivity;

import base.util.log.Logger;
import app.player.manager.PlayerManager;
import app.client.core.utils.task.VideoLoadTask;

import com.hnicae.hyg.R;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.gallatix.ubanquan.widget.player.CustomGSYVideoPlayer;

public class PreviewNFTVideoActivity extends BaseActivity {

    public VideoLoadTask loadTask;
    public String hash;
    public String bucketName;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.hash = getIntent().getStringExtra("hash");
        this.bucketName = getIntent().getStringExtra("bucketname");
        if (TextUtils.isEmpty(hash) || TextUtils.isEmpty(bucketName) ) {
            Logger.log("Invalid Parameter Preview Video!");
        }
        videoPlayer = findViewById(R.id.video_player);

        // The null check keeps a repeated initData call from starting a second load task on top of
        // the first.
        if (loadTask == null) {
            loadTask = new VideoLoadTask(hash, bucketName, new VideoUploadListener( this ) );
            loadTask.execute();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_video_gsy;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void releaseResources() {

    }

    /**
     * orientationUtils may still be null before the video load has set it up; the press then
     * closes the screen as usual. In landscape the press only leaves fullscreen.
     */
    @Override
    public void onBackPressed() {
        // In landscape, leave fullscreen instead of closing
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ) {
            if (videoPlayer != null) {
                videoPlayer.getFullscreenButton().performClick();
            }
            return;
        }
        if (videoPlayer != null) {
            videoPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only defers to the base class, so this activity adds no handling of its own when the
        // configuration changes.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by PlayerManager, then the orientation listener when one
        // exists.
        PlayerManager.releaseAllVideos();

        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    /**
     * videoPlayer is found in initData, while orientationUtils gets its value only from outside
     * this class.
     */
    public CustomGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;

    @Override
    public void initFields() {
        enableLightStatusBar();
    }
}
