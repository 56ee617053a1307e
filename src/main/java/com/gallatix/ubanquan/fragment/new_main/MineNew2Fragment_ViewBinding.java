/*
 * Binds the "my" screen's views into MineNew2Fragment. The constructor looks up each view by id in
 * the given root. It stores six of them, one ImageView and five TextViews, on the fragment's
 * fields. It wires thirteen clickable views to the fragment's single onViewClicked handler through
 * debouncing listeners, and keeps those views in this object's own fields so unbind can later
 * detach their listeners. The constructor runs on the UI thread after the layout is inflated, and
 * unbind may be called only once because a second call throws.
 */
package com.gallatix.ubanquan.fragment.new_main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

/**
 * 我的
 */
public class MineNew2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  public MineNew2Fragment target;

  /**
   * Each View field below holds one clickable view so unbind can remove its click listener and
   * then drop the reference.
   */
  public View iconView;

  public View myBidView;

  public View tradeDetailView;

  public View helpCenterView;

  public View feeView;

  public View rightMenuView;

  public View infoClickView;

  public View accountInfo1View;

  public View accountInfo2View;

  public View accountInfo3View;

  public View blindBoxView;

  public View synthetiseView;

  public View messageView;

  @UiThread
  public MineNew2Fragment_ViewBinding(final MineNew2Fragment target, View source) {
    this.target = target;

    // Reused for each click target in turn, and copied into the matching field before it is
    // reassigned.
    View view;
    // findRequiredView throws an exception quoting this description text if the id is absent from
    // the layout, so a missing view fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.nftMineIcon, "field 'nftMineIcon' and method 'onViewClicked'");
    target.nftMineIcon = Utils.castView(view, R.id.nftMineIcon, "field 'nftMineIcon'", ImageView.class);
    iconView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to this same method with the clicked view,
        // so the fragment can only tell the sources apart by that argument.
        target.onViewClicked(clickedView);
      }
    });
    // These five text views are only assigned and get no listener, so unbind simply nulls them.
    target.nftMinePhone = Utils.findRequiredViewAsType(source, R.id.nftMinePhone, "field 'nftMinePhone'", TextView.class);
    target.nftMineNameAuthStatus = Utils.findRequiredViewAsType(source, R.id.nftMineNameAuthStatus, "field 'nftMineNameAuthStatus'", TextView.class);
    target.nftMineAccountBalance = Utils.findRequiredViewAsType(source, R.id.nftMineAccountBalance, "field 'nftMineAccountBalance'", TextView.class);
    target.nftMineDigitalAsset = Utils.findRequiredViewAsType(source, R.id.nftMineDigitalAsset, "field 'nftMineDigitalAsset'", TextView.class);
    target.nftMineVoucher = Utils.findRequiredViewAsType(source, R.id.nftMineVoucher, "field 'nftMineVoucher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nftMineMyBid, "field 'nftMineMyBid' and method 'onViewClicked'");
    // The cast result is not stored; the call confirms the view is a LinearLayout and throws
    // otherwise.
    Utils.castView(view, R.id.nftMineMyBid, "field 'nftMineMyBid'", LinearLayout.class);
    myBidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftMineTradeDetail, "field 'nftMineTradeDetail' and method 'onViewClicked'");
    Utils.castView(view, R.id.nftMineTradeDetail, "field 'nftMineTradeDetail'", LinearLayout.class);
    tradeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftMineHelpCenter, "field 'nftMineHelpCenter' and method 'onViewClicked'");
    Utils.castView(view, R.id.nftMineHelpCenter, "field 'nftMineHelpCenter'", LinearLayout.class);
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftMineFee, "field 'nftMineFee' and method 'onViewClicked'");
    Utils.castView(view, R.id.nftMineFee, "field 'nftMineFee'", LinearLayout.class);
    feeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on the views are looked up for their click only, so no type is checked and no
    // fragment field is set.
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarRightImageMenu, "method 'onViewClicked'");
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftMineInfoClick, "method 'onViewClicked'");
    infoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftMineAccountInfo1, "method 'onViewClicked'");
    accountInfo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftMineAccountInfo2, "method 'onViewClicked'");
    accountInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftMineAccountInfo3, "method 'onViewClicked'");
    accountInfo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftMineBlindBox, "method 'onViewClicked'");
    blindBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftMineSynthetise, "method 'onViewClicked'");
    synthetiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nftMineMessage, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Undoes the constructor. It nulls the six fragment fields, then removes each of the thirteen
   * click listeners and drops the stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineNew2Fragment target = this.target;
    // A second unbind finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind trips the check above.
    this.target = null;

    target.nftMineIcon = null;
    target.nftMinePhone = null;
    target.nftMineNameAuthStatus = null;
    target.nftMineAccountBalance = null;
    target.nftMineDigitalAsset = null;
    target.nftMineVoucher = null;

    // Each anonymous listener captured target, so leaving a listener in place would keep the
    // fragment reachable from its view.
    iconView.setOnClickListener(null);
    iconView = null;
    myBidView.setOnClickListener(null);
    myBidView = null;
    tradeDetailView.setOnClickListener(null);
    tradeDetailView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    feeView.setOnClickListener(null);
    feeView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    infoClickView.setOnClickListener(null);
    infoClickView = null;
    accountInfo1View.setOnClickListener(null);
    accountInfo1View = null;
    accountInfo2View.setOnClickListener(null);
    accountInfo2View = null;
    accountInfo3View.setOnClickListener(null);
    accountInfo3View = null;
    blindBoxView.setOnClickListener(null);
    blindBoxView = null;
    synthetiseView.setOnClickListener(null);
    synthetiseView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
