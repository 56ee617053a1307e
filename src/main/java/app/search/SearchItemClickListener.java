/*
 * Item-click callback for search results. A tap on an item's icon opens the auction detail screen
 * for that item, and a shared click guard filters out repeated taps.
 */
package app.search;

import android.os.Bundle;
import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.activity.new_main.search.FindSearchActivity;
import com.gallatix.ubanquan.network.entity.nft.find.NFTPageAuctionEntity;

import app.client.ui.adapter.ItemClickCallback;
import app.click.ClickGuard;

public class SearchItemClickListener implements ItemClickCallback {
    public final FindSearchActivity activity;

    public SearchItemClickListener(FindSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(Object item, int type, int position, View view) {
        // The cast assumes each item passed in is an NFTPageAuctionEntity; any other type throws
        // ClassCastException.
        NFTPageAuctionEntity itemObj = (NFTPageAuctionEntity) item;
        if (type == R.id.itemNftIcon) {
            // The guard is created lazily and stored on the activity, so its state carries over
            // between taps and items.
            if (activity.clickGuard == null) {
                activity.clickGuard = new ClickGuard();
            }
            if (activity.clickGuard.canClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("id", itemObj.getAuctionNo());
                // The detail screen gets the auction number under id and this activity's simple
                // class name under the type key; 10021 is passed to navigate unchanged.
                bundle.putString("auction_detail_activity_type", FindSearchActivity.class.getSimpleName());
                activity.navigate(bundle, AuctionDetailNewActivity.class, 10021);
            }
        }
    }
}
