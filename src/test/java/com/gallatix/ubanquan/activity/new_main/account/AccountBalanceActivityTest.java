/*
 * Robolectric tests of the wallet centre: balance display, the prompt to set a trade password,
 * where each button leads, and how withdraw is gated by the user's real-name state and balance.
 * Each test logs in as a seeded phone number whose server data fixes that state, then builds the
 * activity and waits for its requests or dialogs. The open helper counts trade-password-status
 * requests before building the screen and waits until one more has been served. Navigation is
 * checked by reading the next started intent after each tap. The last test reaches the wallet and
 * vouchers from the mine tab of the main screen.
 */
package com.gallatix.ubanquan.activity.new_main.account;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.activity.mine.agreement.HelpCenterActivity;
import com.gallatix.ubanquan.activity.mine.transaction.TradeListActivity;
import com.gallatix.ubanquan.activity.new_main.account.account_balance.NFTAccountBalanceChargeActivity;
import com.gallatix.ubanquan.activity.new_main.account.account_balance.NFTCommonActivity;
import com.gallatix.ubanquan.activity.new_main.account.voucher.VoucherActivity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AccountBalanceActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The wallet centre, once its balance and trade-password state have been asked for. */
    static AccountBalanceActivity open() {
        // Counted before the screen exists, so the wait below sees this screen's own request and
        // not one left by an earlier screen in the same run.
        int asked = Wallet.served("/api/opuser/tradePasswordStatus");
        AccountBalanceActivity a = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        waitFor(() -> Wallet.served("/api/opuser/tradePasswordStatus") > asked);
        return a;
    }

    @Test
    public void showsTheBalanceAsksForATradePasswordAndOpensBillAndFaq() {
        Logins.loginAs("13800138000"); // seed: a balance, no trade password
        AccountBalanceActivity a = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        // With no trade password set, the dialog appears without any tap; the wait covers both the
        // fragment and its underlying dialog.
        waitFor(() -> a.passwordNotSetDialog != null && a.passwordNotSetDialog.getDialog() != null);
        assertTrue(a.balance > 0);
        String shown = texts(a.accountBalancePriceUnit);
        // The balance is held in cents and shown in yuan with two decimals, e.g. 12345 becomes
        // "123.45".
        assertTrue(shown, shown.contains(String.format("%.2f", a.balance / 100.0)));

        // Each tap is followed by its own intent check, so each button's target is read before the
        // next tap.
        Logins.tap(a.passwordNotSetDialog.getDialog().findViewById(R.id.confirm));
        assertEquals(SetTradePasswordActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        Logins.tap(a.findViewById(R.id.tvComponentActionBarRigthTitle));
        assertEquals(TradeListActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        Logins.tap(a.findViewById(R.id.accountBalance_tvCommonProblem));
        assertEquals(HelpCenterActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        Logins.tap(a.findViewById(R.id.accountBalanceCharge));
        assertEquals(NFTAccountBalanceChargeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void withdrawGoesOnOnlyForAVerifiedPersonAndNoBalanceNeverAsksForAPassword() {
        Logins.loginAs("13800138000"); // real name still under review
        AccountBalanceActivity judging = open();
        judging.findViewById(R.id.accountBalanceWithdraw).performClick();
        // A user still under review gets a toast instead of a withdraw screen.
        waitFor(() -> Wallet.lastToast().equals(context.getString(R.string.withdraw_record_status_judge)));

        LoginEntity company = Logins.loginAs("13611000001");
        // The company's real name is approved directly on the server before the wallet opens, so
        // the screen reads it as verified.
        Wallet.call("POST", "/api/opuser/realNameApprove",
                "{\"name\":\"Acme\",\"certificateNo\":\"110101199001011234\",\"type\":\"e\"}", company.getToken());
        AccountBalanceActivity c = open();
        c.findViewById(R.id.accountBalanceWithdraw).performClick();
        waitFor(() -> c.withdrawDialog != null);
        // For a company with no balance, withdraw shows a dialog. The null password dialog shows
        // no trade-password prompt appeared.
        assertEquals(0, c.balance);
        assertNull(c.passwordNotSetDialog);

        Logins.loginAs("13900139000"); // a verified person
        AccountBalanceActivity p = open();
        p.findViewById(R.id.accountBalanceWithdraw).performClick();
        waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent next = nextStarted(p);
        assertEquals(NFTCommonActivity.class.getName(), next.getComponent().getClassName());
        // The balance is passed on to the withdraw screen; the -1 default would reveal a missing
        // extra.
        assertEquals(p.balance, next.getLongExtra("account_balance", -1));
        assertTrue(p.balance > 0);
    }

    @Test
    public void mineOpensTheWalletAndTheVouchersOnceTheRealNameIsVerified() {
        Logins.loginAs("13900139000"); // a verified person
        // The main screen is started with an "id" extra of 1, after which the mine fragment is
        // waited for until it is resumed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("id", 1)).setup().get();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isResumed());
        View mine = main.mineFragment.getView();
        Logins.tap(mine.findViewById(R.id.nftMineAccountInfo1));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The wallet is the first account row's target; the vouchers row is tapped only after the
        // gate below lets a new tap through.
        assertEquals(AccountBalanceActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // one gated tap a second
        Logins.tap(mine.findViewById(R.id.nftMineAccountInfo3));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(VoucherActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
