/*
 * Plays an audio item in a dialog through MusicGSYVideoPlayer. bindView builds the cover and audio
 * URLs from the environment name and coverKey or audioKey, and shows the cover with rounded
 * corners as the thumbnail. It also wires the title, fullscreen rotation and an error callback,
 * then starts playback. The lifecycle overrides pause, resume and release the player. coverKey,
 * audioKey and title are read when the view is bound.
 */
package app.ui.audio;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.hnicae.hyg.R;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.widget.player.MusicGSYVideoPlayer;

import base.util.log.Logger;
import framework.dialog.base.BaseDialog;
import app.util.AppUtils;
import core.support.text.log.StringUtils;
import app.player.manager.PlayerManager;

public class MusicPlayerDialog extends BaseDialog implements View.OnClickListener
{

    public String coverKey;
    public MusicGSYVideoPlayer player;
    public String audioKey;
    public String title;
    public OrientationUtils orientationUtils;

    @Override
    public void bindView(View v) {
        player = (MusicGSYVideoPlayer) v.findViewById(R.id.video_player);
        // String.format writes a null key as "null", so a missing key gives a URL ending in "null"
        // rather than an exception.
        String cover =
            String.format("https://obs.%s.cdn.example/%s"
                + "?x-image-process=image/resize,m_fill,h_600,w_600",
                AppUtils.getEnvName(getActivity()), this.coverKey);
        Logger.info("音频封面地址：" + cover);
        StringUtils.loadImage(BaseApplication.instance, cover).into(
            new BitmapImageViewTarget(player.getThumbImage())
            {
                @Override
                public void setResource(Bitmap resource) {
                    super.setResource(resource);
                    RoundedBitmapDrawable categoryIconBitmapdrawable
                        = RoundedBitmapDrawableFactory.create(BaseApplication.instance.getResources
                        (), resource);
                    // The radius is in pixels, so the corners are rounded by 6 pixels whatever the
                    // screen density.
                    categoryIconBitmapdrawable.setCornerRadius(6.0f);
                    player.getThumbImage().setImageDrawable(categoryIconBitmapdrawable);
                }

                @Override
                public void onLoadFailed(Exception e,
                    Drawable errorDrawable) {
                    super.onLoadFailed(e,
                        errorDrawable);
                    Logger.info(e != null ? "加载出错(异常)(NFT音频):" + e.getMessage() :
                        "加载出错（位置）:音频播放NFT");
                }
            });
        String url = String.format("https://obs.%s.cdn.example/%s",
            AppUtils.getEnvName(getActivity()), this.audioKey);
        Logger.info("音频地址：" + url);
        player.setUp(url, false, title);
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.getTitleTextView().setText(title);
        // The back button is hidden and given a no-op listener below, so tapping it does nothing
        // even if it becomes visible.
        player.getBackButton().setVisibility(View.GONE);

        // orientationUtils is created before the fullscreen listener that reads it is attached;
        // OrientationClickListener also null-checks it.
        orientationUtils = new OrientationUtils(getActivity(), player);
        player.getFullscreenButton().setOnClickListener(new OrientationClickListener(this));

        player.setIsTouchWiget(true);

        player.getBackButton().setOnClickListener(new EmptyClickListener(this));
        player.setPlayerErrorCallback(new PlayerErrorListener(this, url));

        player.setPlayerStatusCallback(null);

        // Playback starts as soon as the view is bound, with no user action.
        player.startPlayLogic();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing through PlayerManager and detaching the orientation listener stops playback
        // and rotation handling once the dialog is gone. orientationUtils is null if the view was
        // never bound.
        PlayerManager.releaseAll();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (player != null) {
            player.onVideoResume();
        }
    }
}
