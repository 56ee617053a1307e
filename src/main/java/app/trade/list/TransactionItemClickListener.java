/*
 * Routes clicks in the trade list: the transaction row opens the detail screen with the clicked
 * entity, and the pay time views open the month picker. The item cast runs first for every click,
 * though only the row branch uses it.
 */
package app.trade.list;

import android.os.Bundle;
import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.transaction.TradeDetailActivity;
import com.gallatix.ubanquan.activity.mine.transaction.TradeListActivity;
import com.gallatix.ubanquan.network.entity.transaction.TransactionNewListEntity;

import app.client.ui.adapter.ItemClickCallback;

public class TransactionItemClickListener implements ItemClickCallback {

    public final TradeListActivity activity;

    public TransactionItemClickListener(TradeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(Object item, int viewId, int position, View view) {
        TransactionNewListEntity bean = (TransactionNewListEntity) item;
        if (viewId == R.id.itemTransactionLayout) {
            // 跳转详情
            Bundle bundle = new Bundle();
            // The entity is passed whole as a Serializable under the key "bean", so
            // TradeDetailActivity must read it back with that key.
            bundle.putSerializable("bean", bean);
            activity.navigate(bundle, TradeDetailActivity.class, -1);
        } else if (viewId == R.id.conditionVPayTimeLayout || viewId == R.id.itemTransactionSelectTime) {
            // Open popups are closed first so only the time picker shows; sendTabIndex gets 2
            // here, where the close paths pass -1.
            activity.dismissPopups();
            TradeListActivity.sendTabIndex(activity, 2);
            TradeListActivity.showTimePicker(activity);
        }
    }
}
