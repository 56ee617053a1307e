/*
 * Opens the earnings page of an item, passing the serial number under the empty-string extra key,
 * and waits until rows are both loaded and laid out. It then invalidates the saved login token so
 * the next page request fails, and checks that the failure leaves the page counter where it was.
 */
package com.gallatix.ubanquan.activity.new_main.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;

import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class AuctionDetailIncomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theEarningsPageListsTheItemsEarnings() {
        Logins.loginAs("13700137000");
        // The serial number travels under the key "", which is the key the page reads.
        AuctionDetailIncomeActivity income = Robolectric.buildActivity(AuctionDetailIncomeActivity.class,
                new Intent(context, AuctionDetailIncomeActivity.class).putExtra("", "SJ-0002")).setup().get();
        // A non-empty incomeList alone does not prove the RecyclerView laid out rows, so the child
        // count is awaited as well.
        waitFor(() -> income.incomeList.size() > 0 && income.smrvListView.getChildCount() > 0);
        assertEquals(View.GONE, income.componentNoData.getVisibility());

        // a later page that fails is asked for again
        LoginEntity expired = Logins.loginAs("13700137000");
        // Saving a login with a bad token makes every later request fail until a fresh login
        // replaces it.
        expired.setToken("expired");
        AppUtils.saveLogin(context, expired);
        income.onLoadMore();
        waitFor(() -> Logins.lastToast() != null);
        // pageIndex still reads 1 after the failed load, so the counter advances only on a page
        // that arrives.
        assertEquals(1, income.pageIndex);
    }
}
