package app.client.module.popup;

import android.app.Activity;

import com.gallatix.ubanquan.local_bean.enums.trade.PayTypeForListEnum;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;
import lib.dialog.listener.Callback;
import ui.trade.select.PayTypeAdapter;

/**
 * Drop-down under the transaction filter bar for picking a payment kind (all, recharge, withdraw, fee, trade, income, refund, gift).
 */
public class PayTypePopupWindow extends TradeFilterPopupWindow {

    public PayTypePopupWindow(Activity activity, List<PayTypeForListEnum> types, PayTypeForListEnum selected,
                              ItemClickCallback<PayTypeForListEnum> selectListener, Callback dismissListener) {
        super(activity, new PayTypeAdapter(types, selected, selectListener), dismissListener);
    }
}
