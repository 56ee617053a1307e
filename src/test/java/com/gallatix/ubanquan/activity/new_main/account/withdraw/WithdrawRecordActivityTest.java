/*
 * Covers the chain-wallet withdrawal record list and the titles and back buttons of the withdraw
 * screens. The record list loads page 1 from the chainWallet endpoint and ends in a footer when
 * all data is shown, while a user with no records gets the empty view with the list hidden. The
 * second test walks three screens against a parallel array of expected title strings.
 */
package com.gallatix.ubanquan.activity.new_main.account.withdraw;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.account.Wallet;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class WithdrawRecordActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pagesTheChainWalletRecordsAndANewUserHasNone() {
        Logins.loginAs("13900139000"); // seed: one chain-wallet withdrawal
        WithdrawRecordActivity a = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        // Records load after setup() returns, so the test waits before reading the first one.
        waitFor(() -> !a.records.isEmpty());
        assertEquals("CW0001", a.records.get(0).businessNo);
        // The first request asks for pageNum=1, which the served request log records.
        assertTrue(Wallet.lastServed("/api/opactivity/auctionManager/chainWallet").contains("pageNum=1"));
        View footer = Wallet.row(a.smrvListView, a.records.size());
        // One record fits in one page, so the footer at position records.size() reports that all
        // data is shown instead of offering more.
        assertTrue(texts(footer).contains(context.getString(R.string.has_show_all_data)));
        assertEquals(context.getString(R.string.withdraw_record_title), a.tvComponentActionBarTitle.getText().toString());

        // Only activities built after this login see the new user, which has no records.
        Logins.loginAs("13611000008");
        WithdrawRecordActivity none = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        // The list view is hidden rather than left empty, so both visibilities are checked.
        waitFor(() -> none.componentNoData.getVisibility() == View.VISIBLE && none.smrvListView.getVisibility() == View.GONE);
    }

    @Test
    public void theWithdrawScreensShowTheirTitleAndCloseOnBack() {
        // The screens are built without extras; each must still inflate its action bar.
        Activity[] screens = {
                Robolectric.buildActivity(WithdrawActivity.class).setup().get(),
                Robolectric.buildActivity(WithdrawAddBackCardActivity.class).setup().get(),
                Robolectric.buildActivity(WithdrawRecordDetailActivity.class).setup().get()};
        // titles[i] is the expected title of screens[i], so both arrays must keep the same order.
        int[] titles = {R.string.withdraw, R.string.add_bank_card_title, R.string.withdraw_record_detail};
        for (int i = 0; i < screens.length; i++) {
            TextView title = screens[i].findViewById(R.id.tvComponentActionBarTitle);
            assertEquals(context.getString(titles[i]), title.getText().toString());
            // Tapping back finishes the screen, which isFinishing confirms at once.
            Logins.tap(screens[i].findViewById(R.id.ivComponentActionBarBack));
            assertTrue(screens[i].isFinishing());
        }
    }
}
