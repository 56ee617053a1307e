/*
 * Exercises the live-auction list screen: its title, the ordering by end time, the per-row
 * countdown driven by the main looper, opening a detail, and paging. The private open() builds the
 * activity and returns only once the first page has filled auctionList, and both tests start from
 * it. The paging test changes pageSize on the live activity and calls onRefresh and onLoadMore
 * directly. It then reads pageIndex, and the last request recorded by ApiStandIn, to see which
 * page was asked for.
 */
package com.gallatix.ubanquan.activity.new_main.main_list;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.ApiStandIn;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MainPageAuctionListActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private MainPageAuctionListActivity open() {
        MainPageAuctionListActivity list = Robolectric.buildActivity(MainPageAuctionListActivity.class,
                new Intent(context, MainPageAuctionListActivity.class)).setup().get();
        // Returns only once auctionList holds at least one auction, so callers can read it without
        // waiting again.
        waitFor(() -> list.auctionList.size() > 0);
        return list;
    }

    @Test
    public void listsTheLiveAuctionsWithCountdownsAndOpensOne() {
        MainPageAuctionListActivity list = open();
        assertEquals(context.getString(R.string.auction_list_title), list.tvComponentActionBarTitle.getText().toString());
        // Starting at 1 compares each neighbouring pair, so the whole list must be ascending by
        // end time; with a single auction the loop does nothing.
        for (int i = 1; i < list.auctionList.size(); i++) {
            assertTrue(list.auctionList.get(i - 1).getEndTime() <= list.auctionList.get(i).getEndTime());
        }
        waitFor(() -> list.smrvListView.findViewHolderForAdapterPosition(0) != null);
        String first = texts(list.smrvListView.findViewHolderForAdapterPosition(0).itemView);
        // The (?s) flag lets .* cross line breaks, so the countdown pattern matches wherever it
        // sits in the row's combined text.
        assertTrue(first, first.contains(list.auctionList.get(0).getName()) && first.matches("(?s).*\\d+ min \\d+ s left.*"));
        // Idling the main looper for 1000 ms must move lastTimestamp by exactly that much, e.g. T
        // becomes T + 1000, so the countdown clock follows looper time.
        long clock = list.lastTimestamp;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(clock + 1000, list.lastTimestamp);

        list.smrvListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(list);
        assertEquals(AuctionDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the auction number under the "id" extra.
        assertEquals(list.auctionList.get(0).getAuctionNo(), detail.getStringExtra("id"));

        list.findViewById(R.id.ivComponentActionBarBack).performClick();
        waitFor(list::isFinishing); // also lets ButterKnife's tap guard take taps again
    }

    @Test
    public void laterPagesAppendAndARefreshStartsAgainFromTheFirst() {
        MainPageAuctionListActivity list = open();
        int all = list.auctionList.size();
        // With pageSize 1 each page is a single auction, so page 2 has content whenever at least
        // two auctions are live.
        list.pageSize = 1;
        list.onRefresh();
        waitFor(() -> list.auctionList.size() == 1);
        String first = list.auctionList.get(0).getAuctionNo();
        // the next page (empty when there is only one live auction) is appended to the first
        list.onLoadMore();
        // Math.min(2, all) covers a feed with one live auction, where page 2 is empty and the size
        // stays 1. Requiring pageNum 2 in the last recorded request keeps the wait from passing on
        // the refresh's own result.
        waitFor(() -> list.auctionList.size() == Math.min(2, all) && ApiStandIn.requests().get(ApiStandIn.requests().size() - 1).contains("\"pageNum\":2"));
        assertEquals(2, list.pageIndex);
        // Appending keeps page 1's auction at index 0.
        assertEquals(first, list.auctionList.get(0).getAuctionNo());
        list.pageSize = 10;
        // With pageSize back at 10, a refresh reloads from page 1, so the size returns to the
        // original count and pageIndex resets to 1.
        list.onRefresh();
        waitFor(() -> list.auctionList.size() == all);
        assertEquals(1, list.pageIndex);
    }
}
