/*
 * Checks the my-bids screen, whose fragment manager holds three pages in order: in progress, won
 * and lost (indexes 0, 1 and 2). The first test uses an account with a live outbid on AU0001 and
 * empty won and lost tabs. The second uses another account whose first lost record is on AU0002.
 * Each fragment loads its own rows, so the tests wait on a fragment's bidRecords and its first
 * view holder before reading a row. ApiStandIn's recorded requests show which status each tab
 * asked for.
 */
package com.gallatix.ubanquan.activity.new_main.my_bid;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.fragment.new_main.my_bid.NFTMyBidDoingFragment;
import com.gallatix.ubanquan.fragment.new_main.my_bid.NFTMyBidFailFragment;
import com.gallatix.ubanquan.fragment.new_main.my_bid.NFTMyBidSuccessFragment;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class NFTMyBidActivityTest {

    @Test
    public void showsMyBidsInProgressWonAndLost() {
        loginAs("13800138000");
        NFTMyBidActivity screen = Robolectric.buildActivity(NFTMyBidActivity.class).setup().get();
        // All three pages must be attached before the fragments at indexes 0 to 2 are cast, or a
        // cast could hit a missing or different fragment.
        waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 3);
        NFTMyBidDoingFragment doing = (NFTMyBidDoingFragment) screen.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> !doing.bidRecords.isEmpty() && doing.smrvListView.findViewHolderForAdapterPosition(0) != null);
        View row = doing.smrvListView.findViewHolderForAdapterPosition(0).itemView;
        String shown = texts(row);
        // outbid on AU0001: my 110.00 against 120.00, counting down to its end
        assertTrue(shown, shown.contains("#SJ-0001#山居·春") && shown.contains("My bid ¥110") && shown.contains("Outbid")
                && shown.matches("(?s).*\\d+ min \\d+ s left.*"));

        // Tapping the row opens the auction's detail, with its auction number in the "id" extra.
        row.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuctionDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("AU0001", detail.getStringExtra("id"));

        // the won and lost tabs ask for their own status and have nothing to show
        screen.nftMyBidFail.performClick();
        // nftMyBidFail switches the pager to index 2.
        assertEquals(2, screen.nftMyBidPager.getCurrentItem());
        NFTMyBidSuccessFragment won = (NFTMyBidSuccessFragment) screen.getSupportFragmentManager().getFragments().get(1);
        NFTMyBidFailFragment lost = (NFTMyBidFailFragment) screen.getSupportFragmentManager().getFragments().get(2);
        // An empty result hides the list and shows componentNoData; both tabs are awaited because
        // both have sent their requests by now.
        waitFor(() -> won.smrvListView.getVisibility() == View.GONE && won.componentNoData.getVisibility() == View.VISIBLE
                && lost.smrvListView.getVisibility() == View.GONE && lost.componentNoData.getVisibility() == View.VISIBLE);
        // Between them the two tabs sent pageMyAuctionDeals with status "2" and status "1"; these
        // asserts check that both were sent, not which tab sent which.
        assertTrue(ApiStandIn.requests().stream().anyMatch(r -> r.contains("pageMyAuctionDeals") && r.contains("\"status\":\"2\"")));
        assertTrue(ApiStandIn.requests().stream().anyMatch(r -> r.contains("pageMyAuctionDeals") && r.contains("\"status\":\"1\"")));
    }

    @Test
    public void aLostBidShowsItsSessionAsEnded() {
        loginAs("13700137000");
        NFTMyBidActivity screen = Robolectric.buildActivity(NFTMyBidActivity.class).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 3);
        screen.nftMyBidFail.performClick();
        NFTMyBidFailFragment lost = (NFTMyBidFailFragment) screen.getSupportFragmentManager().getFragments().get(2);
        // The lost tab's rows arrive after the tab is selected, so the wait needs both the data
        // and an inflated first row.
        waitFor(() -> !lost.bidRecords.isEmpty() && lost.smrvListView.findViewHolderForAdapterPosition(0) != null);
        // outbid in AU0002's session SE0002, which ended in a sale to someone else
        View row = lost.smrvListView.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row), texts(row).contains("#SJ-0002#山居·秋"));
        // The status cell shows the auction_done string rather than a countdown.
        assertEquals(screen.getString(R.string.auction_done), ((TextView) row.findViewById(R.id.itemNftStatus)).getText().toString());
    }
}
