/*
 * Video player view built on StandardGSYVideoPlayer that inflates its own layout, uses its own
 * play and pause icons, and keeps a status bar view in step with the controls. The library calls
 * the changeUiTo* and hideAllWidget hooks as the playback UI changes. Each override first lets the
 * parent arrange its standard widgets and then tints statusBar. The Show, normal and
 * buffering-show states get the semi-transparent dark color. The Clear, error and hide states get
 * the transparent one.
 */
package com.gallatix.ubanquan.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.hnicae.hyg.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放需要自定义播放器组件继承第三方GSYVideoPlayer
 */
public class CustomGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Looked up by the status_bar id in init. It stays null if the layout has no such view, and
     * every hook checks for null before tinting, so a layout without it still works.
     */
    public View statusBar;

    public CustomGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomGSYVideoPlayer(Context context) {
        super(context);
    }

    /**
     * The parent inflates this layout instead of its default one, so the ids it and this class
     * look up must exist in it.
     */
    @Override
    public int getLayoutId() {
        // 自定义视频播放器Layout
        return R.layout.widget_custom_video_layout;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        statusBar = findViewById(R.id.status_bar);
        // Forces the thumbnail cover visible only before anything has played (state -1 or normal)
        // or after an error. In any other state the parent's visibility is kept.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void updateStartImage() {
        // Only an ImageView start button gets new icons; any other view keeps the parent's look.
        // Playing shows the pause icon; paused, complete, error and every other state show the
        // play icon.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.pause);
            } else {
                imageView.setImageResource(R.drawable.icon_bofang);
            }
        }
    }

    /**
     * Show hooks tint the bar dark after the parent has shown the controls, so the bar appears
     * together with them.
     */
    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_99000000);
        }
    }

    /**
     * Clear hooks make the bar transparent once the parent has cleared the controls.
     */
    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_transparent);
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_99000000);
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_transparent);
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_99000000);
        }
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_transparent);
        }
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_99000000);
        }
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_transparent);
        }
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_99000000);
        }
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_transparent);
        }
    }

    /**
     * The idle state uses the dark tint like the Show states, unlike changeUiToClear.
     */
    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_99000000);
        }
    }

    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_transparent);
        }
    }

    /**
     * Error is the only state outside the Clear and hide group that leaves the bar transparent.
     */
    @Override
    public void changeUiToError() {
        super.changeUiToError();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_transparent);
        }
    }

    /**
     * When the parent hides every control, the bar goes transparent together with them.
     */
    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        if(statusBar != null){
            statusBar.setBackgroundResource(R.color.color_transparent);
        }
    }
}
