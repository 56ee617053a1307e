/*
 * Binds WithdrawRecordActivity's title, record list, refresh layout and empty-state view from the
 * layout root, and forwards back-button clicks to onViewClicked. unbind clears those four fields
 * and the click listener, so the activity keeps no view references after it.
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
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  public WithdrawRecordActivity target;

  public View backView;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(final WithdrawRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view is not of the given class. Its
    // message names the field, so a layout mismatch shows up when the screen is created.
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    // The empty-state view is taken as a plain View, so its concrete type in the layout can change
    // freely.
    target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    target.smrvListView = Utils.findRequiredViewAsType(source, R.id.smrvListView, "field 'smrvListView'", SwipeMenuRecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
    // The back button is not stored on the activity. backView keeps it here only so unbind can
    // remove its listener.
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
    WithdrawRecordActivity target = this.target;
    // target doubles as the bound flag. Once it is null, a further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentActionBarTitle = null;
    // Every field the constructor set is nulled here. A field added to the constructor needs a
    // matching line here.
    target.componentNoData = null;
    target.smrvListView = null;
    target.srlFresh = null;

    // Removing the listener cuts the last link from the button back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
