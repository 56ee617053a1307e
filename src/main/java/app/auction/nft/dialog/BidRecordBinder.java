/*
 * Item-click callback for the bid record list; it casts the clicked item to BidRecordEntity, so
 * any other item type throws ClassCastException.
 */
package app.auction.nft.dialog;

import android.view.View;

import com.gallatix.ubanquan.network.entity.nft.bid_record.BidRecordEntity;

import app.client.ui.adapter.ItemClickCallback;

public class BidRecordBinder implements ItemClickCallback {

    public BidRecordBinder(BidRecordDialog dialog) {

    }

    @Override
    public void onItemClicked(Object item, int groupPosition, int childPosition, View view) {
        BidRecordEntity entity = (BidRecordEntity) item;
    }
}
