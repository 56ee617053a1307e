package app.core.main.mvp.view.auction.list;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.new_main.NewMainAuctionEntity;

import java.util.List;

/**
 * Receives one page of the home page's auctions in progress.
 */
public interface AuctionListView extends ApiView {

    /**
     * @param auctions   the page, never null
     * @param hasMore    true while further pages exist
     * @param serverTime the server time of the reply
     */
    void onDataLoaded(List<NewMainAuctionEntity> auctions, boolean hasMore, long serverTime);
}
