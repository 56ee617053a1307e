/*
 * Asks the auction list's staggered grid layout manager to recompute span assignments on every
 * scroll state change.
 */
package app.ui.auctionlist;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatix.ubanquan.activity.new_main.main_list.MainPageAuctionListActivity;

public class AuctionListScrollListener extends RecyclerView.OnScrollListener {

    public final MainPageAuctionListActivity auctionListActivity;

    public AuctionListScrollListener(MainPageAuctionListActivity auctionListActivity) {
        super();

        this.auctionListActivity = auctionListActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // If the layout manager does not exist yet, scroll state changes are ignored.
        if (auctionListActivity.layoutManager != null)
            auctionListActivity.layoutManager.invalidateSpanAssignments();
    }

}
