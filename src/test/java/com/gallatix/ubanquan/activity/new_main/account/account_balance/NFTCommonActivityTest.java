/*
 * Robolectric tests of the withdraw screen. The open helper passes a zero balance extra and waits
 * until the screen has loaded the minimum, a positive balance and the bound account itself.
 * Withdraw types an amount, taps confirm and returns the answering toast. The tests cover a
 * successful withdrawal and reload, the local refusals, the all button and its cap, refresh, a
 * refusal from the server, and binding an Alipay account when none is bound. Requests are checked
 * through the server's log of served lines.
 */
package com.gallatix.ubanquan.activity.new_main.account.account_balance;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.account.Wallet;
import com.gallatix.ubanquan.network.entity.nft.account_balance.AccountBalanceInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.WalletEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class NFTCommonActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The withdraw screen as the wallet centre opens it, once the minimum, the balance and the bound account are in. */
    static NFTCommonActivity open() {
        // The extra is zero, so the positive balance waited for below can only come from the
        // screen's own request.
        NFTCommonActivity a = Robolectric.buildActivity(NFTCommonActivity.class,
                new Intent().putExtra("account_balance", 0L)).setup().get();
        waitFor(() -> a.minWithDrawUbq != null && a.balance > 0 && a.thirdBindEntity != null);
        return a;
    }

    /** Types the amount and taps withdraw, then waits for the toast that answers it. */
    static String withdraw(NFTCommonActivity a, String amount) {
        a.accountBalanceEvInputAmount.setText(amount);
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        a.findViewById(R.id.accountBalanceChargeConfirm).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        return Wallet.lastToast();
    }

    @Test
    public void withdrawsAnAmountToTheBoundAlipayAccountAndReloads() {
        Logins.loginAs("13900139000"); // a verified person with a bound Alipay account
        NFTCommonActivity a = open();
        long before = a.balance;
        // The bound account is shown masked.
        assertEquals("208****890", a.accountBalanceTvBindState.getText().toString());
        // The withdraw tip formats the minimum of 10 yuan.
        assertEquals(context.getString(R.string.nft_account_balance_withdraw_tip, 10.0f), a.accountBalanceChargeValue.getText().toString());
        assertTrue(a.nftAccountBalanceWithdrawBalanceTip.getText().toString().contains(String.format("¥%.2f", before / 100.0)));

        assertEquals(context.getString(R.string.account_withdraw_success), withdraw(a, "12.34"));
        // 12.34 yuan goes to the server as 1234 cents, along with the bound account number.
        assertTrue(Wallet.lastServed("extractCashToThird"), Wallet.lastServed("extractCashToThird").contains("\"balance\":1234"));
        assertTrue(Wallet.lastServed("extractCashToThird").contains("\"bindNo\":\"2088102234567890\""));
        assertEquals("", a.accountBalanceEvInputAmount.getText().toString());
        // After success the field is cleared and the screen reloads, so the balance drops by
        // exactly the 1234 cents sent.
        waitFor(() -> a.balance == before - 1234);
        a.findViewById(R.id.tvComponentActionBarRigthTitle).performClick();
        assertEquals(WithdrawalsRecordActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void refusesAmountsOutsideTheMinimumAndTheBalanceAndCapsAll() {
        Logins.loginAs("13900139000");
        NFTCommonActivity a = open();
        int sent = Wallet.served("extractCashToThird");
        assertEquals(context.getString(R.string.nft_account_balance_withdraw_tip_content), withdraw(a, ""));
        assertEquals(context.getString(R.string.nft_account_balance_withdraw_tip_lowset), withdraw(a, "9.99"));
        // One yuan above the balance's whole-yuan part, e.g. 5000 cents gives "51", which is above
        // the balance.
        assertEquals(context.getString(R.string.nft_account_balance_withdraw_insufficient_amount),
                withdraw(a, String.valueOf(a.balance / 100 + 1)));
        // The count is unchanged, so all three refusals were made on the screen without a request.
        assertEquals(sent, Wallet.served("extractCashToThird"));

        // "all" fills in the balance, at most 100000 yuan
        a.findViewById(R.id.nft_account_balance_withdraw_balance).performClick();
        // The all button fills in the balance in yuan with two decimals.
        assertEquals(String.format("%.2f", a.balance / 100.0), a.accountBalanceEvInputAmount.getText().toString());
        WalletEntity rich = new WalletEntity();
        rich.currencyKind = "U_BALANCE";
        rich.balance = 12000000L;
        AccountBalanceInfoEntity entity = new AccountBalanceInfoEntity();
        entity.accountWalletVOS = Collections.singletonList(rich);
        // A U_BALANCE wallet of 12000000 cents, i.e. 120000 yuan, is fed straight to the screen to
        // push it over the cap.
        a.showAccountBalance(entity);
        waitFor(() -> a.balance == 12000000L);
        a.findViewById(R.id.nft_account_balance_withdraw_balance).performClick();
        // All is capped at 100000 yuan and a toast says so.
        assertEquals("100000.00", a.accountBalanceEvInputAmount.getText().toString());
        assertEquals(context.getString(R.string.nft_account_balance_withdraw_withdrawal_max), Wallet.lastToast());

        // the help sheet, and pull to refresh clears the amount and asks again
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        a.findViewById(R.id.nft_account_balance_withdraw_balance_help).performClick();
        // The help sheet counts as shown only once its dialog exists and is showing.
        waitFor(() -> a.helpDialog != null && a.helpDialog.getDialog() != null && a.helpDialog.getDialog().isShowing());
        int binds = Wallet.served("thirdViewByPlatform");
        a.onRefresh();
        // Refresh must send a new bind request and replace the injected balance with the server's,
        // which is below it.
        waitFor(() -> Wallet.served("thirdViewByPlatform") > binds && a.balance < 12000000L);
        assertEquals("", a.accountBalanceEvInputAmount.getText().toString());
        assertNotNull(a.minWithDrawUbq);
    }

    @Test
    public void aWithdrawalTheServerRefusesShowsItsReason() {
        com.gallatix.ubanquan.network.entity.login.LoginEntity user = Logins.loginAs("13900139000");
        NFTCommonActivity a = open();
        // 10 yuan is withdrawn elsewhere after the screen loaded, so the server refuses the whole shown balance
        Wallet.call("POST", "/api/opservcenter/extractCashToThird", "{\"balance\":1000,\"bindNo\":\"2088102234567890\"}", user.getToken());
        // The amount is the whole-yuan part of the balance now out of date; the server's refusal
        // text is shown as the toast.
        assertEquals("余额不足", withdraw(a, String.valueOf(a.balance / 100)));
    }

    @Test
    public void bindsTheAlipayAccountThatWithdrawalsGoTo() {
        com.gallatix.ubanquan.network.entity.login.LoginEntity user = Logins.loginAs("13611000002");
        Wallet.call("POST", "/api/opuser/realNameApprove",
                "{\"name\":\"Wang\",\"certificateNo\":\"110101199001011235\",\"type\":\"p\"}", user.getToken());
        NFTCommonActivity a = Robolectric.buildActivity(NFTCommonActivity.class,
                new Intent().putExtra("account_balance", 0L)).setup().get();
        waitFor(() -> a.thirdBindEntity != null && a.minWithDrawUbq != null);
        assertEquals(context.getString(R.string.setting_bind_alipay), a.accountBalanceTvBindState.getText().toString());
        // With no account bound, even a zero amount gets the not-bound toast.
        assertEquals(context.getString(R.string.account_isunbind_tip), withdraw(a, "0"));

        // the top row asks Alipay to authorise; with no Alipay app here it answers that it can't, and nothing is bound
        int binds = Wallet.served("commitBindingThird");
        a.findViewById(R.id.nft_account_balance_topLayuout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No bind request was sent, and the label still asks to bind.
        assertEquals(binds, Wallet.served("commitBindingThird"));
        assertEquals(context.getString(R.string.setting_bind_alipay), a.accountBalanceTvBindState.getText().toString());

        // the auth code of an authorisation Alipay grants goes on as the callback sends it
        a.accountBindPresenter.bindAlipay("granted-auth-code", "HYG", "ALI_PAY_APP", false);
        waitFor(() -> a.accountBalanceTvBindState.getText().toString().startsWith("208****"));
        // The label shows a masked account once bound, and the bind request carried the auth code.
        assertTrue(Wallet.lastServed("commitBindingThird").contains("\"authCode\":\"granted-auth-code\""));
    }
}
