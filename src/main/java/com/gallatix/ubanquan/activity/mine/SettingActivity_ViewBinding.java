/*
 * Connects SettingActivity's layout to the activity for ButterKnife. The constructor looks up
 * views by id in source and assigns five of them to the activity's fields. It gives eleven views a
 * debouncing click listener, and each listener forwards the clicked view to target.onViewClicked.
 * unbind undoes this by nulling the activity's fields and removing each listener. Calls must go
 * constructor first, then unbind at most once, because a second unbind throws.
 */
package com.gallatix.ubanquan.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null and refuses to run again once it is
   * null.
   */
  public SettingActivity target;

  /**
   * Every clickable view is kept here, including those the activity has no field for, so that
   * unbind can remove their listeners.
   */
  public View viewLogOutAccount;

  public View viewVersion;

  public View viewPrivacy;

  public View viewAboutUs;

  public View viewLogout;

  public View viewTradePassword;

  public View viewUserAgreement;

  public View viewBack;

  public View viewTitle;

  public View viewBindAlipayState;

  public View viewSettingEvn;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle' and method 'onViewClicked'");
    target.tvComponentActionBarTitle = Utils.castView(view, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener ignores rapid repeat taps, so one tap cannot, for example, start two
    // version checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two value labels are looked up by type only and get no listener, because nothing handles
    // taps on them.
    target.settingVersionValue = Utils.findRequiredViewAsType(source, R.id.settingVersionValue, "field 'settingVersionValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settingEvn, "field 'settingEvn' and method 'onViewClicked'");
    target.settingEvn = Utils.castView(view, R.id.settingEvn, "field 'settingEvn'", RelativeLayout.class);
    viewSettingEvn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingEvnValue = Utils.findRequiredViewAsType(source, R.id.settingEvnValue, "field 'settingEvnValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_tvUserBindAlipayState, "field 'setting_tvUserBindAlipayState' and method 'onViewClicked'");
    target.setting_tvUserBindAlipayState = Utils.castView(view, R.id.setting_tvUserBindAlipayState, "field 'setting_tvUserBindAlipayState'", TextView.class);
    viewBindAlipayState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For this and the later views only the click is wired; the activity reaches them through the
    // view id passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.settingLogout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingUserAgreement, "method 'onViewClicked'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingPrivacy, "method 'onViewClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingAboutUs, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingVersion, "method 'onViewClicked'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingUserTradePassword, "method 'onViewClicked'");
    viewTradePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLogOutAccountLayout, "method 'onViewClicked'");
    viewLogOutAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second call, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentActionBarTitle = null;
    target.settingVersionValue = null;
    target.settingEvn = null;
    target.settingEvnValue = null;
    target.setting_tvUserBindAlipayState = null;

    // The click listeners capture the activity, so removing them stops the views from calling into
    // the activity after unbind.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewSettingEvn.setOnClickListener(null);
    viewSettingEvn = null;
    viewBindAlipayState.setOnClickListener(null);
    viewBindAlipayState = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewTradePassword.setOnClickListener(null);
    viewTradePassword = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogOutAccount.setOnClickListener(null);
    viewLogOutAccount = null;
  }
}
