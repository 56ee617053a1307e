package app.net.view.blindbox;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxNewOpenResultEntityEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;

import java.util.List;

/**
 * The view of the unopened blind boxes: receives the grouped box list and the result of an open
 * request. Errors and messages come through ApiView.
 */
public interface BlindBoxView2 extends ApiView {

    /**
     * The whole list, grouped by theme; never null.
     */
    void onListLoaded(List<DiscoverViewMyBlindBoxSEntity> data);

    /**
     * @param auctionNoList the boxes that were asked to open
     * @param data          what came out of them, first entry first
     */
    void onOpenResult(List<String> auctionNoList, List<BlindBoxNewOpenResultEntityEntity> data);

    /**
     * Name under which DiscoverViewMyBlindBoxSPresenter hands over the list.
     */
    default void showMyBlindBoxes(List<DiscoverViewMyBlindBoxSEntity> data) {
        onListLoaded(data);
    }
}
