/*
 * Binds LogOutAccountSendActivity's views to its fields and sends taps on three views to its
 * single onClick. The constructor finds each required view in the source hierarchy, checks its
 * type and keeps the clickable views so that unbind can remove their listeners. unbind works once:
 * it clears the activity's view fields and the listeners, and a second call throws.
 */
package com.gallatix.ubanquan.activity.mine.logout_account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.status.StatusLayout;

public class LogOutAccountSendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public LogOutAccountSendActivity target;

  public View backView;

  public View getPhoneCodeView;

  public View layoutView;

  @UiThread
  public LogOutAccountSendActivity_ViewBinding(LogOutAccountSendActivity target, View source) {
    this.target = target;

    View view;
    target.slComponentActionBarStatus = Utils.findRequiredViewAsType(source, R.id.slComponentActionBarStatus, "field 'slComponentActionBarStatus'", StatusLayout.class);
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack' and method 'onClick'");
    // The back image's type is checked but not stored on the activity, which has no field for it.
    Utils.castView(view, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops quick repeated taps before passing the view to the
    // activity's onClick, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    // Both menu views are looked up only to confirm they exist with the right type; the results
    // are discarded.
    Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarRightTextMenu, "field 'tvComponentActionBarRightTextMenu'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu'", ImageView.class);
    target.activityTvVeryPhoneCode = Utils.findRequiredViewAsType(source, R.id.activity_tvVeryPhoneCode, "field 'activityTvVeryPhoneCode'", TextView.class);
    target.activityTvInputPhoneCode = Utils.findRequiredViewAsType(source, R.id.activity_tvInputPhoneCode, "field 'activityTvInputPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_tvGetPhoneCode, "field 'activityTvGetPhoneCode' and method 'onClick'");
    // This view is both stored on the activity and kept here, because onSmsSent reads its text and
    // the countdown rewrites it.
    target.activityTvGetPhoneCode = Utils.castView(view, R.id.activity_tvGetPhoneCode, "field 'activityTvGetPhoneCode'", TextView.class);
    getPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout row gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.activity_llLayout, "method 'onClick'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOutAccountSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.slComponentActionBarStatus = null;
    target.tvComponentActionBarTitle = null;
    target.activityTvVeryPhoneCode = null;
    target.activityTvInputPhoneCode = null;
    target.activityTvGetPhoneCode = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // hold through the captured target.
    backView.setOnClickListener(null);
    backView = null;
    getPhoneCodeView.setOnClickListener(null);
    getPhoneCodeView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
