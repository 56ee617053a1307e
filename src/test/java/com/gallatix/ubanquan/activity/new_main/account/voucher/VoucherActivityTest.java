/*
 * Checks the usable-voucher list and the used-voucher list, both for a user with seeded vouchers
 * and for one with none. Each screen loads its vouchers asynchronously into its vouchers list, so
 * tests wait for it to fill before reading rows through Wallet.row on smrvListView. The usable
 * list ends in a footer that opens VoucherInvalidActivity, and picking a voucher finishes the
 * screen with result code 10031 for the caller to read.
 */
package com.gallatix.ubanquan.activity.new_main.account.voucher;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.account.Wallet;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class VoucherActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsUsableVouchersAndUsingOneHandsBack10031() {
        Logins.loginAs("13800138000"); // seed: unused vouchers and a used one
        VoucherActivity a = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        waitFor(() -> !a.vouchers.isEmpty());
        // Every loaded voucher must be UN_USED; used ones belong only to the other screen.
        for (VoucherListEntity v : a.vouchers) assertEquals("UN_USED", v.getStatus());
        String shown = texts(Wallet.row(a.smrvListView, 0));
        assertTrue(shown, shown.contains(a.vouchers.get(0).getDisplayName()));

        // the footer after the last page leads to the used and expired ones
        View footer = Wallet.row(a.smrvListView, a.vouchers.size());
        // The footer sits at position vouchers.size(), one past the last voucher row.
        assertTrue(texts(footer), texts(footer).contains(context.getString(R.string.voucher_list_to_invalid)));
        footer.performClick();
        assertEquals(VoucherInvalidActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the click guard takes one tap a second
        // After the guard interval a row tap is accepted; choosing a voucher ends the screen
        // rather than opening another one.
        Wallet.row(a.smrvListView, 0).performClick();
        assertTrue(a.isFinishing());
        // 10031 is the result code the caller reads to take the chosen voucher back.
        assertEquals(10031, shadowOf(a).getResultCode());
    }

    @Test
    public void usedVouchersAreListedApartAndNoneUsableOffersThem() {
        Logins.loginAs("13800138000");
        VoucherInvalidActivity used = Robolectric.buildActivity(VoucherInvalidActivity.class).setup().get();
        waitFor(() -> !used.vouchers.isEmpty());
        // Only USED vouchers reach this screen, and the row text carries the used-status label.
        for (VoucherListEntity v : used.vouchers) assertEquals("USED", v.getStatus());
        assertTrue(texts(Wallet.row(used.smrvListView, 0)).contains(context.getString(R.string.voucher_list_status_used)));

        // Switching login mid-test affects only activities built afterwards; the new screen below
        // loads for the new user.
        Logins.loginAs("13611000007"); // a new user has no vouchers
        VoucherActivity none = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        // Both the empty view and the second empty-state text must be visible, since the latter is
        // the link to the used list when nothing is usable.
        waitFor(() -> none.componentNoData.getVisibility() == View.VISIBLE && none.tvEmptyData2.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.smrvListView.getVisibility());
        // With no rows there is no footer, so this empty-state text is the only way into the used
        // list.
        none.tvEmptyData2.performClick();
        assertEquals(VoucherInvalidActivity.class.getName(), nextStarted(none).getComponent().getClassName());
    }

    @Test
    public void aVoucherOf19_99ShowsItsCentsInBothLists() {
        Logins.loginAs("13800138000");
        VoucherActivity a = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        VoucherInvalidActivity used = Robolectric.buildActivity(VoucherInvalidActivity.class).setup().get();
        waitFor(() -> !a.vouchers.isEmpty() && !used.vouchers.isEmpty());
        // Changing the data in place shows nothing until the adapters rebind, hence the
        // notifyDataSetChanged calls below.
        a.vouchers.get(0).setCouponMoney(19.99);
        used.vouchers.get(0).setCouponMoney(19.99);
        a.adapter.notifyDataSetChanged();
        used.adapter.notifyDataSetChanged();
        // The row must show both decimals, ¥19.99, in each list; a whole-yuan format would drop
        // the .99.
        assertTrue(texts(Wallet.row(a.smrvListView, 0)), texts(Wallet.row(a.smrvListView, 0)).contains("¥19.99"));
        assertTrue(texts(Wallet.row(used.smrvListView, 0)), texts(Wallet.row(used.smrvListView, 0)).contains("¥19.99"));
    }
}
