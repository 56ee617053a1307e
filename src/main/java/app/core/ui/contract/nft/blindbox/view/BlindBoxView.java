package app.core.ui.contract.nft.blindbox.view;

import app.net.view.blindbox.BlindBoxView2;

import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxNewOpenResultEntityEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;

import java.util.List;

/**
 * The blind-box tabs. The opened tab pages through BlindBoxPresenter; the waiting tab takes the
 * grouped list from DiscoverViewMyBlindBoxSPresenter, so this view is also a BlindBoxView2. Every
 * callback has an empty default because each tab implements only its own.
 */
public interface BlindBoxView extends BlindBoxView2 {

    /**
     * One page of opened boxes from BlindBoxPresenter.
     *
     * @param boxes      never null
     * @param hasMore    true while further pages exist
     * @param serverTime the server time of the reply
     */
    default void onBlindBoxListLoaded(List<BlindBoxEntity> boxes, boolean hasMore, long serverTime) {
    }

    /** The grouped list from DiscoverViewMyBlindBoxSPresenter goes on to showBlindBoxes. */
    @Override
    default void onListLoaded(List<DiscoverViewMyBlindBoxSEntity> data) {
        showBlindBoxes(data);
    }

    default void showBlindBoxes(List<DiscoverViewMyBlindBoxSEntity> data) {
    }

    @Override
    default void onOpenResult(List<String> auctionNoList, List<BlindBoxNewOpenResultEntityEntity> data) {
    }

    /** Errors run showError, onErrorCode and end in onError. */
    @Override
    default void showError(int type, String errorCode, String msg) {
        onErrorCode(type, errorCode, msg);
    }

    @Override
    default void onError(int type, String errorCode, String msg) {
    }

    @Override
    default void onMessage(String message) {
    }

    default void onFailure(String message) {
    }

    default void onRetry() {
    }
}
