/*
 * Plays an audio file with a cover image in a GSY-based music player. initData reads the "image",
 * "name" and "sourceKey" extras and closes the screen if any of them is empty. Otherwise it builds
 * a 600×600 resized cover URL and a plain audio URL from the environment name, loads the cover
 * into the player's thumb view and starts playback. The lifecycle overrides pause, resume and
 * release the player. A back press first leaves landscape fullscreen through orientationUtils
 * before the screen closes.
 */
package com.gallatix.ubanquan.activity.new_main.preview;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.preview.AudioBackPressListener;
import app.preview.AudioCloseClickListener;
import app.preview.AudioOrientationClickListener;
import app.preview.AudioThumbTarget;
import app.base.BaseActivity;
import app.util.AppUtils;

import core.support.text.log.StringUtils;
import base.util.log.Logger;
import app.player.manager.PlayerManager;

import com.hnicae.hyg.R;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.widget.player.MusicGSYVideoPlayer;

public class PreviewNFTAudioActivity extends BaseActivity {

    public String image;
    public String title;
    public String sourceKey;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.image = getIntent().getStringExtra("image");
        this.title = getIntent().getStringExtra("name");
        this.sourceKey = getIntent().getStringExtra("sourceKey");
        // All three extras are required, and the player, the root layout and the orientation
        // helper are set up only after this check passes.
        if (TextUtils.isEmpty(image) || TextUtils.isEmpty(title) || TextUtils.isEmpty(sourceKey)) {
            Logger.log("Invalid Parameter Preview Video!");
            finish();
            return;
        }
        videoPlayer = findViewById(R.id.video_player);
        rootLayout = findViewById( R.id.root );
        rootLayout.setOnClickListener(new AudioCloseClickListener(this));
        // The query asks the storage service to fill-resize the cover to 600 by 600 pixels,
        // whereas the audio URL built below requests the stored file as is.
        String image_url = String.format("https://obs.%s.storage.example/%s?x-image-process=image/resize,m_fill,h_600,w_600", AppUtils.getEnvName(getApplicationContext()), this.image);
        Logger.log("音频封面地址：" + image_url);
        // The cover is loaded with the application context and delivered to AudioThumbTarget,
        // which is given the player's thumb image view.
        StringUtils.loadImage( BaseApplication.instance, image_url ).into(new AudioThumbTarget(this, videoPlayer.getThumbImage()));
        String video_url = String.format("https://obs.%s.storage.example/%s", AppUtils.getEnvName(getApplicationContext()), sourceKey);
        Logger.log("音频地址：" + video_url);
        // The false argument is GSY's cache-while-playing flag, so the stream is played without
        // being cached, and the title is shown in the player's title view.
        videoPlayer.setUp(video_url, false, title);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getTitleTextView().setText(title);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // orientationUtils has to exist before onBackPressed reads its screen type.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new AudioOrientationClickListener(this));
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new AudioBackPressListener(this));
        videoPlayer.startPlayLogic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_audio_gsy_nft;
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

    @Override
    public void onBackPressed() {
        // In landscape, leave fullscreen instead of closing
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ) {
            if (videoPlayer != null) {
                videoPlayer.getFullscreenButton().performClick();
            }
            return;
        }
        if (videoPlayer != null) {
            // Removing every player callback before finishing keeps later player events from
            // reaching the closing activity.
            videoPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared PlayerManager, not only this player, and then
        // drops the orientation listener if one was created.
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
     * These fields are assigned in initData only after the extras pass the check, so they stay
     * null when the screen closes early, which is why the lifecycle methods test videoPlayer for
     * null.
     */
    public RelativeLayout rootLayout;
    public MusicGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;

    @Override
    public void initFields() {
        enableLightStatusBar();
    }
}
