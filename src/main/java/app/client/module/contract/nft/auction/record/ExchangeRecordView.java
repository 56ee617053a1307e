package app.client.module.contract.nft.auction.record;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;

import java.util.List;

/**
 * Receives one page of an NFT's exchange (trade) records. The dialog and the full-page screen use
 * different callback names; showRecords hands the page on to onRecordsLoaded unless overridden.
 */
public interface ExchangeRecordView extends ApiView {

    /**
     * @param records    the page, never null
     * @param hasMore    true while further pages exist
     * @param serverTime the server time of the reply
     */
    default void showRecords(List<NFTAuctionRecordEntity> records, boolean hasMore, long serverTime) {
        onRecordsLoaded(records, hasMore, serverTime);
    }

    default void onRecordsLoaded(List<NFTAuctionRecordEntity> records, boolean hasMore, long serverTime) {
    }

    /** The presenter reports errors here; the dialog takes them as onRequestError. */
    @Override
    default void showError(int code, String errorCode, String message) {
        onRequestError(code, errorCode, message);
    }
}
