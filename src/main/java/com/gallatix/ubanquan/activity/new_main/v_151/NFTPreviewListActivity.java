/*
 * Shows a swipeable full-screen preview of the collection items passed in the launching intent,
 * with one page per entry: images load into a zoomable view, audio gets a spinning cover and a
 * player, and video gets a player. initData builds every page view up front in list order, so
 * index i of itemViews matches entry i of the preview list, and controlPlayers relies on that
 * match to find each page's player. The lifecycle callbacks go through controlPlayers with a page
 * index of -1 to pause, resume or detach callbacks on every audio and video player. If the entry
 * at the starting position is audio or video, it begins playback as soon as it is built.
 */
package com.gallatix.ubanquan.activity.new_main.v_151;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.nft.preview.h5.listener.RoundedImageTarget;
import app.nft.preview.h5.listener.AudioPlayerErrorListener;
import app.nft.preview.h5.listener.AudioPlaybackListener;
import app.client.main.auction.detail.preview.PreviewPageChangeListener;
import app.nft.preview.h5.listener.VideoPlayErrorListener;
import app.nft.preview.h5.listener.VideoPlaybackListener;
import app.base.BaseActivity;
import app.common.core.util.click.ClickFilter;
import app.util.AppUtils;
import base.util.log.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.hnicae.hyg.R;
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

/**
 * 藏品预览
 */
public class NFTPreviewListActivity extends BaseActivity {

    @BindView(R.id.previewListViewPager)
    public ViewPager    previewListViewPager;
    @BindView(R.id.previewPosition)
    public TextView     previewPosition;
    /**
     * Page to show first, read from the "position" extra; it also decides which audio or video
     * entry starts playing as soon as it is built.
     */
    public int               currentPosition = 0;
    public PreviewListEntity previewList;
    /**
     * Holds one inflated page per preview entry, in entry order; each of the three page helpers
     * appends exactly one view.
     */
    public List<View>        itemViews;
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
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list comes from the "bean" extra; a missing "position" extra falls back to the first
        // page.
        previewList = (PreviewListEntity) getIntent().getSerializableExtra("bean");
        currentPosition = getIntent().getIntExtra("position", 0);
        // With no list or an empty list there is nothing to page through, so the activity closes
        // before any view is built.
        if (previewList == null || previewList.getPreviewInfoEntityList() == null || previewList.getPreviewInfoEntityList().size() < 1) {
            Logger.log("");
            finish();
            return;
        }
        // The label starts at page 1 of the total; with fewer than two entries updatePositionText
        // hides it instead.
        updatePositionText(1, previewList.getPreviewInfoEntityList().size());
        // Clearing a list that already exists keeps old pages out if initData runs again on this
        // instance.
        if (itemViews == null) {
            itemViews = new ArrayList<>();
        } else {
            itemViews.clear();
        }
        for (int i = 0, j = previewList.getPreviewInfoEntityList().size(); i < j; i++) {
            PreviewInfoEntity previewInfoEntity = previewList.getPreviewInfoEntityList().get(i);
            // A null entry or type 0 is an image, type 1 is audio and type 2 is video. Any other
            // type also goes to addImageItem, which shows the placeholder for anything that is not
            // type 0. Only the entry at currentPosition is told to start playing.
            if (previewInfoEntity == null || previewInfoEntity.getFileType() == 0) {
                addImageItem(itemViews, previewInfoEntity);
            } else if (previewInfoEntity.getFileType() == 1) {
                // 音频
                playAudioWeb(itemViews, previewInfoEntity, (currentPosition == i));
            } else if (previewInfoEntity.getFileType() == 2) {
                // 视频
                playVideoWeb(itemViews, previewInfoEntity, (currentPosition == i));
            } else {
                addImageItem(itemViews, previewInfoEntity);
            }
        }
        if (previewListViewPager != null) {
            // The adapter gets the same views list, so pages appear in entry order.
            previewListViewPager.setAdapter(new GuideNewActivity.GuidePagerAdapter(itemViews));
        }
        if (previewListViewPager != null) {
            previewListViewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
        }
        // The requested page is selected only after the adapter is set, because before that the
        // pager has no items to select.
        previewListViewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void releaseResources() {
        // Index -1 matches no page, and the destroy flag removes all player callbacks so none of
        // them fire after the activity is gone.
        controlPlayers(-1, false, false, true);
    }

    /**
     * Appends one zoomable image page. Null or non-image entries get the built-in placeholder with
     * zoom turned off. Real images are fetched by their storage hash, with a loading dialog shown
     * on start and dismissed on success or failure.
     */
    public final void addImageItem(List<View> itemViews, PreviewInfoEntity previewInfoEntity) {
        if (previewInfoEntity == null || previewInfoEntity.getFileType() != 0) {
            // 不支持的类型显示默认图片
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_v151_preview_list_img, null);
            itemViews.add(itemView);
            PhotoView photoView = itemView.findViewById(R.id.previewImage);
            photoView.disenable();
            photoView.setImageResource(R.drawable.gallery_pick_photo);
            return;
        }
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_v151_preview_list_img, null);
        itemViews.add(itemView);
        PhotoView photoView = itemView.findViewById(R.id.previewImage);
        photoView.enable();
        String url = String.format("https://obs.%s.media.example/%s", AppUtils.getEnvName(getApplicationContext()), previewInfoEntity.getObsHash());
        GlideUtil.loadImage(this, url, new ProgressListener() {
            @Override
            public void onStart() {
                Logger.log("");
                showLoading(getString(R.string.caching));
            }

            @Override
            public void onProgress(int progress) {
                Logger.log(progress + "");
            }

            @Override
            public void onSuccess() {
                dismissLoading();
            }

            @Override
            public void onFailure(Exception e) {
                String eStr = Logger.getErrorMessage(e);
                Logger.log("" + eStr);
                // An error message that contains 404 gets its own toast text, and any other or
                // empty message gets the generic one. In both cases the placeholder replaces the
                // failed image.
                if (!TextUtils.isEmpty(eStr) && eStr.contains("404")) {
                    showCenterToast(getString(R.string.image_load_error1));
                } else {
                    showCenterToast(getString(R.string.image_load_error));
                }
                dismissLoading();
                photoView.setImageResource(R.drawable.gallery_pick_photo);
            }
        }, photoView);
    }

    /**
     * 播放音频
     */
    private void playAudioWeb(List<View> itemViews, PreviewInfoEntity previewInfoEntity, boolean isPlay) {
        // For an audio page, the full file plays from the hash URL, while the cover is loaded from
        // the cover hash with a request to resize and fill it to 250×250.
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_v151_preview_list_audio, null);
        itemViews.add(itemView);
        String url = String.format("https://obs.%s.media.example/%s", AppUtils.getEnvName(getApplicationContext()), previewInfoEntity.getObsHash());
        String thumbImage = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(getApplicationContext()), previewInfoEntity.getCoverHash());
        ImageView coverView = itemView.findViewById(R.id.previewAudioCover);
        Glide.with(this).load(thumbImage).asBitmap().dontAnimate().into(new RoundedImageTarget(this, coverView, coverView));
        // The cover turns one full circle every 15000 ms, at a steady speed and forever. The
        // animator is only built here and handed to AudioPlaybackListener together with the
        // player; it is not started here.
        ObjectAnimator animator = ObjectAnimator.ofFloat(coverView, "rotation", 0.0f, 360.0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(15000);

        PreviewAudioPlayer player = itemView.findViewById(R.id.previewAudio);
        player.setUp(url, false, "");
        player.setIsTouchWiget(true);
        player.setPlayerErrorCallback(new AudioPlayerErrorListener(this));
        player.setPlayerStatusCallback(new AudioPlaybackListener(this, animator, player));
        // Only the starting page plays when it is created; the other pages wait.
        if (isPlay) {
            player.startPlayLogic();
        }
    }

    /**
     * 播放视频
     */
    private void playVideoWeb(List<View> itemViews, PreviewInfoEntity previewInfoEntity, boolean isPlay) {
        // A video page works like an audio page but has no cover or animator.
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_v151_preview_list_video, null);
        itemViews.add(itemView);
        String url = String.format("https://obs.%s.media.example/%s", AppUtils.getEnvName(getApplicationContext()), previewInfoEntity.getObsHash());
        PreviewVideoPlayer player = itemView.findViewById(R.id.previewVideo);
        player.setUp(url, false, "");
        player.setIsTouchWiget(true);
        player.setPlayerErrorCallback(new VideoPlayErrorListener(this));
        player.setPlayerStatusCallback(new VideoPlaybackListener(this, player));
        if (isPlay) {
            player.startPlayLogic();
        }
    }

    /**
     * Walks every entry and drives the player on each page. Any audio or video player in state 2
     * (playing) that is not on pageIndex is paused, and then the flags apply pause, resume or
     * callback removal to all players. Passing -1 therefore treats no page as current. Looking up
     * views by i depends on itemViews holding one view per entry in the same order.
     */
    public final void controlPlayers(int pageIndex, boolean isOnPause, boolean isOnResume, boolean isOnDestory) {
        int j = 0;
        if (previewList != null && previewList.getPreviewInfoEntityList() != null) {
            j = previewList.getPreviewInfoEntityList().size();
        }
        // A missing list leaves j at 0, so the loop is skipped.
        if (j > 0) {
            for (int i = 0; i < j; i++) {
                PreviewInfoEntity previewInfoEntity = previewList.getPreviewInfoEntityList().get(i);
                if (previewInfoEntity != null && previewInfoEntity.getFileType() == 1 && itemViews != null && itemViews.get(i) != null) {
                    // 音频
                    PreviewAudioPlayer playerView = itemViews.get(i).findViewById(R.id.previewAudio);
                    // 状态 2：播放中
                    if (!(pageIndex == i) && playerView != null && playerView.getCurrentState() == 2) {
                        playerView.onVideoPause();
                    } else if ((pageIndex == i) && playerView != null) {
                        playerView.getCurrentState();
                    }
                    if (isOnPause && playerView != null) {
                        playerView.onVideoPause();
                    }
                    if (isOnResume && playerView != null) {
                        playerView.onVideoResume();
                    }
                    if (isOnDestory && playerView != null) {
                        playerView.setVideoAllCallBack(null);
                    }
                } else if (previewInfoEntity != null && previewInfoEntity.getFileType() == 2) {
                    // 视频
                    PreviewVideoPlayer playerView = itemViews.get(i).findViewById(R.id.previewVideo);
                    // 状态 2：播放中
                    if (!(pageIndex == i) && playerView != null && playerView.getCurrentState() == 2) {
                        playerView.onVideoPause();
                    } else if ((pageIndex == i) && playerView != null) {
                        playerView.getCurrentState();
                    }
                    if (isOnPause && playerView != null) {
                        playerView.onVideoPause();
                    }
                    if (isOnResume && playerView != null) {
                        playerView.onVideoResume();
                    }
                    if (isOnDestory && playerView != null) {
                        playerView.setVideoAllCallBack(null);
                    }
                }
            }
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Hides the page label when there are fewer than two pages, so one entry gives GONE; otherwise
     * the label is shown and formatted with the current page and the total.
     */
    public final void updatePositionText(int cPagePosition, int cPages) {
        if (previewPosition != null) {
            if (cPages < 2) {
                previewPosition.setVisibility(View.GONE);
            } else {
                previewPosition.setVisibility(View.VISIBLE);
                previewPosition.setText(String.format(Locale.CHINA, "", cPagePosition, cPages));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses every audio and video player when the screen leaves the foreground.
        controlPlayers(-1, true, false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls onVideoResume on every audio and video player, not only the one on the visible
        // page.
        controlPlayers(-1, false, true, false);
    }

    @OnClick({R.id.previewPosition, R.id.previewClose})
    public void onViewClicked(View view) {
        // The filter is created on the first tap and reused after that, so its state carries over
        // between clicks; taps it rejects are ignored.
        if (clickFilter == null) {
            clickFilter = new ClickFilter();
        }
        if (!clickFilter.isValidClick(view)) {
            return;
        }
        // Only the close id has an action here; it finishes the activity.
        switch (view.getId()) {
            case R.id.previewClose:
                finish();
                break;
        }
    }
}
