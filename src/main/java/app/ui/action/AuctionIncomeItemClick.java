/*
 * Item-click callback for auction income entries that creates the activity's shared click guard if
 * it is missing, then queries the guard and opens nothing.
 */
package app.ui.action;

import android.view.View;

import app.client.ui.adapter.ItemClickCallback;
import app.click.ClickGuard;
import com.gallatix.ubanquan.activity.new_main.action.AuctionDetailIncomeActivity;
import com.gallatix.ubanquan.network.entity.nft.auction_income.AuctionIncomeEntity;

public class AuctionIncomeItemClick implements ItemClickCallback {

    public final AuctionDetailIncomeActivity activity;

    public AuctionIncomeItemClick(AuctionDetailIncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(Object data, int type, int position, View view) {
        AuctionIncomeEntity item = (AuctionIncomeEntity) data;
        if (activity.clickGuard == null) {
            activity.clickGuard = new ClickGuard();
        }
        // The return value of isAllowed is discarded, so this click never navigates, whatever the
        // guard decides.
        activity.clickGuard.isAllowed();
    }
}
