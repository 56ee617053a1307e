/*
 * Fills the shared filter drop-down with a TradeTypeAdapter. Picking a direction reaches
 * selectListener, and a tap below the list reaches dismissListener.
 */
package app.client.module.popup;

import android.app.Activity;

import com.gallatix.ubanquan.local_bean.enums.trade.TradeTypeForListEnum;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;
import lib.dialog.listener.Callback;
import ui.trade.select.TradeTypeAdapter;

/**
 * Drop-down under the transaction filter bar for picking a direction (all, income, expense).
 */
public class TradeTypePopupWindow extends TradeFilterPopupWindow {

    public TradeTypePopupWindow(Activity activity, List<TradeTypeForListEnum> types, TradeTypeForListEnum selected,
                              ItemClickCallback<TradeTypeForListEnum> selectListener, Callback dismissListener) {
        // The adapter gets the choices, the current choice and the select listener, and the parent
        // builds the window around it.
        super(activity, new TradeTypeAdapter(types, selected, selectListener), dismissListener);
    }
}
