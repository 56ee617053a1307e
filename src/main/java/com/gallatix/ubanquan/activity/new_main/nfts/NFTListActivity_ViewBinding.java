/*
 * Binds the activity's title, no-data, list and refresh-layout fields by view id, and wires the
 * back button to onViewClicked through a debouncing click listener. unbind nulls those fields and
 * removes the click listener, and throws if the bindings were already cleared.
 */
package com.gallatix.ubanquan.activity.new_main.nfts;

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

public class NFTListActivity_ViewBinding implements Unbinder {
  public NFTListActivity target;

  public View backView;

  @UiThread
  public NFTListActivity_ViewBinding(final NFTListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the view is missing from the layout, naming the field or
    // method in the message.
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    target.smrvListView = Utils.findRequiredViewAsType(source, R.id.smrvListView, "field 'smrvListView'", SwipeMenuRecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
    // The back view is kept so unbind can take its click listener off again.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NFTListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.tvComponentActionBarTitle = null;
    target.componentNoData = null;
    target.smrvListView = null;
    target.srlFresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
