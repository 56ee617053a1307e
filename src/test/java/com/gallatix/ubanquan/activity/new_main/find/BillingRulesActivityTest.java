/*
 * Opens the fee-rules screen from the mine tab of MainActivity and checks the rates it shows
 * against the served values. The page fills its tip texts after a request, so the test waits until
 * both the trade and withdrawal tips are non-empty before comparing each against the formatted
 * string resource.
 */
package com.gallatix.ubanquan.activity.new_main.find;

import android.content.Context;
import android.content.Intent;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.activity.new_main.account.Wallet;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class BillingRulesActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mineOpensTheFeeRulesWithTheServedRates() {
        Logins.loginAs("13800138000");
        // The test passes an id extra of 1 and then waits for mineFragment, the tab holding the
        // fee entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("id", 1)).setup().get();
        // The fragment's views exist only once it has resumed, so the click waits for that.
        waitFor(() -> main.mineFragment != null && main.mineFragment.isResumed());
        main.mineFragment.getView().findViewById(R.id.nftMineFee).performClick();
        Intent next = nextStarted(main);
        assertEquals(BillingRulesActivity.class.getName(), next.getComponent().getClassName());

        BillingRulesActivity a = Robolectric.buildActivity(BillingRulesActivity.class, next).setup().get();
        waitFor(() -> a.billing_rule_nft_trade_tip.length() > 0 && a.billing_rule_withdrawe_tip.length() > 0);
        // seed: withdrawals cost 0.006 of the amount, NFT trades 5 %, the other services nothing
        assertEquals(context.getString(R.string.billing_rule_withdrawe_tip, "0.6"), a.billing_rule_withdrawe_tip.getText().toString());
        // The withdrawal rate 0.006 is shown as a percentage, 0.006 × 100 = 0.6, as text; the
        // trade rate 5 goes in as an integer.
        assertEquals(context.getString(R.string.billing_rule_nft_trade_tip, 5), a.billing_rule_nft_trade_tip.getText().toString());
        // A zero fee is shown with two decimals, 0.00.
        assertEquals(context.getString(R.string.billing_rule_notarization_tip, "0.00"), a.billing_rule_notarization_tip.getText().toString());
        assertEquals(context.getString(R.string.billing_rule_billing_rules_title), a.tvComponentActionBarTitle.getText().toString());
    }
}
