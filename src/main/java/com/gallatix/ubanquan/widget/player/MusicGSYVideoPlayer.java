/*
 * Audio player view built on StandardGSYVideoPlayer. It inflates an audio layout, keeps one fixed
 * set of visible widgets in every UI state, reports play and pause changes to a listener, and on a
 * playback error sends a diagnostic report and shows a toast. Each changeUiTo* and hideAllWidget
 * override lets the parent set widget visibility first, then applyAudioLayout overwrites it. Any
 * widget the parent hid in those hooks is therefore put back at once. updateStartImage drives
 * statusCallback and onError reads errorCallback; both are optional and skipped when null.
 */
package com.gallatix.ubanquan.widget.player;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.Toast;

import app.ui.audio.PlayerErrorListener;
import app.util.AppUtils;

import com.hnicae.hyg.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

/**
 * 音频播放器(以GSYVideoPlayer为基础)
 */
public class MusicGSYVideoPlayer extends StandardGSYVideoPlayer {

    public MusicGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MusicGSYVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // 自定义音频播放器Layout
        return R.layout.widget_custom_audio_layout;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Shows the cover only before playback (state -1 or normal) or after an error.
        // applyAudioLayout keeps it visible from the first UI change on.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // Caches the cover view from the audio layout; getThumbImage repeats the lookup if this is
        // still null.
        thumbImageView = (ImageView) findViewById(R.id.thumbImage);
    }

    @Override
    public void updateStartImage() {
        // Playing shows the pause icon and reports true. Every other state shows the start icon
        // and reports false, whether it is paused, error or anything else. There is no check
        // against the previous value, so the listener can receive the same value several times in
        // a row.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.player_button_pause);
                if (statusCallback != null) {
                    statusCallback.onPlayingChanged(true);
                }
            } else {
                imageView.setImageResource(R.drawable.player_button_start);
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
     * Declares no methods. onError casts a registered instance to PlayerErrorListener and reads
     * its url and dialog, so only that type works here.
     */
    public interface PlayerErrorCallback {
    }

    /**
     * Called from updateStartImage, with true only while the state is playing.
     */
    public interface PlayerStatusCallback {
        void onPlayingChanged(boolean playing);
    }

    /**
     * When null, onError runs only the parent's error handling, with no report and no toast.
     */
    public PlayerErrorCallback errorCallback;
    public PlayerStatusCallback statusCallback;
    public ImageView thumbImageView;

    /**
     * Looks the cover up lazily if init has not cached it. Returns null if the layout has no
     * thumbImage id.
     */
    public ImageView getThumbImage(){
        if(thumbImageView == null) {
            thumbImageView = (ImageView) findViewById(R.id.thumbImage);
        }
        return thumbImageView;
    }

    public void setPlayerErrorCallback(PlayerErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void setPlayerStatusCallback(PlayerStatusCallback callback) {
        this.statusCallback = callback;
    }

    /**
     * Audio arrangement: top bar, start button, cover and thin bottom progress bar shown. The
     * bottom control bar and lock icon are removed, and the loading spinner is hidden but still
     * takes space. Being final, subclasses cannot change this set.
     */
    public final void applyAudioLayout() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    /**
     * Every state hook below keeps the same order: parent first, then applyAudioLayout. Swapping
     * the two would let the parent's visibility choices stay on screen.
     */
    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        applyAudioLayout();
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        applyAudioLayout();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        applyAudioLayout();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        applyAudioLayout();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        applyAudioLayout();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        applyAudioLayout();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        applyAudioLayout();
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        applyAudioLayout();
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        applyAudioLayout();
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        applyAudioLayout();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        applyAudioLayout();
    }

    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        applyAudioLayout();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        applyAudioLayout();
    }

    /**
     * Even when the parent hides all controls, the audio widgets come straight back.
     */
    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        applyAudioLayout();
    }

    @Override
    public void onError(int what, int extra) {
        // The parent's error handling runs first. The report and the toast follow only when an
        // error callback is registered.
        super.onError(what, extra);
        if (errorCallback != null) {
            PlayerErrorListener listener = (PlayerErrorListener) errorCallback;
            String message = "\u64ad\u653e\u5730\u5740:" + listener.url;
            // 汇总播放地址、设备、用户与环境信息后上报
            StringBuilder builder = new StringBuilder();
            // Report lines in order: a tag with the play url, then device brand, model and OS
            // release from android.os.Build, then phone and user id from the saved login, and last
            // the environment name. Each line ends with a newline.
            builder.append("\u3010\u97f3\u9891\u64ad\u653eDialog\u3011");
            builder.append(message);
            builder.append("\n");
            builder.append("--\u624b\u673a\u54c1\u724c\uff1a");
            builder.append(Build.BRAND);
            builder.append("\n");
            builder.append("--\u624b\u673a\u578b\u53f7\uff1a");
            builder.append(Build.MODEL);
            builder.append("\n");
            builder.append("--\u7cfb\u7edf\u7248\u672c\uff1a");
            builder.append(Build.VERSION.RELEASE);
            builder.append("\n");
            // Without a saved login, fixed placeholder texts stand in for the phone and user id,
            // so the report is still sent.
            LoginEntity entity = AppUtils.getLoginEntity(BaseApplication.instance);
            builder.append("--\u624b\u673a\uff1a");
            builder.append(entity != null ? entity.getPhone() : "\u65e0\u624b\u673a\u6570\u636e");
            builder.append("\n");
            builder.append("--\u7528\u6237ID\uff1a");
            builder.append(entity != null ? entity.getUserId() : "\u65e0ID\u6570\u636e");
            builder.append("\n");
            builder.append("--\u73af\u5883\uff1a");
            // The environment name closes the report, which is passed to reportError with null as
            // its second argument.
            AppUtils.reportError(builder.append(AppUtils.getEnvName(BaseApplication.instance)).append("\n").toString(), null);
            // The toast text is the play_audio_error_hint1 string, shown through the activity of
            // the listener's dialog.
            Toast.makeText(listener.dialog.getActivity(), listener.dialog.getActivity().getString(R.string.play_audio_error_hint1), Toast.LENGTH_SHORT).show();
        }
    }
}
