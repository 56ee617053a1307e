/*
 * Implemented by a screen so a banner request can hand it the loaded list; everything else comes
 * through ApiView.
 */
package app.client.main.network.view.banner;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.banner.BannerEntity;

import java.util.List;

/**
 * Receives the home page banners.
 */
public interface BannerView extends ApiView {

    void onBannersLoaded(List<BannerEntity> banners);
}
