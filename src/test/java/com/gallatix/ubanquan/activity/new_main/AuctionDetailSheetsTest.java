/*
 * Robolectric tests that open an auction detail screen for a logged-in user, tap its info, trade
 * and synthesis rows, and check the sheet each row opens. The sheet helper clicks a row and polls
 * until the activity's dialog field is set and has a view, then returns that view's texts. Tests
 * pass the dialog as a supplier because the field is still null when the row is tapped. Paged
 * sheets are checked by waiting for their lists to fill. The synthesis test ends by following the
 * go-synthesize button to the next started activity.
 */
package com.gallatix.ubanquan.activity.new_main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.my_synthesis.MySynthesisActivity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import framework.dialog.base.BaseDialog;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The detail's sheets: info, author, rights, earnings, bid and trade records, split versions and synthesis. */
@RunWith(AppTestRunner.class)
public class AuctionDetailSheetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Taps the row and returns the texts of the sheet it opens once shown. */
    private static String sheet(AuctionDetailNewActivity detail, View row, java.util.function.Supplier<BaseDialog> dialog) {
        // The dialog field is assigned only after the click is handled, so the supplier is read
        // again on every poll instead of once here.
        row.performClick();
        // Both checks are needed: the dialog object can exist before its view is created, and
        // reading texts from a null view would fail.
        waitFor(() -> dialog.get() != null && dialog.get().getView() != null);
        return texts(dialog.get().getView());
    }

    @Test
    public void theInfoRowsOpenTheChainAuthorAndRightsSheets() {
        Logins.loginAs("13700137000");
        AuctionDetailNewActivity detail = open(context, "AU0001");
        // Each sheet is opened in turn on the same screen. Each check looks for values from the
        // seeded auction in the sheet's texts, so a sheet that renders the wrong item fails with
        // its texts as the message.
        String chain = sheet(detail, detail.auctionDetailInfoSerialCode, () -> detail.nftInfoDialog);
        assertTrue(chain, chain.contains("0x1f2e3d4c5b6a7980") && chain.contains("9f86d081884c7d65"));
        String author = sheet(detail, detail.auctionDetailInfoAuthorValue, () -> detail.authorInfoDialog);
        assertTrue(author, author.contains("墨白") && author.contains("代表作") && author.contains("《山居》系列"));
        String rights = sheet(detail, detail.auctionDetailInfoRightValue, () -> detail.rightInfoDialog);
        assertTrue(rights, rights.contains("作者保留著作权"));
    }

    @Test
    public void theIncomeRowPagesTheEarnings() {
        Logins.loginAs("13700137000");
        AuctionDetailNewActivity detail = open(context, "AU0002");
        sheet(detail, detail.auctionDetailInfoIncomeValue, () -> detail.incomeInfoDialog);
        // Opening the sheet does not mean its page has arrived, so the test waits for rows first.
        // Only then does the no-data hint have to be hidden.
        waitFor(() -> detail.incomeInfoDialog.incomeList.size() > 0);
        assertEquals(View.GONE, detail.incomeInfoDialog.getView().findViewById(R.id.noDataHint).getVisibility());
    }

    @Test
    public void theTradeRowsOpenTheBidAndTradeRecords() {
        Logins.loginAs("13700137000");
        AuctionDetailNewActivity bids = open(context, "AU0001");
        sheet(bids, bids.auctionDetailTradeInfoTimes, () -> bids.delayListDialog);
        // At least two records shows the list holds more than a single entry, not just that it is
        // non-empty.
        waitFor(() -> bids.delayListDialog.records.size() >= 2);

        // A second auction is opened for trades, so the two lists come from different items.
        AuctionDetailNewActivity trades = open(context, "AU0002");
        sheet(trades, trades.auctionDetailTradeInfoExchange, () -> trades.exchangeListDialog);
        waitFor(() -> trades.exchangeListDialog.recordList.size() >= 2);
    }

    @Test
    public void theSynthesisRowsShowSplitVersionsAndProgressAndGoSynthesize() {
        Logins.loginAs("13700137000");
        AuctionDetailNewActivity detail = open(context, "AU0002");
        // This auction has a synthesis container shown, which the rows below depend on.
        assertEquals(View.VISIBLE, detail.auctionDetailSynthesizeContainer.getVisibility());
        sheet(detail, detail.auctionDetailSynthesizePartVersion, () -> detail.splitInfoDialog);
        // The split sheet fills its entity after opening, so its texts are read only once the
        // entity is set.
        waitFor(() -> detail.splitInfoDialog.splitVersionEntity != null);
        String split = texts(detail.splitInfoDialog.getView());
        assertTrue(split, split.contains("山居合集") && split.contains("SJ-0002"));
        assertTrue(detail.splitInfoDialog.subEntities.size() > 0);

        sheet(detail, detail.auctionDetailSynthesizeProgress, () -> detail.synthesizeInfoDialog);
        // Progress is loaded the same way; the texts are checked only after it is non-null.
        waitFor(() -> detail.synthesizeInfoDialog.progress != null);
        assertTrue(texts(detail.synthesizeInfoDialog.getView()).contains("山居·全景"));

        // The go-synthesize view is found by id and clicked directly; the started intent must
        // target the synthesis screen.
        detail.findViewById(R.id.auctionDetailSynthesizeTo).performClick();
        Intent go = nextStarted(detail);
        assertEquals(MySynthesisActivity.class.getName(), go.getComponent().getClassName());
    }
}
