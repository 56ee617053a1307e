/*
 * Compact audio preview player on StandardGSYVideoPlayer with its own layout and icons. It keeps
 * one control arrangement in every UI state and has two optional callbacks, one for play-state
 * changes and one for playback errors. The parent decides widget visibility in each changeUiTo*
 * and hideAllWidget hook, then applyPreviewLayout replaces that choice. updateStartImage is where
 * statusCallback learns the play state. onError passes the error to errorCallback after the
 * parent's own handling.
 */
package com.gallatix.ubanquan.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.hnicae.hyg.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 播放器
 */
public class PreviewAudioPlayer extends StandardGSYVideoPlayer {

    public PreviewAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewAudioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PreviewAudioPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_custom_audio_preview1;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Shows the cover only before playback (state -1 or normal) or after an error.
        // applyPreviewLayout sets it GONE at the next UI state change.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                // Resets the parent's progress-touch flag each time the playing icon is set, so
                // playback is not treated as a seek-bar drag.
                mTouchingProgressBar = false;
                imageView.setImageResource(R.drawable.preview_icon_pause);
                // Reports true only while playing. Every other state reports false, on each call,
                // even when the value has not changed.
                if (statusCallback != null) {
                    statusCallback.onPlayingChanged(true);
                }
            } else {
                imageView.setImageResource(R.drawable.preview_icon_play);
                if (statusCallback != null) {
                    if(mCurrentState == CURRENT_STATE_PAUSE){
                        statusCallback.onPlayingChanged(false);
                    } else if (mCurrentState == CURRENT_STATE_ERROR){
                        statusCallback.onPlayingChanged(false);
                    } else {
                        statusCallback.onPlayingChanged(false);
                    }
                }
            }
        }
    }

    /**
     * Fired once per onError call, after the parent's handling, and only if one is registered.
     */
    public interface PlayerErrorCallback {
        void onPlayError();
    }

    public interface PlayerStatusCallback {
        void onPlayingChanged(boolean playing);
    }

    public PlayerErrorCallback errorCallback;
    public PlayerStatusCallback statusCallback;

    public void setPlayerErrorCallback(PlayerErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void setPlayerStatusCallback(PlayerStatusCallback callback) {
        this.statusCallback = callback;
    }

    /**
     * Preview arrangement: bottom control bar and start button shown; top bar, cover, thin bottom
     * progress bar and lock icon removed. The loading spinner is not set here, so it keeps
     * whatever the parent chose.
     */
    public final void applyPreviewLayout() {
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);
    }

    /**
     * Every hook below calls the parent first and then reapplies the preview layout, so the
     * parent's choices for these widgets never last.
     */
    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        applyPreviewLayout();
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        applyPreviewLayout();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        applyPreviewLayout();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        applyPreviewLayout();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        applyPreviewLayout();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        applyPreviewLayout();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        applyPreviewLayout();
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        applyPreviewLayout();
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        applyPreviewLayout();
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        applyPreviewLayout();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        applyPreviewLayout();
    }

    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        applyPreviewLayout();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        applyPreviewLayout();
    }

    /**
     * Even after the parent hides all controls, the bottom bar and start button come back straight
     * away.
     */
    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        applyPreviewLayout();
    }

    @Override
    public void onError(int what, int extra) {
        // With no callback registered, an error only goes through the parent's handling.
        super.onError(what, extra);
        if (errorCallback != null) {
            errorCallback.onPlayError();
        }
    }
}
