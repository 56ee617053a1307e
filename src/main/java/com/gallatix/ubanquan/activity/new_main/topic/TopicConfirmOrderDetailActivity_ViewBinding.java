/*
 * Wires the views of a confirm-order screen into a TopicConfirmOrderDetailActivity and routes
 * their clicks to it, using ButterKnife's helpers. The constructor looks up each view by resource
 * id under the given source view, casts it to the type the activity field expects and stores it on
 * the activity. Ten clickable views also get a debouncing listener that forwards to the activity's
 * single onClick(View), and those ten are kept in this object's own fields so unbind() can detach
 * their listeners later. unbind() works once: it clears the activity's view fields, removes every
 * listener and drops the references held here.
 */
package com.gallatix.ubanquan.activity.new_main.topic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

/**
 * Implements Unbinder so the owner can release the bindings through that interface; one instance
 * serves one activity instance, reached through target until unbind() clears it.
 */
public class TopicConfirmOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose onClick receives the clicks; set to null by
   * unbind(), and that null is how a second unbind() is detected.
   */
  public TopicConfirmOrderDetailActivity target;

  /**
   * Kept only so unbind() can remove this view's listener; the activity's own field for the same
   * view is nulled separately.
   */
  public View submitButtonView;

  public View topicTempView;

  /**
   * This field and those after it hold views that have no field on the activity, so these
   * references are the only way unbind() can reach them to clear their listeners.
   */
  public View purchaseNotesView;

  public View couponSelectView;

  public View balancePayView;

  public View aliPayView;

  public View wechatPayView;

  public View selectNumberSubView;

  public View selectNumberAddView;

  public View actionBarBackView;

  /**
   * Must run on the main thread, with source containing every id listed below. Each lookup throws
   * IllegalStateException quoting the field or method description if the id is absent, and the
   * typed lookups and castView also throw if the view is not of the requested class. A throw
   * leaves the earlier fields and listeners already set.
   */
  @UiThread
  public TopicConfirmOrderDetailActivity_ViewBinding(final TopicConfirmOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the raw View so the same object can be cast into
    // the activity field, remembered here and given a listener.
    View view;
    // Bound as a ConstraintLayout, so the activity field must accept a ConstraintLayout even
    // though the name suggests a text view.
    target.confirmOrderTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.confirmOrder_tvOrderAmount, "field 'confirmOrderTvOrderAmount'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmOrder_btnSubmit, "field 'confirmOrderBtnSubmit' and method 'onClick'");
    target.confirmOrderBtnSubmit = Utils.castView(view, R.id.confirmOrder_btnSubmit, "field 'confirmOrderBtnSubmit'", TextView.class);
    submitButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // re-enable, so a rapid double tap on submit reaches onClick once. The inner class captures
    // the final target parameter, so the listener keeps the activity reachable until unbind()
    // replaces it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onClick, so the activity must tell the views
        // apart by the View passed in, for example by its id.
        target.onClick(v);
      }
    });
    target.confirmOrderLlSubmitLayout = Utils.findRequiredViewAsType(source, R.id.confirmOrder_llSubmitLayout, "field 'confirmOrderLlSubmitLayout'", ConstraintLayout.class);
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    target.activityTvTopicThemeName = Utils.findRequiredViewAsType(source, R.id.activity_tvTopicThemeName, "field 'activityTvTopicThemeName'", TextView.class);
    target.activityTvTopicThemeDetailDest = Utils.findRequiredViewAsType(source, R.id.activity_tvTopicThemeDetailDest, "field 'activityTvTopicThemeDetailDest'", TextView.class);
    target.activityTvTopicAlreadySold = Utils.findRequiredViewAsType(source, R.id.activity_tvTopicAlreadySold, "field 'activityTvTopicAlreadySold'", TextView.class);
    target.activityTvTotalNumber = Utils.findRequiredViewAsType(source, R.id.activity_tvTotalNumber, "field 'activityTvTotalNumber'", TextView.class);
    target.activityTvTopicSelectPrice = Utils.findRequiredViewAsType(source, R.id.activity_tvTopicSelectPrice, "field 'activityTvTopicSelectPrice'", TextView.class);
    target.activityTvTopicSelectSize = Utils.findRequiredViewAsType(source, R.id.activity_tvTopicSelectSize, "field 'activityTvTopicSelectSize'", TextView.class);
    target.activityTvCouponAmount = Utils.findRequiredViewAsType(source, R.id.activity_tvCouponAmount, "field 'activityTvCouponAmount'", TextView.class);
    target.activityIvCouponAmountRight = Utils.findRequiredViewAsType(source, R.id.activity_ivCouponAmountRight, "field 'activityIvCouponAmountRight'", ImageView.class);
    target.nftDetailForAuctionWalletNameValue = Utils.findRequiredViewAsType(source, R.id.nftDetailForAuctionWalletNameValue, "field 'nftDetailForAuctionWalletNameValue'", TextView.class);
    target.nftDetailForAuctionWalletFlag = Utils.findRequiredViewAsType(source, R.id.nftDetailForAuctionWalletFlag, "field 'nftDetailForAuctionWalletFlag'", CheckBox.class);
    target.nftDetailForAuctionAlipayFlag = Utils.findRequiredViewAsType(source, R.id.nftDetailForAuctionAlipayFlag, "field 'nftDetailForAuctionAlipayFlag'", CheckBox.class);
    target.nftDetailForAuctionWechatFlag = Utils.findRequiredViewAsType(source, R.id.nftDetailForAuctionWechatFlag, "field 'nftDetailForAuctionWechatFlag'", CheckBox.class);
    target.confirmOrderTvType = Utils.findRequiredViewAsType(source, R.id.confirmOrder_tvType, "field 'confirmOrderTvType'", TextView.class);
    target.activity_tvCurrentPriceTip = Utils.findRequiredViewAsType(source, R.id.activity_tvCurrentPriceTip, "field 'activity_tvCurrentPriceTip'", TextView.class);
    target.activity_tvTopicSelectNumber = Utils.findRequiredViewAsType(source, R.id.activity_tvTopicSelectNumber, "field 'activity_tvTopicSelectNumber'", TextView.class);
    target.activity_pbProgress = Utils.findRequiredViewAsType(source, R.id.activity_pbProgress, "field 'activity_pbProgress'", ProgressBar.class);
    // Looked up without a type, so this field is a plain View rather than a specific widget class.
    target.activity_vProgressLength = Utils.findRequiredView(source, R.id.activity_vProgressLength, "field 'activity_vProgressLength'");
    target.activity_llProgressOtherLength = Utils.findRequiredViewAsType(source, R.id.activity_llProgressOtherLength, "field 'activity_llProgressOtherLength'", LinearLayout.class);
    target.activity_tvProgressOtherLength = Utils.findRequiredViewAsType(source, R.id.activity_tvProgressOtherLength, "field 'activity_tvProgressOtherLength'", TextView.class);
    target.activity_tvTopicConfirmOrderPriceValueFloat = Utils.findRequiredViewAsType(source, R.id.activity_tvTopicConfirmOrderPriceValueFloat, "field 'activity_tvTopicConfirmOrderPriceValueFloat'", TextView.class);
    target.activity_tvTopicConfirmOrderPriceValue = Utils.findRequiredViewAsType(source, R.id.activity_tvTopicConfirmOrderPriceValue, "field 'activity_tvTopicConfirmOrderPriceValue'", TextView.class);
    // The topic image is both stored on the activity as an ImageView and made clickable, so it
    // follows the same raw-lookup, cast, remember, listen sequence as the submit button.
    view = Utils.findRequiredView(source, R.id.activity_ivTopicTemp, "field 'activity_ivTopicTemp' and method 'onClick'");
    target.activity_ivTopicTemp = Utils.castView(view, R.id.activity_ivTopicTemp, "field 'activity_ivTopicTemp'", ImageView.class);
    topicTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmOrder_csLayout = Utils.findRequiredViewAsType(source, R.id.confirmOrder_csLayout, "field 'confirmOrder_csLayout'", ConstraintLayout.class);
    target.confirmOrder_sfRefreshLayout = Utils.findRequiredViewAsType(source, R.id.confirmOrder_sfRefreshLayout, "field 'confirmOrder_sfRefreshLayout'", SwipeRefreshLayout.class);
    // Bound for its click only: the description names just the method, and the activity gets no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.activity_clPurchaseNotes, "method 'onClick'");
    purchaseNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_clCouponSelect, "method 'onClick'");
    couponSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_clBalancePay, "method 'onClick'");
    balancePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_clAliPay, "method 'onClick'");
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout must use the id activity_clWechartPay exactly as spelled here, or this required
    // lookup throws.
    view = Utils.findRequiredView(source, R.id.activity_clWechartPay, "method 'onClick'");
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No limits on the selected number are applied here; both the minus and plus controls only
    // forward the click to onClick.
    view = Utils.findRequiredView(source, R.id.activity_tvTopicSelectNumberSub, "method 'onClick'");
    selectNumberSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_tvTopicSelectNumberAdd, "method 'onClick'");
    selectNumberAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onClick'");
    actionBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicConfirmOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, so activity code that touches them
    // after unbind() gets a NullPointerException.
    target.confirmOrderTvOrderAmount = null;
    target.confirmOrderBtnSubmit = null;
    target.confirmOrderLlSubmitLayout = null;
    target.tvComponentActionBarTitle = null;
    target.activityTvTopicThemeName = null;
    target.activityTvTopicThemeDetailDest = null;
    target.activityTvTopicAlreadySold = null;
    target.activityTvTotalNumber = null;
    target.activityTvTopicSelectPrice = null;
    target.activityTvTopicSelectSize = null;
    target.activityTvCouponAmount = null;
    target.activityIvCouponAmountRight = null;
    target.nftDetailForAuctionWalletNameValue = null;
    target.nftDetailForAuctionWalletFlag = null;
    target.nftDetailForAuctionAlipayFlag = null;
    target.nftDetailForAuctionWechatFlag = null;
    target.confirmOrderTvType = null;
    target.activity_tvCurrentPriceTip = null;
    target.activity_tvTopicSelectNumber = null;
    target.activity_pbProgress = null;
    target.activity_vProgressLength = null;
    target.activity_llProgressOtherLength = null;
    target.activity_tvProgressOtherLength = null;
    target.activity_tvTopicConfirmOrderPriceValueFloat = null;
    target.activity_tvTopicConfirmOrderPriceValue = null;
    target.activity_ivTopicTemp = null;
    target.confirmOrder_csLayout = null;
    target.confirmOrder_sfRefreshLayout = null;

    // Listeners are removed before the references are dropped because each listener holds the
    // activity; leaving one would keep the activity reachable from any view still referenced
    // elsewhere.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    topicTempView.setOnClickListener(null);
    topicTempView = null;
    purchaseNotesView.setOnClickListener(null);
    purchaseNotesView = null;
    couponSelectView.setOnClickListener(null);
    couponSelectView = null;
    balancePayView.setOnClickListener(null);
    balancePayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    selectNumberSubView.setOnClickListener(null);
    selectNumberSubView = null;
    selectNumberAddView.setOnClickListener(null);
    selectNumberAddView = null;
    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;
  }
}
