/*
 * Wires WithdrawActivity to its layout for ButterKnife. The constructor looks up the title view
 * and the back button in the given root view and attaches a click listener. unbind reverses both
 * steps.
 */
package com.gallatix.ubanquan.activity.new_main.account.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  public WithdrawActivity target;

  public View backView;

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, so a missing back button fails
    // at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
    backView = view;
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
    WithdrawActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentActionBarTitle = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
