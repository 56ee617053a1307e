/*
 * Binds the charge screen's views with Butter Knife. The constructor looks up each view it needs
 * in the source view, fills the five fields the activity reads and routes clicks from four views
 * to target.onClick. A few views are looked up and then dropped, so a layout without them fails at
 * bind time. unbind reverses all of this and may run only once.
 */
package com.gallatix.ubanquan.activity.new_main.account.account_balance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.status.StatusLayout;

public class NFTAccountBalanceChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  public NFTAccountBalanceChargeActivity target;
  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  public View backView;
  public View alipayView;
  public View wechatView;
  public View confirmView;

  /**
   * Each findRequired call throws if the id is absent or the view has the wrong type, so a
   * mismatched layout fails as soon as the binding is built.
   */
  @UiThread
  public NFTAccountBalanceChargeActivity_ViewBinding(NFTAccountBalanceChargeActivity target, View source) {
    this.target = target;

    target.slComponentActionBarStatus = Utils.findRequiredViewAsType(source, R.id.slComponentActionBarStatus, "field 'slComponentActionBarStatus'", StatusLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack' and method 'onClick'");
    ImageView ivComponentActionBarBack = Utils.castView(view, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    // These lookups only enforce that the views exist; the results are never stored.
    TextView tvComponentActionBarRightTextMenu = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarRightTextMenu, "field 'tvComponentActionBarRightTextMenu'", TextView.class);
    ImageView ivComponentActionBarRightImageMenu = Utils.findRequiredViewAsType(source, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu'", ImageView.class);
    TextView accountBalanceChargeHint1 = Utils.findRequiredViewAsType(source, R.id.accountBalanceChargeHint1, "field 'accountBalanceChargeHint1'", TextView.class);
    TextView accountBalanceTvRmbSymbol = Utils.findRequiredViewAsType(source, R.id.account_balance_tvRmbSymbol, "field 'accountBalanceTvRmbSymbol'", TextView.class);
    target.accountBalanceEvInputAmount = Utils.findRequiredViewAsType(source, R.id.account_balance_evInputAmount, "field 'accountBalanceEvInputAmount'", EditText.class);
    target.accountBalanceChargeAlipayFlag = Utils.findRequiredViewAsType(source, R.id.accountBalanceChargeAlipayFlag, "field 'accountBalanceChargeAlipayFlag'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.accountBalanceChargeAlipay, "field 'accountBalanceChargeAlipay' and method 'onClick'");
    RelativeLayout accountBalanceChargeAlipay = Utils.castView(view, R.id.accountBalanceChargeAlipay, "field 'accountBalanceChargeAlipay'", RelativeLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.accountBalanceChargeWechatFlag = Utils.findRequiredViewAsType(source, R.id.accountBalanceChargeWechatFlag, "field 'accountBalanceChargeWechatFlag'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.accountBalanceChargeWechat, "field 'accountBalanceChargeWechat' and method 'onClick'");
    RelativeLayout accountBalanceChargeWechat = Utils.castView(view, R.id.accountBalanceChargeWechat, "field 'accountBalanceChargeWechat'", RelativeLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm view gets a click handler but no field, so the activity never reads it.
    view = Utils.findRequiredView(source, R.id.accountBalanceChargeConfirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NFTAccountBalanceChargeActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from reaching views after unbind, so onClick must not
    // run afterwards.
    target.slComponentActionBarStatus = null;
    target.tvComponentActionBarTitle = null;
    target.accountBalanceEvInputAmount = null;
    target.accountBalanceChargeAlipayFlag = null;
    target.accountBalanceChargeWechatFlag = null;

    // Removing each listener drops the view's reference back to the activity through
    // target.onClick.
    backView.setOnClickListener(null);
    backView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
