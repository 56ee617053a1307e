/*
 * Connects the search screen's layout to the activity: it looks up each view by id, stores it in
 * the matching public field and gives the clear and right-menu views debounced click listeners
 * that call onViewClicked. unbind reverses this by nulling the fields and removing both listeners.
 */
package com.gallatix.ubanquan.activity.new_main.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FindSearchActivity_ViewBinding implements Unbinder {
  public FindSearchActivity activity;

  public View clearView;

  public View rightMenuView;

  @UiThread
  public FindSearchActivity_ViewBinding(final FindSearchActivity activity, View source) {
    this.activity = activity;

    activity.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    activity.smrvListView = Utils.findRequiredViewAsType(source, R.id.smrvListView, "field 'smrvListView'", SwipeMenuRecyclerView.class);
    activity.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
    View view;
    // The clear icon is both a field and a click target, and it is kept in clearView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarClear, "field 'ivComponentActionBarClear' and method 'onViewClicked'");
    activity.ivComponentActionBarClear = Utils.castView(view, R.id.ivComponentActionBarClear, "field 'ivComponentActionBarClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", EditText.class);
    activity.rlFindConditionLayout = Utils.findRequiredViewAsType(source, R.id.rlFindConditionLayout, "field 'rlFindConditionLayout'", RelativeLayout.class);
    // The right-menu view only gets a listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarRightTextMenu, "method 'onViewClicked'");
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSearchActivity target = activity;
    // activity is nulled before the fields are cleared, so a second call to unbind throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.componentNoData = null;
    target.smrvListView = null;
    target.srlFresh = null;
    target.ivComponentActionBarClear = null;
    target.tvComponentActionBarTitle = null;
    target.rlFindConditionLayout = null;

    clearView.setOnClickListener(null);
    clearView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
  }
}
