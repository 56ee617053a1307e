/*
 * Connects NFTCommonActivity to the views of its inflated layout by resource ID. Some lookups are
 * stored in activity fields and others are discarded after the check. Six clickable views get
 * debouncing listeners that all forward to the single target.onClick. Those six views are also
 * kept in fields here, so unbind can detach their listeners after clearing the activity's view
 * fields. The constructor must run once, after the layout is inflated. unbind must then be called
 * exactly once.
 */
package com.gallatix.ubanquan.activity.new_main.account.account_balance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;

/**
 * Keeps the bound activity plus each view that received a click listener, because unbind needs
 * them to remove those listeners.
 */
public class NFTCommonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that it already ran.
   */
  public NFTCommonActivity target;

  public View rightTitleView;

  public View topLayoutView;

  public View withdrawBalanceHelpView;

  public View chargeConfirmView;

  public View backView;

  public View withdrawBalanceView;

  @UiThread
  public NFTCommonActivity_ViewBinding(NFTCommonActivity target, View source) {
    this.target = target;

    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    View view;
    // The local view is reused for every clickable lookup and saved into its own field straight
    // after, before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tvComponentActionBarRigthTitle, "field 'tvComponentActionBarRigthTitle' and method 'onClick'");
    target.tvComponentActionBarRigthTitle = Utils.castView(view, R.id.tvComponentActionBarRigthTitle, "field 'tvComponentActionBarRigthTitle'", TextView.class);
    rightTitleView = view;
    // All six listeners call the same target.onClick, so that method must switch on the clicked
    // view's ID to tell the sources apart; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accountBalanceTvBindState = Utils.findRequiredViewAsType(source, R.id.accountBalance_tvBindState, "field 'accountBalanceTvBindState'", TextView.class);
    // The result is thrown away; the call only checks that the tip exists and is a TextView, so
    // removing it from the layout still fails binding.
    Utils.findRequiredViewAsType(source, R.id.accountBalance_tvTip, "field 'accountBalanceTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nft_account_balance_topLayuout, "field 'nftAccountBalanceTopLayuout' and method 'onClick'");
    // This cast only checks the type; the layout is not given to the activity and lives only in
    // topLayoutView for unbinding.
    Utils.castView(view, R.id.nft_account_balance_topLayuout, "field 'nftAccountBalanceTopLayuout'", ConstraintLayout.class);
    topLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.accountBalanceChargeHint1, "field 'accountBalanceChargeHint1'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.account_balance_tvRmbSymbol, "field 'accountBalanceTvRmbSymbol'", TextView.class);
    target.accountBalanceEvInputAmount = Utils.findRequiredViewAsType(source, R.id.account_balance_evInputAmount, "field 'accountBalanceEvInputAmount'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.accountBalanceChargeLayout, "field 'accountBalanceChargeLayout'", ConstraintLayout.class);
    target.nftAccountBalanceWithdrawBalanceTip = Utils.findRequiredViewAsType(source, R.id.nft_account_balance_withdraw_balance_tip, "field 'nftAccountBalanceWithdrawBalanceTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nft_account_balance_withdraw_balance_help, "field 'nftAccountBalanceWithdrawBalanceHelp' and method 'onClick'");
    Utils.castView(view, R.id.nft_account_balance_withdraw_balance_help, "field 'nftAccountBalanceWithdrawBalanceHelp'", LinearLayout.class);
    withdrawBalanceHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.account_balance_vLine, "field 'accountBalanceVLine'");
    Utils.findRequiredViewAsType(source, R.id.nft_account_balance_withdraw_actually_arrived, "field 'nftAccountBalanceWithdrawActuallyArrived'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accountBalanceChargeConfirm, "field 'accountBalanceChargeConfirm' and method 'onClick'");
    Utils.castView(view, R.id.accountBalanceChargeConfirm, "field 'accountBalanceChargeConfirm'", LinearLayout.class);
    chargeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accountBalanceChargeValue = Utils.findRequiredViewAsType(source, R.id.accountBalanceChargeValue, "field 'accountBalanceChargeValue'", TextView.class);
    target.nft_account_balance_withdraw_actually_arrivedAmount = Utils.findRequiredViewAsType(source, R.id.nft_account_balance_withdraw_actually_arrivedAmount, "field 'nft_account_balance_withdraw_actually_arrivedAmount'", TextView.class);
    target.nft_account_balanceRefresh = Utils.findRequiredViewAsType(source, R.id.nft_account_balanceRefresh, "field 'nft_account_balanceRefresh'", VerticalSwipeRefreshLayout.class);
    // The back icon and the withdraw button are looked up without a type check and are not stored
    // on the activity; they exist here only to deliver clicks.
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nft_account_balance_withdraw_balance, "method 'onClick'");
    withdrawBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Tears down in reverse: the target is read and cleared first, so a second call throws instead
   * of nulling fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NFTCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are cleared; views whose lookup results were
    // discarded were never stored.
    target.tvComponentActionBarTitle = null;
    target.tvComponentActionBarRigthTitle = null;
    target.accountBalanceTvBindState = null;
    target.accountBalanceEvInputAmount = null;
    target.nftAccountBalanceWithdrawBalanceTip = null;
    target.accountBalanceChargeValue = null;
    target.nft_account_balance_withdraw_actually_arrivedAmount = null;
    target.nft_account_balanceRefresh = null;

    // Each anonymous listener captures the activity, so clearing it lets the activity be released
    // even if a view outlives it.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    topLayoutView.setOnClickListener(null);
    topLayoutView = null;
    withdrawBalanceHelpView.setOnClickListener(null);
    withdrawBalanceHelpView = null;
    chargeConfirmView.setOnClickListener(null);
    chargeConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    withdrawBalanceView.setOnClickListener(null);
    withdrawBalanceView = null;
  }
}
