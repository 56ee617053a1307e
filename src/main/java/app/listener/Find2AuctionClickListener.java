/*
 * Handles clicks on items of an auction list shown by Find2Fragment. A tap on an item's icon opens
 * AuctionDetailNewActivity for that item's auction number, but only when the ClickGuard kept in
 * the fragment's dataHelper field allows the click.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import app.click.ClickGuard;
import app.client.ui.adapter.ItemClickCallback;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.fragment.new_main.Find2Fragment;
import com.gallatix.ubanquan.network.entity.nft.find.NFTPageAuctionEntity;

/**
 * Find2Fragment：ItemClickCallback
 */
public class Find2AuctionClickListener implements ItemClickCallback{

    public final Find2Fragment fragment;

    public Find2AuctionClickListener(Find2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(Object object, int action, int position, View view) {
        // The adapter hands over the clicked item as a plain Object, so it is cast to the auction
        // entity before its auction number can be read.
        NFTPageAuctionEntity entity = (NFTPageAuctionEntity) object;
        switch (action) {
            case R.id.itemNftIcon:
                //防止重复点击
                if (fragment.dataHelper == null) {
                    // The guard is created on the first icon click and then kept on the fragment,
                    // so its state carries over between clicks on any item of the list.
                    fragment.dataHelper = new ClickGuard();
                }
                if (fragment.dataHelper.canClick()) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the auction number under "id" and the caller tag
                    // "FindFragment" under "auction_detail_activity_type". 10021 is passed as
                    // openActivity's third argument.
                    bundle.putString("id", entity.getAuctionNo());
                    bundle.putString("auction_detail_activity_type", "FindFragment");
                    fragment.openActivity(bundle, AuctionDetailNewActivity.class,
                            10021);
                }
                break;
        }
    }

}
