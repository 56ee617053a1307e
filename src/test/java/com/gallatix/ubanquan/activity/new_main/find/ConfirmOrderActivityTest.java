/*
 * Drives the order confirmation page through wallet, Alipay and WeChat payment for a delayed
 * auction bid, then the waiting and result pages. Each test builds the page through order, which
 * waits for the wallet balance because the pay choice and confirm state depend on it. Clicks
 * guarded against double taps need the main looper idled for ClickGuard.INTERVAL_MS between taps,
 * or the second tap is dropped. The request log from ApiStandIn.requests() shows which payment
 * endpoints were called, since the payment SDKs cannot finish on the test host.
 */
package com.gallatix.ubanquan.activity.new_main.find;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.detail_payresult.AuctionPayResultActivity;
import com.gallatix.ubanquan.activity.new_main.detail_payresult.AuctionPayResultWaitActivity;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTActivity;
import com.hnicae.hyg.R;

import org.junit.Test;

import java.time.Duration;

import app.click.ClickGuard;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ConfirmOrderActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * delayed goes out as auction_type: true for a bid whose result comes later, false for an
     * immediate purchase.
     */
    private ConfirmOrderActivity order(long price, String sessionNo, boolean delayed) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class).putExtra("name", "山居·春").putExtra("themName", "山居四季")
                .putExtra("serialNum", "SJ-0001").putExtra("price", price).putExtra("sessionNo", sessionNo).putExtra("auction_type", delayed);
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // walletBalance is set only after the balance request returns, and the page enables or
        // disables confirm from it.
        waitFor(() -> order.walletBalance != null);
        return order;
    }

    @Test
    public void theWalletPaysABidAfterTheTradePasswordAndTheResultPageShowsIt() {
        Logins.loginAs("13400134000");
        // A price of 500000 is within this user's wallet, so the wallet payment goes through.
        ConfirmOrderActivity order = order(500000, "SE0001", true);
        order.findViewById(R.id.auctionOrderConfirm).performClick();
        // The password dialog's view is created after the click, so both the dialog and its view
        // are awaited.
        waitFor(() -> order.passwordVerifyDialog != null && order.passwordVerifyDialog.getView() != null);
        ((EditText) order.passwordVerifyDialog.getView().findViewById(R.id.dialog_etTopicWalletPasswordInput)).setText("123456");
        // Setting the six-digit password alone submits it; no confirm tap follows, and the bid
        // request then starts the waiting page.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent wait = nextStarted(order);
        assertEquals(AuctionPayResultWaitActivity.class.getName(), wait.getComponent().getClassName());
        // The failure message prints the whole request log so a missing biddingByBalance call is
        // easy to see.
        assertTrue(ApiStandIn.requests().toString(), ApiStandIn.requests().stream().anyMatch(r -> r.contains("biddingByBalance")));

        // the terms link and the notes open their H5 pages
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.INTERVAL_MS));
        Spanned agreement = (Spanned) order.auctionOrderAgreement.getText();
        // The first clickable span of the agreement text is the terms link; calling onClick
        // directly skips hit-testing on the text.
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(order.auctionOrderAgreement);
        assertTrue(nextStarted(order).getStringExtra("url").endsWith("/native/copyWriting?str=nftTermsService"));
        order.findViewById(R.id.auctionOrderHintCover).performClick();
        // The notes open in agreementDialog, not a new activity, so its url field is checked
        // instead of a started intent.
        assertTrue(order.agreementDialog.url.endsWith("/native/copyWriting?str=information"));

        // The waiting page is built from the intent the order page started, so it carries the same
        // extras.
        AuctionPayResultWaitActivity waiting = Robolectric.buildActivity(AuctionPayResultWaitActivity.class, wait).setup().get();
        waitFor(() -> shadowOf(waiting).peekNextStartedActivity() != null);
        Intent result = nextStarted(waiting);
        assertEquals(AuctionPayResultActivity.class.getName(), result.getComponent().getClassName());
        // The result page for a delayed bid shows the delayed-success message.
        AuctionPayResultActivity shown = Robolectric.buildActivity(AuctionPayResultActivity.class, result).setup().get();
        assertTrue(texts(shown.getWindow().getDecorView()).contains(shown.getString(R.string.nft_pay_result_success_delay)));

        // a bought (immediate) item's "look" opens the user's items
        AuctionPayResultActivity bought = Robolectric.buildActivity(AuctionPayResultActivity.class, new Intent(result)
                .putExtra("auction_type", false)).setup().get();
        // new Intent(result) copies the extras, then auction_type false turns the same result into
        // an immediate purchase.
        bought.findViewById(R.id.auctionPayResultSuccessLook).performClick();
        assertEquals(NFTActivity.class.getName(), nextStarted(bought).getComponent().getClassName());
        // 0 is View.VISIBLE: the success block of the delayed result page is shown.
        assertEquals(0, shown.auctionPayResultSuccess.getVisibility());
    }

    @Test
    public void aShortWalletIsRefusedAndAlipayAndWeChatStayUnpaid() {
        Logins.loginAs("13600136000");
        // At 900000 this user's wallet falls short, so the confirm button comes up disabled.
        ConfirmOrderActivity order = order(900000, "SE0001", true);
        assertTrue(order.auctionOrderTypeWalletFlag.isChecked());
        assertEquals(false, order.auctionOrderConfirm.isEnabled());
        // The test still clicks it and expects the shortage toast hint3.
        order.findViewById(R.id.auctionOrderConfirm).performClick();
        waitFor(() -> order.getString(R.string.auction_detail_nft_order_hint3).equals(Logins.lastToast()));

        // a user taps again only after the double-tap guard's second has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.INTERVAL_MS));
        // Picking Alipay checks its flag and enables confirm, since Alipay does not depend on the
        // wallet balance.
        order.findViewById(R.id.auctionOrderTypeAliCover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(order.auctionOrderTypeAliFlag.isChecked() && order.auctionOrderConfirm.isEnabled());
        order.findViewById(R.id.auctionOrderConfirm).performClick();
        // getPrepareNo, then the signed order from appPaySign goes to the Alipay SDK, which cannot pay on this host
        waitFor(() -> ApiStandIn.requests().stream().anyMatch(r -> r.contains("appPaySign")));
        // The toast changes from the shortage text once the Alipay attempt reports back, which
        // shows the order reached the SDK.
        waitFor(() -> !order.getString(R.string.auction_detail_nft_order_hint3).equals(Logins.lastToast()));

        // WeChat Pay: unifiedOrder's order goes to the WeChat SDK, which finds no WeChat app here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.INTERVAL_MS));
        order.findViewById(R.id.auctionOrderTypeWechatCover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With WeChat chosen, confirm requests wxPayV2/unifiedOrder.
        order.findViewById(R.id.auctionOrderConfirm).performClick();
        waitFor(() -> ApiStandIn.requests().stream().anyMatch(r -> r.contains("wxPayV2/unifiedOrder")));
        waitFor(() -> order.getString(R.string.weixin_not_install).equals(Logins.lastToast()));
        // No activity starts because payment stops at the SDK, so the order stays unpaid.
        assertEquals(null, shadowOf(order).peekNextStartedActivity());
    }
}
