/*
 * Connects AuctionTopicPayResultActivity to its layout: the constructor looks up the title
 * TextView and both result RelativeLayouts and stores them in the activity's fields, then attaches
 * a DebouncingOnClickListener to four clickable views, each forwarding to onViewClicked. Those
 * four views are kept in fields so unbind can detach their listeners later. unbind works once: it
 * nulls the target, the activity's view fields and the stored views, and a second call throws
 * IllegalStateException.
 */
package com.gallatix.ubanquan.activity.new_main.topic.topic_detail_payresult;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class AuctionTopicPayResultActivity_ViewBinding implements Unbinder {
  public AuctionTopicPayResultActivity target;

  public View viewBack;

  public View viewFailConfirm;

  public View viewSuccessBack;

  public View viewSuccessLook;

  @UiThread
  public AuctionTopicPayResultActivity_ViewBinding(final AuctionTopicPayResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has the wrong type, so these fields are non-null once the constructor returns.
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    target.auctionPayResultSuccess = Utils.findRequiredViewAsType(source, R.id.auctionPayResultSuccess, "field 'auctionPayResultSuccess'", RelativeLayout.class);
    target.auctionPayResultFail = Utils.findRequiredViewAsType(source, R.id.auctionPayResultFail, "field 'auctionPayResultFail'", RelativeLayout.class);
    // All four click targets share one handler, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener adds its own debounce ahead of the activity's
    // ClickGuard check.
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
    view = Utils.findRequiredView(source, R.id.auctionPayResultSuccessBack, "method 'onViewClicked'");
    viewSuccessBack = view;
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
    AuctionTopicPayResultActivity target = this.target;
    // target doubles as the bound marker: it is nulled first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentActionBarTitle = null;
    target.auctionPayResultSuccess = null;
    target.auctionPayResultFail = null;

    // Listeners are removed so the views stop holding the activity through the anonymous listener
    // classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFailConfirm.setOnClickListener(null);
    viewFailConfirm = null;
    viewSuccessBack.setOnClickListener(null);
    viewSuccessBack = null;
    viewSuccessLook.setOnClickListener(null);
    viewSuccessLook = null;
  }
}
