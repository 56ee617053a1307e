/*
 * Builds the full-page bid-record and trade-record screens from intents carrying an auction number
 * under the empty-string key, and waits until each lists at least two entries. It then opens the
 * one-record trade page from the first loaded trade and checks that its transaction hash is on
 * screen.
 */
package com.gallatix.ubanquan.activity.new_main.detail_topage;

import android.content.Context;
import android.content.Intent;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertTrue;

/** The full-page records, opened by intent with the auction number under "". */
@RunWith(AppTestRunner.class)
public class RecordPagesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theBidRecordsPageListsTheBidsOfTheAuction() {
        Logins.loginAs("13700137000");
        // Besides the auction number, the bid page takes a status extra, here "1".
        DetailAuctionRecordActivity bids = Robolectric.buildActivity(DetailAuctionRecordActivity.class,
                new Intent(context, DetailAuctionRecordActivity.class).putExtra("", "AU0001").putExtra("status", "1")).setup().get();
        // Both the data list and the RecyclerView's children are awaited, because rows are bound
        // only after a layout pass.
        waitFor(() -> bids.records.size() >= 2 && bids.smrvListView.getChildCount() >= 2);
    }

    @Test
    public void theTradeRecordsPageListsTheTradesAndTheRecordPageShowsOne() {
        Logins.loginAs("13700137000");
        // The trade page takes only the auction number.
        DetailTradeRecordActivity trades = Robolectric.buildActivity(DetailTradeRecordActivity.class,
                new Intent(context, DetailTradeRecordActivity.class).putExtra("", "AU0002")).setup().get();
        waitFor(() -> trades.records.size() >= 2 && trades.smrvListView.getChildCount() >= 2);
        // a tapped trade row opens nothing (the app's own choice); the one-record page is reached by intent
        NFTAuctionRecordEntity record = trades.records.get(0);
        // The loaded record is passed whole under "bean", so the detail page needs no request of
        // its own.
        NFTTradeDetailActivity detail = Robolectric.buildActivity(NFTTradeDetailActivity.class,
                new Intent(context, NFTTradeDetailActivity.class).putExtra("bean", record)).setup().get();
        String shown = texts(detail.getWindow().getDecorView());
        // Collecting every text in the decor view finds the hash wherever the layout puts it.
        assertTrue(shown, shown.contains(record.getTransactionHash()));
    }
}
