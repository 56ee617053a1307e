/*
 * View contract receiving an AuctionDetailNewEntity together with a separate long receiveMquantity
 * value.
 */
package app.net.auction;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.AuctionDetailNewEntity;

public interface AuctionDetailView extends ApiView {
    void onAuctionDetail(AuctionDetailNewEntity info,long receiveMquantity);
}
