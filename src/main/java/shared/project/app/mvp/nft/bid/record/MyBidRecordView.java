package shared.project.app.mvp.nft.bid.record;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.my_bidrecord.MyBidRecordEntity;

import java.util.List;

/**
 * Receives one page of the user's own bid records.
 */
public interface MyBidRecordView extends ApiView {

    /**
     * @param records    the page, never null
     * @param hasMore    true while further pages exist
     * @param serverTime the server time of the reply
     */
    void onLoadSuccess(List<MyBidRecordEntity> records, boolean hasMore, long serverTime);

    void onRetry();
}
