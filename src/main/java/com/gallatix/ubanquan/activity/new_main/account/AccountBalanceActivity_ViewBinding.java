/*
 * Binds AccountBalanceActivity's layout the same way: three views go into the activity's fields,
 * and five clickable views, matching its @OnClick ids, forward to onViewClicked. The clickable
 * views are also kept in this class so that unbind, which may run only once, can remove their
 * listeners after clearing the activity's fields.
 */
package com.gallatix.ubanquan.activity.new_main.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  public AccountBalanceActivity target;

  /**
   * These five references exist only so unbind can reach views that have no activity field, plus
   * the right title.
   */
  public View viewBack;

  public View viewCommonProblem;

  public View viewRightTitle;

  public View viewWithdraw;

  public View viewCharge;

  @UiThread
  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    target.accountBalancePriceUnit = Utils.findRequiredViewAsType(source, R.id.accountBalancePriceUnit, "field 'accountBalancePriceUnit'", TextView.class);
    // The right title is both a field and a click target. It is found once, cast to TextView for
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tvComponentActionBarRigthTitle, "field 'tvComponentActionBarRigthTitle' and method 'onViewClicked'");
    target.tvComponentActionBarRigthTitle = Utils.castView(view, R.id.tvComponentActionBarRigthTitle, "field 'tvComponentActionBarRigthTitle'", TextView.class);
    viewRightTitle = view;
    // Each debouncing listener suppresses a rapid repeat click and passes the clicked view, whose
    // id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBalanceCharge, "method 'onViewClicked'");
    viewCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBalanceWithdraw, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountBalance_tvCommonProblem, "method 'onViewClicked'");
    viewCommonProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // Throws on a second call rather than touching a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentActionBarTitle = null;
    target.accountBalancePriceUnit = null;
    target.tvComponentActionBarRigthTitle = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCharge.setOnClickListener(null);
    viewCharge = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewCommonProblem.setOnClickListener(null);
    viewCommonProblem = null;
  }
}
