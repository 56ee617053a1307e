/*
 * Applies a trade type picked in the popup as the list filter and reloads the transactions from
 * page 1, updating the selection, label, popup and expanded flag.
 */
package app.trade.list;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.transaction.TradeListActivity;
import com.gallatix.ubanquan.local_bean.enums.trade.TradeTypeForListEnum;

import app.client.ui.adapter.ItemClickCallback;

public class TradeTypeSelectListener implements ItemClickCallback {

    public final TradeListActivity activity;

    public TradeTypeSelectListener(TradeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(Object item, int viewId, int position, View view) {
        TradeTypeForListEnum tradeTypeForListEnum = (TradeTypeForListEnum) item;

        // Unlike PayTypeSelectListener, every state change is inside this check, so clicks on
        // other views change nothing.
        if (R.id.itemName == viewId) {
            activity.popupShowing = false;
            activity.vMainTabDiv3.setVisibility(View.GONE);
            activity.selectedTradeType = tradeTypeForListEnum;
            // pageNum goes back to 1 so the reload starts from the first page for the new trade
            // type.
            activity.pageNum = 1;
            activity.conditionVPayTypeValue.setText(tradeTypeForListEnum.getDesc());
            TradeListActivity.sendTabIndex(activity, -1);

            if (activity.tradeTypePopup != null) {
                activity.tradeTypePopup.dismiss();
            }
            activity.tradeTypePopup.dismiss();
            if (activity.tradeTypePopup != null) {
                activity.tradeTypePopup = null;
            }

            activity.tradeTypeExpanded = false;
            activity.loadTransactionList();
        }
    }
}
