/*
 * Connects AccountInfoActivity to its inflated layout. The constructor looks up each view by id in
 * source, casts it to the field's type and assigns it to the target. It also hooks the title and
 * back views to target.onViewClicked through debounced listeners. unbind reverses this by clearing
 * the target's view fields and both listeners. It may run only once per binding, since a second
 * call finds target null and throws IllegalStateException.
 */
package com.gallatix.ubanquan.activity.mine.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  public AccountInfoActivity target;

  /**
   * Both clickable views are kept here so that unbind can remove their listeners.
   */
  public View titleView;

  public View backView;

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // The view is required, so a layout without this id fails here instead of yielding null. The
    // text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle' and method 'onViewClicked'");
    target.tvComponentActionBarTitle = Utils.castView(view, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    titleView = view;
    // The debouncing listener drops rapid repeat taps. Each accepted tap passes the tapped view,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.accountInfoTvBaseAccountValue = Utils.findRequiredViewAsType(source, R.id.accountInfoTvBaseAccountValue, "field 'accountInfoTvBaseAccountValue'", TextView.class);
    target.accountInfoTvBaseTimeValue = Utils.findRequiredViewAsType(source, R.id.accountInfoTvBaseTimeValue, "field 'accountInfoTvBaseTimeValue'", TextView.class);
    target.accountInfoTvBaseIDValue = Utils.findRequiredViewAsType(source, R.id.accountInfoTvBaseIDValue, "field 'accountInfoTvBaseIDValue'", TextView.class);
    target.accountInfoTvNameAuthSubjectValue = Utils.findRequiredViewAsType(source, R.id.accountInfoTvNameAuthSubjectValue, "field 'accountInfoTvNameAuthSubjectValue'", TextView.class);
    target.accountInfoTvNameAuthTypeValue = Utils.findRequiredViewAsType(source, R.id.accountInfoTvNameAuthTypeValue, "field 'accountInfoTvNameAuthTypeValue'", TextView.class);
    target.accountInfoTvNameAuthIDValue = Utils.findRequiredViewAsType(source, R.id.accountInfoTvNameAuthIDValue, "field 'accountInfoTvNameAuthIDValue'", TextView.class);
    target.accountNameRl = Utils.findRequiredViewAsType(source, R.id.accountNameRl, "field 'accountNameRl'", RelativeLayout.class);
    // The back icon has no field in the activity, only a click binding, so it is stored only in
    // backView.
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
    AccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.tvComponentActionBarTitle = null;
    target.accountInfoTvBaseAccountValue = null;
    target.accountInfoTvBaseTimeValue = null;
    target.accountInfoTvBaseIDValue = null;
    target.accountInfoTvNameAuthSubjectValue = null;
    target.accountInfoTvNameAuthTypeValue = null;
    target.accountInfoTvNameAuthIDValue = null;
    target.accountNameRl = null;

    // Removing the listeners stops taps made after unbind from reaching the released activity.
    titleView.setOnClickListener(null);
    titleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
