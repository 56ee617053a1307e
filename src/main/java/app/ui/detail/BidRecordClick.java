/*
 * Item-click callback for bid records that ignores its activity argument, casts the data to a bid
 * record entity and then does nothing.
 */
package app.ui.detail;

import android.view.View;

import app.client.ui.adapter.ItemClickCallback;
import com.gallatix.ubanquan.activity.new_main.detail_topage.DetailAuctionRecordActivity;
import com.gallatix.ubanquan.network.entity.nft.bid_record.BidRecordEntity;

public class BidRecordClick implements ItemClickCallback {

    public BidRecordClick(DetailAuctionRecordActivity activity) {
    }

    @Override
    public void onItemClicked(Object data, int type, int position, View view) {
        BidRecordEntity it = (BidRecordEntity) data;
        // The switch has only a default branch, so every view id is ignored.
        switch (type) {
            default:
                break;
        }
    }

}
