package app.client.module.contract.nft.auction;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.auction_income.AuctionIncomeEntity;

import java.util.List;

/**
 * Receives one page of an NFT's auction income. Screens name the callback differently, so the
 * presenter's call is passed along a chain of defaults: each screen overrides the one link it
 * uses and receives the page once.
 */
public interface AuctionIncomeView extends ApiView {

    /**
     * Called by NFTAuctionIncomePresenter.
     *
     * @param incomes     the page, never null
     * @param hasMore     true while further pages exist
     * @param serverTime  the server time of the reply
     */
    default void showAuctionIncome(List<AuctionIncomeEntity> incomes, boolean hasMore, long serverTime) {
        onIncomeLoaded(incomes, hasMore, serverTime);
    }

    default void onIncomeLoaded(List<AuctionIncomeEntity> incomes, boolean hasMore, long serverTime) {
        onAuctionIncomeLoaded(incomes, hasMore, serverTime);
    }

    default void onAuctionIncomeLoaded(List<AuctionIncomeEntity> incomes, boolean hasMore, long serverTime) {
    }
}
