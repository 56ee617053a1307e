/*
 * Opens the auction detail page when the NFT icon of an item in the main auction list is tapped.
 * The auction number is passed as "id" and this list's class name as the source type, with request
 * code 10021. Taps on other views of the item are ignored, and unlike NFTMenuClickListener no
 * ClickGuard filters them.
 */
package app.ui.auctionlist;

import android.os.Bundle;
import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.activity.new_main.main_list.MainPageAuctionListActivity;
import com.gallatix.ubanquan.network.entity.new_main.NewMainAuctionEntity;

import app.client.ui.adapter.ItemClickCallback;

public class AuctionListItemClickListener implements ItemClickCallback {

    public final MainPageAuctionListActivity auctionListActivity;

    public AuctionListItemClickListener(MainPageAuctionListActivity auctionListActivity) {
        this.auctionListActivity = auctionListActivity;
    }

    @Override
    public void onItemClicked(Object item, int id, int position, View sender) {
        NewMainAuctionEntity newMainAuctionEntity = (NewMainAuctionEntity) item;
        if (id == R.id.itemNftIcon) {
            Bundle bundle = new Bundle();
            bundle.putString("id", newMainAuctionEntity.getAuctionNo());
            bundle.putString("auction_detail_activity_type", MainPageAuctionListActivity.class.getSimpleName());
            auctionListActivity.navigate(bundle, AuctionDetailNewActivity.class, 10021);
        }
    }

}
