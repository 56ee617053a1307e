/*
 * Binds LoginOutAccountNoteActivity's views to its fields and sends taps on the back image and the
 * layout row to its onClick. The constructor finds each required view by id, checks its type and
 * keeps the two clickable views. unbind clears the activity's fields and both listeners, and it
 * can run only once.
 */
package com.gallatix.ubanquan.activity.mine.logout_account;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.status.StatusLayout;

public class LoginOutAccountNoteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as gone and makes a second unbind throw.
   */
  public LoginOutAccountNoteActivity target;

  public View backView;

  public View layoutView;

  @UiThread
  public LoginOutAccountNoteActivity_ViewBinding(LoginOutAccountNoteActivity target, View source) {
    this.target = target;

    View view;
    target.slComponentActionBarStatus = Utils.findRequiredViewAsType(source, R.id.slComponentActionBarStatus, "field 'slComponentActionBarStatus'", StatusLayout.class);
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack' and method 'onClick'");
    // Only the type of the back image is checked; the activity has no field for it, so it is kept
    // only here.
    Utils.castView(view, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops quick repeated taps and passes the view to the activity's
    // onClick, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    // The two menu views are looked up only to confirm they exist with the right type; the results
    // are discarded.
    Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarRightTextMenu, "field 'tvComponentActionBarRightTextMenu'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu'", ImageView.class);
    // The WebView and progress bar are required: a missing id or a wrong type fails here, at bind
    // time.
    target.activityWvAccountLogOut = Utils.findRequiredViewAsType(source, R.id.activity_wvAccountLogOut, "field 'activityWvAccountLogOut'", WebView.class);
    target.userAgreementPb = Utils.findRequiredViewAsType(source, R.id.userAgreementPb, "field 'userAgreementPb'", ProgressBar.class);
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
    LoginOutAccountNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.slComponentActionBarStatus = null;
    target.tvComponentActionBarTitle = null;
    target.activityWvAccountLogOut = null;
    target.userAgreementPb = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // hold through the captured target.
    backView.setOnClickListener(null);
    backView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
