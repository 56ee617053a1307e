package app.main.common.mvp.view.nft.record;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.bid_record.BidRecordEntity;

import java.util.List;

/**
 * Receives one page of an auction's bid (deal) records. The dialog and the full-page screen use
 * different callback names; showRecords hands the page on to onRecordsLoaded unless overridden.
 */
public interface BidRecordView extends ApiView {

    /**
     * @param records    the page, never null
     * @param hasMore    true while further pages exist
     * @param serverTime the server time of the reply
     */
    default void showRecords(List<BidRecordEntity> records, boolean hasMore, long serverTime) {
        onRecordsLoaded(records, hasMore, serverTime);
    }

    default void onRecordsLoaded(List<BidRecordEntity> records, boolean hasMore, long serverTime) {
    }

    /** The presenter reports errors here; the dialog takes them as onFailure. */
    @Override
    default void showError(int code, String errorCode, String message) {
        onFailure(code, errorCode, message);
    }
}
