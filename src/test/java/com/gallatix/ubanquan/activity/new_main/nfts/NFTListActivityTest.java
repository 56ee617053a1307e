/*
 * Robolectric tests for the screen that lists a user's items within one theme. They cover the
 * rows, the per-item options sheet, selling an item at a price, taking an item off sale, and the
 * price rules on the sell sheet. The helper open builds the screen from a theme entity and waits
 * for the first row to be bound. The options helpers then tap a row's menu and return the sheet.
 * setPrice and offSale call the API service directly and block until it answers. Tests that change
 * an item's sale state undo or set that state themselves, because every test reads and writes the
 * same recorded server data.
 */
package com.gallatix.ubanquan.activity.new_main.nfts;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import app.main.core.network.api.ApiManager;
import app.util.AppUtils;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class NFTListActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only themeKey and themeName are filled in. The theme name is later asserted as the action
     * bar title, so the title comes from the passed entity rather than from the server.
     */
    private NFTListActivity open(String themeKey) {
        NFTsThemeEntity theme = new NFTsThemeEntity();
        theme.themeKey = themeKey;
        theme.themeName = "theme " + themeKey;
        NFTListActivity screen = Robolectric.buildActivity(NFTListActivity.class,
                new Intent(context, NFTListActivity.class).putExtra("bean", theme)).setup().get();
        // Waiting for a bound view holder at position 0 as well as a non-empty asset list ensures
        // that the row views exist before any caller clicks them.
        waitFor(() -> !screen.assets.isEmpty() && screen.smrvListView.findViewHolderForAdapterPosition(0) != null);
        return screen;
    }

    /** Taps the menu icon of the first row and returns the options sheet's view. */
    private static View options(NFTListActivity screen) {
        return options(screen, screen.assets.get(0).getAuctionNo());
    }

    /** Taps the menu icon of the item's row and returns the options sheet's view. */
    private static View options(NFTListActivity screen, String auctionNo) {
        // The row is found by matching auctionNo in screen.assets. This assumes the list order
        // equals the adapter order, and the loop would run past the end if the item is absent.
        int row = 0;
        while (!auctionNo.equals(screen.assets.get(row).getAuctionNo())) row++;
        // One second of looper time passes before the tap, so a click throttle from an earlier tap
        // does not swallow this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.smrvListView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.itemNftMenu).performClick();
        // The sheet's view is created asynchronously after the dialog is shown, so both the dialog
        // and its view are awaited.
        waitFor(() -> screen.optionsDialog != null && screen.optionsDialog.getView() != null);
        return screen.optionsDialog.getView();
    }

    /**
     * Puts an item up for sale through the same createBidding call the sell sheet uses, with
     * startPrice in cents; blockingFirst waits for the response so the state is set before the
     * screen loads.
     */
    private static void setPrice(String auctionNo, long cents) {
        ApiManager.getApiService().createBidding("application/json", "Android", "test", "1", token(),
                AppUtils.toJsonBody("{\"auctionNo\":\"" + auctionNo + "\",\"startPrice\":" + cents + "}")).blockingFirst();
    }

    /**
     * Takes an item off sale directly through offSellBidding, used to restore server state after a
     * test that sells.
     */
    private static void offSale(String auctionNo) {
        ApiManager.getApiService().offSellBidding("application/json", "Android", "test", "1", token(),
                Collections.singletonMap("auctionNo", auctionNo)).blockingFirst();
    }

    /**
     * The token comes from the stored login entity, so loginAs must run before setPrice or
     * offSale.
     */
    private static String token() {
        return AppUtils.getLoginEntity(RuntimeEnvironment.getApplication()).getToken();
    }

    @Test
    public void listsMyItemsOfOneThemeAndOpensTheDetail() {
        loginAs("13900139000");
        NFTListActivity screen = open("T-SHANJU");
        // AU0001 is under auction: its row counts down to the end time from the server's time
        String row = texts(screen.smrvListView.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(row, row.contains("#SJ-0001#山居·春") && row.matches("(?s).*\\d+ min \\d+ s left.*"));
        assertEquals("theme T-SHANJU", screen.tvComponentActionBarTitle.getText().toString());

        // Tapping the row body opens the auction detail with the row's auction number as the "id"
        // extra, while tapping the menu icon opens the options sheet instead.
        screen.smrvListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(screen);
        assertEquals(AuctionDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("AU0001", detail.getStringExtra("id"));
        String sheet = texts(options(screen));
        // For an item under auction, the sheet's rows read "View image", "Save image" and "Take
        // off sale" in that order.
        assertTrue(sheet, sheet.contains("View image\nSave image\nTake off sale\n"));
    }

    @Test
    public void putsAnItemUpForSaleAtItsPriceInCents() {
        loginAs("13800138000");
        NFTListActivity screen = open("T-CITYSOUND");
        View sheet = options(screen);
        TextView action = sheet.findViewById(R.id.tvTypeAction);
        assertEquals("Sell", action.getText().toString());
        // For an item that is not on sale, the action row reads "Sell", and tapping it opens the
        // sell dialog instead of a confirmation.
        action.performClick();
        waitFor(() -> screen.sellDialog != null && screen.sellDialog.priceInput != null);
        // The typed price is in yuan and is sent in cents: "80" becomes 80 × 100 = 8000, which the
        // request check below looks for.
        screen.sellDialog.priceInput.setText("80");
        screen.sellDialog.getView().findViewById(R.id.nftDetailForSellConfirm).performClick();
        try {
            waitFor(() -> "Put up for sale".equals(lastToast()));
            assertTrue(ApiStandIn.requests().stream().anyMatch(r -> r.contains("/createBidding") && r.contains("\"startPrice\":8000")));
            // After a successful sale, the screen goes on to the detail of the new auction,
            // AU0004.
            Intent detail = nextStarted(screen);
            assertEquals(AuctionDetailNewActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("AU0004", detail.getStringExtra("id"));
        } finally {
            offSale("AU0004");
        }
    }

    @Test
    public void takesAnItemOffSaleAndReloads() {
        loginAs("13800138000");
        // AU0002 is priced at 15000 cents before the screen loads, so its sheet offers "Take off
        // sale" instead of "Sell".
        setPrice("AU0002", 15000);
        NFTListActivity screen = open("T-SHANJU");
        TextView action = options(screen, "AU0002").findViewById(R.id.tvTypeAction);
        assertEquals("Take off sale", action.getText().toString());
        action.performClick();
        waitFor(() -> screen.hintDialog != null && screen.hintDialog.getView() != null);
        assertTrue(texts(screen.hintDialog.getView()).contains("Take #SJ-0002#山居·秋 off sale?"));
        screen.hintDialog.getView().findViewById(R.id.confirm).performClick();
        // After confirming, the list is reloaded, and AU0002 shows the status SHOWING once it is
        // off sale.
        waitFor(() -> "Taken off sale".equals(lastToast())
                && screen.assets.stream().anyMatch(a -> "AU0002".equals(a.getAuctionNo()) && "SHOWING".equals(a.getStatus())));
    }

    @Test
    public void anItemWithBidsIsNotTakenOffSale() {
        loginAs("13900139000");
        NFTListActivity screen = open("T-SHANJU");
        // Requests are counted before the tap, so only requests made by this test's action are
        // checked afterwards.
        int before = ApiStandIn.requests().size();
        options(screen).findViewById(R.id.tvTypeAction).performClick();
        waitFor(() -> screen.hintDialog != null && screen.hintDialog.getView() != null);
        assertTrue(texts(screen.hintDialog.getView()).contains("Under auction"));
        screen.hintDialog.getView().findViewById(R.id.confirm).performClick();
        // Confirming the "Under auction" hint only dismisses the dialog (hintDialog is set back to
        // null) and must not send offSellBidding.
        waitFor(() -> screen.hintDialog == null);
        assertTrue(ApiStandIn.requests().subList(before, ApiStandIn.requests().size()).stream().noneMatch(r -> r.contains("offSellBidding")));
    }
    @Test
    public void theSellSheetShowsItsModeCapsThePriceRefusesZeroAndOpensTheTerms() {
        loginAs("13800138000");
        NFTListActivity screen = open("T-CITYSOUND");
        options(screen).findViewById(R.id.tvTypeAction).performClick();
        waitFor(() -> screen.sellDialog != null && screen.sellDialog.priceInput != null);
        View sheet = screen.sellDialog.getView();
        String shown = texts(sheet);
        assertTrue(shown, shown.contains("#CS-0002#城市·风") && shown.contains("Timed auction"));
        EditText price = screen.sellDialog.priceInput;
        // The price input caps the value at 9999999.99: typing 12345678 leaves exactly that
        // maximum in the field.
        price.setText("12345678");
        assertEquals("9999999.99", price.getText().toString());
        // Input keeps at most two decimal places: 1.2345 is cut to 1.23.
        price.setText("1.2345");
        assertEquals("1.23", price.getText().toString());

        TextView terms = sheet.findViewById(R.id.nftDetailForSellHint2);
        Spanned link = (Spanned) terms.getText();
        // The terms text carries a ClickableSpan, and invoking its first span opens the
        // purchase-notes dialog with the terms-of-service page.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(terms);
        waitFor(() -> screen.purchaseNotesDialog != null && screen.purchaseNotesDialog.isAdded());
        assertTrue(screen.purchaseNotesDialog.url.endsWith("/native/copyWriting?str=nftTermsService"));

        int before = ApiStandIn.requests().size();
        // "0.001" is below the 0.01 minimum. Confirming it must show the minimum-amount toast and
        // must not send createBidding.
        price.setText("0.001");
        sheet.findViewById(R.id.nftDetailForSellConfirm).performClick();
        waitFor(() -> "Enter an amount of at least 0.01".equals(lastToast()));
        assertTrue(ApiStandIn.requests().subList(before, ApiStandIn.requests().size()).stream().noneMatch(r -> r.contains("createBidding")));
    }
}
