/*
 * Binds ExampleListActivity's views. The title and srlFresh are assigned to the activity, and the
 * no-data view and SwipeMenuRecyclerView are looked up only so that binding fails if the layout
 * lacks them. The back icon gets a debounced listener that calls onViewClicked. unbind clears the
 * two fields and detaches that listener; a second call throws IllegalStateException.
 */
package com.gallatix.ubanquan.activity;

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

public class ExampleListActivity_ViewBinding implements Unbinder {
  public ExampleListActivity target;

  public View backView;

  @UiThread
  public ExampleListActivity_ViewBinding(final ExampleListActivity target, View source) {
    this.target = target;

    View view;
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    // The result is discarded, but the call still throws if smrvListView is absent or is not a
    // SwipeMenuRecyclerView.
    Utils.findRequiredViewAsType(source, R.id.smrvListView, "field 'smrvListView'", SwipeMenuRecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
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
    ExampleListActivity target = this.target;
    // Copying target to a local before nulling the field lets the rest of unbind clear the
    // activity's fields while the binding is already marked as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentActionBarTitle = null;
    target.srlFresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
