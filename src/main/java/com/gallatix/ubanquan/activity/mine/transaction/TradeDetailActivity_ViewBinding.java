/*
 * Connects the transaction detail layout to TradeDetailActivity. The constructor looks up every
 * required view, stores twelve of them in the activity's fields, and sends clicks on the title and
 * the back button to onViewClicked. unbind later nulls those fields and removes both listeners,
 * and it must be called at most once.
 */
package com.gallatix.ubanquan.activity.mine.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class TradeDetailActivity_ViewBinding implements Unbinder {
    public TradeDetailActivity target;

    /**
     * Only the two clickable views are kept, because unbind needs them to clear their listeners.
     */
    public View viewTitle;
    public View viewBack;

    @UiThread
    public TradeDetailActivity_ViewBinding(TradeDetailActivity target, View source) {
        this.target = target;

        View view;
        // The title gets a click listener as well as a field, so it is looked up with
        // findRequiredView and cast separately. A view at this id that is not a TextView makes
        // binding throw.
        view = Utils.findRequiredView(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle' and method 'onViewClicked'");
        target.tvComponentActionBarTitle = Utils.castView(view, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.transactionDetailIcon = Utils.findRequiredViewAsType(source, R.id.transactionDetailIcon, "field 'transactionDetailIcon'", ImageView.class);
        target.transactionDetailValue = Utils.findRequiredViewAsType(source, R.id.transactionDetailValue, "field 'transactionDetailValue'", TextView.class);
        target.transactionDetailName = Utils.findRequiredViewAsType(source, R.id.transactionDetailName, "field 'transactionDetailName'", TextView.class);
        // 只校验该视图存在，不保存引用
        Utils.findRequiredViewAsType(source, R.id.transaction_status_title, "field 'transaction_status_title'", TextView.class);
        // These row fields are the ones setValueOrDash fills. A missing id here throws during
        // binding instead of leaving the row unset.
        target.transaction_payer_title = Utils.findRequiredViewAsType(source, R.id.transaction_payer_title, "field 'transaction_payer_title'", TextView.class);
        target.transaction_pay_account_title = Utils.findRequiredViewAsType(source, R.id.transaction_pay_account_title, "field 'transaction_pay_account_title'", TextView.class);
        target.transaction_channel_title = Utils.findRequiredViewAsType(source, R.id.transaction_channel_title, "field 'transaction_channel_title'", TextView.class);
        target.transaction_way_title = Utils.findRequiredViewAsType(source, R.id.transaction_way_title, "field 'transaction_way_title'", TextView.class);
        target.transaction_time_title = Utils.findRequiredViewAsType(source, R.id.transaction_time_title, "field 'transaction_time_title'", TextView.class);
        target.transaction_beneficiary_title = Utils.findRequiredViewAsType(source, R.id.transaction_beneficiary_title, "field 'transaction_beneficiary_title'", TextView.class);
        target.transaction_receiving_account_title = Utils.findRequiredViewAsType(source, R.id.transaction_receiving_account_title, "field 'transaction_receiving_account_title'", TextView.class);
        target.transaction_business_number_title = Utils.findRequiredViewAsType(source, R.id.transaction_business_number_title, "field 'transaction_business_number_title'", TextView.class);
        // The back button has no activity field, so viewBack is its only reference.
        view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeDetailActivity target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvComponentActionBarTitle = null;
        target.transactionDetailIcon = null;
        target.transactionDetailValue = null;
        target.transactionDetailName = null;
        target.transaction_payer_title = null;
        target.transaction_pay_account_title = null;
        target.transaction_channel_title = null;
        target.transaction_way_title = null;
        target.transaction_time_title = null;
        target.transaction_beneficiary_title = null;
        target.transaction_receiving_account_title = null;
        target.transaction_business_number_title = null;
        // Removing the listeners means the title and back views no longer reference the activity
        // through the anonymous classes.
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
