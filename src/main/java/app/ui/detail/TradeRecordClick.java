/*
 * Item-click callback for trade records that ignores its activity and only casts the data to an
 * auction record entity; any other data type throws ClassCastException.
 */
package app.ui.detail;

import android.view.View;

import app.client.ui.adapter.ItemClickCallback;
import com.gallatix.ubanquan.activity.new_main.detail_topage.DetailTradeRecordActivity;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;

public class TradeRecordClick implements ItemClickCallback {

    public TradeRecordClick(DetailTradeRecordActivity activity) {
    }

    @Override
    public void onItemClicked(Object data, int type, int position, View view) {
        NFTAuctionRecordEntity it = (NFTAuctionRecordEntity) data;
    }

}
