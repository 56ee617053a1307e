package com.gallatix.ubanquan.fragment.new_main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.login.LoginActivity;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.activity.mine.SettingActivity;
import com.gallatix.ubanquan.activity.mine.account.AccountInfoActivity;
import com.gallatix.ubanquan.activity.mine.agreement.HelpCenterActivity;
import com.gallatix.ubanquan.activity.mine.message.MessageCenterActivity;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthTypeSelectActivity;
import com.gallatix.ubanquan.activity.mine.transaction.TradeListActivity;
import com.gallatix.ubanquan.activity.new_main.account.AccountBalanceActivity;
import com.gallatix.ubanquan.activity.new_main.account.voucher.VoucherActivity;
import com.gallatix.ubanquan.activity.new_main.find.BillingRulesActivity;
import com.gallatix.ubanquan.activity.new_main.my_bid.NFTMyBidActivity;
import com.gallatix.ubanquan.activity.new_main.my_blind.MyBlindBoxActivity;
import com.gallatix.ubanquan.activity.new_main.my_synthesis.MySynthesisActivity;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTActivity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.AccountBalanceInfoEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.main.core.network.api.ApiManager;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MineNew2FragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so that switchUser can drive the current Main through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MineNew2Fragment mine;

    /** Opens Main on the Mine tab, as the tab bar does, and waits for the real-name badge. */
    private void openMine() {
        // Extra "id" 1 opens the Mine tab. The second wait needs a non-empty badge, which means
        // the user's real-name status has arrived.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("id", 1)).setup();
        main = controller.get();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isResumed());
        mine = main.mineFragment;
        waitFor(() -> mine.nftMineNameAuthStatus.getText().length() > 0);
    }

    /** Another user logs in as the app gets there: Main closes first, and its token check still under way ends with it. */
    private LoginEntity switchUser(String phone) {
        controller.pause().stop().destroy();
        return loginAs(phone);
    }

    private static int count(String request) {
        int n = 0;
        for (String r : ApiStandIn.requests()) if (r.contains(request)) n++;
        return n;
    }

    private String badge() {
        return mine.nftMineNameAuthStatus.getText().toString();
    }

    /** The real-name record the user submits, straight to the stand-in as the name-auth screens send it. */
    private static void approve(String token, String certificateNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "p");
        params.put("name", "Test");
        params.put("certificateNo", certificateNo);
        ApiManager.getApiService().submitRealNameApprove("application/json", "Android", "test", "1", token,
                AppUtils.toRequestBody(JsonUtils.gson.toJson(params))).blockingFirst();
    }

    /** A second later (taps closer together are dropped), taps a gated row; returns the screen it started, or null. */
    private String tapGated(int row) {
        Intent next = tapGatedIntent(row);
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Idling one second first lets the tap pass the click debounce. The wait ends on whichever
     * outcome comes first: a started screen, a new toast, or either name-auth dialog. peek leaves
     * the started intent in place, so the final get consumes it; when the outcome was a toast or a
     * dialog, it returns null.
     */
    private Intent tapGatedIntent(int row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Counting toasts before the tap lets the wait tell a new toast from older ones.
        int toasts = ShadowToast.shownToastCount();
        tap(mine.getView().findViewById(row));
        FragmentManager fm = main.getSupportFragmentManager();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts
                || fm.findFragmentByTag("reject_name_auth") != null || fm.findFragmentByTag("no_name_auth") != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void dashboardShowsTheUserAndReloadsWhenAChildScreenReturns() {
        // The token from this login is used to read the wallet directly, so the expected values
        // match what the fragment will load.
        String token = loginAs("13900139000").getToken();
        // what the wallet centre holds now (other tests may have spent from the seeded wallet)
        Map<String, String> source = new HashMap<>();
        source.put("source", "HYG_ANDROID");
        AccountBalanceInfoEntity wallet = ApiManager.getApiService().getUserWalletCenter("application/json", "Android", "test", "1",
                token, source).blockingFirst().getData();
        // The balance is in cents: it is divided by 100 and shown with two decimals, so 12345
        // becomes ¥123.45. Locale.CHINA fixes the decimal point.
        String balance = String.format(Locale.CHINA, "¥%.2f", wallet.getAccountWalletVOS().get(0).getBalance() / 100.0);
        String assets = String.valueOf(wallet.getChainWalletVO().getProductCount());
        openMine();
        waitFor(() -> balance.equals(mine.nftMineAccountBalance.getText().toString()) && assets.equals(mine.nftMineDigitalAsset.getText().toString()));
        // The phone is shown with its middle four digits masked.
        assertEquals("139****9000", mine.nftMinePhone.getText().toString());
        assertEquals(context.getString(R.string.name_auth_status_personal), badge());
        assertEquals("0", mine.nftMineVoucher.getText().toString());

        // Baseline counts taken before the help screen opens, so the reload triggered by its
        // result can be seen.
        int walletLoads = count("userWalletCenter"), couponLoads = count("pageUserCoupons");
        tap(mine.getView().findViewById(R.id.nftMineHelpCenter));
        Intent help = nextStarted(main);
        assertEquals(HelpCenterActivity.class.getName(), help.getComponent().getClassName());
        // A RESULT_OK from the help screen must make the fragment load both the wallet and the
        // coupons again.
        shadowOf(main).receiveResult(help, Activity.RESULT_OK, null);
        waitFor(() -> count("userWalletCenter") > walletLoads && count("pageUserCoupons") > couponLoads);
    }

    @Test
    public void gatedRowsOpenOnlyForAVerifiedUser() {
        // verified: the row opens its screen
        loginAs("13900139000");
        openMine();
        // rows and targets are parallel arrays: the row at index i must open targets[i] for a
        // verified user.
        int[] rows = {R.id.nftMineAccountInfo1, R.id.nftMineAccountInfo2, R.id.nftMineAccountInfo3, R.id.nftMineMyBid,
                R.id.nftMineBlindBox, R.id.nftMineSynthetise, R.id.nftMineInfoClick, R.id.nftMineTradeDetail};
        Class<?>[] targets = {AccountBalanceActivity.class, NFTActivity.class, VoucherActivity.class, NFTMyBidActivity.class,
                MyBlindBoxActivity.class, MySynthesisActivity.class, AccountInfoActivity.class, TradeListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(targets[i].getName(), tapGated(rows[i]));
        }

        // in review: a hint and nothing opens
        switchUser("13800138000");
        openMine();
        // This user's status is in review, so the badge shows the judging text.
        assertEquals(context.getString(R.string.name_auth_status_judge), badge());
        // In review, the tap opens nothing and the judging hint appears as a toast.
        assertEquals(null, tapGated(R.id.nftMineAccountInfo1));
        assertEquals(context.getString(R.string.real_name_judging_hint), lastToast());

        // refused: the dialog with the reason leads to the type choice
        approve(switchUser("13555050001").getToken(), "123");
        openMine();
        assertEquals(context.getString(R.string.name_auth_status_reject), badge());
        assertEquals(null, tapGated(R.id.nftMineAccountInfo1));
        // The refusal dialog is found by its tag reject_name_auth; it must show the reason text,
        // and its confirm button leads to the type choice.
        DialogFragment refused = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("reject_name_auth");
        assertTrue(texts(refused.getDialog().getWindow().getDecorView()).contains("证件号码无效"));
        tap(refused.getDialog().findViewById(R.id.confirm));
        assertEquals(NameAuthTypeSelectActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // never verified: the "not verified" dialog leads there too
        switchUser("13555050002");
        openMine();
        assertEquals(context.getString(R.string.name_auth_status_default), badge());
        // A different gated row is used here; for a never-verified user, it must raise the
        // no_name_auth dialog instead of opening a screen.
        assertEquals(null, tapGated(R.id.nftMineMyBid));
        DialogFragment none = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("no_name_auth");
        tap(none.getDialog().findViewById(R.id.confirm));
        assertEquals(NameAuthTypeSelectActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void otherRowsOpenTheirScreensAndTheirResultsAreHandled() {
        loginAs("13900139000");
        openMine();
        // Parallel arrays of ungated rows and the screens they open.
        int[] rows = {R.id.nftMineMessage, R.id.nftMineFee, R.id.nftMineHelpCenter};
        Class<?>[] targets = {MessageCenterActivity.class, BillingRulesActivity.class, HelpCenterActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(mine.getView().findViewById(rows[i]));
            Intent next = nextStarted(main);
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            // RESULT_CANCELED is delivered for the fee and help screens to check the fragment
            // accepts a cancelled return; the message screen gets no result.
            if (i > 0) shadowOf(main).receiveResult(next, Activity.RESULT_CANCELED, null);
        }

        // vouchers answer 10031: Main switches to its tab 2
        shadowOf(main).receiveResult(tapGatedIntent(R.id.nftMineAccountInfo3), 10031, null);
        // Idling the looper lets the posted tab switch run before the current tab is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.mainTabLayout.getCurrentTab());

        // settings answer 10004 (logged out): the login is cleared and Login opens
        tap(mine.getView().findViewById(R.id.ivComponentActionBarRightImageMenu));
        Intent settings = nextStarted(main);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // Result 10004 must open Login, clear the stored login entity and finish Main, as the next
        // three checks require.
        shadowOf(main).receiveResult(settings, 10004, null);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(null, AppUtils.loadLoginEntity(context));
        assertTrue(main.isFinishing());
    }
}
