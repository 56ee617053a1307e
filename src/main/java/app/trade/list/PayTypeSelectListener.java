/*
 * Applies a pay type picked in the popup as the list filter and reloads the transaction list from
 * page 1. It updates the activity's selection, label, popup and expanded flag.
 */
package app.trade.list;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.transaction.TradeListActivity;
import com.gallatix.ubanquan.local_bean.enums.trade.PayTypeForListEnum;

import app.client.ui.adapter.ItemClickCallback;

public class PayTypeSelectListener implements ItemClickCallback {

    public final TradeListActivity activity;

    public PayTypeSelectListener(TradeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(Object item, int viewId, int position, View view) {
        PayTypeForListEnum payTypeForListEnum = (PayTypeForListEnum) item;

        // These two run before the viewId check, so a click on any other view also hides the
        // divider and clears popupShowing but leaves the popup open.
        activity.vMainTabDiv3.setVisibility(View.GONE);
        activity.popupShowing = false;

        if (R.id.itemName == viewId) {
            activity.selectedPayType = payTypeForListEnum;
            // Resetting pageNum to 1 makes loadTransactionList fetch the first page for the new
            // filter and not continue paging the old one.
            activity.pageNum = 1;

            activity.conditionVTradeTypeValue.setText(payTypeForListEnum.getDesc());
            TradeListActivity.sendTabIndex(activity, -1);

            if (activity.payTypePopup != null) {
                activity.payTypePopup.dismiss();
            }
            activity.payTypePopup.dismiss();
            if (activity.payTypePopup != null) {
                activity.payTypePopup = null;
            }

            activity.payTypeExpanded = false;
            // 加载
            activity.loadTransactionList();
        }
    }
}
