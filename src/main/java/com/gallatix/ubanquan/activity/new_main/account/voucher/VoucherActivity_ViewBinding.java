/*
 * Connects VoucherActivity's annotated fields to views in the inflated layout and sends taps on
 * the back button and on tvEmptyData2 to onViewClicked through debouncing listeners. The
 * constructor fills the target's fields and keeps the two clickable views; unbind undoes both and
 * may be called only once.
 */
package com.gallatix.ubanquan.activity.new_main.account.voucher;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VoucherActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  public VoucherActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  public View viewTvEmptyData2;

  public View viewIvComponentActionBarBack;

  @UiThread
  public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, so a
    // layout lacking one of these ids fails here instead of later.
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tvEmptyData, "field 'tvEmptyData'", TextView.class);
    // One view backs both a field and a click handler, so the description used in error messages
    // names both.
    view = Utils.findRequiredView(source, R.id.tvEmptyData2, "field 'tvEmptyData2' and method 'onViewClicked'");
    target.tvEmptyData2 = Utils.castView(view, R.id.tvEmptyData2, "field 'tvEmptyData2'", TextView.class);
    viewTvEmptyData2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smrvListView = Utils.findRequiredViewAsType(source, R.id.smrvListView, "field 'smrvListView'", SwipeMenuRecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
    viewIvComponentActionBarBack = view;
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
    VoucherActivity target = this.target;
    // A second unbind fails fast instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.tvComponentActionBarTitle = null;
    target.componentNoData = null;
    target.tvEmptyData = null;
    target.tvEmptyData2 = null;
    target.smrvListView = null;
    target.srlFresh = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    viewTvEmptyData2.setOnClickListener(null);
    viewTvEmptyData2 = null;
    viewIvComponentActionBarBack.setOnClickListener(null);
    viewIvComponentActionBarBack = null;
  }
}
