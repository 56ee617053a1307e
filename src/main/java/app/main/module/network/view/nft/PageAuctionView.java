package app.main.module.network.view.nft;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.find.NFTPageAuctionEntity;

import java.util.List;

/**
 * Receives one page of auction products. showPageAuctions hands the page on to
 * onPageAuctionLoaded unless the screen overrides it.
 */
public interface PageAuctionView extends ApiView {

    /**
     * @param auctions   the page, never null
     * @param hasMore    true while further pages exist
     * @param serverTime the server time of the reply
     */
    default void showPageAuctions(List<NFTPageAuctionEntity> auctions, boolean hasMore, long serverTime) {
        onPageAuctionLoaded(auctions, hasMore, serverTime);
    }

    default void onPageAuctionLoaded(List<NFTPageAuctionEntity> auctions, boolean hasMore, long serverTime) {
    }
}
