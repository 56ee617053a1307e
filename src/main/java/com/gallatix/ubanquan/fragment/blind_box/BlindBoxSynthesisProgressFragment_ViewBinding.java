/*
 * Fills BlindBoxSynthesisProgressFragment's list view with ButterKnife on construction and clears
 * it again in unbind, which may succeed only once per binding.
 */
package com.gallatix.ubanquan.fragment.blind_box;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BlindBoxSynthesisProgressFragment_ViewBinding implements Unbinder {
  public BlindBoxSynthesisProgressFragment target;

  @UiThread
  public BlindBoxSynthesisProgressFragment_ViewBinding(BlindBoxSynthesisProgressFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout lacks this id or the view found is not a
    // SwipeMenuRecyclerView.
    target.fragmentSrcSynthesisProgress = Utils.findRequiredViewAsType(source, R.id.fragment_srcSynthesisProgress, "field 'fragmentSrcSynthesisProgress'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlindBoxSynthesisProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above rather than touch the
    // fragment again.
    this.target = null;

    target.fragmentSrcSynthesisProgress = null;
  }
}
