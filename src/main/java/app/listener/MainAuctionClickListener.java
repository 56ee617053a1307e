/*
 * Handles clicks on auction items in MainNewFragment. A tap on an item's icon opens
 * AuctionDetailNewActivity for that auction, throttled by the fragment's shared clickGuard.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import app.click.ClickGuard;
import app.client.ui.adapter.ItemClickCallback;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.fragment.new_main.MainNewFragment;
import com.gallatix.ubanquan.network.entity.new_main.NewMainAuctionEntity;

/**
 * MainNewFragment：ItemClickCallback
 */
public class MainAuctionClickListener implements ItemClickCallback{

    public final MainNewFragment fragment;

    public MainAuctionClickListener(MainNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(Object object, int action, int position, View view) {
        NewMainAuctionEntity entity = (NewMainAuctionEntity) object;
        // The guard is created before the action is checked, so any click sets it up. The banner
        // and grounding listeners use the same clickGuard field, so all three share one throttle
        // state.
        if (fragment.clickGuard == null) {
            fragment.clickGuard = new ClickGuard();
        }
        switch (action) {
            case R.id.itemNftIcon:
                //防止重复点击
                if (fragment.clickGuard.canClick()) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the auction number under "id" and the caller tag
                    // "MainNewFragment". 10021 is passed as openActivity's third argument.
                    bundle.putString("id", entity.getAuctionNo());
                    bundle.putString("auction_detail_activity_type", "MainNewFragment");
                    fragment.openActivity(bundle, AuctionDetailNewActivity.class, 10021);
                }
                break;
        }
    }
}
