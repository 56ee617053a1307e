package shared.project.app.listener.nft.bid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.network.entity.nft.my_bidrecord.MyBidRecordEntity;

import app.base.BaseFragment;
import app.client.ui.adapter.ItemClickCallback;
import app.click.ClickGuard;

/**
 * Row taps of a "my bids" list: opens the auction detail page, tagged with the fragment's class
 * name. The result comes back under request code 10021, on which the fragment reloads. The
 * fragment's click guard drops repeated taps.
 */
public class MyBidRecordListener implements ItemClickCallback<MyBidRecordEntity> {

    public final BaseFragment fragment;
    public final ClickGuard guard;

    public MyBidRecordListener(BaseFragment fragment, ClickGuard guard) {
        this.fragment = fragment;
        this.guard = guard;
    }

    @Override
    public void onItemClicked(MyBidRecordEntity data, int layoutId, int position, View view) {
        if (data == null || TextUtils.isEmpty(data.getAuctionNo()) || !guard.canClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getAuctionNo());
        bundle.putString("auction_detail_activity_type", fragment.getClass().getSimpleName());
        fragment.openActivity(bundle, AuctionDetailNewActivity.class, 10021);
    }
}
