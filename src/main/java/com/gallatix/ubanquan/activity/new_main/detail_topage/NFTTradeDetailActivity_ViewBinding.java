/*
 * Finds the trade detail activity's title and six value text views in the source view and assigns
 * them to its fields. It also connects the back arrow to onViewClicked through a debouncing
 * listener. unbind sets every field to null again and may be called only once; a second call
 * throws.
 */
package com.gallatix.ubanquan.activity.new_main.detail_topage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class NFTTradeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as already cleared.
     */
    public NFTTradeDetailActivity target;

    /**
     * Kept so unbind can remove the back arrow's click listener.
     */
    public View backView;

    @UiThread
    public NFTTradeDetailActivity_ViewBinding(final NFTTradeDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        target.nftTradeIndexValue = Utils.findRequiredViewAsType(source, R.id.nftTradeIndexValue, "field 'nftTradeIndexValue'", TextView.class);
        target.nftTradeTimeValue = Utils.findRequiredViewAsType(source, R.id.nftTradeTimeValue, "field 'nftTradeTimeValue'", TextView.class);
        target.nftTradePriceValue = Utils.findRequiredViewAsType(source, R.id.nftTradePriceValue, "field 'nftTradePriceValue'", TextView.class);
        target.nftTradeSaleValue = Utils.findRequiredViewAsType(source, R.id.nftTradeSaleValue, "field 'nftTradeSaleValue'", TextView.class);
        target.nftTradeBuyValue = Utils.findRequiredViewAsType(source, R.id.nftTradeBuyValue, "field 'nftTradeBuyValue'", TextView.class);
        target.nftTradeHashValue = Utils.findRequiredViewAsType(source, R.id.nftTradeHashValue, "field 'nftTradeHashValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
        backView = view;
        // Repeated taps in quick succession are filtered out before one reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NFTTradeDetailActivity target = this.target;
        // Throws when unbind is called again after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null; setValueText and the title
        // code check for null before use.
        target.tvComponentActionBarTitle = null;
        target.nftTradeIndexValue = null;
        target.nftTradeTimeValue = null;
        target.nftTradePriceValue = null;
        target.nftTradeSaleValue = null;
        target.nftTradeBuyValue = null;
        target.nftTradeHashValue = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
