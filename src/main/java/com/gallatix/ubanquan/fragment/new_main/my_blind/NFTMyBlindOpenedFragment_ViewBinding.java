/*
 * Fills the three view fields of NFTMyBlindOpenedFragment from an inflated root by id and clears
 * them again on unbind, following ButterKnife's Unbinder contract.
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

public class NFTMyBlindOpenedFragment_ViewBinding implements Unbinder {
  public NFTMyBlindOpenedFragment target;

  @UiThread
  public NFTMyBlindOpenedFragment_ViewBinding(NFTMyBlindOpenedFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, naming the field in the message, so a layout
    // without these ids fails as soon as binding runs.
    target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    target.smrvListView = Utils.findRequiredViewAsType(source, R.id.smrvListView, "field 'smrvListView'", SwipeMenuRecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NFTMyBlindOpenedFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the fragment no longer holds the old view objects.
    target.componentNoData = null;
    target.smrvListView = null;
    target.srlFresh = null;
  }
}
