/*
 * Binds the views of a Find2Fragment layout into the fragment's fields and sends clicks on seven
 * views to its single onViewClicked handler. The constructor looks up each view by id in the
 * source tree and casts the five sort-condition views to TextView. It also keeps every clickable
 * view in a field of its own, so that unbind can later detach its listener. unbind may run only
 * once after construction: it clears the fragment's view fields and all seven listeners, and a
 * second call throws.
 */
package com.gallatix.ubanquan.fragment.new_main;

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

public class Find2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings. unbind sets it to null, which is how a repeated
   * unbind call is detected.
   */
  public Find2Fragment target;

  /**
   * The clickable views are held here, and not only in the fragment, so that unbind can remove
   * their listeners. The filter and title views exist only here because the fragment has no field
   * for them.
   */
  public View nftFindCondition2ComprehensiveView;
  public View nftFindCondition2PriceView;
  public View nftFindCondition2UpRatioView;
  public View nftFindCondition2ExchangeView;
  public View nftFindCondition2AuctionView;
  public View nftFindConditionFilterView;
  public View actionBarTitleView;

  @UiThread
  public Find2Fragment_ViewBinding(final Find2Fragment target, View source) {
    this.target = target;

    // A reused holder for each clickable view while it is looked up, cast, stored and given its
    // listener.
    View view;
    // findRequiredView throws an IllegalStateException that names the quoted field when the id is
    // missing from source. A layout that lacks any of these ids therefore fails at bind time, not
    // later with a null field.
    target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    target.smrvListView = Utils.findRequiredViewAsType(source, R.id.smrvListView, "field 'smrvListView'", SwipeMenuRecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.nftFindCondition2Comprehensive, "field 'nftFindCondition2Comprehensive' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, and the message again names the field.
    target.nftFindCondition2Comprehensive = Utils.castView(view, R.id.nftFindCondition2Comprehensive, "field 'nftFindCondition2Comprehensive'", TextView.class);
    nftFindCondition2ComprehensiveView = view;
    // The debouncing listener drops a click that arrives before the main thread returns to its
    // queue after an earlier click, so a double tap calls onViewClicked once. All seven views
    // share this handler, which must tell them apart by the id of clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftFindCondition2Price, "field 'nftFindCondition2Price' and method 'onViewClicked'");
    target.nftFindCondition2Price = Utils.castView(view, R.id.nftFindCondition2Price, "field 'nftFindCondition2Price'", TextView.class);
    nftFindCondition2PriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftFindCondition2UpRatio, "field 'nftFindCondition2UpRatio' and method 'onViewClicked'");
    target.nftFindCondition2UpRatio = Utils.castView(view, R.id.nftFindCondition2UpRatio, "field 'nftFindCondition2UpRatio'", TextView.class);
    nftFindCondition2UpRatioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftFindCondition2Exchange, "field 'nftFindCondition2Exchange' and method 'onViewClicked'");
    target.nftFindCondition2Exchange = Utils.castView(view, R.id.nftFindCondition2Exchange, "field 'nftFindCondition2Exchange'", TextView.class);
    nftFindCondition2ExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftFindCondition2Auction, "field 'nftFindCondition2Auction' and method 'onViewClicked'");
    target.nftFindCondition2Auction = Utils.castView(view, R.id.nftFindCondition2Auction, "field 'nftFindCondition2Auction'", TextView.class);
    nftFindCondition2AuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The filter and title views are looked up only to attach the listener, so the message names
    // the method and no field.
    view = Utils.findRequiredView(source, R.id.nftFindConditionFilter, "method 'onViewClicked'");
    nftFindConditionFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComponentActionBarTitle, "method 'onViewClicked'");
    actionBarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local before it is cleared, so the lines below can still reach the
    // fragment.
    Find2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view tree be garbage collected while the
    // fragment instance lives on.
    target.componentNoData = null;
    target.smrvListView = null;
    target.srlFresh = null;
    target.nftFindCondition2Comprehensive = null;
    target.nftFindCondition2Price = null;
    target.nftFindCondition2UpRatio = null;
    target.nftFindCondition2Exchange = null;
    target.nftFindCondition2Auction = null;

    // Each anonymous listener captures target, so detaching it stops the views from holding on to
    // the fragment. These fields are non-null here because the constructor set all seven of them.
    nftFindCondition2ComprehensiveView.setOnClickListener(null);
    nftFindCondition2ComprehensiveView = null;
    nftFindCondition2PriceView.setOnClickListener(null);
    nftFindCondition2PriceView = null;
    nftFindCondition2UpRatioView.setOnClickListener(null);
    nftFindCondition2UpRatioView = null;
    nftFindCondition2ExchangeView.setOnClickListener(null);
    nftFindCondition2ExchangeView = null;
    nftFindCondition2AuctionView.setOnClickListener(null);
    nftFindCondition2AuctionView = null;
    nftFindConditionFilterView.setOnClickListener(null);
    nftFindConditionFilterView = null;
    actionBarTitleView.setOnClickListener(null);
    actionBarTitleView = null;
  }
}
