/*
 * Shows a swipeable preview of image, audio and video entries taken from a serialized
 * PreviewListEntity in the intent, opening at the page given by the position extra. initData
 * builds exactly one page View per entry, in list order, so pageViews index i always belongs to
 * entry i; updateMediaPlayback relies on this to find each page's player. Image pages load through
 * GlideUtil with a loading dialog, media pages get GSYVideoPlayer-based players, and only the
 * entry at startPosition starts playing. onPause, onResume and releaseResources drive all players
 * through updateMediaPlayback.
 */
package com.gallatix.ubanquan.activity.new_main.v_151.h5preview;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.nft.preview.h5.listener.AudioPlaybackListener;
import app.nft.preview.h5.listener.AudioPlayerErrorListener;
import app.nft.preview.h5.listener.PreviewPageChangeListener;
import app.nft.preview.h5.listener.RoundedImageTarget;
import app.nft.preview.h5.listener.VideoPlayErrorListener;
import app.nft.preview.h5.listener.VideoPlaybackListener;
import app.base.BaseActivity;
import app.common.core.util.click.ClickFilter;
import base.util.log.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.hnicae.hyg.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.gallatix.ubanquan.activity.login.GuideNewActivity;
import com.gallatix.ubanquan.local_bean.preview.PreviewInfoEntity;
import com.gallatix.ubanquan.local_bean.preview.PreviewListEntity;
import com.gallatix.ubanquan.utils.glide.GlideUtil;
import com.gallatix.ubanquan.utils.glide.ProgressListener;
import com.gallatix.ubanquan.widget.player.PreviewAudioPlayer;
import com.gallatix.ubanquan.widget.player.PreviewVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NFTPreviewListH5Activity extends BaseActivity {

    @BindView(R.id.previewListViewPager)
    public ViewPager previewListViewPager;
    @BindView(R.id.previewPosition)
    public TextView previewPosition;

    /**
     * Set in initData from the bean extra and read again by updateMediaPlayback on every lifecycle
     * call.
     */
    public PreviewListEntity previewList;
    /**
     * One page View per entry of previewList, in the same order; cleared and refilled if initData
     * runs again.
     */
    public List<View> pageViews;
    /**
     * Page shown first and the only media entry that autoplays; taken from the position extra,
     * default 0.
     */
    public int startPosition = 0;
    public ClickFilter clickFilter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_v151_nft_preview_list;
    }

    @Override
    public void initFields() {
        enableLightStatusBar();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        previewList = (PreviewListEntity) getIntent().getSerializableExtra("bean");
        startPosition = getIntent().getIntExtra("position", 0);
        // A missing bean, missing list or empty list ends the activity before any view is built;
        // the return keeps the loop below from running.
        if (null == previewList || null == previewList.getPreviewInfoEntityList() || previewList.getPreviewInfoEntityList().size() < 1) {
            Logger.a("");
            finish();
            return;
        }
        // The counter starts at 1 of size; with a single entry updatePositionText hides it.
        updatePositionText(1, previewList.getPreviewInfoEntityList().size());


        if (null == pageViews) {
            pageViews = new ArrayList<>();
        } else {
            pageViews.clear();
        }
        for (int i = 0, size = previewList.getPreviewInfoEntityList().size(); i < size; i++) {
            PreviewInfoEntity li = previewList.getPreviewInfoEntityList().get(i);
            View view = null;
            // Null entries also go to addImagePreview, which gives them a disabled placeholder
            // page, so even a null entry occupies its index.
            if (null == li || li.getFileType() == 0) {       // 类型 (0图片, 1.音频, 2视频 )
                addImagePreview(pageViews, li);
                continue;

            } else if (li.getFileType() == 1) {
                // Only the entry at startPosition autoplays: with entries [image, audio, video]
                // and position 2, the audio player is set up but idle and the video starts.
                boolean auto = startPosition == i;
                view = LayoutInflater.from(this).inflate(R.layout.item_v151_preview_list_audio, null);
                pageViews.add(view);

                // The entry's obsHash is used as the stream URL and coverHash as the cover image
                // URL.
                String url = li.getObsHash();
                String coverHash = li.getCoverHash();

                // 初始化音频播放器
                ImageView imageView = view.findViewById(R.id.previewAudioCover);
                // The cover loads as a bitmap without animation into RoundedImageTarget, which
                // receives the same ImageView twice.
                Glide.with(this).load(coverHash).asBitmap().dontAnimate().into(new RoundedImageTarget(this, imageView, imageView));
                // One full turn every 15000 ms at constant speed, restarting from 0 without end
                // (repeat count -1 is ValueAnimator.INFINITE). It is not started here;
                // AudioPlaybackListener receives it together with the player.
                ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360.0f);
                rotationAnimator.setInterpolator(new LinearInterpolator());
                rotationAnimator.setRepeatCount(-1);
                rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
                rotationAnimator.setDuration(15000);

                PreviewAudioPlayer previewAudio = view.findViewById(R.id.previewAudio);
                previewAudio.setUp(url, false, "");
                previewAudio.setIsTouchWiget(true);
                previewAudio.setPlayerErrorCallback(new AudioPlayerErrorListener(this));
                previewAudio.setPlayerStatusCallback(new AudioPlaybackListener(this, rotationAnimator, previewAudio));

                if (auto) {
                    previewAudio.startPlayLogic();
                }

            } else if (li.getFileType() == 2) {
                boolean auto = startPosition == i;
                view = LayoutInflater.from(this).inflate(R.layout.item_v151_preview_list_video, null);
                pageViews.add(view);

                String url = li.getObsHash();

                // 初始化视频播放器
                PreviewVideoPlayer previewVideo = view.findViewById(R.id.previewVideo);
                previewVideo.setUp(url, false, "");
                previewVideo.setIsTouchWiget(true);
                previewVideo.setPlayerErrorCallback(new VideoPlayErrorListener(this));
                previewVideo.setPlayerStatusCallback(new VideoPlaybackListener(this, previewVideo));

                if (auto) {
                    previewVideo.startPlayLogic();
                }
            } else {
                // unsupported types get a placeholder page
                addImagePreview(pageViews, li);
            }
        }

        if (null != previewListViewPager) {
            // The adapter from GuideNewActivity is handed the finished pageViews list, so every
            // player exists before the pager shows a page.
            previewListViewPager.setAdapter(new GuideNewActivity.GuidePagerAdapter(pageViews));
        }
        if (null != previewListViewPager) {
            previewListViewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
        }
        // setCurrentItem comes after setAdapter, since the pager has no pages to move to before an
        // adapter is set.
        previewListViewPager.setCurrentItem(startPosition);


    }

    @Override
    public void releaseResources() {
        // Position -1 matches no page and onRelease clears every player's callbacks through
        // setVideoAllCallBack(null).
        updateMediaPlayback(-1, false, false, true);
    }

    @Override
    public void lazyLoad() {
    }

    // 尝试加载图片
    public final void addImagePreview(List<View> pageViews, PreviewInfoEntity li) {
        // Always appends exactly one page. Type 0 gets a zoomable PhotoView loaded from obsHash;
        // anything else, including null, gets a disabled PhotoView showing the gallery_pick_photo
        // drawable.
        if (null != li && li.getFileType() == 0) {
            final View view = LayoutInflater.from(this).inflate(R.layout.item_v151_preview_list_img, null);
            pageViews.add(view);
            String filePath = li.getObsHash();
            final PhotoView photoView = view.findViewById(R.id.previewImage);
            photoView.enable();
            // dismissLoading runs on both success and failure, closing the dialog opened in
            // onStart.
            GlideUtil.loadImage(this, filePath, new ProgressListener() {
                @Override
                public void onStart() {
                    Logger.a("");
                    showLoading(getString(R.string.caching));
                }

                @Override
                public void onProgress(int progress) {
                    Logger.a("" + progress);
                }

                @Override
                public void onSuccess() {
                    dismissLoading();
                }

                @Override
                public void onFailure(Exception e) {
                    String err = Logger.b(e);
                    Logger.a("" + err);
                    // On failure one of two toast messages is chosen from the error string, then
                    // the dialog closes and the page falls back to gallery_pick_photo.
                    if (!TextUtils.isEmpty(err) && err.contains("")) {
                        showCenterToast(getString(R.string.image_load_error1));
                    } else {
                        showCenterToast(getString(R.string.image_load_error));
                    }
                    dismissLoading();
                    photoView.setImageResource(R.drawable.gallery_pick_photo);
                }
            }, photoView);

        } else {
            final View view = LayoutInflater.from(this).inflate(R.layout.item_v151_preview_list_img, null);
            pageViews.add(view);
            final PhotoView photoView = view.findViewById(R.id.previewImage);
            photoView.disenable();
            photoView.setImageResource(R.drawable.gallery_pick_photo);
        }
    }

    /**
     * Walks every entry and touches only audio (type 1) and video (type 2) pages, finding each
     * player in pageViews at the same index. A playing player at an index other than position is
     * paused first; then each set flag applies to every media player: onPause pauses, onResume
     * resumes, onRelease clears callbacks. Position -1 matches no index, so onPause's call (-1,
     * true, false, false) pauses them all.
     */
    public final void updateMediaPlayback(int position, boolean onPause, boolean onResume, boolean onRelease) {
        int viewSize = 0;
        // A list that was never set, or is empty, leaves viewSize at 0, so the method returns
        // without touching pageViews.
        if (null == previewList || null == previewList.getPreviewInfoEntityList()) {
            viewSize = 0;
        } else {
            viewSize = previewList.getPreviewInfoEntityList().size();
        }
        if (viewSize > 0) {
            for (int i = 0; i < viewSize; i++) {
                PreviewInfoEntity li = previewList.getPreviewInfoEntityList().get(i);
                if (null != li && li.getFileType() == 1 && null != pageViews && pageViews.get(i) != null) {
                    PreviewAudioPlayer view = pageViews.get(i).findViewById(R.id.previewAudio);
                    if (position != i && view != null && view.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                        view.onVideoPause();
                    } else if (position == i && view != null) {
                        view.getCurrentState();
                    }
                    if (onPause && view != null) {
                        view.onVideoPause();
                    }
                    if (onResume && view != null) {
                        view.onVideoResume();
                    }
                    if (onRelease && view != null) {
                        view.setVideoAllCallBack(null);
                    }

                } else if (null != li && li.getFileType() == 2) {
                    PreviewVideoPlayer view = pageViews.get(i).findViewById(R.id.previewVideo);
                    if (position != i && view != null && view.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                        view.onVideoPause();
                    } else if (position == i && view != null) {
                        view.getCurrentState();
                    }
                    if (onPause && view != null) {
                        view.onVideoPause();
                    }
                    if (onResume && view != null) {
                        view.onVideoResume();
                    }
                    if (onRelease && view != null) {
                        view.setVideoAllCallBack(null);
                    }
                }
            }
        }
    }

    /**
     * Hidden when there are fewer than two items; otherwise both numbers go to String.format with
     * Locale.CHINA, keeping digit formatting independent of the device locale.
     */
    public final void updatePositionText(int currentPosition, int itemCounts) {
        if (null != previewPosition) {
            if (itemCounts < 2) {
                previewPosition.setVisibility(View.GONE);
            } else {
                previewPosition.setVisibility(View.VISIBLE);
                previewPosition.setText(String.format(Locale.CHINA, "", currentPosition, itemCounts));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after super.onPause with position -1, so every audio and video player is paused
        // when the screen leaves the foreground.
        updateMediaPlayback(-1, true, false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes every media player after super.onResume; entries of any other type are skipped.
        updateMediaPlayback(-1, false, true, false);
    }

    /**
     * Taps first pass clickFilter.a, created on first use; previewClose finishes the activity and
     * previewPosition is accepted but does nothing.
     */
    @OnClick({R.id.previewPosition, R.id.previewClose})
    public void onViewClicked(View view) {
        if (null == clickFilter) {
            clickFilter = new ClickFilter();
        }
        if (!clickFilter.a(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.previewClose:
                finish();
                break;
            case R.id.previewPosition:
                break;
            default:
                break;
        }
    }
}
