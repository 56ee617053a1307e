/*
 * Connects ConfirmOrderActivity to its inflated layout. The constructor looks up each required
 * view by id and stores the text views and payment check boxes into the activity's fields. It also
 * gives six clickable views a debounced listener that forwards to the activity's onViewClicked.
 * Those six views are kept in this object's fields so unbind can detach their listeners. unbind
 * must follow the constructor exactly once: it drops the activity reference first and then nulls
 * every field the constructor set.
 */
package com.gallatix.ubanquan.activity.new_main.find;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public ConfirmOrderActivity target;

  /**
   * Each view field below holds a view that has a click listener. It is kept only so unbind can
   * remove that listener without looking the view up again.
   */
  public View viewConfirm;

  public View viewHintCover;

  public View viewBack;

  public View viewWalletCover;

  public View viewAliCover;

  public View viewWechatCover;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    // Looked up as a plain View first because it serves both as an activity field and as a click
    // source. The quoted description is what the lookup error names if the view is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.auctionOrderConfirm, "field 'auctionOrderConfirm' and method 'onViewClicked'");
    target.auctionOrderConfirm = Utils.castView(view, R.id.auctionOrderConfirm, "field 'auctionOrderConfirm'", TextView.class);
    viewConfirm = view;
    // The debouncing listener drops quick repeat taps, so a double tap on confirm reaches
    // onViewClicked once. Every listener here routes to the same method, which has to tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionOrderName = Utils.findRequiredViewAsType(source, R.id.auctionOrderName, "field 'auctionOrderName'", TextView.class);
    target.auctionOrderDesc = Utils.findRequiredViewAsType(source, R.id.auctionOrderDesc, "field 'auctionOrderDesc'", TextView.class);
    target.auctionOrderPrice = Utils.findRequiredViewAsType(source, R.id.auctionOrderPrice, "field 'auctionOrderPrice'", TextView.class);
    target.auctionOrderTypeWalletValue = Utils.findRequiredViewAsType(source, R.id.auctionOrderTypeWalletValue, "field 'auctionOrderTypeWalletValue'", TextView.class);
    target.auctionOrderTypeWalletFlag = Utils.findRequiredViewAsType(source, R.id.auctionOrderTypeWalletFlag, "field 'auctionOrderTypeWalletFlag'", CheckBox.class);
    target.auctionOrderTypeAliFlag = Utils.findRequiredViewAsType(source, R.id.auctionOrderTypeAliFlag, "field 'auctionOrderTypeAliFlag'", CheckBox.class);
    target.auctionOrderTypeWechatFlag = Utils.findRequiredViewAsType(source, R.id.auctionOrderTypeWechatFlag, "field 'auctionOrderTypeWechatFlag'", CheckBox.class);
    target.auctionOrderAgreement = Utils.findRequiredViewAsType(source, R.id.auctionOrderAgreement, "field 'auctionOrderAgreement'", TextView.class);
    // These cover views have no activity field; only their click is bound.
    view = Utils.findRequiredView(source, R.id.auctionOrderHintCover, "method 'onViewClicked'");
    viewHintCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auctionOrderTypeWalletCover, "method 'onViewClicked'");
    viewWalletCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auctionOrderTypeAliCover, "method 'onViewClicked'");
    viewAliCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auctionOrderTypeWechatCover, "method 'onViewClicked'");
    viewWechatCover = view;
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
    ConfirmOrderActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call.
    this.target = null;

    target.tvComponentActionBarTitle = null;
    target.auctionOrderConfirm = null;
    target.auctionOrderName = null;
    target.auctionOrderDesc = null;
    target.auctionOrderPrice = null;
    target.auctionOrderTypeWalletValue = null;
    target.auctionOrderTypeWalletFlag = null;
    target.auctionOrderTypeAliFlag = null;
    target.auctionOrderTypeWechatFlag = null;
    target.auctionOrderAgreement = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewHintCover.setOnClickListener(null);
    viewHintCover = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWalletCover.setOnClickListener(null);
    viewWalletCover = null;
    viewAliCover.setOnClickListener(null);
    viewAliCover = null;
    viewWechatCover.setOnClickListener(null);
    viewWechatCover = null;
  }
}
