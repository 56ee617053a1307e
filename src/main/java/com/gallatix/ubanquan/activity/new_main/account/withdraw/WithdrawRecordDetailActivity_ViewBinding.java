/*
 * Connects WithdrawRecordDetailActivity to its layout. The constructor stores the title on the
 * activity and requires that the detail icon and nine value text views exist. It then makes
 * back-button clicks call onViewClicked. unbind clears the title field and the click listener,
 * which are the only references this binding leaves behind.
 */
package com.gallatix.ubanquan.activity.new_main.account.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class WithdrawRecordDetailActivity_ViewBinding implements Unbinder {
  public WithdrawRecordDetailActivity target;

  public View backView;

  @UiThread
  public WithdrawRecordDetailActivity_ViewBinding(final WithdrawRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing title id or a view that is not a TextView throws here with the field name in the
    // message.
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    // The detail views are looked up to enforce their presence but are not kept on the activity.
    ImageView withdrawDetailIcon = Utils.findRequiredViewAsType(source, R.id.withdrawDetailIcon, "field 'withdrawDetailIcon'", ImageView.class);
    TextView withdrawDetailName = Utils.findRequiredViewAsType(source, R.id.withdrawDetailName, "field 'withdrawDetailName'", TextView.class);
    TextView withdrawDetailValue = Utils.findRequiredViewAsType(source, R.id.withdrawDetailValue, "field 'withdrawDetailValue'", TextView.class);
    TextView withdrawDetailStatusValue = Utils.findRequiredViewAsType(source, R.id.withdrawDetailStatusValue, "field 'withdrawDetailStatusValue'", TextView.class);
    TextView withdrawDetailUserValue = Utils.findRequiredViewAsType(source, R.id.withdrawDetailUserValue, "field 'withdrawDetailUserValue'", TextView.class);
    TextView withdrawDetailPhoneValue = Utils.findRequiredViewAsType(source, R.id.withdrawDetailPhoneValue, "field 'withdrawDetailPhoneValue'", TextView.class);
    TextView withdrawDetailChannelValue = Utils.findRequiredViewAsType(source, R.id.withdrawDetailChannelValue, "field 'withdrawDetailChannelValue'", TextView.class);
    TextView withdrawDetailMethodValue = Utils.findRequiredViewAsType(source, R.id.withdrawDetailMethodValue, "field 'withdrawDetailMethodValue'", TextView.class);
    TextView withdrawDetailApplyTimeValue = Utils.findRequiredViewAsType(source, R.id.withdrawDetailApplyTimeValue, "field 'withdrawDetailApplyTimeValue'", TextView.class);
    TextView withdrawDetailBusinessNoValue = Utils.findRequiredViewAsType(source, R.id.withdrawDetailBusinessNoValue, "field 'withdrawDetailBusinessNoValue'", TextView.class);
    // The back button is kept only in backView, so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener passes the click to onViewClicked, where the activity's
    // own ClickFilter applies a second check.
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
    WithdrawRecordDetailActivity target = this.target;
    // target is cleared by the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the title is nulled, since it is the only view this binding stored on the activity.
    target.tvComponentActionBarTitle = null;

    // Detaching the listener stops later clicks from calling the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
