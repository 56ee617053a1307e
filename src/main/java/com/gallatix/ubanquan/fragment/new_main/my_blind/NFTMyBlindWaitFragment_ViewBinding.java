/*
 * Connects the fragment's three view fields to a root view and later clears them. The constructor
 * looks up each id through Utils, which fails when a view is missing or has the wrong type. unbind
 * nulls the fields and releases the target.
 */
package com.gallatix.ubanquan.fragment.new_main.my_blind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NFTMyBlindWaitFragment_ViewBinding implements Unbinder {
  public NFTMyBlindWaitFragment target;

  @UiThread
  public NFTMyBlindWaitFragment_ViewBinding(NFTMyBlindWaitFragment target, View source) {
    this.target = target;

    target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    target.smrvListView = Utils.findRequiredViewAsType(source, R.id.smrvListView, "field 'smrvListView'", SwipeMenuRecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NFTMyBlindWaitFragment target = this.target;
    // A binder can be unbound only once, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.componentNoData = null;
    target.smrvListView = null;
    target.srlFresh = null;
  }
}
