/*
 * Connects WithdrawAddBackCardActivity to its layout. The constructor sets the activity's title
 * field and installs a click listener on the back button that calls onViewClicked. unbind clears
 * the field and the listener and can run only once.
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

public class WithdrawAddBackCardActivity_ViewBinding implements Unbinder {
  public WithdrawAddBackCardActivity target;

  public View backView;

  @UiThread
  public WithdrawAddBackCardActivity_ViewBinding(final WithdrawAddBackCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    // The lookup throws when the layout lacks the back button id. The message names onViewClicked
    // as the method that needed it.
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
    WithdrawAddBackCardActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentActionBarTitle = null;

    // Clearing the listener stops later clicks from reaching the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
