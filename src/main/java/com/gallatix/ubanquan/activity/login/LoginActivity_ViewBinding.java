/*
 * Connects the login layout's views to LoginActivity's fields and sends clicks on the send-code,
 * submit and app-name views to onViewClicked through debouncing listeners. unbind reverses this:
 * it nulls every bound field and listener and refuses a second call. Because of that,
 * LoginActivity re-finds views that may have been cleared.
 */
package com.gallatix.ubanquan.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. The app-name view has
   * no matching field on the activity.
   */
  public View loginTvSendCodeView;
  public View loginTvSubmitView;
  public View loginTvAppNameView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so layout and field types must stay in step.
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.loginEtPhone, "field 'loginEtPhone'", EditText.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.loginEtPassword, "field 'loginEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginTvSendCode, "field 'loginTvSendCode' and method 'onViewClicked'");
    target.loginTvSendCode = Utils.castView(view, R.id.loginTvSendCode, "field 'loginTvSendCode'", TextView.class);
    loginTvSendCodeView = view;
    // DebouncingOnClickListener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTvSubmit, "field 'loginTvComplete' and method 'onViewClicked'");
    target.loginTvComplete = Utils.castView(view, R.id.loginTvSubmit, "field 'loginTvComplete'", TextView.class);
    loginTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginTvAgreement = Utils.findRequiredViewAsType(source, R.id.loginTvAgreement, "field 'loginTvAgreement'", TextView.class);
    target.loginTvAgreementCheck = Utils.findRequiredViewAsType(source, R.id.loginTvAgreementCheck, "field 'loginTvAgreementCheck'", CheckBox.class);
    target.loginVPhone = Utils.findRequiredView(source, R.id.loginVPhone, "field 'loginVPhone'");
    target.loginVPassword = Utils.findRequiredView(source, R.id.loginVPassword, "field 'loginVPassword'");
    // Only the click is bound for the app name, since the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.loginTvAppName, "method 'onViewClicked'");
    loginTvAppNameView = view;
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
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of failing later on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEtPhone = null;
    target.loginEtPassword = null;
    target.loginTvSendCode = null;
    target.loginTvComplete = null;
    target.loginTvAgreement = null;
    target.loginTvAgreementCheck = null;
    target.loginVPhone = null;
    target.loginVPassword = null;

    loginTvSendCodeView.setOnClickListener(null);
    loginTvSendCodeView = null;
    loginTvSubmitView.setOnClickListener(null);
    loginTvSubmitView = null;
    loginTvAppNameView.setOnClickListener(null);
    loginTvAppNameView = null;
  }
}
