/*
 * Looks up the views of the auction detail screen inside an inflated layout, stores them into the
 * activity's fields, and wires a set of them so that a tap calls the activity's single
 * onViewClicked handler. The constructor does every lookup in one pass on the UI thread. It stops
 * with an IllegalStateException, whose message names the field, as soon as an id is missing or a
 * view has the wrong widget class. The public View fields keep a second reference to each
 * clickable view so that unbind can detach its listener later. unbind runs once, after
 * construction, and a second call throws.
 */
package com.gallatix.ubanquan.activity.new_main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

/**
 * Implements ButterKnife's Unbinder so the activity can hold this object and call unbind when it
 * is done with its views. Each instance serves one target and cannot be reused after unbind.
 */
public class AuctionDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null only in unbind, and unbind checks for
   * that null to reject a repeat call.
   */
  public AuctionDetailNewActivity target;

  /**
   * Each View field from here down holds a clickable view found by the constructor. They are kept
   * here rather than read back from the activity because unbind nulls the activity's fields first
   * and still needs these references to clear their listeners.
   */
  public View nftPlayView;

  public View derivativeContainerView;

  public View rightBgView;

  public View infoThemeValueView;

  public View infoSerialCodeView;

  public View infoAuthorValueView;

  public View infoRightValueView;

  public View infoIncomeValueView;

  public View synthesizePartVersionView;

  public View synthesizeProgressView;

  public View tradeInfoTimesView;

  public View tradeInfoExchangeView;

  public View actionBarBackView;

  public View actionBarRightMenuView;

  /**
   * Only the four tab labels are stored here. Their background views go straight into the activity
   * fields auctionDetailTab1Bg to auctionDetailTab4Bg and get no listener.
   */
  public View tab1View;

  public View tab2View;

  public View tab3View;

  public View tab4View;

  public View bottomBuyView;

  public View coverView;

  /**
   * The only reference to this view anywhere in the binding: the activity has no field for
   * auctionDetailSynthesizeTo, so without this one unbind could not reach the view to remove its
   * listener.
   */
  public View synthesizeToView;

  /**
   * Every lookup below throws IllegalStateException on a missing id or wrong class. Nothing is
   * rolled back, so a failure leaves earlier activity fields set and later ones null.
   */
  @UiThread
  public AuctionDetailNewActivity_ViewBinding(AuctionDetailNewActivity target, View source) {
    // Stored first so unbind can find the activity later. The listeners below capture the
    // constructor parameter itself, not this field.
    this.target = target;

    // Scratch reference reused for each clickable view. It holds the raw View between the required
    // lookup and the typed cast, and it is the object the listener is attached to.
    View view;
    // findRequiredViewAsType combines the lookup and the class check. The quoted text only feeds
    // the exception message; for example, a missing auctionDetailVP id yields an error naming
    // field 'auctionDetailVP'.
    target.auctionDetailVP = Utils.findRequiredViewAsType(source, R.id.auctionDetailVP, "field 'auctionDetailVP'", ViewPager.class);
    target.auctionDetailVPIndicator = Utils.findRequiredViewAsType(source, R.id.auctionDetailVPIndicator, "field 'auctionDetailVPIndicator'", TextView.class);
    // Clickable views take two steps instead of one: the raw view is fetched once, then cast for
    // the field, so the same object can also be stored locally and given a listener. The
    // description mentions the method as well, so a missing id reports both bindings.
    view = Utils.findRequiredView(source, R.id.auctionDetailNftPlay, "field 'auctionDetailNftPlay' and method 'onViewClicked'");
    target.auctionDetailNftPlay = Utils.castView(view, R.id.auctionDetailNftPlay, "field 'auctionDetailNftPlay'", TextView.class);
    // Saved before the listener is set, so unbind has a handle on the view that does not depend on
    // the activity field.
    nftPlayView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches onViewClicked once. All clickable views here route to that same handler,
    // which tells them apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view itself, the same object stored in nftPlayView.
        target.onViewClicked(v);
      }
    });
    // The time, status and name texts are plain typed lookups with no listeners. These statements
    // do not depend on each other, so their order matters only within each clickable view's find,
    // cast, store and listen sequence.
    target.auctionDetailTime2 = Utils.findRequiredViewAsType(source, R.id.auctionDetailTime2, "field 'auctionDetailTime2'", TextView.class);
    target.auctionDetailTimeDiv = Utils.findRequiredViewAsType(source, R.id.auctionDetailTimeDiv, "field 'auctionDetailTimeDiv'", TextView.class);
    target.auctionDetailTime1 = Utils.findRequiredViewAsType(source, R.id.auctionDetailTime1, "field 'auctionDetailTime1'", TextView.class);
    target.auctionDetailTimeHint = Utils.findRequiredViewAsType(source, R.id.auctionDetailTimeHint, "field 'auctionDetailTimeHint'", TextView.class);
    target.auctionDetailStatus = Utils.findRequiredViewAsType(source, R.id.auctionDetailStatus, "field 'auctionDetailStatus'", TextView.class);
    // The result is discarded. This call only enforces that the status container exists as a
    // ConstraintLayout, so removing it from the layout or changing its class makes binding throw
    // even though no field uses it.
    Utils.findRequiredViewAsType(source, R.id.auctionDetailStatusConstainer, "field 'auctionDetailStatusConstainer'", ConstraintLayout.class);
    target.auctionDetailLevelName = Utils.findRequiredViewAsType(source, R.id.auctionDetailLevelName, "field 'auctionDetailLevelName'", TextView.class);
    target.auctionDetailName = Utils.findRequiredViewAsType(source, R.id.auctionDetailName, "field 'auctionDetailName'", TextView.class);
    // Presence-only check for the derivative background. findRequiredView does no class check, so
    // any view type passes.
    Utils.findRequiredView(source, R.id.auctionDetailDerivativeInfoBg, "field 'auctionDetailDerivativeInfoBg'");
    target.auctionDetailDerivativeInfoImg = Utils.findRequiredViewAsType(source, R.id.auctionDetailDerivativeInfoImg, "field 'auctionDetailDerivativeInfoImg'", ImageView.class);
    target.auctionDetailDerivativeName = Utils.findRequiredViewAsType(source, R.id.auctionDetailDerivativeName, "field 'auctionDetailDerivativeName'", TextView.class);
    target.auctionDetailDerivativePrice = Utils.findRequiredViewAsType(source, R.id.auctionDetailDerivativePrice, "field 'auctionDetailDerivativePrice'", TextView.class);
    target.auctionDetailDerivativeSharePrice = Utils.findRequiredViewAsType(source, R.id.auctionDetailDerivativeSharePrice, "field 'auctionDetailDerivativeSharePrice'", TextView.class);
    // The whole derivative container is clickable, not just the texts inside it; the listener sits
    // on the ConstraintLayout itself.
    view = Utils.findRequiredView(source, R.id.auctionDetailDerivativeContainer, "field 'auctionDetailDerivativeContainer' and method 'onViewClicked'");
    target.auctionDetailDerivativeContainer = Utils.castView(view, R.id.auctionDetailDerivativeContainer, "field 'auctionDetailDerivativeContainer'", ConstraintLayout.class);
    derivativeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three backgrounds are bound without a cast, so the matching activity fields must be
    // declared as View or a supertype of it.
    target.auctionDetailRightBg1 = Utils.findRequiredView(source, R.id.auctionDetailRightBg1, "field 'auctionDetailRightBg1'");
    target.auctionDetailRightBg2 = Utils.findRequiredView(source, R.id.auctionDetailRightBg2, "field 'auctionDetailRightBg2'");
    target.auctionDetailRightBg3 = Utils.findRequiredView(source, R.id.auctionDetailRightBg3, "field 'auctionDetailRightBg3'");
    target.auctionDetailRightName = Utils.findRequiredViewAsType(source, R.id.auctionDetailRightName, "field 'auctionDetailRightName'", TextView.class);
    target.auctionDetailRightToUse = Utils.findRequiredViewAsType(source, R.id.auctionDetailRightToUse, "field 'auctionDetailRightToUse'", TextView.class);
    // Unlike the three numbered backgrounds above, this background is both stored on the activity
    // and clickable.
    view = Utils.findRequiredView(source, R.id.auctionDetailRightBg, "field 'auctionDetailRightBg' and method 'onViewClicked'");
    target.auctionDetailRightBg = Utils.castView(view, R.id.auctionDetailRightBg, "field 'auctionDetailRightBg'", ConstraintLayout.class);
    rightBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Divider lookup kept only as an existence check; no field receives it.
    Utils.findRequiredView(source, R.id.auctionDetailDiv1, "field 'auctionDetailDiv1'");
    view = Utils.findRequiredView(source, R.id.auctionDetailInfoThemeValue, "field 'auctionDetailInfoThemeValue' and method 'onViewClicked'");
    target.auctionDetailInfoThemeValue = Utils.castView(view, R.id.auctionDetailInfoThemeValue, "field 'auctionDetailInfoThemeValue'", TextView.class);
    infoThemeValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Value and label views alternate. Each value view above is clickable, while its label, here
    // auctionDetailInfoTheme, is a plain text field with no listener.
    target.auctionDetailInfoTheme = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoTheme, "field 'auctionDetailInfoTheme'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auctionDetailInfoSerialCode, "field 'auctionDetailInfoSerialCode' and method 'onViewClicked'");
    target.auctionDetailInfoSerialCode = Utils.castView(view, R.id.auctionDetailInfoSerialCode, "field 'auctionDetailInfoSerialCode'", TextView.class);
    infoSerialCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailInfoSerial = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoSerial, "field 'auctionDetailInfoSerial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auctionDetailInfoAuthorValue, "field 'auctionDetailInfoAuthorValue' and method 'onViewClicked'");
    target.auctionDetailInfoAuthorValue = Utils.castView(view, R.id.auctionDetailInfoAuthorValue, "field 'auctionDetailInfoAuthorValue'", TextView.class);
    infoAuthorValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailInfoAuthor = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoAuthor, "field 'auctionDetailInfoAuthor'", TextView.class);
    // The owner value is bound without a click listener, unlike the theme, serial code, author,
    // right and income values around it.
    target.auctionDetailInfoOwnerValue = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoOwnerValue, "field 'auctionDetailInfoOwnerValue'", TextView.class);
    target.auctionDetailInfoOwner = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoOwner, "field 'auctionDetailInfoOwner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auctionDetailInfoRightValue, "field 'auctionDetailInfoRightValue' and method 'onViewClicked'");
    target.auctionDetailInfoRightValue = Utils.castView(view, R.id.auctionDetailInfoRightValue, "field 'auctionDetailInfoRightValue'", TextView.class);
    infoRightValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailInfoRight = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoRight, "field 'auctionDetailInfoRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auctionDetailInfoIncomeValue, "field 'auctionDetailInfoIncomeValue' and method 'onViewClicked'");
    target.auctionDetailInfoIncomeValue = Utils.castView(view, R.id.auctionDetailInfoIncomeValue, "field 'auctionDetailInfoIncomeValue'", TextView.class);
    infoIncomeValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailInfoIncome = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoIncome, "field 'auctionDetailInfoIncome'", TextView.class);
    // The second divider and the info container are again checked but not stored, so both must
    // stay in the layout with these ids.
    Utils.findRequiredView(source, R.id.auctionDetailDiv2, "field 'auctionDetailDiv2'");
    Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoContainer, "field 'auctionDetailInfoContainer'", ConstraintLayout.class);
    // In the synthesize block, the part version and progress values are clickable, while the title
    // and the two name labels are plain.
    target.auctionDetailSynthesizeTitle = Utils.findRequiredViewAsType(source, R.id.auctionDetailSynthesizeTitle, "field 'auctionDetailSynthesizeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auctionDetailSynthesizePartVersion, "field 'auctionDetailSynthesizePartVersion' and method 'onViewClicked'");
    target.auctionDetailSynthesizePartVersion = Utils.castView(view, R.id.auctionDetailSynthesizePartVersion, "field 'auctionDetailSynthesizePartVersion'", TextView.class);
    synthesizePartVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailSynthesizePartVersionName = Utils.findRequiredViewAsType(source, R.id.auctionDetailSynthesizePartVersionName, "field 'auctionDetailSynthesizePartVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auctionDetailSynthesizeProgress, "field 'auctionDetailSynthesizeProgress' and method 'onViewClicked'");
    target.auctionDetailSynthesizeProgress = Utils.castView(view, R.id.auctionDetailSynthesizeProgress, "field 'auctionDetailSynthesizeProgress'", TextView.class);
    synthesizeProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailSynthesizeProgressName = Utils.findRequiredViewAsType(source, R.id.auctionDetailSynthesizeProgressName, "field 'auctionDetailSynthesizeProgressName'", TextView.class);
    target.auctionDetailSynthesizeContainer = Utils.findRequiredViewAsType(source, R.id.auctionDetailSynthesizeContainer, "field 'auctionDetailSynthesizeContainer'", ConstraintLayout.class);
    // In the trade info block, the times and exchange values get listeners, while the mode value
    // and every name label do not.
    target.auctionDetailTradeInfo = Utils.findRequiredViewAsType(source, R.id.auctionDetailTradeInfo, "field 'auctionDetailTradeInfo'", TextView.class);
    target.auctionDetailTradeInfoMode = Utils.findRequiredViewAsType(source, R.id.auctionDetailTradeInfoMode, "field 'auctionDetailTradeInfoMode'", TextView.class);
    target.auctionDetailTradeInfoModeName = Utils.findRequiredViewAsType(source, R.id.auctionDetailTradeInfoModeName, "field 'auctionDetailTradeInfoModeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auctionDetailTradeInfoTimes, "field 'auctionDetailTradeInfoTimes' and method 'onViewClicked'");
    target.auctionDetailTradeInfoTimes = Utils.castView(view, R.id.auctionDetailTradeInfoTimes, "field 'auctionDetailTradeInfoTimes'", TextView.class);
    tradeInfoTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailTradeInfoTimesName = Utils.findRequiredViewAsType(source, R.id.auctionDetailTradeInfoTimesName, "field 'auctionDetailTradeInfoTimesName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auctionDetailTradeInfoExchange, "field 'auctionDetailTradeInfoExchange' and method 'onViewClicked'");
    target.auctionDetailTradeInfoExchange = Utils.castView(view, R.id.auctionDetailTradeInfoExchange, "field 'auctionDetailTradeInfoExchange'", TextView.class);
    tradeInfoExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailTradeInfoExchangeName = Utils.findRequiredViewAsType(source, R.id.auctionDetailTradeInfoExchangeName, "field 'auctionDetailTradeInfoExchangeName'", TextView.class);
    target.auctionDetailTradeInfoContainer = Utils.findRequiredViewAsType(source, R.id.auctionDetailTradeInfoContainer, "field 'auctionDetailTradeInfoContainer'", ConstraintLayout.class);
    // A ProgressBar and a WebView are bound here. A class mismatch on either, such as the chart id
    // pointing at another widget, fails in the cast with the field name in the message.
    target.userAgreementPb = Utils.findRequiredViewAsType(source, R.id.userAgreementPb, "field 'userAgreementPb'", ProgressBar.class);
    target.auctionDetailChart = Utils.findRequiredViewAsType(source, R.id.auctionDetailChart, "field 'auctionDetailChart'", WebView.class);
    // Presence-only check for the chart container, which has no activity field.
    Utils.findRequiredViewAsType(source, R.id.auctionDetailChartContainer, "field 'auctionDetailChartContainer'", ConstraintLayout.class);
    target.auctionDetailRecommendTitle = Utils.findRequiredViewAsType(source, R.id.auctionDetailRecommendTitle, "field 'auctionDetailRecommendTitle'", TextView.class);
    target.auctionDetailRecommendList = Utils.findRequiredViewAsType(source, R.id.auctionDetailRecommendList, "field 'auctionDetailRecommendList'", RecyclerView.class);
    // componentNoData, and componentActionBar below, are bound without a class check, so any view
    // type satisfies them.
    target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    target.auctionDetailNsv = Utils.findRequiredViewAsType(source, R.id.auctionDetailNsv, "field 'auctionDetailNsv'", NestedScrollView.class);
    target.componentActionBar = Utils.findRequiredView(source, R.id.componentActionBar, "field 'componentActionBar'");
    // The back and right menu icons share onViewClicked with the rest of the page, so their
    // actions live in that same handler rather than in listeners of their own.
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack' and method 'onViewClicked'");
    target.ivComponentActionBarBack = Utils.castView(view, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack'", ImageView.class);
    actionBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu' and method 'onViewClicked'");
    target.ivComponentActionBarRightImageMenu = Utils.castView(view, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu'", ImageView.class);
    actionBarRightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each tab is bound as a background field followed by a clickable label, and only the label
    // receives a listener.
    target.auctionDetailTab1Bg = Utils.findRequiredView(source, R.id.auctionDetailTab1Bg, "field 'auctionDetailTab1Bg'");
    view = Utils.findRequiredView(source, R.id.auctionDetailTab1, "field 'auctionDetailTab1' and method 'onViewClicked'");
    target.auctionDetailTab1 = Utils.castView(view, R.id.auctionDetailTab1, "field 'auctionDetailTab1'", TextView.class);
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailTab2Bg = Utils.findRequiredView(source, R.id.auctionDetailTab2Bg, "field 'auctionDetailTab2Bg'");
    view = Utils.findRequiredView(source, R.id.auctionDetailTab2, "field 'auctionDetailTab2' and method 'onViewClicked'");
    target.auctionDetailTab2 = Utils.castView(view, R.id.auctionDetailTab2, "field 'auctionDetailTab2'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailTab3Bg = Utils.findRequiredView(source, R.id.auctionDetailTab3Bg, "field 'auctionDetailTab3Bg'");
    view = Utils.findRequiredView(source, R.id.auctionDetailTab3, "field 'auctionDetailTab3' and method 'onViewClicked'");
    target.auctionDetailTab3 = Utils.castView(view, R.id.auctionDetailTab3, "field 'auctionDetailTab3'", TextView.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailTab4Bg = Utils.findRequiredView(source, R.id.auctionDetailTab4Bg, "field 'auctionDetailTab4Bg'");
    view = Utils.findRequiredView(source, R.id.auctionDetailTab4, "field 'auctionDetailTab4' and method 'onViewClicked'");
    target.auctionDetailTab4 = Utils.castView(view, R.id.auctionDetailTab4, "field 'auctionDetailTab4'", TextView.class);
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailTabContainer = Utils.findRequiredViewAsType(source, R.id.auctionDetailTabContainer, "field 'auctionDetailTabContainer'", ConstraintLayout.class);
    target.auctionDetailBottomCurrentPrice = Utils.findRequiredViewAsType(source, R.id.auctionDetailBottomCurrentPrice, "field 'auctionDetailBottomCurrentPrice'", TextView.class);
    target.auctionDetailBottomPriceValue = Utils.findRequiredViewAsType(source, R.id.auctionDetailBottomPriceValue, "field 'auctionDetailBottomPriceValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auctionDetailBottomBuy, "field 'auctionDetailBottomBuy' and method 'onViewClicked'");
    target.auctionDetailBottomBuy = Utils.castView(view, R.id.auctionDetailBottomBuy, "field 'auctionDetailBottomBuy'", TextView.class);
    bottomBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auctionDetailBottomContainer = Utils.findRequiredViewAsType(source, R.id.auctionDetailBottomContainer, "field 'auctionDetailBottomContainer'", ConstraintLayout.class);
    // The cover image is the last view that is both stored on the activity and clickable.
    view = Utils.findRequiredView(source, R.id.auctionDetailCover, "field 'auctionDetailCover' and method 'onViewClicked'");
    target.auctionDetailCover = Utils.castView(view, R.id.auctionDetailCover, "field 'auctionDetailCover'", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is fetched only for its click. It has no activity field and no cast, and the
    // description names just the method, but the lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.auctionDetailSynthesizeTo, "method 'onViewClicked'");
    synthesizeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings. CallSuper requires any overriding subclass to call this version, so the
   * fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the activity's fields can still be cleared through it after this.target
    // is nulled.
    AuctionDetailNewActivity target = this.target;
    // A second call finds target null and throws here. That stops it before it reaches the view
    // fields below, which are already null and would otherwise fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the binding stops holding the activity even if a
    // later step throws.
    this.target = null;

    // Each activity field the constructor assigned is reset, so the activity no longer references
    // these views. The containers checked only for presence and auctionDetailSynthesizeTo never
    // had fields, so they do not appear here.
    target.auctionDetailVP = null;
    target.auctionDetailVPIndicator = null;
    target.auctionDetailNftPlay = null;
    target.auctionDetailTime2 = null;
    target.auctionDetailTimeDiv = null;
    target.auctionDetailTime1 = null;
    target.auctionDetailTimeHint = null;
    target.auctionDetailStatus = null;
    target.auctionDetailLevelName = null;
    target.auctionDetailName = null;
    target.auctionDetailDerivativeInfoImg = null;
    target.auctionDetailDerivativeName = null;
    target.auctionDetailDerivativePrice = null;
    target.auctionDetailDerivativeSharePrice = null;
    target.auctionDetailDerivativeContainer = null;
    target.auctionDetailRightBg1 = null;
    target.auctionDetailRightBg2 = null;
    target.auctionDetailRightBg3 = null;
    target.auctionDetailRightName = null;
    target.auctionDetailRightToUse = null;
    target.auctionDetailRightBg = null;
    target.auctionDetailInfoThemeValue = null;
    target.auctionDetailInfoTheme = null;
    target.auctionDetailInfoSerialCode = null;
    target.auctionDetailInfoSerial = null;
    target.auctionDetailInfoAuthorValue = null;
    target.auctionDetailInfoAuthor = null;
    target.auctionDetailInfoOwnerValue = null;
    target.auctionDetailInfoOwner = null;
    target.auctionDetailInfoRightValue = null;
    target.auctionDetailInfoRight = null;
    target.auctionDetailInfoIncomeValue = null;
    target.auctionDetailInfoIncome = null;
    target.auctionDetailSynthesizeTitle = null;
    target.auctionDetailSynthesizePartVersion = null;
    target.auctionDetailSynthesizePartVersionName = null;
    target.auctionDetailSynthesizeProgress = null;
    target.auctionDetailSynthesizeProgressName = null;
    target.auctionDetailSynthesizeContainer = null;
    target.auctionDetailTradeInfo = null;
    target.auctionDetailTradeInfoMode = null;
    target.auctionDetailTradeInfoModeName = null;
    target.auctionDetailTradeInfoTimes = null;
    target.auctionDetailTradeInfoTimesName = null;
    target.auctionDetailTradeInfoExchange = null;
    target.auctionDetailTradeInfoExchangeName = null;
    target.auctionDetailTradeInfoContainer = null;
    target.userAgreementPb = null;
    target.auctionDetailChart = null;
    target.auctionDetailRecommendTitle = null;
    target.auctionDetailRecommendList = null;
    target.componentNoData = null;
    target.auctionDetailNsv = null;
    target.componentActionBar = null;
    target.ivComponentActionBarBack = null;
    target.tvComponentActionBarTitle = null;
    target.ivComponentActionBarRightImageMenu = null;
    target.auctionDetailTab1Bg = null;
    target.auctionDetailTab1 = null;
    target.auctionDetailTab2Bg = null;
    target.auctionDetailTab2 = null;
    target.auctionDetailTab3Bg = null;
    target.auctionDetailTab3 = null;
    target.auctionDetailTab4Bg = null;
    target.auctionDetailTab4 = null;
    target.auctionDetailTabContainer = null;
    target.auctionDetailBottomCurrentPrice = null;
    target.auctionDetailBottomPriceValue = null;
    target.auctionDetailBottomBuy = null;
    target.auctionDetailBottomContainer = null;
    target.auctionDetailCover = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the activity, so leaving them on the views would keep the activity reachable through those
    // views.
    nftPlayView.setOnClickListener(null);
    nftPlayView = null;
    derivativeContainerView.setOnClickListener(null);
    derivativeContainerView = null;
    rightBgView.setOnClickListener(null);
    rightBgView = null;
    infoThemeValueView.setOnClickListener(null);
    infoThemeValueView = null;
    infoSerialCodeView.setOnClickListener(null);
    infoSerialCodeView = null;
    infoAuthorValueView.setOnClickListener(null);
    infoAuthorValueView = null;
    infoRightValueView.setOnClickListener(null);
    infoRightValueView = null;
    infoIncomeValueView.setOnClickListener(null);
    infoIncomeValueView = null;
    synthesizePartVersionView.setOnClickListener(null);
    synthesizePartVersionView = null;
    synthesizeProgressView.setOnClickListener(null);
    synthesizeProgressView = null;
    tradeInfoTimesView.setOnClickListener(null);
    tradeInfoTimesView = null;
    tradeInfoExchangeView.setOnClickListener(null);
    tradeInfoExchangeView = null;
    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;
    actionBarRightMenuView.setOnClickListener(null);
    actionBarRightMenuView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
    bottomBuyView.setOnClickListener(null);
    bottomBuyView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    // This last cleanup covers the view with no activity field, which is reachable only through
    // this binding.
    synthesizeToView.setOnClickListener(null);
    synthesizeToView = null;
  }
}
