/*
 * Binds the billing-rules activity's title and five fee TextViews to its fields by view id, and
 * makes the action-bar back view close the activity. The constructor does all the lookups at once
 * and fails if any required view is missing from the layout. unbind reverses this: it nulls the
 * fields and removes the click listener, and a second call throws.
 */
package com.gallatix.ubanquan.activity.new_main.find;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class BillingRulesActivity_ViewBinding implements Unbinder {
  public BillingRulesActivity target;

  /**
   * This reference is kept so unbind can later remove the click listener it installs.
   */
  public View actionBarBackView;

  @UiThread
  public BillingRulesActivity_ViewBinding(final BillingRulesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // description goes into that error message.
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    target.billing_rule_withdrawe_tip = Utils.findRequiredViewAsType(source, R.id.billing_rule_withdrawe_tip, "field 'billing_rule_withdrawe_tip'", TextView.class);
    target.billing_rule_music_forensics_tip = Utils.findRequiredViewAsType(source, R.id.billing_rule_music_forensics_tip, "field 'billing_rule_music_forensics_tip'", TextView.class);
    target.billing_rule_notarization_tip = Utils.findRequiredViewAsType(source, R.id.billing_rule_notarization_tip, "field 'billing_rule_notarization_tip'", TextView.class);
    target.billing_rule_blockchain_deposit_certificate_tip = Utils.findRequiredViewAsType(source, R.id.billing_rule_blockchain_deposit_certificate_tip, "field 'billing_rule_blockchain_deposit_certificate_tip'", TextView.class);
    target.billing_rule_nft_trade_tip = Utils.findRequiredViewAsType(source, R.id.billing_rule_nft_trade_tip, "field 'billing_rule_nft_trade_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onClick'");
    actionBarBackView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // finish runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingRulesActivity target = this.target;
    // Clearing the target first makes any repeated unbind fail here rather than act on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's null checks on these fields depend on this step, so late network callbacks
    // skip their UI updates.
    target.tvComponentActionBarTitle = null;
    target.billing_rule_withdrawe_tip = null;
    target.billing_rule_music_forensics_tip = null;
    target.billing_rule_notarization_tip = null;
    target.billing_rule_blockchain_deposit_certificate_tip = null;
    target.billing_rule_nft_trade_tip = null;

    // Removing the listener drops the inner class's reference to the activity.
    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;
  }
}
