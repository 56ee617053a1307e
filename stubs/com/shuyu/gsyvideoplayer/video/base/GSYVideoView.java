// Stand-in for GSYVideoPlayer's GSYVideoView (library not served). The playing part of the
// player, built on the platform's android.media.MediaPlayer: it plays the URL given to setUp,
// draws video on a TextureView, and tracks mCurrentState (-1 before setUp, then NORMAL,
// PREPAREING, PLAYING, PLAYING_BUFFERING_START, PAUSE, AUTO_COMPLETE, ERROR). Every state change
// goes to onStateChanged, where StandardGSYVideoPlayer calls its changeUiTo* hooks. A source that
// cannot be opened or played ends in onError and CURRENT_STATE_ERROR.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;

public abstract class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** The playback state; -1 until setUp. */
    protected int mCurrentState = -1;

    private String url;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    /** onVideoPause came while preparing: stay paused once prepared. */
    private boolean pauseWhenPrepared;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    /** fullFlag marks a fullscreen copy of a player; this stand-in makes no such copies. */
    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Builds the view; runs from the constructors. Adds the video surface. */
    public void init(Context context) {
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Called after every change of mCurrentState. */
    protected abstract void onStateChanged(int state);

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        Debuger.printfLog("state " + state + " " + url);
        onStateChanged(state);
    }

    /**
     * Sets the source to play (stopping what played before) and goes to CURRENT_STATE_NORMAL.
     * cacheWithPlay (keep a local copy while playing) is not done: the stream is read directly.
     * False for an empty URL.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        releasePlayer();
        this.url = url;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Opens the URL given to setUp and plays it once prepared. */
    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        releasePlayer();
        pauseWhenPrepared = false;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                if (pauseWhenPrepared) {
                    setStateAndUi(CURRENT_STATE_PAUSE);
                } else {
                    mp.start();
                    setStateAndUi(CURRENT_STATE_PLAYING);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer && mCurrentState != CURRENT_STATE_ERROR) {
                    setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    GSYVideoView.this.onError(what, extra);
                }
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mp != mediaPlayer) {
                    return false;
                }
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
                    setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                    setStateAndUi(CURRENT_STATE_PLAYING);
                }
                return false;
            }
        });
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            Debuger.printfLog("cannot open " + url + ": " + e);
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** The source could not be played: releases the player and goes to CURRENT_STATE_ERROR. */
    public void onError(int what, int extra) {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    /** Pauses playback (or keeps a preparing source paused once it is ready). */
    public void onVideoPause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            pauseWhenPrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            mediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes paused playback. */
    public void onVideoResume() {
        if (mediaPlayer == null) {
            return;
        }
        pauseWhenPrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** Length of the prepared source in ms; 0 before it is prepared. */
    public int getDuration() {
        return isPrepared() ? mediaPlayer.getDuration() : 0;
    }

    /** Playback position in ms; 0 before the source is prepared. */
    public int getCurrentPositionWhenPlaying() {
        return isPrepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** Seeks the prepared source to the given position in ms. */
    protected void seekTo(int positionMs) {
        if (isPrepared()) {
            mediaPlayer.seekTo(positionMs);
        }
    }

    /** Replaces the event callback (the app only clears it with null). */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    private boolean isPrepared() {
        return mediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE);
    }

    private void releasePlayer() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
                // already unusable
            }
        }
    }

    /** A player taken off the screen stops and goes back to CURRENT_STATE_NORMAL. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer != null) {
            releasePlayer();
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }
}
