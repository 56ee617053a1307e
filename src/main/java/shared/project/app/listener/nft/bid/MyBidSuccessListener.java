package shared.project.app.listener.nft.bid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.fragment.new_main.my_bid.NFTMyBidSuccessFragment;
import com.gallatix.ubanquan.network.entity.nft.my_bidrecord.MyBidRecordEntity;

import app.client.ui.adapter.ItemClickCallback;

/**
 * Row taps of the "my bids" list of auctions the user won: opens the auction detail page. The result
 * comes back under request code 10021, on which the fragment reloads. The fragment's click guard
 * drops repeated taps.
 */
public class MyBidSuccessListener implements ItemClickCallback<MyBidRecordEntity> {

    public final NFTMyBidSuccessFragment fragment;

    public MyBidSuccessListener(NFTMyBidSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(MyBidRecordEntity data, int layoutId, int position, View view) {
        if (data == null || TextUtils.isEmpty(data.getAuctionNo()) || !fragment.guard.canClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getAuctionNo());
        bundle.putString("auction_detail_activity_type", NFTMyBidSuccessFragment.class.getSimpleName());
        fragment.openActivity(bundle, AuctionDetailNewActivity.class, 10021);
    }
}
