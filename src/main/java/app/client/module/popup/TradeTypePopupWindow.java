package app.client.module.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.enums.trade.TradeTypeForListEnum;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;
import lib.dialog.listener.Callback;
import ui.trade.select.TradeTypeAdapter;

/**
 * Drop-down under the transaction filter bar for picking a direction (all, income, expense). A tap on a row goes to the
 * select listener; a tap on the empty area below the list goes to the dismiss listener, which
 * closes the popup.
 */
public class TradeTypePopupWindow extends PopupWindow {

    public TradeTypeAdapter adapter;

    public TradeTypePopupWindow(Activity activity, List<TradeTypeForListEnum> types, TradeTypeForListEnum selected,
                              ItemClickCallback<TradeTypeForListEnum> selectListener, final Callback dismissListener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_trade_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        View root = getContentView();
        RecyclerView list = root.findViewById(R.id.popupFilterList);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TradeTypeAdapter(types, selected, selectListener);
        list.setAdapter(adapter);
        View mask = root.findViewById(R.id.popupFilterMask);
        if (mask != null) {
            mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            });
        }
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
