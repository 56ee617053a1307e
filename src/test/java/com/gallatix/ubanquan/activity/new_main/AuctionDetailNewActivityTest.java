/*
 * Checks the first auction detail screen. open starts it with an "id" extra and waits for the
 * detail and the buyer's wallet state, and detailLoads counts the detail requests for one auction.
 * The tests cover the displayed text, the chart URL, the reload timer, tab scrolling and the
 * recommendation hand-off. They also cover the bid sheet stepping up from the minimum, buy-now at
 * the current price, the gates on who may buy, and the refusal of bids that are too low or too
 * late.
 */
package com.gallatix.ubanquan.activity.new_main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.auction.detail.AuctionBidConfirmListener;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AuctionDetailNewActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the detail as the home and list screens do, and waits for the detail and the buyer's wallet state. */
    public static AuctionDetailNewActivity open(Context context, String auctionNo) {
        AuctionDetailNewActivity detail = Robolectric.buildActivity(AuctionDetailNewActivity.class,
                new Intent(context, AuctionDetailNewActivity.class).putExtra("id", auctionNo)).setup().get();
        // Buying needs the detail, the balance and the password flag, so a test may press buy only
        // once all three are set.
        waitFor(() -> detail.detailEntity != null && detail.balance != null && detail.passwordSet != null);
        return detail;
    }

    private static long detailLoads(String auctionNo) {
        // Counts recorded requests for this auction's detail, which shows whether the screen
        // reloaded.
        return ApiStandIn.requests().stream().filter(r -> r.contains("getAuctionDetailApp/" + auctionNo)).count();
    }

    @Test
    public void showsTheLiveDetailReloadsOnItsTimerAndARecommendationOpensTheTwin() {
        Logins.loginAs("13700137000");
        AuctionDetailNewActivity detail = open(context, "AU0001");
        String shown = texts(detail.getWindow().getDecorView());
        for (String part : new String[]{"山居·春", "山居四季", "SJ-0001", "墨白", "0x5b8e04a1c7d2f3", "山居线下展门票", "作者保留著作权",
                detail.getString(R.string.auction_doing)})
            assertTrue(part + " in " + shown, shown.contains(part));

        // the price-history chart is the H5 page the code builds
        assertTrue(shadowOf(detail.auctionDetailChart).getLastLoadedUrl().endsWith("/native/turnoverRecord?id=AU0001"));

        long loads = detailLoads("AU0001");
        // The count is read first, so a larger count later can only come from the timer's reload.
        waitFor(() -> detailLoads("AU0001") > loads);

        detail.auctionDetailTab3.performClick();
        // the smooth scroll advances as frames are drawn (computeScroll); Robolectric draws none by itself
        waitFor(() -> {
            detail.auctionDetailNsv.computeScroll();
            // Each computeScroll call moves the smooth scroll forward; the wait ends once the
            // scroll view has left the top.
            return detail.auctionDetailNsv.getScrollY() > 0;
        });

        waitFor(() -> detail.auctionDetailRecommendList.getChildCount() > 0);
        detail.auctionDetailRecommendList.getChildAt(0).performClick();
        Intent twin = nextStarted(detail);
        assertEquals(AuctionDetailNew2Activity.class.getName(), twin.getComponent().getClassName());
        // The second detail screen gets the first recommendation's auction number as its "id", and
        // this screen finishes.
        assertEquals(detail.recommendList.get(0).getAuctionNo(), twin.getStringExtra("id"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aBidStepsUpFromTheMinimumAndGoesToTheOrder() {
        Logins.loginAs("13700137000");
        AuctionDetailNewActivity detail = open(context, "AU0001");
        // The minimum bid is nowBid plus accumulatePrice; for example, 100 + 10 = 110.
        long minimum = detail.detailEntity.getNowBid() + detail.detailEntity.getAccumulatePrice();
        detail.auctionDetailBottomBuy.performClick();
        waitFor(() -> detail.biddingDialog != null && detail.biddingDialog.getView() != null);
        View sheet = detail.biddingDialog.getView();
        // The sheet opens at that minimum.
        assertEquals(minimum, detail.biddingDialog.bidPrice);
        sheet.findViewById(R.id.nftBidingAdd).performClick();
        sheet.findViewById(R.id.nftBidingConfirm).performClick();
        Intent order = nextStarted(detail);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // One tap on add raises it by one step, so 110 + 10 = 120 is the order price.
        assertEquals(minimum + detail.detailEntity.getAccumulatePrice(), order.getLongExtra("price", 0));
        assertEquals("SE0001", order.getStringExtra("sessionNo"));
        // A bid order carries the session number and auction_type true, while buy-now below sends
        // false.
        assertTrue(order.getBooleanExtra("auction_type", false));
    }

    @Test
    public void buyNowGoesToTheOrderAtTheCurrentPrice() {
        Logins.loginAs("13700137000");
        AuctionDetailNewActivity detail = open(context, "AU0003");
        // an item without rights shows no rights block
        assertEquals(View.GONE, detail.auctionDetailRightBg.getVisibility());
        detail.auctionDetailBottomBuy.performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent order = nextStarted(detail);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(detail.detailEntity.getNowBid(), order.getLongExtra("price", 0));
        assertFalse(order.getBooleanExtra("auction_type", true));
    }

    @Test
    public void theBuyGatesStopAReviewAPasswordlessWalletAndTheOwner() {
        Logins.loginAs("13800138000");  // real name still "DEFAULT" (in review)
        AuctionDetailNewActivity reviewing = open(context, "AU0001");
        reviewing.auctionDetailBottomBuy.performClick();
        // A buyer whose real name is still in review gets only the judging toast.
        waitFor(() -> reviewing.getString(R.string.real_name_judging_hint).equals(Logins.lastToast()));

        Logins.loginAs("13600136000");  // real name passed, balance above 0, no trade password
        AuctionDetailNewActivity noPassword = open(context, "AU0001");
        noPassword.auctionDetailBottomBuy.performClick();
        waitFor(() -> noPassword.passwordNotSetDialog != null);
        // Without a trade password, buy opens the password dialog and never opens the bid sheet.
        assertEquals(null, noPassword.biddingDialog);

        Logins.loginAs("13900139000");  // the holder of AU0001
        AuctionDetailNewActivity owner = open(context, "AU0001");
        owner.auctionDetailBottomBuy.performClick();
        waitFor(() -> owner.getString(R.string.auction_detail_hint1).equals(Logins.lastToast()));
        // The holder of the item is refused with a toast and gets no bid sheet.
        assertEquals(null, owner.biddingDialog);
    }

    @Test
    public void aBidIsRefusedBelowTheMinimumAndAfterTheEnd() {
        Logins.loginAs("13700137000");
        AuctionDetailNewActivity detail = open(context, "AU0001");
        // The listener is called directly to check the bid rules without going through the sheet.
        AuctionBidConfirmListener confirm = new AuctionBidConfirmListener(detail);
        confirm.onConfirm(detail.detailEntity.getNowBid());
        // A bid equal to nowBid is below the minimum of nowBid plus one step and is refused.
        assertEquals(detail.getString(R.string.auction_detail_nft_error_hint6), Logins.lastToast());
        // Setting serverTime to the end time makes the auction count as over, so even a minimum
        // bid is refused.
        detail.serverTime = detail.detailEntity.getEndTime();
        confirm.onConfirm(detail.detailEntity.getNowBid() + detail.detailEntity.getAccumulatePrice());
        assertEquals(detail.getString(R.string.auction_detail_nft_error_hint10), Logins.lastToast());
        // Neither refusal starts the order screen.
        assertEquals(null, shadowOf(detail).peekNextStartedActivity());
    }
}
