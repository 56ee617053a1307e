/*
 * Connects the blind box activity to views from an inflated layout and later undoes that. The
 * constructor looks up the tabs, pager, animation view and cover, stores them in the activity's
 * fields, and attaches click listeners that forward to onViewClicked. unbind nulls those fields,
 * detaches the listeners, and succeeds only once per binding.
 */
package com.gallatix.ubanquan.activity.new_main.my_blind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.hnicae.hyg.R;

public class MyBlindBoxActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public MyBlindBoxActivity target;

  /**
   * These keep the clicked views so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  public View doingView;
  public View successView;
  public View failView;
  public View backView;

  @UiThread
  public MyBlindBoxActivity_ViewBinding(final MyBlindBoxActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the description string when the id is missing or has the wrong
    // type, so a layout mismatch fails at bind time.
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nftMyBidDoing, "field 'nftMyBidDoing' and method 'onViewClicked'");
    target.nftMyBidDoing = Utils.castView(view, R.id.nftMyBidDoing, "field 'nftMyBidDoing'", TextView.class);
    doingView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftMyBidSuccess, "field 'nftMyBidSuccess' and method 'onViewClicked'");
    target.nftMyBidSuccess = Utils.castView(view, R.id.nftMyBidSuccess, "field 'nftMyBidSuccess'", TextView.class);
    successView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftMyBidFail, "field 'nftMyBidFail' and method 'onViewClicked'");
    target.nftMyBidFail = Utils.castView(view, R.id.nftMyBidFail, "field 'nftMyBidFail'", TextView.class);
    failView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nftMyBidPager = Utils.findRequiredViewAsType(source, R.id.nftMyBidPager, "field 'nftMyBidPager'", ViewPager.class);
    // The type is checked here, so a layout whose tempImg is not a LottieAnimationView fails at
    // bind time.
    target.tempImg = Utils.findRequiredViewAsType(source, R.id.tempImg, "field 'tempImg'", LottieAnimationView.class);
    // The cover is bound as a plain View without a cast and gets no click handler.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    // The back button is bound only for its click and fills no activity field.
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
    MyBlindBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind hit the exception above.
    this.target = null;

    target.tvComponentActionBarTitle = null;
    target.nftMyBidDoing = null;
    target.nftMyBidSuccess = null;
    target.nftMyBidFail = null;
    target.nftMyBidPager = null;
    // Once tempImg is null, playIntroAnimation does nothing.
    target.tempImg = null;
    target.cover = null;

    // Removing each listener drops the activity reference that the listener captured.
    doingView.setOnClickListener(null);
    doingView = null;
    successView.setOnClickListener(null);
    successView = null;
    failView.setOnClickListener(null);
    failView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
