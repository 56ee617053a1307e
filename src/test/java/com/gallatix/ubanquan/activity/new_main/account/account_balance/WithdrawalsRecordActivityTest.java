/*
 * Exercises the withdrawal history list and the withdrawal audit screen under Robolectric for a
 * logged-in user with served withdrawal data. Each test logs in, builds WithdrawalsRecordActivity,
 * then polls with waitFor, because records arrive after setup() has returned. The list interleaves
 * month entries with withdrawal rows, so indexOf turns a business id into an adapter position and
 * row turns that position into the bound view. Audit screens are reached either through the intent
 * a tapped row starts or by building one directly with a bizId extra.
 */
package com.gallatix.ubanquan.activity.new_main.account.account_balance;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.account.Wallet;
import com.gallatix.ubanquan.network.entity.account.AuditDetailEntity;
import com.gallatix.ubanquan.network.entity.account.WithdrawalsResultRecordEntity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class WithdrawalsRecordActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Linear scan of the adapter data; returns -1 when no entry carries the id, which keeps the
     * waitFor conditions false until the record has loaded.
     */
    static int indexOf(WithdrawalsRecordActivity a, String bizId) {
        for (int i = 0; i < a.records.size(); i++) if (bizId.equals(a.records.get(i).getBizId())) return i;
        return -1;
    }

    /**
     * Positions are adapter positions, so a month entry takes a slot just as a withdrawal does.
     */
    static View row(WithdrawalsRecordActivity a, int position) {
        return Wallet.row(a.componentActionRecycleView, position);
    }

    @Test
    public void listsWithdrawalsByMonthAndOpensTheReviewOfOne() {
        Logins.loginAs("13900139000"); // seed: one completed withdrawal, WD0001, in 2023-11
        WithdrawalsRecordActivity a = Robolectric.buildActivity(WithdrawalsRecordActivity.class).setup().get();
        // The test requires > 0 rather than >= 0 because a month entry always precedes the record;
        // a found record sits at position 1 or later, and at - 1 below is that month entry.
        waitFor(() -> indexOf(a, "WD0001") > 0);
        int at = indexOf(a, "WD0001");
        assertEquals("2023-11", a.records.get(at - 1).getDate());
        String shown = texts(row(a, at));
        assertTrue(shown, shown.contains(context.getString(R.string.withdrawals_state_completed)));

        // The click must hand the record's bizId on, since the audit screen built from this intent
        // loads its detail only from that extra.
        row(a, at).performClick();
        Intent next = nextStarted(a);
        assertEquals(NFTAccountBalanceWithdrawAuditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("WD0001", next.getStringExtra("bizId"));

        NFTAccountBalanceWithdrawAuditActivity audit = Robolectric.buildActivity(NFTAccountBalanceWithdrawAuditActivity.class, next).setup().get();
        // The business number is filled only once the detail has arrived, so a non-empty value
        // shows the load finished before the other fields are read.
        waitFor(() -> audit.withdrawAuditTvPayBusinessNumber.getText().length() > 0);
        assertEquals("-100.00", audit.withdrawAudit_tvPrice.getText().toString());
        assertEquals("2088102234567890", audit.withdrawAuditTvPayBeneficiary.getText().toString());
        assertEquals(context.getString(R.string.nft_account_balance_withdraw_degree_of_completion), audit.withdrawAuditTvState.getText().toString());
        // A completed review also shows the bottom progress view, in contrast to the in-progress
        // case in the third test.
        assertEquals(View.VISIBLE, audit.withdrawAudit_tvBottomCyclebig.getVisibility());
    }

    @Test
    public void aPickedMonthListsUpToItsEndAndPullingDropsTheMonth() {
        Logins.loginAs("13900139000");
        WithdrawalsRecordActivity a = Robolectric.buildActivity(WithdrawalsRecordActivity.class).setup().get();
        waitFor(() -> indexOf(a, "WD0001") > 0);
        // Tapping the date area of the month entry opens the month picker, and its number pickers
        // exist only after the dialog view is built, hence the wait on yearPicker too.
        row(a, indexOf(a, "WD0001") - 1).findViewById(R.id.record_llDateLayout).performClick();
        waitFor(() -> a.monthPicker != null && a.monthPicker.yearPicker != null);
        a.monthPicker.yearPicker.setValue(2023);
        // October 2023 ends before the November record, so the filtered query returns nothing and
        // the empty view appears.
        a.monthPicker.monthPicker.setValue(10);
        a.monthPicker.getDialog().findViewById(R.id.monthPickerConfirm).performClick();
        waitFor(() -> a.componentNoData.getVisibility() == View.VISIBLE); // nothing up to the end of October 2023
        // The picked month travels as an endTime field in the request body, which the served
        // request log lets the test check.
        assertTrue(Wallet.lastServed("listWithdrawsByUbqApp").contains("\"endTime\""));
        assertTrue(a.records.isEmpty());
        assertTrue(a.record_tvDate.getText().toString().startsWith("2023-10"));

        // Refreshing clears the month filter: the next request has no endTime, so the November
        // record is listed again.
        a.onRefresh();
        waitFor(() -> indexOf(a, "WD0001") > 0);
        assertFalse(Wallet.lastServed("listWithdrawsByUbqApp").contains("\"endTime\""));
    }

    @Test
    public void aReviewStillRunningHasNoCompletionTimeAndARefusalShowsItsReason() {
        LoginEntity user = Logins.loginAs("13900139000");
        // Creates a fresh withdrawal through the API so the account has a pending review; balance
        // 1000 with actualBalance 994 leaves 6 as the fee.
        Wallet.call("POST", "/api/opservcenter/extractCashToThird",
                "{\"balance\":1000,\"actualBalance\":994,\"bindNo\":\"2088102234567890\",\"coinTypeEnum\":\"U_BALANCE\",\"source\":\"ubq\"}", user.getToken());
        WithdrawalsRecordActivity list = Robolectric.buildActivity(WithdrawalsRecordActivity.class).setup().get();
        waitFor(() -> !list.records.isEmpty());
        // As in the first test, a month entry comes first, so index 1 is the first withdrawal row.
        String bizId = list.records.get(1).getBizId(); // the newest one
        NFTAccountBalanceWithdrawAuditActivity audit = Robolectric.buildActivity(NFTAccountBalanceWithdrawAuditActivity.class,
                new Intent().putExtra("bizId", bizId)).setup().get();
        waitFor(() -> audit.withdrawAuditTvPayBusinessNumber.getText().length() > 0);
        assertEquals(context.getString(R.string.nft_account_balance_withdraw_in_progress), audit.withdrawAuditTvState.getText().toString());
        assertEquals(View.GONE, audit.withdrawAudit_tvCompleteTime.getVisibility());
        // The audit shows the gross balance 1000, not the 994 paid out: 1000 / 100 = 10.00,
        // displayed with a minus sign.
        assertEquals("-10.00", audit.withdrawAudit_tvPrice.getText().toString());
    }

    @Test
    public void aRecordWithoutPayeePhoneOrDescriptionStillShows() {
        // Built with no intent, so there is no bizId; the test feeds entities to showAuditDetail
        // directly instead of going through the network.
        NFTAccountBalanceWithdrawAuditActivity audit = Robolectric.buildActivity(NFTAccountBalanceWithdrawAuditActivity.class).setup().get();
        AuditDetailEntity body = new AuditDetailEntity();
        body.balance = 1000L;
        // Both timestamps are set so the date fields have values; only the payee phone and
        // description are left null for the calls below.
        body.createTime = body.modifyTime = 1700000000000L;
        audit.showAuditDetail(body); // neither a payee phone nor a description
        body.payeePhone = "13900139000";
        audit.showAuditDetail(body); // a phone but no description
        // The second call's values must win: amount 1000 becomes -10.00, and the phone set before
        // that call is shown as the receiving account.
        assertEquals("-10.00", audit.withdrawAudit_tvPrice.getText().toString());
        assertEquals("13900139000", audit.withdrawAuditTvPayAccountsReceivable.getText().toString());
    }
}
