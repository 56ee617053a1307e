/*
 * Robolectric tests for the order screen where a theme's boxes are bought. The screen is kept in a
 * field so that @After can destroy it and detach it from the event bus. open waits for the theme
 * detail, a positive wallet balance and the voucher amount text before returning. requests and
 * lastRequest read the shared request log to check what was sent. The tests cover wallet payment
 * with a trade password, the quantity limits, a wrong password, the password digit boxes,
 * vouchers, Alipay, a user without a trade password, and the terms and notes links.
 */
package com.gallatix.ubanquan.activity.new_main.topic;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.mine.agreement.UserAgreementActivity;
import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;
import com.gallatix.ubanquan.activity.new_main.topic.topic_detail_payresult.AuctionTopicPayResultWaitActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.hnicae.hyg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.dialog.wallet.password.WalletPasswordDialog;
import app.thirdparty.pay.alipay.AlipayPayManager;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class TopicConfirmOrderDetailActivityTest {

    /**
     * Kept across the test so that close can drive the same instance through pause, stop and
     * destroy.
     */
    private ActivityController<TopicConfirmOrderDetailActivity> screen;

    /** The screen leaves the event bus (as it does when closed), so the next test's password reaches only its own screen. */
    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
    }

    /** The order screen as the theme detail opens it (extras "themKey" and "themDec"). */
    TopicConfirmOrderDetailActivity open(String themeKey) {
        // The extra keys are "themKey" and "themDec" as the screen reads them; the description is
        // left empty.
        Intent intent = new Intent(BaseApplication.instance, TopicConfirmOrderDetailActivity.class)
                .putExtra("themKey", themeKey).putExtra("themDec", "");
        screen = Robolectric.buildActivity(TopicConfirmOrderDetailActivity.class, intent).setup();
        TopicConfirmOrderDetailActivity a = screen.get();
        // All three values load asynchronously, and submitting before the balance or voucher text
        // is present would test a half-built screen.
        waitFor(() -> a.themeDetail != null && a.walletBalance.signum() > 0 && a.activityTvCouponAmount.length() > 0);
        return a;
    }

    /** How many requests reached the stand-in (all tests share it) with this in their line. */
    static long requests(String part) {
        return ApiStandIn.requests().stream().filter(r -> r.contains(part)).count();
    }

    /**
     * Returns the last matching request in log order, or null when none matches, so callers that
     * call contains on it need a match to exist.
     */
    static String lastRequest(String part) {
        String found = null;
        for (String r : ApiStandIn.requests()) if (r.contains(part)) found = r;
        return found;
    }

    static void submit(TopicConfirmOrderDetailActivity a) {
        a.lastClickTime = 0; // the screen refuses a second tap within a second
        tap(a.confirmOrderBtnSubmit);
    }

    @Test
    public void payingFromTheWalletBuysTheBoxesAndOpensTheWaitScreen() {
        Logins.loginAs("13900139000");
        TopicConfirmOrderDetailActivity a = open("T-SHANJU");
        String shown = texts(a.getWindow().getDecorView());
        // (the sold count and the balance depend on what the other tests bought)
        for (String s : new String[]{"山居四季", a.themeDetail.getSellQuantity() + " sold", "100 in total", "¥99.00", "Up to 5 per person", "Wallet balance ¥"}) {
            assertTrue(shown, shown.contains(s));
        }
        tap(a.findViewById(R.id.activity_tvTopicSelectNumberAdd));
        // One tap on add makes the quantity 2, so the total is 2 × ¥99 = ¥198.
        assertEquals("¥198", a.activity_tvTopicConfirmOrderPriceValue.getText().toString());
        submit(a);
        waitFor(() -> a.passwordDialog != null && a.passwordDialog.inputEdit != null);
        a.passwordDialog.inputEdit.setText("123456");
        // Entering six digits submits the password without a confirm tap, and on success the
        // screen finishes.
        waitFor(a::isFinishing);

        // The quantity of 2 reaches the balance payment request as the string "2".
        assertTrue(lastRequest("themeByBalance").contains("\"quantity\":\"2\""));
        // the password goes in the request body, not in the URL
        assertTrue(lastRequest("verifyTradePassword").startsWith("POST /api/opuser/verifyTradePassword {\"tradePassword\""));
        // The wait screen receives the theme key and an order number beginning with "OT".
        Intent wait = nextStarted(a);
        assertEquals(AuctionTopicPayResultWaitActivity.class.getName(), wait.getComponent().getClassName());
        assertEquals("T-SHANJU", wait.getStringExtra("themKey"));
        assertTrue(wait.getStringExtra("orderNo").startsWith("OT"));
    }

    @Test
    public void theQuantityStaysWithinTheLimitAndAWrongPasswordBuysNothing() {
        Logins.loginAs("13900139000");
        TopicConfirmOrderDetailActivity a = open("T-SHANJU");
        // Five taps from a quantity of 1 would reach 6, but buyNum stops at 5 and the last tap
        // shows the limit toast.
        for (int i = 0; i < 5; i++) tap(a.findViewById(R.id.activity_tvTopicSelectNumberAdd));
        assertEquals(5, a.buyNum);
        assertEquals("当前数量最多购买5个", Logins.lastToast());
        // Five taps on subtract stop at 1 instead of going to zero or below.
        for (int i = 0; i < 5; i++) tap(a.findViewById(R.id.activity_tvTopicSelectNumberSub));
        assertEquals("1", a.activity_tvTopicSelectNumber.getText().toString());

        // The count of balance payments taken before submitting lets the test prove that the wrong
        // password paid nothing.
        long paid = requests("themeByBalance");
        submit(a);
        waitFor(() -> a.passwordDialog != null && a.passwordDialog.inputEdit != null);
        a.passwordDialog.inputEdit.setText("111111");
        waitFor(() -> "Wrong trade password".equals(Logins.lastToast()));
        assertEquals(paid, requests("themeByBalance"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void eachPasswordBoxShowsItsOwnDigit() {
        Logins.loginAs("13900139000");
        TopicConfirmOrderDetailActivity a = open("T-SHANJU");
        submit(a);
        waitFor(() -> a.passwordDialog != null && a.passwordDialog.inputEdit != null);
        a.passwordDialog.inputEdit.setText("12345"); // five digits: nothing is submitted yet
        WalletPasswordDialog d = a.passwordDialog;
        // Five digits fill the first five boxes and leave the sixth empty, hence the trailing
        // separator.
        assertEquals("1|2|3|4|5|", String.join("|", d.digitBox1.getText(), d.digitBox2.getText(), d.digitBox3.getText(),
                d.digitBox4.getText(), d.digitBox5.getText(), d.digitBox6.getText()));
    }

    @Test
    public void aVoucherLowersTheTotalAlipayStaysUnpaidAndTheWalletNeedsATradePassword() {
        Logins.loginAs("13800138000");
        TopicConfirmOrderDetailActivity a = open("T-SHANJU");
        // confirmed before the list arrives: no voucher
        a.findViewById(R.id.activity_clCouponSelect).performClick();
        while (a.voucherDialog.getView() == null) shadowOf(Looper.getMainLooper()).runOneTask();
        tap(a.voucherDialog.getView().findViewById(R.id.pop_vAreaLayout));
        assertTrue(a.selectedVouchers.isEmpty());
        tap(a.findViewById(R.id.activity_clCouponSelect));
        // Reopening waits until both vouchers are bound, and the list request names the theme key
        // as the allowed scene.
        waitFor(() -> a.voucherDialog != null && a.voucherDialog.recyclerView != null && a.voucherDialog.recyclerView.getChildCount() == 2);
        assertTrue(lastRequest("pageUserCoupons").contains("\"couponAllowSceneEnum\":\"T-SHANJU\""));
        String vouchers = texts(a.voucherDialog.getView());
        assertTrue(vouchers, vouchers.contains("满50减10") && vouchers.contains("无门槛5元"));
        tap(a.voucherDialog.recyclerView.getChildAt(1)); // 满50减10, the older one
        tap(a.voucherDialog.getView().findViewById(R.id.pop_vAreaLayout));
        // The chosen voucher takes ¥10 off the ¥99 price at a quantity of 1, giving ¥89.
        waitFor(() -> "¥89".contentEquals(a.activity_tvTopicConfirmOrderPriceValue.getText()));
        assertEquals("-¥10", a.activityTvCouponAmount.getText().toString());

        tap(a.findViewById(R.id.activity_clAliPay));
        assertTrue(a.nftDetailForAuctionAlipayFlag.isChecked());
        long signed = requests("alipayV2/appPaySign");
        // orderInfo is cleared so that the wait below sees only the order string produced by this
        // submit.
        AlipayPayManager.Holder.INSTANCE.orderInfo = null;
        submit(a);
        waitFor(() -> requests("alipayV2/appPaySign") == signed + 1);
        String order = lastRequest("theme/getPrepareNo");
        // The prepare request carries the voucher code and the paid amount in cents: ¥89 becomes
        // 8900.
        assertTrue(order, order.contains("\"useCouponCodeList\":[\"CP0001\"]") && order.contains("\"trueAmount\":8900"));
        waitFor(() -> AlipayPayManager.Holder.INSTANCE.orderInfo != null);
        // The order string is URL-encoded, so the total 89.00 appears in its encoded form.
        assertTrue(AlipayPayManager.Holder.INSTANCE.orderInfo.contains("total_amount%22%3A%2289.00"));
        assertFalse(a.isFinishing()); // handed to Alipay; nothing is paid on this host

        // This user has no trade password, so paying from the wallet opens
        // SetTradePasswordActivity instead of the password dialog.
        tap(a.findViewById(R.id.activity_clBalancePay));
        submit(a);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SetTradePasswordActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void theTermsAndNotesLinksOpenTheirPages() {
        Logins.loginAs("13900139000");
        TopicConfirmOrderDetailActivity a = open("T-SHANJU");
        Spanned terms = (Spanned) a.confirmOrderTvType.getText();
        // The first clickable span of the agreement text opens UserAgreementActivity with the
        // terms-of-service page as the "url" extra.
        terms.getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(a.confirmOrderTvType);
        Intent page = nextStarted(a);
        assertEquals(UserAgreementActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/native/copyWriting?str=termsService"));

        // The purchase-notes row opens a dialog instead of an activity, showing the information
        // page with a fixed title.
        tap(a.findViewById(R.id.activity_clPurchaseNotes));
        assertTrue(a.purchaseNotesDialog.url.endsWith("/native/copyWriting?str=information"));
        assertEquals("Purchase notes", a.purchaseNotesDialog.titleText.getText().toString());
    }
}
