/*
 * Robolectric tests of the recharge screen: picking Alipay or WeChat, the amount sent in cents to
 * each pay-order request, and amounts the screen refuses locally. Each charge snapshots the toast
 * count, taps confirm after idling one frame and returns the new toast. The order request is read
 * back from the server's log of served requests.
 */
package com.gallatix.ubanquan.activity.new_main.account.account_balance;

import android.content.Context;
import android.os.Looper;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.account.Wallet;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class NFTAccountBalanceChargeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Idles the main looper first so this click is not dropped by the per-frame click gate.
     */
    static void tap(NFTAccountBalanceChargeActivity a, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        a.findViewById(id).performClick();
    }

    /** Types the amount, taps confirm and waits for the toast that answers. */
    static String charge(NFTAccountBalanceChargeActivity a, String amount) {
        a.accountBalanceEvInputAmount.setText(amount);
        int shown = ShadowToast.shownToastCount();
        tap(a, R.id.accountBalanceChargeConfirm);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return Wallet.lastToast();
    }

    @Test
    public void asksForARechargeOrderInCentsAndTheUnpaidSdkAnswerIsShown() {
        Logins.loginAs("13611000006");
        NFTAccountBalanceChargeActivity a = Robolectric.buildActivity(NFTAccountBalanceChargeActivity.class).setup().get();
        // Choosing Alipay checks its flag and clears WeChat's.
        tap(a, R.id.accountBalanceChargeAlipay);
        assertTrue(a.accountBalanceChargeAlipayFlag.isChecked() && !a.accountBalanceChargeWechatFlag.isChecked());
        String alipay = charge(a, "2.10"); // 2.10 as a float times 100 would give 209; Alipay's SDK answers here without paying
        String order = Wallet.lastServed("/api/opclearing/alipayV2/appPaySign");
        // The order asks for 210 cents and names the recharge scene.
        assertTrue(order, order.contains("\"amount\":210") && order.contains("\"scene\":\"UBQ_RECHARGE_BALANCE\""));
        // A non-empty answer with the screen still open shows no payment was treated as done.
        assertTrue(alipay.length() > 0 && !a.isFinishing());

        tap(a, R.id.accountBalanceChargeWechat);
        // With WeChat chosen, the order is still placed for 300 cents, then a not-installed toast
        // is shown.
        assertEquals(context.getString(R.string.weixin_not_install), charge(a, "3"));
        assertTrue(Wallet.lastServed("/api/opclearing/wxPayV2/unifiedOrder").contains("\"amount\":300"));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void refusesNoAmountLessThanACentAndWhatIsNoNumber() {
        Logins.loginAs("13611000006");
        NFTAccountBalanceChargeActivity a = Robolectric.buildActivity(NFTAccountBalanceChargeActivity.class).setup().get();
        // Both order kinds are summed so a request of either kind would show up at the end.
        int orders = Wallet.served("appPaySign") + Wallet.served("unifiedOrder");
        assertEquals(context.getString(R.string.nft_account_balance_charge_no_input), charge(a, ""));
        assertEquals(context.getString(R.string.nft_account_balance_charge_hint2), charge(a, "0"));
        // An empty field, zero and a trailing decimal point each get their own toast.
        assertEquals(context.getString(R.string.nft_account_balance_charge_hint4), charge(a, "12."));
        // the field takes at most two decimals and at most 100000000
        for (String refused : new String[]{"1.234", "100000001", "abc"}) {
            a.accountBalanceEvInputAmount.setText(refused);
            // The input filter drops text with three decimals, above the cap or not a number, so
            // the field stays empty.
            assertEquals("", a.accountBalanceEvInputAmount.getText().toString());
        }
        assertEquals(orders, Wallet.served("appPaySign") + Wallet.served("unifiedOrder"));
    }
}
