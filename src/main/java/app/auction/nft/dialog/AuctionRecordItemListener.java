/*
 * Receives item clicks from the exchange record adapter and casts the clicked object to
 * NFTAuctionRecordEntity; an object of any other type makes the cast throw ClassCastException.
 */
package app.auction.nft.dialog;

import android.view.View;

import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;

import app.client.ui.adapter.ItemClickCallback;

public class AuctionRecordItemListener implements ItemClickCallback {
    public AuctionRecordItemListener(ExchangeRecordDialog dialog) {
    }
    @Override
    public void onItemClicked(Object entity, int mainCode, int subCode, View v) {
        NFTAuctionRecordEntity info = (NFTAuctionRecordEntity)entity;
    }
}
