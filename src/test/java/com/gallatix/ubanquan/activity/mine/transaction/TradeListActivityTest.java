/*
 * Checks the transaction history screen: month grouping, the nature, type and month filters, a
 * reset by pull-to-refresh, opening a row's detail, and an empty later page. rows reduces the
 * list's entries to month headers and transaction numbers. row lays out a RecyclerView so that one
 * of its rows can be tapped. lastRequest finds the most recent list request, so each filter change
 * is checked by what was sent and by what the list then shows.
 */
package com.gallatix.ubanquan.activity.mine.transaction;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.network.entity.transaction.TransactionNewListEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class TradeListActivityTest {

    private static List<String> rows(TradeListActivity list) {
        List<String> out = new ArrayList<>();
        // Header entries carry a date and become "month <date>", and the others are named by their
        // transaction number.
        for (TransactionNewListEntity e : list.entries) out.add(e.getDate() != null ? "month " + e.getDate() : e.getTransactionNo());
        return out;
    }

    /** Lays the list out as the screen would and returns the row view at the position. */
    private static View row(RecyclerView view, int position) {
        // Measures and lays out at a fixed 1080×5000, so the RecyclerView binds its rows;
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String lastRequest() {
        List<String> all = ApiStandIn.requests();
        // Scans from the newest request back, so the last pageTransactionFlow call wins; "" when
        // there is none, so the contains checks just fail.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).contains("pageTransactionFlow")) return all.get(i);
        return "";
    }

    @Test
    public void historyIsGroupedByMonthFilteredAndResetByPulling() {
        loginAs("13800138000");
        TradeListActivity list = Robolectric.buildActivity(TradeListActivity.class).setup().get();
        waitFor(() -> rows(list).contains("TF0001"));
        List<String> shown = rows(list);
        // The month header comes before TF0002, which comes before TF0001.
        assertTrue(shown.toString(), shown.indexOf("month 2023-11") < shown.indexOf("TF0002") && shown.indexOf("TF0002") < shown.indexOf("TF0001"));

        // nature: recharges only
        tap(list.findViewById(R.id.conditionVTradeType));
        waitFor(() -> list.payTypePopup != null && list.payTypePopup.isShowing());
        RecyclerView natures = list.payTypePopup.getContentView().findViewById(R.id.popupFilterList);
        // Position 1 of the nature list sends RECHARGE, which drops TF0002 and keeps TF0001.
        tap(row(natures, 1));
        waitFor(() -> lastRequest().contains("\"transactionNature\":\"RECHARGE\"") && !rows(list).contains("TF0002"));
        assertTrue(rows(list).contains("TF0001"));
        // The filter label then shows the chosen nature's name.
        assertEquals("充值", list.conditionVTradeTypeValue.getText().toString());

        // type: expenses only (with the recharge nature: none)
        tap(list.findViewById(R.id.conditionVPayType));
        waitFor(() -> list.tradeTypePopup != null && list.tradeTypePopup.isShowing());
        RecyclerView types = list.tradeTypePopup.getContentView().findViewById(R.id.popupFilterList);
        // Position 2 of the type list sends EXPEND; with recharges only, nothing matches and the
        // no-data view shows.
        tap(row(types, 2));
        waitFor(() -> lastRequest().contains("\"transactionType\":\"EXPEND\"") && list.componentNoData.getVisibility() == View.VISIBLE);

        // month: up to the end of the month picked
        tap(list.findViewById(R.id.conditionVPayTimeLayouts));
        waitFor(() -> list.timePicker != null && list.timePicker.getDialog() != null);
        list.timePicker.yearPicker.setValue(2023);
        list.timePicker.monthPicker.setValue(11);
        tap(list.timePicker.getDialog().findViewById(R.id.monthPickerConfirm));
        // Confirming 2023-11 adds an endTime to the request and clears the picker.
        waitFor(() -> lastRequest().contains("\"endTime\":") && list.timePicker == null);

        // pull to refresh: every filter back to all
        list.onRefresh();
        // A refresh clears every filter, so TF0002 is shown again.
        waitFor(() -> rows(list).contains("TF0002"));
        String request = lastRequest();
        assertTrue(request, !request.contains("transactionNature") && !request.contains("transactionType") && !request.contains("endTime"));
        assertEquals(list.getString(R.string.trade_all_transaction_types), list.conditionVTradeTypeValue.getText().toString());

        // a row opens its detail
        tap(row(list.smrvListView, rows(list).indexOf("TF0002")).findViewById(R.id.itemTransactionLayout));
        // The row's layout, not the whole item, carries the click that opens the detail.
        Intent detail = nextStarted(list);
        assertEquals(TradeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the tapped entity itself as its "bean" extra.
        assertEquals("TF0002", ((TransactionNewListEntity) detail.getSerializableExtra("bean")).getTransactionNo());
    }

    @Test
    public void anEmptyLaterPageKeepsTheListShown() {
        loginAs("13800138000");
        TradeListActivity list = Robolectric.buildActivity(TradeListActivity.class).setup().get();
        waitFor(() -> rows(list).contains("TF0001"));
        list.onLoadMore(); // the seed's two transactions fit on page 1: page 2 comes back empty
        // The wait ends once page 2 was requested and the loading dialog is gone.
        waitFor(() -> lastRequest().contains("\"pageNum\":2") && list.loadingDialog == null);
        assertTrue(rows(list).contains("TF0001"));
        assertEquals(View.VISIBLE, list.smrvListView.getVisibility());
        // An empty later page keeps the rows already loaded and does not switch to the no-data
        // view.
        assertEquals(View.GONE, list.componentNoData.getVisibility());
    }
}
