/*
 * Handles a tap on MainNewFragment's looping banner. It reloads the tapped image and maps the
 * pager index to an entry in the fragment's banner list. If that entry's jump link starts with
 * "http" and the shared clickGuard allows the click, it opens the link through a browser chooser;
 * when no app can handle the link, it shows a toast instead.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.click.ClickGuard;
import app.click.OnBannerClickListener;
import base.util.log.Logger;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.fragment.new_main.MainNewFragment;
import com.gallatix.ubanquan.network.entity.banner.BannerEntity;

import java.util.List;

/**
 * OnBannerClickListener
 */
public class MainBannerClickListener extends OnBannerClickListener{
    /**
     * Banner image URLs, indexed by pager position; each element is cast to String when the tapped
     * image is reloaded.
     */
    public final List banners;
    public final MainNewFragment fragment;
    public final ImageView imageView;
    /**
     * Number of pager pages. With more than one banner this includes a copy at each end, so it is
     * larger than the banner count.
     */
    public final int bannerCount;

    public MainBannerClickListener(MainNewFragment fragment, int timeInterval,
                                   List banners, ImageView imageView, int bannerCount) {
        super(timeInterval);
        this.fragment = fragment;
        this.banners = banners;
        this.imageView = imageView;
        this.bannerCount = bannerCount;
    }

    @Override
    public void onBannerClick(View view, int currentIndex) {
        Logger.d("finalI【View】:" + currentIndex);
        // The image is reloaded before the null check on fragment.banners, so this step runs even
        // when there is no banner data to act on.
        MainNewFragment.loadBannerImage(fragment, (String) banners.get(currentIndex),
                imageView);

        if (fragment.banners == null) {
            return;
        }
        // Maps the pager index to an index in the real banner list. For example, with 3 banners
        // and bannerCount 5, index 0 maps to 2 and index 4 maps to 0. Index 2 maps to 1. When
        // bannerCount is 1 or less, the index stays 0.
        int realIndex = 0;
        if (bannerCount > 1) {
            if (currentIndex == 0) {
                realIndex = fragment.banners.size() - 1;
            } else if (currentIndex == bannerCount - 1) {
                realIndex = 0;
            } else {
                realIndex = currentIndex - 1;
            }
        }
        // Stops here if bannerCount and the fragment's list disagree, so the list is never read
        // out of range.
        if (realIndex >= fragment.banners.size()) {
            return;
        }
        BannerEntity bannerEntity = fragment.banners.get(realIndex);
        if (fragment.clickGuard == null) {
            fragment.clickGuard = new ClickGuard();
        }
        // A link is opened only if all of these hold: the guard allows the click, the entity
        // exists, and its jump link is non-empty and starts with "http" in any letter case. Any
        // other link is ignored without a message.
        if (fragment.clickGuard.canClick() && bannerEntity != null
                && !TextUtils.isEmpty(bannerEntity.getJumpHref())
                && bannerEntity.getJumpHref()
                .toLowerCase()
                .startsWith("http")) {
            String jumpHref = bannerEntity.getJumpHref();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(jumpHref));
            // resolveActivity checks for an app that can view the URI before the chooser is shown.
            // If none exists, the user gets a toast rather than an empty chooser.
            if (intent.resolveActivity(BaseApplication.instance.getPackageManager()) != null) {
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.explorer_hint1)));
            } else {
                fragment.showToast(fragment.getString(R.string.explorer_hint2));
            }
        }
    }
}
