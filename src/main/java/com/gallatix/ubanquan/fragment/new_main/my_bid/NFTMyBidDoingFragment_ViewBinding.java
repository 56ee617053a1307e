/*
 * Binds three layout views of NFTMyBidDoingFragment: the constructor looks up each id in the
 * source view and stores the result in the fragment's field, and unbind clears them. unbind may
 * run only once, since a second call finds target null and throws IllegalStateException.
 */
package com.gallatix.ubanquan.fragment.new_main.my_bid;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NFTMyBidDoingFragment_ViewBinding implements Unbinder {
  public NFTMyBidDoingFragment target;

  @UiThread
  public NFTMyBidDoingFragment_ViewBinding(NFTMyBidDoingFragment target, View source) {
    this.target = target;

    // If an id is missing or has the wrong type, binding fails here with an exception that names
    // the field.
    target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    target.smrvListView = Utils.findRequiredViewAsType(source, R.id.smrvListView, "field 'smrvListView'", SwipeMenuRecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NFTMyBidDoingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.componentNoData = null;
    target.smrvListView = null;
    target.srlFresh = null;
  }
}
