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

import lib.dialog.listener.Callback;

/**
 * Drop-down under the transaction filter bar showing one list of choices. A tap on a row goes to
 * the adapter's select listener; a tap on the empty area below the list goes to the dismiss
 * listener, which closes the popup.
 */
public class TradeFilterPopupWindow extends PopupWindow {

    public TradeFilterPopupWindow(Activity activity, RecyclerView.Adapter<?> adapter, final Callback dismissListener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_trade_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        View root = getContentView();
        RecyclerView list = root.findViewById(R.id.popupFilterList);
        list.setLayoutManager(new LinearLayoutManager(activity));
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
