/*
 * Connects an auction detail activity to the views of its inflated layout, and later disconnects
 * them. The constructor walks the layout once. It looks up each view by resource id, checks its
 * type and stores it in a field of the activity. For twenty-one views it also installs a
 * debouncing click listener that passes the clicked view to the activity's single onViewClicked
 * handler. Those clickable views are also kept in this object's own fields, so unbind can still
 * reach them after it has nulled the activity fields, including the one clickable view the
 * activity has no field for.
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
 * One instance pairs one activity with one layout root. The Unbinder interface exposes only
 * unbind, and calling it is the only way this class releases that pairing.
 */
public class AuctionDetailNew2Activity_ViewBinding implements Unbinder {

	/**
	 * The bound activity, set only by the constructor and cleared by unbind. A null value is how
	 * unbind tells that it has already run. Because the field is public and not final, setting it
	 * to null from outside makes the next unbind throw.
	 */
	public AuctionDetailNew2Activity activity;
	/**
	 * Each field from here down holds one clickable view, captured when its listener is installed.
	 * unbind uses them to call setOnClickListener(null) and then nulls them. Nothing else clears
	 * them, so each stays non-null until unbind runs.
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
	public View tab1View;
	public View tab2View;
	public View tab3View;
	public View tab4View;
	public View bottomBuyView;
	public View coverView;
	/**
	 * The only clickable view with no matching field on the activity. This reference is the sole
	 * handle unbind has for removing its listener.
	 */
	public View synthesizeToView;

	/**
	 * Must run on the main thread, as the annotation requires, because it reads views and attaches
	 * listeners to them. source is the root searched for every id, and target receives both the
	 * view fields and the click callbacks. Lookups run in a fixed order and the first one that
	 * fails throws. Fields and listeners set before that point stay in place, and no binding
	 * object is returned to undo them.
	 */
	@UiThread
	public AuctionDetailNew2Activity_ViewBinding(AuctionDetailNew2Activity target, View source) {
		// Stored before any lookup so unbind can later reach the activity. This is the only
		// assignment of the field.
		this.activity = target;

		// findRequiredViewAsType looks the id up under source and casts the result to the given
		// class. If the view is missing or of another type, it throws IllegalStateException, and
		// the quoted text names the field in that message. For example, a layout without
		// auctionDetailVP fails here, before any other field is set.
		target.auctionDetailVP = Utils.findRequiredViewAsType(source, R.id.auctionDetailVP, "field 'auctionDetailVP'", ViewPager.class);
		target.auctionDetailVPIndicator = Utils.findRequiredViewAsType(source, R.id.auctionDetailVPIndicator, "field 'auctionDetailVPIndicator'", TextView.class);
		// A scratch reference reused for every clickable view. Each one is fetched untyped first,
		// so the same object can be cast into the activity field and also kept for unbind.
		View view;
		// The description names both the field and the handler, because this one view serves both
		// and a failed lookup should report both uses.
		view = Utils.findRequiredView(source, R.id.auctionDetailNftPlay, "field 'auctionDetailNftPlay' and method 'onViewClicked'");
		target.auctionDetailNftPlay = Utils.castView(view, R.id.auctionDetailNftPlay, "field 'auctionDetailNftPlay'", TextView.class);
		nftPlayView = view;
		// DebouncingOnClickListener drops a click that arrives while an earlier click on any of
		// these listeners is still pending on the main thread, so a fast double tap reaches
		// doClick once. The anonymous class captures target, so this view keeps the activity
		// reachable until unbind clears the listener.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is passed on unchanged. onViewClicked therefore receives a
				// different object for each of the twenty-one sources and has to tell them apart
				// itself.
				target.onViewClicked(p0);
			}
		});
		// Each lookup is independent, so the order here does not change which fields get set. It
		// only decides which missing view is reported first when the layout lacks several.
		target.auctionDetailTime2 = Utils.findRequiredViewAsType(source, R.id.auctionDetailTime2, "field 'auctionDetailTime2'", TextView.class);
		target.auctionDetailTimeDiv = Utils.findRequiredViewAsType(source, R.id.auctionDetailTimeDiv, "field 'auctionDetailTimeDiv'", TextView.class);
		target.auctionDetailTime1 = Utils.findRequiredViewAsType(source, R.id.auctionDetailTime1, "field 'auctionDetailTime1'", TextView.class);
		target.auctionDetailTimeHint = Utils.findRequiredViewAsType(source, R.id.auctionDetailTimeHint, "field 'auctionDetailTimeHint'", TextView.class);
		target.auctionDetailStatus = Utils.findRequiredViewAsType(source, R.id.auctionDetailStatus, "field 'auctionDetailStatus'", TextView.class);
		// The result is discarded. The call only requires that the container exists and is a
		// ConstraintLayout; nothing stores it, and unbind never touches it.
		Utils.findRequiredViewAsType(source, R.id.auctionDetailStatusConstainer, "field 'auctionDetailStatusConstainer'", ConstraintLayout.class);
		target.auctionDetailLevelName = Utils.findRequiredViewAsType(source, R.id.auctionDetailLevelName, "field 'auctionDetailLevelName'", TextView.class);
		target.auctionDetailName = Utils.findRequiredViewAsType(source, R.id.auctionDetailName, "field 'auctionDetailName'", TextView.class);
		// Another check for presence only, with no type check because no class is given, so any
		// view with this id passes.
		Utils.findRequiredView(source, R.id.auctionDetailDerivativeInfoBg, "field 'auctionDetailDerivativeInfoBg'");
		target.auctionDetailDerivativeInfoImg = Utils.findRequiredViewAsType(source, R.id.auctionDetailDerivativeInfoImg, "field 'auctionDetailDerivativeInfoImg'", ImageView.class);
		target.auctionDetailDerivativeName = Utils.findRequiredViewAsType(source, R.id.auctionDetailDerivativeName, "field 'auctionDetailDerivativeName'", TextView.class);
		target.auctionDetailDerivativePrice = Utils.findRequiredViewAsType(source, R.id.auctionDetailDerivativePrice, "field 'auctionDetailDerivativePrice'", TextView.class);
		target.auctionDetailDerivativeSharePrice = Utils.findRequiredViewAsType(source, R.id.auctionDetailDerivativeSharePrice, "field 'auctionDetailDerivativeSharePrice'", TextView.class);
		// A container can be a click target too: this ConstraintLayout sends taps to the same
		// handler as the text views, and the activity field keeps its layout type.
		view = Utils.findRequiredView(source, R.id.auctionDetailDerivativeContainer, "field 'auctionDetailDerivativeContainer' and method 'onViewClicked'");
		target.auctionDetailDerivativeContainer = Utils.castView(view, R.id.auctionDetailDerivativeContainer, "field 'auctionDetailDerivativeContainer'", ConstraintLayout.class);
		derivativeContainerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// These fields are plain View, so no cast is made and any widget with these ids is
		// accepted.
		target.auctionDetailRightBg1 = Utils.findRequiredView(source, R.id.auctionDetailRightBg1, "field 'auctionDetailRightBg1'");
		target.auctionDetailRightBg2 = Utils.findRequiredView(source, R.id.auctionDetailRightBg2, "field 'auctionDetailRightBg2'");
		target.auctionDetailRightBg3 = Utils.findRequiredView(source, R.id.auctionDetailRightBg3, "field 'auctionDetailRightBg3'");
		target.auctionDetailRightName = Utils.findRequiredViewAsType(source, R.id.auctionDetailRightName, "field 'auctionDetailRightName'", TextView.class);
		target.auctionDetailRightToUse = Utils.findRequiredViewAsType(source, R.id.auctionDetailRightToUse, "field 'auctionDetailRightToUse'", TextView.class);
		view = Utils.findRequiredView(source, R.id.auctionDetailRightBg, "field 'auctionDetailRightBg' and method 'onViewClicked'");
		target.auctionDetailRightBg = Utils.castView(view, R.id.auctionDetailRightBg, "field 'auctionDetailRightBg'", ConstraintLayout.class);
		rightBgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// A divider checked for presence only; it gets no field and no listener.
		Utils.findRequiredView(source, R.id.auctionDetailDiv1, "field 'auctionDetailDiv1'");
		// In the info rows, the value view usually takes a listener and the label bound just after
		// it does not. The owner row below is the exception, where neither view is clickable.
		view = Utils.findRequiredView(source, R.id.auctionDetailInfoThemeValue, "field 'auctionDetailInfoThemeValue' and method 'onViewClicked'");
		target.auctionDetailInfoThemeValue = Utils.castView(view, R.id.auctionDetailInfoThemeValue, "field 'auctionDetailInfoThemeValue'", TextView.class);
		infoThemeValueView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailInfoTheme = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoTheme, "field 'auctionDetailInfoTheme'", TextView.class);
		view = Utils.findRequiredView(source, R.id.auctionDetailInfoSerialCode, "field 'auctionDetailInfoSerialCode' and method 'onViewClicked'");
		target.auctionDetailInfoSerialCode = Utils.castView(view, R.id.auctionDetailInfoSerialCode, "field 'auctionDetailInfoSerialCode'", TextView.class);
		infoSerialCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailInfoSerial = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoSerial, "field 'auctionDetailInfoSerial'", TextView.class);
		view = Utils.findRequiredView(source, R.id.auctionDetailInfoAuthorValue, "field 'auctionDetailInfoAuthorValue' and method 'onViewClicked'");
		target.auctionDetailInfoAuthorValue = Utils.castView(view, R.id.auctionDetailInfoAuthorValue, "field 'auctionDetailInfoAuthorValue'", TextView.class);
		infoAuthorValueView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailInfoAuthor = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoAuthor, "field 'auctionDetailInfoAuthor'", TextView.class);
		// The owner value and label are stored for display only. Neither is among the views whose
		// listeners unbind clears.
		target.auctionDetailInfoOwnerValue = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoOwnerValue, "field 'auctionDetailInfoOwnerValue'", TextView.class);
		target.auctionDetailInfoOwner = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoOwner, "field 'auctionDetailInfoOwner'", TextView.class);
		view = Utils.findRequiredView(source, R.id.auctionDetailInfoRightValue, "field 'auctionDetailInfoRightValue' and method 'onViewClicked'");
		target.auctionDetailInfoRightValue = Utils.castView(view, R.id.auctionDetailInfoRightValue, "field 'auctionDetailInfoRightValue'", TextView.class);
		infoRightValueView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailInfoRight = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoRight, "field 'auctionDetailInfoRight'", TextView.class);
		view = Utils.findRequiredView(source, R.id.auctionDetailInfoIncomeValue, "field 'auctionDetailInfoIncomeValue' and method 'onViewClicked'");
		target.auctionDetailInfoIncomeValue = Utils.castView(view, R.id.auctionDetailInfoIncomeValue, "field 'auctionDetailInfoIncomeValue'", TextView.class);
		infoIncomeValueView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailInfoIncome = Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoIncome, "field 'auctionDetailInfoIncome'", TextView.class);
		// Both of these are presence-only lookups, so removing either id from the layout makes
		// construction throw even though the activity never reads them.
		Utils.findRequiredView(source, R.id.auctionDetailDiv2, "field 'auctionDetailDiv2'");
		Utils.findRequiredViewAsType(source, R.id.auctionDetailInfoContainer, "field 'auctionDetailInfoContainer'", ConstraintLayout.class);
		target.auctionDetailSynthesizeTitle = Utils.findRequiredViewAsType(source, R.id.auctionDetailSynthesizeTitle, "field 'auctionDetailSynthesizeTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.auctionDetailSynthesizePartVersion, "field 'auctionDetailSynthesizePartVersion' and method 'onViewClicked'");
		target.auctionDetailSynthesizePartVersion = Utils.castView(view, R.id.auctionDetailSynthesizePartVersion, "field 'auctionDetailSynthesizePartVersion'", TextView.class);
		synthesizePartVersionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailSynthesizePartVersionName = Utils.findRequiredViewAsType(source, R.id.auctionDetailSynthesizePartVersionName, "field 'auctionDetailSynthesizePartVersionName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.auctionDetailSynthesizeProgress, "field 'auctionDetailSynthesizeProgress' and method 'onViewClicked'");
		target.auctionDetailSynthesizeProgress = Utils.castView(view, R.id.auctionDetailSynthesizeProgress, "field 'auctionDetailSynthesizeProgress'", TextView.class);
		synthesizeProgressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailSynthesizeProgressName = Utils.findRequiredViewAsType(source, R.id.auctionDetailSynthesizeProgressName, "field 'auctionDetailSynthesizeProgressName'", TextView.class);
		// Unlike the status, info and chart containers, which are only checked, the synthesize,
		// trade info, tab and bottom containers are kept on the activity and nulled by unbind.
		target.auctionDetailSynthesizeContainer = Utils.findRequiredViewAsType(source, R.id.auctionDetailSynthesizeContainer, "field 'auctionDetailSynthesizeContainer'", ConstraintLayout.class);
		target.auctionDetailTradeInfo = Utils.findRequiredViewAsType(source, R.id.auctionDetailTradeInfo, "field 'auctionDetailTradeInfo'", TextView.class);
		target.auctionDetailTradeInfoMode = Utils.findRequiredViewAsType(source, R.id.auctionDetailTradeInfoMode, "field 'auctionDetailTradeInfoMode'", TextView.class);
		target.auctionDetailTradeInfoModeName = Utils.findRequiredViewAsType(source, R.id.auctionDetailTradeInfoModeName, "field 'auctionDetailTradeInfoModeName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.auctionDetailTradeInfoTimes, "field 'auctionDetailTradeInfoTimes' and method 'onViewClicked'");
		target.auctionDetailTradeInfoTimes = Utils.castView(view, R.id.auctionDetailTradeInfoTimes, "field 'auctionDetailTradeInfoTimes'", TextView.class);
		tradeInfoTimesView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailTradeInfoTimesName = Utils.findRequiredViewAsType(source, R.id.auctionDetailTradeInfoTimesName, "field 'auctionDetailTradeInfoTimesName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.auctionDetailTradeInfoExchange, "field 'auctionDetailTradeInfoExchange' and method 'onViewClicked'");
		target.auctionDetailTradeInfoExchange = Utils.castView(view, R.id.auctionDetailTradeInfoExchange, "field 'auctionDetailTradeInfoExchange'", TextView.class);
		tradeInfoExchangeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailTradeInfoExchangeName = Utils.findRequiredViewAsType(source, R.id.auctionDetailTradeInfoExchangeName, "field 'auctionDetailTradeInfoExchangeName'", TextView.class);
		target.auctionDetailTradeInfoContainer = Utils.findRequiredViewAsType(source, R.id.auctionDetailTradeInfoContainer, "field 'auctionDetailTradeInfoContainer'", ConstraintLayout.class);
		// The ProgressBar and WebView are cast to those exact classes. Replacing either in the
		// layout with an unrelated widget type makes this line throw.
		target.userAgreementPb = Utils.findRequiredViewAsType(source, R.id.userAgreementPb, "field 'userAgreementPb'", ProgressBar.class);
		target.auctionDetailChart = Utils.findRequiredViewAsType(source, R.id.auctionDetailChart, "field 'auctionDetailChart'", WebView.class);
		Utils.findRequiredViewAsType(source, R.id.auctionDetailChartContainer, "field 'auctionDetailChartContainer'", ConstraintLayout.class);
		target.auctionDetailRecommendTitle = Utils.findRequiredViewAsType(source, R.id.auctionDetailRecommendTitle, "field 'auctionDetailRecommendTitle'", TextView.class);
		target.auctionDetailRecommendList = Utils.findRequiredViewAsType(source, R.id.auctionDetailRecommendList, "field 'auctionDetailRecommendList'", RecyclerView.class);
		// Bound as an untyped View, so whatever the layout places under this id is accepted, and
		// the activity can only treat it as a generic view.
		target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
		target.auctionDetailNsv = Utils.findRequiredViewAsType(source, R.id.auctionDetailNsv, "field 'auctionDetailNsv'", NestedScrollView.class);
		target.componentActionBar = Utils.findRequiredView(source, R.id.componentActionBar, "field 'componentActionBar'");
		// The action bar's back and right menu images use the same click handler as the content
		// views, so the title text between them is the only action bar view without one.
		view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack' and method 'onViewClicked'");
		target.ivComponentActionBarBack = Utils.castView(view, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack'", ImageView.class);
		actionBarBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu' and method 'onViewClicked'");
		target.ivComponentActionBarRightImageMenu = Utils.castView(view, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu'", ImageView.class);
		actionBarRightMenuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Each tab is a background view bound without a listener, followed by a clickable text
		// view. The four pairs follow the same pattern, and unbind nulls both halves of each.
		target.auctionDetailTab1Bg = Utils.findRequiredView(source, R.id.auctionDetailTab1Bg, "field 'auctionDetailTab1Bg'");
		view = Utils.findRequiredView(source, R.id.auctionDetailTab1, "field 'auctionDetailTab1' and method 'onViewClicked'");
		target.auctionDetailTab1 = Utils.castView(view, R.id.auctionDetailTab1, "field 'auctionDetailTab1'", TextView.class);
		tab1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailTab2Bg = Utils.findRequiredView(source, R.id.auctionDetailTab2Bg, "field 'auctionDetailTab2Bg'");
		view = Utils.findRequiredView(source, R.id.auctionDetailTab2, "field 'auctionDetailTab2' and method 'onViewClicked'");
		target.auctionDetailTab2 = Utils.castView(view, R.id.auctionDetailTab2, "field 'auctionDetailTab2'", TextView.class);
		tab2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailTab3Bg = Utils.findRequiredView(source, R.id.auctionDetailTab3Bg, "field 'auctionDetailTab3Bg'");
		view = Utils.findRequiredView(source, R.id.auctionDetailTab3, "field 'auctionDetailTab3' and method 'onViewClicked'");
		target.auctionDetailTab3 = Utils.castView(view, R.id.auctionDetailTab3, "field 'auctionDetailTab3'", TextView.class);
		tab3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailTab4Bg = Utils.findRequiredView(source, R.id.auctionDetailTab4Bg, "field 'auctionDetailTab4Bg'");
		view = Utils.findRequiredView(source, R.id.auctionDetailTab4, "field 'auctionDetailTab4' and method 'onViewClicked'");
		target.auctionDetailTab4 = Utils.castView(view, R.id.auctionDetailTab4, "field 'auctionDetailTab4'", TextView.class);
		tab4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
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
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.auctionDetailBottomContainer = Utils.findRequiredViewAsType(source, R.id.auctionDetailBottomContainer, "field 'auctionDetailBottomContainer'", ConstraintLayout.class);
		// The cover image is the last view bound to an activity field. After it, only the
		// listener-only view remains.
		view = Utils.findRequiredView(source, R.id.auctionDetailCover, "field 'auctionDetailCover' and method 'onViewClicked'");
		target.auctionDetailCover = Utils.castView(view, R.id.auctionDetailCover, "field 'auctionDetailCover'", ImageView.class);
		coverView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Only a listener is attached here. The description omits a field because the activity has
		// none for this view, which makes synthesizeToView the one reference to it.
		view = Utils.findRequiredView(source, R.id.auctionDetailSynthesizeTo, "method 'onViewClicked'");
		synthesizeToView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AuctionDetailNew2Activity target = this.activity;
		// A second call finds activity already null and throws, so a double unbind fails loudly
		// instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the resets below, so the binding counts as released from this point on,
		// and any call that re-enters unbind throws at the check above.
		this.activity = null;

		// Every activity field the constructor assigned is reset here, in the same order. The
		// presence-only lookups and the synthesize target have no activity field, so none appear.
		// A field added to the constructor needs a matching line here, or the activity keeps that
		// view after unbind.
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

		// Listeners are removed through this object's own references, not the activity fields just
		// nulled. Clearing them releases the anonymous listeners, and with them the captured
		// activity. Each view reference is dropped right after its listener is removed.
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
		// This last pair covers the view bound only for clicks. Without it, that view's listener
		// would still call onViewClicked on the released activity.
		synthesizeToView.setOnClickListener(null);
		synthesizeToView = null;
	}
}
