/*
 * Connects AuctionPayResultWaitActivity to its layout by looking up the GIF image view and the
 * status text view and storing them in the activity's fields. No click listeners are attached.
 * unbind clears both fields and throws if called a second time.
 */
package com.gallatix.ubanquan.activity.new_main.detail_payresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class AuctionPayResultWaitActivity_ViewBinding implements Unbinder {
  public AuctionPayResultWaitActivity target;

  @UiThread
  public AuctionPayResultWaitActivity_ViewBinding(AuctionPayResultWaitActivity target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or has the wrong type, so loadResult is set before
    // setupViews loads the GIF into it.
    target.loadResult = Utils.findRequiredViewAsType(source, R.id.loadResult, "field 'loadResult'", ImageView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tvEmptyData, "field 'tvEmptyData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionPayResultWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadResult = null;
    target.tvEmptyData = null;
  }
}
