/*
 * Binds the single ImageView of AuctionTopicPayResultWaitActivity, which shows the waiting GIF,
 * and clears it on unbind.
 */
package com.gallatix.ubanquan.activity.new_main.topic.topic_detail_payresult;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class AuctionTopicPayResultWaitActivity_ViewBinding implements Unbinder {
  public AuctionTopicPayResultWaitActivity target;

  @UiThread
  public AuctionTopicPayResultWaitActivity_ViewBinding(
      AuctionTopicPayResultWaitActivity target, View source) {
    this.target = target;

    // Throws if R.id.loadResult is absent or is not an ImageView, so initData can load into it
    // without a null check.
    target.loadResult = Utils.findRequiredViewAsType(source, R.id.loadResult, "field 'loadResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionTopicPayResultWaitActivity target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadResult = null;
  }
}
