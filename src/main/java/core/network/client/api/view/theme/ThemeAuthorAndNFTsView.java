package core.network.client.api.view.theme;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsEntity;

import java.util.List;

/**
 * Receives a theme's holders (authors) with their NFTs.
 */
public interface ThemeAuthorAndNFTsView extends ApiView {

    /**
     * @param authors    never null
     * @param serverTime the server time of the reply
     */
    void showAuthorDialog(List<ThemeAuthorAndNftsEntity> authors, long serverTime);

    // The theme detail screen declares the hooks below; no presenter calls them.

    default void onEmptyDone() {
    }

    default void onIgnored() {
    }

    default void onNameAuthRetry() {
    }
}
