package core.ui.app.contract.view.banner;

import app.client.main.network.view.banner.BannerView;

/**
 * The new home page: its banners, plus a retry hook for the page.
 */
public interface NewMainView extends BannerView {

    default void onRetry() {
    }
}
