/*
 * Binds VoucherInvalidActivity's annotated fields to views in the inflated layout and sends
 * debounced taps on the back button to onViewClicked. unbind clears those fields and the listener
 * and may run only once, throwing on a second call.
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

public class VoucherInvalidActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  public VoucherInvalidActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  public View viewIvComponentActionBarBack;

  @UiThread
  public VoucherInvalidActivity_ViewBinding(final VoucherInvalidActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type.
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    // Bound even though the activity only ever hides it.
    target.tvEmptyData2 = Utils.findRequiredViewAsType(source, R.id.tvEmptyData2, "field 'tvEmptyData2'", TextView.class);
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
    VoucherInvalidActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentActionBarTitle = null;
    target.componentNoData = null;
    target.tvEmptyData2 = null;
    target.smrvListView = null;
    target.srlFresh = null;

    // Detaching the listener stops the view from holding the activity through the anonymous
    // handler.
    viewIvComponentActionBarBack.setOnClickListener(null);
    viewIvComponentActionBarBack = null;
  }
}
