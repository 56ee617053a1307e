/*
 * Connects AuctionPayResultActivity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields, then attaches debouncing click listeners to the back,
 * fail-confirm and success-look buttons, all routed to onViewClicked. unbind reverses this: it
 * nulls the activity fields, removes the three listeners, and can run only once per binding.
 */
package com.gallatix.ubanquan.activity.new_main.detail_payresult;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

/**
 * Holds the target and the three clickable views so unbind can detach exactly the listeners it
 * attached.
 */
public class AuctionPayResultActivity_ViewBinding implements Unbinder {
  public AuctionPayResultActivity target;

  public View viewBack;

  public View viewFailConfirm;

  public View viewSuccessLook;

  @UiThread
  public AuctionPayResultActivity_ViewBinding(final AuctionPayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another type, so
    // these six fields are non-null after binding, even though the activity still checks them for
    // null.
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    target.auctionPayResultSuccess = Utils.findRequiredViewAsType(source, R.id.auctionPayResultSuccess, "field 'auctionPayResultSuccess'", RelativeLayout.class);
    target.auctionPayResultFail = Utils.findRequiredViewAsType(source, R.id.auctionPayResultFail, "field 'auctionPayResultFail'", RelativeLayout.class);
    target.auctionPayResultFailHint1 = Utils.findRequiredViewAsType(source, R.id.auctionPayResultFailHint1, "field 'auctionPayResultFailHint1'", TextView.class);
    target.auctionPayResultFailHint2 = Utils.findRequiredViewAsType(source, R.id.auctionPayResultFailHint2, "field 'auctionPayResultFailHint2'", TextView.class);
    target.auctionPayResultSuccessHint1 = Utils.findRequiredViewAsType(source, R.id.auctionPayResultSuccessHint1, "field 'auctionPayResultSuccessHint1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // then applies its own ClickGuard as a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auctionPayResultFailConfirm, "method 'onViewClicked'");
    viewFailConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auctionPayResultSuccessLook, "method 'onViewClicked'");
    viewSuccessLook = view;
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
    AuctionPayResultActivity target = this.target;
    // Clearing target first means a second unbind call hits this check and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentActionBarTitle = null;
    target.auctionPayResultSuccess = null;
    target.auctionPayResultFail = null;
    target.auctionPayResultFailHint1 = null;
    target.auctionPayResultFailHint2 = null;
    target.auctionPayResultSuccessHint1 = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFailConfirm.setOnClickListener(null);
    viewFailConfirm = null;
    viewSuccessLook.setOnClickListener(null);
    viewSuccessLook = null;
  }
}
