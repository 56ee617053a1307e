/*
 * Shows one auctioned collectible: a square cover pager, info rows, a rights badge, synthesis and
 * trade sections, a trade-record chart page and a grid of recommended auctions, with a bottom bar
 * for buying or bidding. Data arrives from presenters through the view callbacks this class
 * implements. onAuctionDetail fills every section from the detail entity and schedules another
 * silent reload five seconds later. The balance, password and share-info callbacks fill fields
 * that the buy and share click paths check before they act. A server clock in serverTime moves
 * forward one second per tick of countdownHandler and drives the delayed-trade countdown, the bid
 * dialog and the recommended-item timers. releaseResources stops both handlers, detaches the
 * presenters and destroys the chart WebView.
 */
package com.gallatix.ubanquan.activity.new_main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import lib.dialog.listener.Callback;
import framework.dialog.base.DialogConfig;
import base.util.log.Logger;
import app.common.lib.net.request.RequestHelper;
import app.util.AppUtils;
import app.auction.detail.ActionSelectCallback;
import app.auction.detail.AuctionBidConfirmListener;
import app.auction.detail.AuctionDetailScrollListener;
import app.auction.detail.AuctionDetailTouchListener;
import app.main.activity.detail.AuthorDialogRelease;
import app.main.activity.detail.BiddingDialogRelease;
import app.main.activity.detail.DelayListDialogRelease;
import app.auction.detail.DerivativeImageTarget;
import app.main.activity.detail.ExchangeListDialogRelease;
import app.main.activity.detail.IncomeDialogRelease;
import app.auction.detail.NameAuthCallback;
import app.main.activity.detail.NameAuthDialogRelease;
import app.main.activity.detail.NftInfoDialogRelease;
import app.auction.detail.PageChangeListener;
import app.main.activity.detail.PosterShareDialogRelease;
import app.main.activity.detail.RightInfoDialogRelease;
import app.auction.detail.SaveBitmapCallback;
import app.auction.detail.ShareBitmapCallback;
import app.main.activity.detail.ShareTypeDialogRelease;
import app.auction.detail.ShowFirstTabClick;
import app.auction.detail.ShowTabClick;
import app.main.activity.detail.SplitDialogRelease;
import app.auction.detail.StartNameAuthSelect;
import app.main.activity.detail.SynthesizeDialogRelease;
import app.ui.action.model.AuctionIncomeInfo;
import app.auction.recommend.provider.AuctioningTimeProvider;
import app.auction.recommend.provider.RecommendAuctionAdapter;
import app.base.BaseActivity;
import app.dialog.ActionCallback;
import app.dialog.hint.HintTwoButtonDialog;
import app.auction.nft.dialog.AuctionIncomeDialog;
import app.auction.nft.dialog.AuthorInfoDialog;
import app.auction.nft.dialog.BidDialog;
import app.auction.nft.dialog.BidRecordDialog;
import app.auction.nft.dialog.ExchangeRecordDialog;
import app.auction.nft.dialog.NftInfoDialog;
import app.auction.nft.dialog.NftRightInfoDialog;
import app.auction.nft.dialog.NftSplitVersionDialog;
import app.auction.nft.dialog.NftSynthesizeProgressDialog;
import app.nft.share.PosterEvent;
import app.nft.share.PosterReleaseListener;
import app.nft.share.PosterShareDialog;
import app.share.type.dialog.ShareTypeDialog;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import app.network.view.account.AccountPasswordView;
import app.net.auction.AuctionDetailView;
import app.net.share.ShareView;
import app.common.core.util.click.ClickFilter;
import app.share.download.BitmapSaver;
import app.client.core.util.permission.PermissionType;
import app.main.utils.share.wechat.WeixinShareHelper;
import app.main.utils.share.wechat.callback.ShareChannelView;
import app.core.base.web.client.BridgeSetup;
import app.core.base.web.client.CustomWebViewClient;
import app.core.base.web.client.ProgressWebChromeClient;
import app.click.ClickGuard;
import app.media.core.preview.PreviewUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.login.GuideNewActivity;
import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;
import com.gallatix.ubanquan.activity.new_main.find.DerivativesActivity;
import com.gallatix.ubanquan.activity.new_main.find.RightsInterestsActivity;
import com.gallatix.ubanquan.activity.new_main.my_synthesis.MySynthesisActivity;
import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;
import com.gallatix.ubanquan.activity.new_main.v_151.NFTPreviewListActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.SupFileTypeEnum;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.local_bean.enums.nft.WalletTypeEnum;
import com.gallatix.ubanquan.local_bean.enums.nft_right.NFTRightType;
import com.gallatix.ubanquan.local_bean.enums.trade.TransactionModeEnum;
import com.gallatix.ubanquan.local_bean.preview.PreviewInfoEntity;
import com.gallatix.ubanquan.local_bean.preview.PreviewListEntity;
import com.gallatix.ubanquan.network.business.nft_detail.new_detail.V170AuctionDetailNewPresenter;
import com.gallatix.ubanquan.network.business.share_nft.ShareNFTInfoPresenter;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.AccountBalanceInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.WalletEntity;
import com.gallatix.ubanquan.network.entity.nft.theme.NFTThemeEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.AuctionDetailNewEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.author.AuthorIntroduceEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.preview.FilesEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.recommend.AuctionDetailRecommendInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.right.AuctionDetailRightEntity;
import com.gallatix.ubanquan.network.entity.share.ShareNFTInfoEntity;
import com.gallatix.ubanquan.network.entity.v_151.nft_right.enum_right.DisplayStatusEnum;
import com.gallatix.ubanquan.network.presenter.name_auth.NameAuthInfoPresenter;
import com.gallatix.ubanquan.network.presenter.nft.account_balance.AccountBalancePresenter;
import com.gallatix.ubanquan.network.presenter.nft.password.AccountPasswordPresenter;
import com.gallatix.ubanquan.widget.recyclerview.MyStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view interfaces of the presenters created in initViews and lazyLoad, so their
 * results come back into the callbacks below. The chart listener methods near the end are empty.
 */
public class AuctionDetailNewActivity extends BaseActivity implements RequestHelper, OnChartValueSelectedListener,
        ShareView, AuctionDetailView, AccountBalanceView, AccountPasswordView, ShareChannelView {
    /**
     * Cover addresses in file order, one per pager page after the optional video page. Image files
     * store their address, audio and video files store their first frame, and a null file entry
     * stores an empty string. onAuctionDetail syncs this list in place and openCoverPreview reads
     * it.
     */
    public List<String> imageAddresses;
    /**
     * Object key of the cover video. When non-empty it puts a video page first, both in the pager
     * and in the preview list that openCoverPreview builds.
     */
    public String videoObjectKey;
    /**
     * Number of pager pages last built, including the video page, used as the total in the page
     * indicator.
     */
    public int pageCount;

    @BindView(R.id.auctionDetailNsv)
    public NestedScrollView auctionDetailNsv;
    @BindView(R.id.auctionDetailTabContainer)
    public ConstraintLayout auctionDetailTabContainer;
    @BindView(R.id.auctionDetailTab1)
    public TextView auctionDetailTab1;
    @BindView(R.id.auctionDetailTab1Bg)
    public View auctionDetailTab1Bg;
    @BindView(R.id.auctionDetailTab2)
    public TextView auctionDetailTab2;
    @BindView(R.id.auctionDetailTab2Bg)
    public View auctionDetailTab2Bg;
    @BindView(R.id.auctionDetailTab3)
    public TextView auctionDetailTab3;
    @BindView(R.id.auctionDetailTab3Bg)
    public View auctionDetailTab3Bg;
    @BindView(R.id.auctionDetailTab4)
    public TextView auctionDetailTab4;
    @BindView(R.id.auctionDetailTab4Bg)
    public View auctionDetailTab4Bg;
    @BindView(R.id.auctionDetailVP)
    public ViewPager auctionDetailVP;
    @BindView(R.id.auctionDetailVPIndicator)
    public TextView auctionDetailVPIndicator;
    @BindView(R.id.auctionDetailNftPlay)
    public TextView auctionDetailNftPlay;
    @BindView(R.id.auctionDetailTimeHint)
    public TextView auctionDetailTimeHint;
    @BindView(R.id.auctionDetailTime1)
    public TextView auctionDetailTime1;
    @BindView(R.id.auctionDetailTimeDiv)
    public TextView auctionDetailTimeDiv;
    @BindView(R.id.auctionDetailTime2)
    public TextView auctionDetailTime2;
    @BindView(R.id.auctionDetailLevelName)
    public TextView auctionDetailLevelName;
    @BindView(R.id.auctionDetailName)
    public TextView auctionDetailName;
    @BindView(R.id.auctionDetailDerivativeContainer)
    public ConstraintLayout auctionDetailDerivativeContainer;
    @BindView(R.id.auctionDetailDerivativeInfoImg)
    public ImageView auctionDetailDerivativeInfoImg;
    @BindView(R.id.auctionDetailDerivativeName)
    public TextView auctionDetailDerivativeName;
    @BindView(R.id.auctionDetailDerivativePrice)
    public TextView auctionDetailDerivativePrice;
    @BindView(R.id.auctionDetailDerivativeSharePrice)
    public TextView auctionDetailDerivativeSharePrice;
    @BindView(R.id.auctionDetailRightToUse)
    public TextView auctionDetailRightToUse;

    @BindView(R.id.auctionDetailRightBg3)
    public View auctionDetailRightBg3;
    @BindView(R.id.auctionDetailRightBg2)
    public View auctionDetailRightBg2;
    @BindView(R.id.auctionDetailRightBg1)
    public View auctionDetailRightBg1;
    @BindView(R.id.auctionDetailRightBg)
    public ConstraintLayout auctionDetailRightBg;
    @BindView(R.id.auctionDetailRightName)
    public TextView auctionDetailRightName;
    @BindView(R.id.auctionDetailInfoThemeValue)
    public TextView auctionDetailInfoThemeValue;
    @BindView(R.id.auctionDetailInfoTheme)
    public TextView auctionDetailInfoTheme;
    @BindView(R.id.auctionDetailInfoSerialCode)
    public TextView auctionDetailInfoSerialCode;
    @BindView(R.id.auctionDetailInfoSerial)
    public TextView auctionDetailInfoSerial;
    @BindView(R.id.auctionDetailInfoAuthorValue)
    public TextView auctionDetailInfoAuthorValue;
    @BindView(R.id.auctionDetailInfoAuthor)
    public TextView auctionDetailInfoAuthor;
    @BindView(R.id.auctionDetailInfoOwnerValue)
    public TextView auctionDetailInfoOwnerValue;
    @BindView(R.id.auctionDetailInfoOwner)
    public TextView auctionDetailInfoOwner;
    @BindView(R.id.auctionDetailInfoRightValue)
    public TextView auctionDetailInfoRightValue;
    @BindView(R.id.auctionDetailInfoRight)
    public TextView auctionDetailInfoRight;
    @BindView(R.id.auctionDetailInfoIncomeValue)
    public TextView auctionDetailInfoIncomeValue;
    @BindView(R.id.auctionDetailInfoIncome)
    public TextView auctionDetailInfoIncome;
    @BindView(R.id.auctionDetailSynthesizeContainer)
    public ConstraintLayout auctionDetailSynthesizeContainer;
    @BindView(R.id.auctionDetailSynthesizeTitle)
    public TextView auctionDetailSynthesizeTitle;
    @BindView(R.id.auctionDetailSynthesizePartVersion)
    public TextView auctionDetailSynthesizePartVersion;
    @BindView(R.id.auctionDetailSynthesizePartVersionName)
    public TextView auctionDetailSynthesizePartVersionName;
    @BindView(R.id.auctionDetailSynthesizeProgress)
    public TextView auctionDetailSynthesizeProgress;
    @BindView(R.id.auctionDetailSynthesizeProgressName)
    public TextView auctionDetailSynthesizeProgressName;

    @BindView(R.id.auctionDetailTradeInfoContainer)
    public ConstraintLayout auctionDetailTradeInfoContainer;
    @BindView(R.id.auctionDetailTradeInfo)
    public TextView auctionDetailTradeInfo;
    @BindView(R.id.auctionDetailTradeInfoMode)
    public TextView auctionDetailTradeInfoMode;
    @BindView(R.id.auctionDetailTradeInfoModeName)
    public TextView auctionDetailTradeInfoModeName;
    @BindView(R.id.auctionDetailTradeInfoTimes)
    public TextView auctionDetailTradeInfoTimes;
    @BindView(R.id.auctionDetailTradeInfoTimesName)
    public TextView auctionDetailTradeInfoTimesName;
    @BindView(R.id.auctionDetailTradeInfoExchange)
    public TextView auctionDetailTradeInfoExchange;
    @BindView(R.id.auctionDetailTradeInfoExchangeName)
    public TextView auctionDetailTradeInfoExchangeName;
    @BindView(R.id.auctionDetailRecommendTitle)
    public TextView auctionDetailRecommendTitle;
    @BindView(R.id.auctionDetailRecommendList)
    public RecyclerView auctionDetailRecommendList;

    @BindView(R.id.auctionDetailChart)
    public WebView auctionDetailChart;

    @BindView(R.id.auctionDetailBottomContainer)
    public ConstraintLayout auctionDetailBottomContainer;
    @BindView(R.id.auctionDetailBottomCurrentPrice)
    public TextView auctionDetailBottomCurrentPrice;
    @BindView(R.id.auctionDetailBottomPriceValue)
    public TextView auctionDetailBottomPriceValue;
    @BindView(R.id.auctionDetailBottomBuy)
    public TextView auctionDetailBottomBuy;
    @BindView(R.id.auctionDetailStatus)
    public TextView auctionDetailStatus;

    @BindView(R.id.auctionDetailCover)
    public ImageView auctionDetailCover;
    /**
     * Latest detail response. onAuctionDetail sets it before its null check, so an empty response
     * clears it; click handlers then show a toast and request a silent reload instead of acting.
     */
    public AuctionDetailNewEntity detailEntity;
    /**
     * Null until onShareInfo delivers data. The share menu tap requests it again while it is still
     * null.
     */
    public ShareNFTInfoEntity shareInfoEntity;

    public RecommendAuctionAdapter recommendAdapter;
    public MyStaggeredGridLayoutManager recommendLayoutManager;
    public AuthorInfoDialog authorInfoDialog;
    public NftInfoDialog nftInfoDialog;
    public ShareTypeDialog shareTypeDialog;
    public BidDialog biddingDialog;
    public PosterShareDialog posterShareDialog;
    /**
     * Created on demand by showPasswordNotSetDialog; its release callback sets the field back to
     * null, so a later tap can show the dialog again.
     */
    public HintTwoButtonDialog passwordNotSetDialog;
    public HintTwoButtonDialog noNameAuthDialog;
    public HintTwoButtonDialog rejectDialog;
    /**
     * DIN bold face loaded from assets in initData and applied to the derivative price and the
     * bottom bid price.
     */
    public Typeface dinBoldTypeface;
    public String auctionNo;
    public String activityType;
    public ShareNFTInfoPresenter shareInfoPresenter;
    public V170AuctionDetailNewPresenter detailPresenter;
    public AccountBalancePresenter accountBalancePresenter;
    public AccountPasswordPresenter accountPasswordPresenter;
    public NameAuthInfoPresenter nameAuthPresenter;
    /**
     * Holds the buy-check listener built by the bottom buy tap. It is not run in that tap; it
     * waits here while the name-auth lookup runs.
     */
    public View.OnClickListener buyListener;
    /**
     * Created lazily on the first click; onViewClicked ignores any view whose ClickFilter check
     * fails.
     */
    public ClickFilter clickFilter;
    /**
     * Balance of the U_BALANCE wallet. It stays null until the first balance response and becomes
     * 0 when the response has no such wallet, so the buy checks treat a missing wallet as an empty
     * one.
     */
    public Long balance;
    /**
     * Null until onPasswordStatus reports. The buy checks request the status again while it is
     * null and the balance is positive.
     */
    public Boolean passwordSet;

    public Integer curPage = null;
    public int allPage = 0;
    public int pageSize = 0;
    public int loadedCount = 0;
    public List<AuctionDetailRecommendInfoEntity> recommendList = new ArrayList<>();
    /**
     * Separate from clickFilter; it guards the recommended-item taps and the buy-check listener
     * against repeated firing.
     */
    public ClickGuard actionGuard = new ClickGuard();
    public NftRightInfoDialog rightInfoDialog;
    public AuctionIncomeDialog incomeInfoDialog;
    public NftSplitVersionDialog splitInfoDialog;
    public NftSynthesizeProgressDialog synthesizeInfoDialog;
    public BidRecordDialog delayListDialog;
    public ExchangeRecordDialog exchangeListDialog;

    @BindView(R.id.componentActionBar)
    public View componentActionBar;

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.ivComponentActionBarBack)
    public ImageView ivComponentActionBarBack;
    @BindView(R.id.ivComponentActionBarRightImageMenu)
    public ImageView ivComponentActionBarRightImageMenu;
    @BindView(R.id.componentNoData)
    public View componentNoData;

    /**
     * Server clock in milliseconds, taken from the last detail response and advanced by 1000 on
     * each countdown tick. Every countdown subtracts it from an end time, so it has to keep
     * ticking between reloads for the remaining time to fall.
     */
    public long serverTime;
    /**
     * Section tops and the scroll limit, measured by AuctionDetailScrollListener on each scroll.
     * synthesizeTop stays null while the synthesis section has never been visible.
     */
    public int maxScrollY;
    public Integer synthesizeTop;
    public int tradeInfoTop;
    public int recommendTop;
    @BindView(R.id.userAgreementPb)
    public ProgressBar userAgreementPb;

    // 每 5 秒刷新一次详情
    public Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            AuctionDetailNewActivity activity = AuctionDetailNewActivity.this;
            // Hands this handler to removeHandlerCallbacks, reloads the detail without a loading
            // indicator, and then posts message 1000 again in 5000 ms. The reload repeats until
            // releaseResources stops this handler.
            activity.removeHandlerCallbacks(activity.refreshHandler);
            activity.loadDetail(false);
            if (activity.refreshHandler != null)
                activity.refreshHandler.sendEmptyMessageDelayed(1000, 5000L);
        }
    };

    // 每秒推进一次倒计时
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each message makes one call to tickCountdown, which posts the next message itself,
            // so this handler runs a one-second loop rather than a single delay.
            onCountdownTick(AuctionDetailNewActivity.this);
        }
    };

    /**
     * Requests storage permission through BitmapSaver; SaveBitmapCallback, built with this
     * activity and the bitmap, receives the outcome. requestShareBitmap below differs only in
     * using ShareBitmapCallback.
     */
    public static void requestSaveBitmap(AuctionDetailNewActivity activity, Bitmap bitmap) {
        BitmapSaver saver = new BitmapSaver();
        saver.callback = new SaveBitmapCallback(activity, bitmap);
        saver.request(activity, PermissionType.TYEE_STORAGE);
    }

    public static void requestShareBitmap(AuctionDetailNewActivity activity, Bitmap bitmap) {
        BitmapSaver saver = new BitmapSaver();
        saver.callback = new ShareBitmapCallback(activity, bitmap);
        saver.request(activity, PermissionType.TYEE_STORAGE);
    }

    public static void showNoNameAuthDialog(AuctionDetailNewActivity activity) {
        // The dialog is built and shown only while the field is null, so a second call while it
        // exists does nothing. Confirming goes to StartNameAuthSelect with this activity.
        if (activity.noNameAuthDialog == null) {
            activity.noNameAuthDialog = new HintTwoButtonDialog();
            activity.noNameAuthDialog.buildConfig(activity.getApplicationContext(), null,
                    new NameAuthDialogRelease(activity));
            activity.noNameAuthDialog.title = activity.getString(R.string.dialog_no_name_auth_title);
            activity.noNameAuthDialog.message = activity.getString(R.string.dialog_no_name_auth_content);
            activity.noNameAuthDialog.cancelText = activity.getString(R.string.dialog_no_name_auth_cancel);
            activity.noNameAuthDialog.cancelColor = activity.getResources().getColor(R.color.bg_color_bbbbbb);
            activity.noNameAuthDialog.confirmText = activity.getString(R.string.dialog_no_name_auth_confirm);
            activity.noNameAuthDialog.confirmColor = activity.getResources().getColor(R.color.color_main);
            activity.noNameAuthDialog.callback = new StartNameAuthSelect(activity);
            activity.noNameAuthDialog.show(activity.getSupportFragmentManager(), "no_name_auth");
        }
    }

    public static void openCoverPreview(AuctionDetailNewActivity activity, int position) {
        // Builds the full-screen preview list in the same order as the pager, the video first and
        // then each cover address, so a pager position maps directly to a list index. The image
        // pages pass position plus one when a video is present.
        Bundle bundle = new Bundle();
        PreviewListEntity previewListEntity = new PreviewListEntity();
        ArrayList<PreviewInfoEntity> previewInfoEntityList = new ArrayList<>();
        if (!TextUtils.isEmpty(activity.videoObjectKey)) {
            PreviewInfoEntity previewInfoEntity = PreviewUtils.createPreviewInfo(2);
            previewInfoEntity.setObsHash(activity.videoObjectKey);
            previewInfoEntityList.add(previewInfoEntity);
        }
        if (activity.imageAddresses != null && activity.imageAddresses.size() > 0) {
            int total = activity.imageAddresses.size();
            for (int i = 0; i < total; i++) {
                PreviewInfoEntity previewInfoEntity = PreviewUtils.createPreviewInfo(0);
                previewInfoEntity.setObsHash(activity.imageAddresses.get(i));
                previewInfoEntityList.add(previewInfoEntity);
            }
        }
        previewListEntity.setPreviewInfoEntityList(previewInfoEntityList);
        bundle.putSerializable("bean", previewListEntity);
        // A position at or past the list size falls back to 0. For example, a video plus three
        // images gives 4 entries, so position 4 opens entry 0. Nothing opens when the list is
        // empty.
        bundle.putInt("position", previewInfoEntityList.size() <= position ? 0 : position);
        if (previewInfoEntityList.size() > 0) {
            activity.navigate(bundle, NFTPreviewListActivity.class, -1);
        }
    }

    /**
     * Static bridges give listener objects outside this class a way to reach the action-bar fade
     * and the countdown step. countdownHandler uses onCountdownTick.
     */
    public static void applyActionBarAlpha(AuctionDetailNewActivity activity, int alpha) {
        activity.updateActionBarAlpha(alpha);
    }

    public static void onCountdownTick(AuctionDetailNewActivity activity) {
        activity.tickCountdown();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_v170_nft_auction_detail_new;
    }

    @Override
    public void initViews() {
        // The name-auth presenter is not made here; the first bottom-buy tap creates it together
        // with its NameAuthCallback.
        shareInfoPresenter = new ShareNFTInfoPresenter(this, this);
        detailPresenter = new V170AuctionDetailNewPresenter(this, this);
        accountBalancePresenter = new AccountBalancePresenter(this, this);
        accountPasswordPresenter = new AccountPasswordPresenter(this, this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.auction_detail_title);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
            if (tvComponentActionBarTitle.getPaint() != null)
                tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }

        // The auction number from the id extra keys every request on this page. Without it the
        // page logs and closes, and lazyLoad also returns early.
        auctionNo = getIntent().getStringExtra("id");
        activityType = getIntent().getStringExtra("auction_detail_activity_type");
        if (TextUtils.isEmpty(auctionNo)) {
            Logger.log("Auction \u8be6\u60c5\u9875\uff0c\u53c2\u6570\u4e3a\u7a7a\u3010\u9875\u9762\u53c2\u6570\u5f02\u5e38\u3011");
            finish();
            return;
        }

        // The cover overlay is shown with its touch listener until the first non-null detail
        // response hides it.
        if (auctionDetailCover != null) {
            auctionDetailCover.setVisibility(View.VISIBLE);
            auctionDetailCover.setOnTouchListener(new AuctionDetailTouchListener(this));
        }

        dinBoldTypeface = Typeface.createFromAsset(getAssets(), "din_bold.ttf");

        // Alpha 0 starts the action bar transparent with the detail-style icons, and hides the tab
        // strip and the title; the scroll listener moves these toward opaque.
        updateActionBarAlpha(0);

        if (auctionDetailNsv != null) {
            auctionDetailNsv.setOnScrollChangeListener(new AuctionDetailScrollListener(this));
        }

        // The pager height is set to the screen width, so the cover area is square.
        // onAuctionDetail sizes each cover image the same way.
        int imageHeight = getResources().getDisplayMetrics().widthPixels;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                auctionDetailVP.getLayoutParams();
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        params.height = imageHeight;
        auctionDetailVP.setLayoutParams(params);

        setBoldText(auctionDetailName);
        setBoldText(auctionDetailLevelName);

        setBoldText(auctionDetailDerivativeName);
        setBoldText(auctionDetailDerivativeSharePrice);
        setBoldText(auctionDetailRightName);
        setBoldText(auctionDetailRightToUse);

        setBoldText(auctionDetailInfoThemeValue);
        setBoldText(auctionDetailInfoTheme);
        setBoldText(auctionDetailInfoSerialCode);
        setBoldText(auctionDetailInfoSerial);
        setBoldText(auctionDetailInfoAuthorValue);
        setBoldText(auctionDetailInfoAuthor);
        setBoldText(auctionDetailInfoOwnerValue);
        setBoldText(auctionDetailInfoOwner);

        setBoldText(auctionDetailInfoRightValue);
        setBoldText(auctionDetailInfoRight);
        setBoldText(auctionDetailInfoIncomeValue);
        setBoldText(auctionDetailInfoIncome);

        setBoldText(auctionDetailSynthesizeTitle);
        setBoldText(auctionDetailSynthesizePartVersion);
        setBoldText(auctionDetailSynthesizePartVersionName);
        setBoldText(auctionDetailSynthesizeProgress);
        setBoldText(auctionDetailSynthesizeProgressName);

        setBoldText(auctionDetailTradeInfo);
        setBoldText(auctionDetailTradeInfoMode);
        setBoldText(auctionDetailTradeInfoModeName);
        setBoldText(auctionDetailTradeInfoTimes);
        setBoldText(auctionDetailTradeInfoTimesName);
        setBoldText(auctionDetailTradeInfoExchange);
        setBoldText(auctionDetailTradeInfoExchangeName);

        setBoldText(auctionDetailRecommendTitle);

        setBoldText(auctionDetailBottomCurrentPrice);
        setBoldText(auctionDetailBottomBuy);

        setBoldText(auctionDetailTab1);
        setBoldText(auctionDetailTab2);
        setBoldText(auctionDetailTab3);
        setBoldText(auctionDetailTab4);

        WebView webView = auctionDetailChart;
        if (webView != null) {
            // Installs the bridge on the chart WebView, with a progress client that drives
            // userAgreementPb. The turnover-record H5 page for this auction number then loads into
            // it.
            new BridgeSetup(webView, this, false);
            auctionDetailChart.setWebChromeClient(new ProgressWebChromeClient(this, userAgreementPb, null));
            auctionDetailChart.setWebViewClient(new CustomWebViewClient(this));
        }
        String url = String.format("%s/native/turnoverRecord?id=%s", AppUtils.getH5BaseUrl(getApplicationContext()), auctionNo);
        if (auctionDetailChart != null) {
            auctionDetailChart.loadUrl(url);
        }

        // A two-column vertical staggered grid. GAP_HANDLING_NONE stops the manager from moving
        // items between spans by itself, and disabling nested scrolling lets the list scroll with
        // the outer NestedScrollView.
        recommendLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, BaseApplication.instance);

        if (auctionDetailRecommendList != null) {
            recommendLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

            auctionDetailRecommendList.setLayoutManager(recommendLayoutManager);
            auctionDetailRecommendList.setNestedScrollingEnabled(false);
        }

        if (recommendAdapter == null) {
            // Only taps on an item's icon that pass actionGuard open another auction. This page
            // then sets RESULT_OK and finishes, so the new detail page takes its place instead of
            // stacking on top of it.
            recommendAdapter = new RecommendAuctionAdapter(recommendList, (entity, id, pos, data) -> {
                if (actionGuard == null)
                    actionGuard = new ClickGuard();
                if (id == R.id.itemNftIcon && actionGuard.check()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", entity.getAuctionNo());
                    bundle.putString("auction_detail_activity_type", activityType);
                    navigate(bundle, AuctionDetailNew2Activity.class, 10021);
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }

        if (auctionDetailRecommendList != null) {
            auctionDetailRecommendList.setAdapter(recommendAdapter);
        }

        if (auctionDetailNsv != null) {
            // Starts at the top with the first tab marked as selected.
            auctionDetailNsv.smoothScrollTo(0, 0, 1000);
        }
        selectTab(0);

        // Makes this activity the WeChat share listener after registering the API.
        // releaseResources clears the listener only while it still points to this activity.
        WeixinShareHelper.WxApiHelper.INSTANCE.register(BaseApplication.instance, "YOUR_WECHAT_APP_ID");
        WeixinShareHelper.WxApiHelper.INSTANCE.shareListener = this;
    }

    @OnClick({2131362988, 2131362108, 2131362084, 2131362112, 2131362144, 2131362105, 2131362103, 2131362094,
            2131362101, 2131362097, 2131362139, 2131362141, 2131362165, 2131362161, 2131362145, 2131362147, 2131362149,
            2131362151, 2131362077, 2131362083, 2131362990})
    public void onViewClicked(View view) {
        // Every click passes through this gate before the switch; a view that fails the filter
        // check is ignored.
        if (clickFilter == null) clickFilter = new ClickFilter();
        if (!clickFilter.check(view)) return;

        Bundle bundle = null;
        switch (view.getId()) {
            // The detail-backed cases share one pattern. A null detail shows a toast and requests
            // a silent reload. A missing field shows a hint specific to that field. Otherwise the
            // case opens a page or dialog.
            case R.id.auctionDetailDerivativeContainer: {
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                    return;
                }
                if (detailEntity.getAuctionInfo() == null || TextUtils.isEmpty(detailEntity.getAuctionInfo().getSerialNum())) {
                    String hint = getString(R.string.auction_detail_nft_error_hint5);
                    showCenterToast(hint);
                    return;
                }
                bundle = new Bundle();
                bundle.putString("serialNum", detailEntity.getAuctionInfo().getSerialNum());
                bundle.putString("auction_detail_activity_type", activityType);
                navigate(bundle, DerivativesActivity.class, 10021);
                break;
            }
            // Opens the chain info dialog with the contract name and address, token index,
            // fingerprint, proof and feature list. It needs only the NFT info object to be
            // present.
            case R.id.auctionDetailInfoSerialCode: {
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                    return;
                }
                if (detailEntity.getNftInfoDetailVO() == null) {
                    String hint = getString(R.string.auction_detail_nft_error_hint3);
                    showCenterToast(hint);
                    return;
                }
                String contractName = detailEntity.getNftInfoDetailVO().getContractName();
                String contractAddr = detailEntity.getNftInfoDetailVO().getContractAddress();
                String tokenIndex = detailEntity.getNftInfoDetailVO().getTokenIndex();
                String utx = detailEntity.getNftInfoDetailVO().getFingerprint();
                String timeTrace = detailEntity.getNftInfoDetailVO().getProve();
                List<String> features = detailEntity.getNftInfoDetailVO().getFeatureJson();
                // Each dialog field is filled only while it is null, so repeated taps show a
                // single instance. The Release object passed to the dialog is built around this
                // activity.
                if (nftInfoDialog == null) {
                    nftInfoDialog = new NftInfoDialog(contractName, contractAddr, tokenIndex, utx, timeTrace, features);
                    nftInfoDialog.setDialogParams(null, new NftInfoDialogRelease(this));
                    nftInfoDialog.show(getSupportFragmentManager(), "nft_info_dialog");
                }
                break;
            }
            // The topic page needs both the theme key and the theme name; if either is empty, the
            // page shows a hint instead.
            case R.id.auctionDetailInfoThemeValue: {
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                    return;
                }
                if (detailEntity.getAuctionInfo() == null || TextUtils.isEmpty(detailEntity.getAuctionInfo().getThemeKey())
                        || TextUtils.isEmpty(detailEntity.getAuctionInfo().getThemeName())) {
                    String hint = getString(R.string.auction_detail_nft_error_hint1);
                    showCenterToast(hint);
                    return;
                }
                NFTThemeEntity themeEntity = new NFTThemeEntity();
                themeEntity.setThemeKey(detailEntity.getAuctionInfo().getThemeKey());
                themeEntity.setThemeName(detailEntity.getAuctionInfo().getThemeName());
                bundle = new Bundle();
                bundle.putSerializable("bean", themeEntity);
                navigate(bundle, TopicNewDetailActivity.class, -1);
                break;
            }
            // The author dialog takes the photo, pen name, profile and extra introductions from
            // the author object, which must be present.
            case R.id.auctionDetailInfoAuthorValue: {
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                    return;
                }
                if (detailEntity.getAuctionInfo() == null || detailEntity.getAuctionInfo().getAuthorVO() == null) {
                    String hint = getString(R.string.auction_detail_nft_error_hint4);
                    showCenterToast(hint);
                    return;
                }

                String authorPhoto = detailEntity.getAuctionInfo().getAuthorVO().getPersonalPhoto();
                String authorName = detailEntity.getAuctionInfo().getAuthorVO().getPenName();
                String authorContent = detailEntity.getAuctionInfo().getAuthorVO().getPersonalProfile();
                List<AuthorIntroduceEntity> introduceEntities = detailEntity.getAuctionInfo().getAuthorVO().getOtherIntroductionList();
                if (authorInfoDialog == null) {
                    authorInfoDialog = new AuthorInfoDialog(authorPhoto, authorName, authorContent, introduceEntities);
                    authorInfoDialog.configureDialog(null, new AuthorDialogRelease(this));
                    authorInfoDialog.show(getSupportFragmentManager(), "nft_author_info_dialog");
                }
                break;
            }
            case R.id.auctionDetailInfoRightValue: {
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                    return;
                }
                // The rights dialog needs a non-empty creation-right text, which also becomes the
                // dialog body.
                if (detailEntity.getAuctionInfo() == null || TextUtils.isEmpty(detailEntity.getAuctionInfo().getCreationRight())) {
                    String hint = getString(R.string.auction_detail_nft_error_hint2);
                    showCenterToast(hint);
                    return;
                }
                String title = getString(R.string.auction_detail_info_right);
                String desc = detailEntity.getAuctionInfo().getCreationRight();
                if (rightInfoDialog == null) {
                    rightInfoDialog = new NftRightInfoDialog(title, desc);
                    rightInfoDialog.buildConfig(null, new RightInfoDialogRelease(this));
                    rightInfoDialog.show(getSupportFragmentManager(), "nft_info_right_dialog");
                }
                break;
            }
            case R.id.auctionDetailInfoIncomeValue: {
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                    return;
                }
                // The income dialog needs the serial number and receives it together with the
                // earning and earnings-rate values exactly as the detail holds them, in the same
                // hundredths that onAuctionDetail divides by 100 for display.
                if (detailEntity.getAuctionInfo() == null || TextUtils.isEmpty(detailEntity.getAuctionInfo().getSerialNum())) {
                    String hint = getString(R.string.auction_detail_nft_error_hint2);
                    showCenterToast(hint);
                    return;
                }
                String code = detailEntity.getAuctionInfo().getSerialNum();
                long gainBy = detailEntity.getAuctionInfo().getEarning();
                long holdBy = detailEntity.getAuctionInfo().getEarningsRate();
                if (incomeInfoDialog == null) {
                    incomeInfoDialog = new AuctionIncomeDialog(code, gainBy, holdBy, this);
                    incomeInfoDialog.setDialogParams(null, new IncomeDialogRelease(this));
                    incomeInfoDialog.show(getSupportFragmentManager(), "nft_info_earn_dialog");
                }
                break;
            }
            // Opens the rights page for this auction number even when no detail has loaded yet.
            case R.id.auctionDetailRightBg: {
                bundle = new Bundle();
                bundle.putString("auctionNo", auctionNo);
                navigate(bundle, RightsInterestsActivity.class, 10021);
                break;
            }
            case R.id.auctionDetailBottomBuy: {
                View.OnClickListener buyListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionGuard == null) actionGuard = new ClickGuard();
                        if (!actionGuard.check()) {
                            return;
                        }

                        synchronized (AuctionDetailNewActivity.this) {
                            // The checks run in this order and each stops at its first failure. An
                            // unknown balance triggers a balance request. With a positive balance,
                            // an unknown password status triggers a status check, and a status of
                            // not set opens the set-password dialog. A zero balance skips both
                            // password checks.
                            if (balance == null) {
                                if (accountBalancePresenter != null) {
                                    accountBalancePresenter.loadAccountBalance(true);
                                }
                                showCenterToast(getString(R.string.auction_detail_nft_order_hint1));
                                return;
                            }

                            if (balance > 0 && passwordSet == null) {
                                refreshPasswordStatus();
                                showCenterToast(getString(R.string.auction_detail_nft_order_hint2));
                                return;
                            }

                            if (balance > 0 && !passwordSet) {
                                showPasswordNotSetDialog();
                                return;
                            }

                            // Next the detail must be loaded and must name its last owner.
                            if (detailEntity == null) {
                                showCenterToast(getString(R.string.no_data_in_detail_info1));
                                loadDetail(false);
                                return;
                            }
                            if (detailEntity.getAuctionInfo() == null || TextUtils.isEmpty(detailEntity.getAuctionInfo().getLastOwnerUser())) {
                                showCenterToast(getString(R.string.auction_detail_nft_error_hint8));
                                return;
                            }
                            // Holders cannot buy their own item. The user id comes from the
                            // locally stored login entity and is compared with the last owner;
                            // when no one is logged in, this check does not apply.
                            LoginEntity entity = AppUtils.loadLoginEntity(BaseApplication.instance);
                            // 自己是当前持有者
                            if (!TextUtils.isEmpty(detailEntity.getAuctionInfo().getLastOwnerUser()) && entity != null
                                    && detailEntity.getAuctionInfo().getLastOwnerUser().equals(entity.getUserId())) {
                                showCenterToast(getString(R.string.auction_detail_hint1));
                                return;
                            }

                            // A trade mode is required to choose between the order path and the
                            // bid path below.
                            if (detailEntity.getTradeInfoVO() == null || TextUtils.isEmpty(detailEntity.getTradeInfoVO().getTransactionMode())) {
                                showCenterToast(getString(R.string.auction_detail_nft_error_hint9));
                                return;
                            }

                            // 如果是即时交易
                            if (detailEntity != null && detailEntity.getTradeInfoVO() != null
                                    && TransactionModeEnum.IMMEDIATE.getStatus().equals(detailEntity.getTradeInfoVO().getTransactionMode())) {
                                // Immediate trades go straight to order confirmation at the
                                // current bid. Every other mode opens the bid dialog instead.
                                goToConfirmOrder(detailEntity.getNowBid(), false);
                            } else {
                                long currentPrice = detailEntity.getNowBid();
                                String auctionStatus = detailEntity.getStatus();
                                int haveBids = detailEntity.getTimeLimit();
                                // The remaining time passed to the bid dialog is the end time
                                // minus the ticking server clock. For example, an end 90 seconds
                                // after the clock gives 90000 ms, and tickCountdown keeps updating
                                // the open dialog from there.
                                long countdown = detailEntity.getEndTime() - serverTime;
                                long factor = detailEntity.getAccumulatePrice();
                                AuctionBidConfirmListener bidListener = new AuctionBidConfirmListener(AuctionDetailNewActivity.this);
                                if (biddingDialog == null) {
                                    biddingDialog = new BidDialog(currentPrice,
                                            auctionStatus, haveBids, countdown, factor,
                                            bidListener);
                                    biddingDialog.configureDialog(null, new BiddingDialogRelease(AuctionDetailNewActivity.this));
                                    biddingDialog.show(getSupportFragmentManager(), "nft_bidding_dialog");
                                }
                            }
                        }
                    }
                };

                // The buy checks do not run here. The listener is stored in buyListener, and a
                // name-auth lookup starts whose result goes to NameAuthCallback, built around this
                // activity. The presenter is created once and reused on later taps.
                synchronized (this) {
                    this.buyListener = buyListener;
                    if (nameAuthPresenter == null) {
                        nameAuthPresenter = new NameAuthInfoPresenter(this, new NameAuthCallback(this));
                    }
                    nameAuthPresenter.loadNameAuthInfo(false);
                }

                break;
            }
            // Each tab scrolls its section to just below the tab strip, and the first tab scrolls
            // to the top.
            case R.id.auctionDetailTab1:
                if (auctionDetailNsv != null)
                    auctionDetailNsv.smoothScrollTo(0, 0, 1000);
                break;
            case R.id.auctionDetailTab2:
                // The synthesis tab scrolls only while that section is visible; onAuctionDetail
                // hides both the section and this tab when there is no synthesis info.
                if (auctionDetailSynthesizeContainer != null && auctionDetailSynthesizeContainer.getVisibility() == View.VISIBLE) {
                    scrollToView(auctionDetailSynthesizeContainer);
                }
                break;
            case R.id.auctionDetailTab3:
                if (auctionDetailTradeInfoContainer != null)
                    scrollToView(auctionDetailTradeInfoContainer);
                break;
            case R.id.auctionDetailTab4:
                if (auctionDetailRecommendTitle != null)
                    scrollToView(auctionDetailRecommendTitle);
                break;
            case R.id.auctionDetailSynthesizeTo:
                // No case above has set bundle on this path, so MySynthesisActivity opens without
                // extras.
                navigate(bundle, MySynthesisActivity.class, 10032);
                break;
            case R.id.auctionDetailTradeInfoTimes: {
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                    return;
                }
                String bidAuctionNo = auctionNo;
                // The bid-record dialog gets the auction number and the detail status, so it needs
                // a loaded detail. The exchange, split and synthesis dialogs below use only the
                // auction number.
                String status = detailEntity.getStatus();
                if (delayListDialog == null) {
                    delayListDialog = new BidRecordDialog(bidAuctionNo, status, this);
                    delayListDialog.configureDialog(null, new DelayListDialogRelease(this));
                    delayListDialog.show(getSupportFragmentManager(), "nft_info_delay_list_dialog");
                }
                break;
            }
            case R.id.auctionDetailTradeInfoExchange: {
                String exchangeAuctionNo = auctionNo;
                if (exchangeListDialog == null) {
                    exchangeListDialog = new ExchangeRecordDialog(exchangeAuctionNo, this);
                    exchangeListDialog.setDialogParams(null, new ExchangeListDialogRelease(this));
                    exchangeListDialog.show(getSupportFragmentManager(), "nft_info_exchange_list_dialog");
                }
                break;
            }
            case R.id.auctionDetailSynthesizePartVersion: {
                String naturalCode = auctionNo;
                if (splitInfoDialog == null) {
                    splitInfoDialog = new NftSplitVersionDialog(naturalCode, this);
                    splitInfoDialog.buildConfig(null, new SplitDialogRelease(this));
                    splitInfoDialog.show(getSupportFragmentManager(), "nft_info_split_dialog");
                }
                break;
            }
            case R.id.auctionDetailSynthesizeProgress: {
                String code2 = auctionNo;
                if (synthesizeInfoDialog == null) {
                    synthesizeInfoDialog = new NftSynthesizeProgressDialog(code2, this);
                    synthesizeInfoDialog.buildConfig(null, new SynthesizeDialogRelease(this));
                    synthesizeInfoDialog.show(getSupportFragmentManager(), "nft_info_synthesize_dialog");
                }
                break;
            }

            case R.id.ivComponentActionBarBack:
                finish();
                break;
            case R.id.ivComponentActionBarRightImageMenu:

                // Share info may still be loading. A tap before it arrives requests it again and
                // shows a toast instead of opening the poster.
                if (shareInfoEntity == null) {
                    if (shareInfoPresenter != null)
                        shareInfoPresenter.loadShareInfo(auctionNo, true);

                    showCenterToast(getString(R.string.dialog_nft_detail_share_hint1));
                } else if (posterShareDialog == null) {
                    // The poster dialog is built once, with a non-cancelable full-size config. Its
                    // release listener wraps PosterShareDialogRelease, and this activity acts as
                    // its loading view.
                    posterShareDialog = new PosterShareDialog();
                    PosterShareDialogRelease release = new PosterShareDialogRelease(this);
                    PosterReleaseListener callback = new PosterReleaseListener(posterShareDialog, release);
                    posterShareDialog.releaseListener = callback;
                    DialogConfig config = new DialogConfig();
                    config.themeResId = R.style.Dialog_NoTitle_BottomIn;
                    config.gravity = 17;
                    config.layoutResId = R.layout.dialog_auction_detail_share_v150;
                    config.animationStyle = 3;
                    config.cancelable = false;
                    config.canceledOnTouchOutside = false;
                    config.fullscreen = false;
                    config.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    config.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    config.dimBackground = false;
                    config.durationMillis = 2000L;
                    config.dismissListener = null;
                    config.callback = callback;
                    posterShareDialog.config = config;

                    String nftPageUrl = shareInfoEntity.getNftPageUrl();
                    posterShareDialog.productImg = shareInfoEntity.getProductImg();
                    // Falls back to the H5 base URL when the share info has no page URL.
                    posterShareDialog.pageUrl = TextUtils.isEmpty(nftPageUrl)
                            ? AppUtils.getH5BaseUrl(BaseApplication.instance) : nftPageUrl;
                    posterShareDialog.price = shareInfoEntity.getPrice();
                    posterShareDialog.productName = shareInfoEntity.getProductName();
                    posterShareDialog.penName = shareInfoEntity.getPenName();
                    posterShareDialog.themeName = shareInfoEntity.getThemeName();
                    posterShareDialog.serialNum = shareInfoEntity.getSerialNum();
                    posterShareDialog.currentHolder = shareInfoEntity.getCurrentHolder();
                    posterShareDialog.loadingView = this;
                    // The typeface is loaded only when the dialog has no asset manager yet.
                    if (posterShareDialog.assetManager == null) {
                        posterShareDialog.assetManager = getAssets();
                        posterShareDialog.typeface = Typeface.createFromAsset(posterShareDialog.assetManager, "din_bold.ttf");
                    }
                    posterShareDialog.show(getSupportFragmentManager(), "share_nft_v150");
                }

                break;
            case R.id.auctionDetailNftPlay: {
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                    return;
                }
                // Playback needs a file with a non-empty address. The preview type then follows
                // the file type.
                if (detailEntity.getAuctionDetailFileVO() == null
                        || detailEntity.getAuctionDetailFileVO().getFileVO() == null
                        || TextUtils.isEmpty(detailEntity.getAuctionDetailFileVO().getFileVO().getAddress())) {
                    showCenterToast(getString(R.string.auction_detail_preview_hint1));
                    return;
                }
                bundle = new Bundle();
                PreviewListEntity previewListEntity = new PreviewListEntity();
                ArrayList<PreviewInfoEntity> previewInfoEntityList = new ArrayList<>();
                PreviewInfoEntity previewInfoEntity;
                // File type 0 counts as an image, as it does in the cover list. The codes match
                // openCoverPreview, with 0 for images and 2 for video; audio uses 1 and adds its
                // first frame as the cover.
                if (SupFileTypeEnum.IMAGE.getStatusCode() == PreviewUtils.getFileType(detailEntity)
                        || PreviewUtils.getFileType(detailEntity) == 0) {
                    previewInfoEntity = PreviewUtils.createPreviewInfo(0);
                    previewInfoEntity.setObsHash(detailEntity.getAuctionDetailFileVO().getFileVO().getAddress());
                } else if (SupFileTypeEnum.AUDIO.getStatusCode() == PreviewUtils.getFileType(detailEntity)) {
                    previewInfoEntity = PreviewUtils.createPreviewInfo(1);
                    previewInfoEntity.setObsHash(detailEntity.getAuctionDetailFileVO().getFileVO().getAddress());
                    previewInfoEntity.setCoverHash(detailEntity.getAuctionDetailFileVO().getFileVO().getFirstFrame());
                } else if (SupFileTypeEnum.VIDEO.getStatusCode() == PreviewUtils.getFileType(detailEntity)) {
                    previewInfoEntity = PreviewUtils.createPreviewInfo(2);
                    previewInfoEntity.setObsHash(detailEntity.getAuctionDetailFileVO().getFileVO().getAddress());
                } else {
                    showCenterToast(getString(R.string.file_not_support_to_preview));
                    return;
                }
                previewInfoEntityList.add(previewInfoEntity);
                previewListEntity.setPreviewInfoEntityList(previewInfoEntityList);
                bundle.putSerializable("bean", previewListEntity);
                navigate(bundle, NFTPreviewListActivity.class, -1);
                break;
            }
            default:
                break;
        }

    }

    @Override
    public void lazyLoad() {
        // Fires the four opening requests: the detail with a loading indicator, share info, the
        // wallet balance and the password status. Their callbacks fill detailEntity,
        // shareInfoEntity, balance and passwordSet, which the click paths check.
        if (TextUtils.isEmpty(auctionNo))
            return;
        loadDetail(true);
        if (shareInfoPresenter != null)
            shareInfoPresenter.loadShareInfo(auctionNo, true);
        if (accountBalancePresenter != null)
            accountBalancePresenter.loadAccountBalance(true);
        refreshPasswordStatus();
    }

    @Override
    public void releaseResources() {
        // Both handlers are stopped first, so no reload or countdown tick runs against detached
        // presenters or a destroyed WebView.
        removeHandlerCallbacks(countdownHandler);
        removeHandlerCallbacks(refreshHandler);
        if (shareInfoPresenter != null)
            shareInfoPresenter.detachView();
        if (detailPresenter != null)
            detailPresenter.detachView();
        if (nameAuthPresenter != null)
            nameAuthPresenter.detachView();
        if (accountBalancePresenter != null)
            accountBalancePresenter.detachView();
        if (accountPasswordPresenter != null)
            accountPasswordPresenter.detachView();
        if (WeixinShareHelper.WxApiHelper.INSTANCE.shareListener == this)
            WeixinShareHelper.WxApiHelper.INSTANCE.shareListener = null;

        if (auctionDetailChart != null) {
            // The chart WebView is removed from its parent and then stopped. Next, JavaScript is
            // turned off and its history and child views are cleared, and only then is it
            // destroyed.
            ViewParent parent = auctionDetailChart.getParent();
            if (parent != null) {
                ViewGroup vp = (ViewGroup) parent;
                vp.removeView(auctionDetailChart);
            }
            auctionDetailChart.stopLoading();
            auctionDetailChart.getSettings().setJavaScriptEnabled(false);
            auctionDetailChart.clearHistory();
            auctionDetailChart.clearView();
            auctionDetailChart.removeAllViews();
            auctionDetailChart.destroy();
        }
    }

    public final void scrollToView(View view) {
        if (auctionDetailNsv != null) {
            // Subtracts the tab strip's bottom so the section lands just under it. For example, a
            // section top of 1200 with a strip bottom of 150 scrolls to 1050.
            int targetTop = view.getTop();
            int targetHeight = auctionDetailTabContainer == null ? 0 : auctionDetailTabContainer.getBottom();
            auctionDetailNsv.smoothScrollTo(0, targetTop - targetHeight, 1000);
        }
    }

    public final void loadDetail(boolean showLoading) {
        // showLoading is false for background reloads, namely the five-second refresh, the retry
        // after a missing detail, and the return from order confirmation. Only lazyLoad passes
        // true.
        if (detailPresenter != null)
            detailPresenter.loadAuctionDetail(auctionNo, showLoading);
    }

    public final void setBuyEnabled(boolean enabled) {
        if (auctionDetailBottomBuy != null)
            auctionDetailBottomBuy.setEnabled(enabled);
    }

    public final void setBuyButtonText(boolean available) {
        if (auctionDetailBottomBuy != null) {
            // true shows the normal buy text; false shows the other text, which onAuctionDetail
            // pairs with a disabled button when the user holds the latest deal record.
            auctionDetailBottomBuy.setText(available ? R.string.auction_detail_bottom_buy : R.string.auction_detail_buy_first);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo info) {
        // Any AuctionIncomeInfo event on the main thread closes this page, whatever it carries.
        finish();
    }

    public final void setAuctionStatus(boolean status, boolean about) {
        // status picks the running or finished label. The four countdown views show only when
        // status and about are both true; onAuctionDetail passes about as true while a delayed
        // trade is inside its time window.
        if (auctionDetailStatus != null) {
            auctionDetailStatus.setText(status ? R.string.auction_doing : R.string.auction_done);
        }
        if (auctionDetailTimeHint != null) {
            auctionDetailTimeHint.setVisibility(status && about ? View.VISIBLE : View.GONE);
        }
        if (auctionDetailTime1 != null) {
            auctionDetailTime1.setVisibility(status && about ? View.VISIBLE : View.GONE);
        }
        if (auctionDetailTimeDiv != null) {
            auctionDetailTimeDiv.setVisibility(status && about ? View.VISIBLE : View.GONE);
        }
        if (auctionDetailTime2 != null) {
            auctionDetailTime2.setVisibility(status && about ? View.VISIBLE : View.GONE);
        }
    }

    public final void updateRightSection(NFTRightType rightType, String rightName) {
        // NONE hides the whole rights badge and stops. The other types keep it visible and choose
        // its drawables.
        if (auctionDetailRightBg != null) {
            auctionDetailRightBg.setVisibility(rightType == NFTRightType.NONE ? View.GONE : View.VISIBLE);
        }
        if (rightType == NFTRightType.NONE) return;

        if (auctionDetailRightBg != null) {
            // Only NOT_OWNER_EXCHANGE and OWNER_EXCHANGE get the enabled background, frame and
            // logo; EXCHANGE_FINISH and OUT_OF_TIME get the disabled set.
            auctionDetailRightBg.setBackgroundResource(rightType == NFTRightType.NOT_OWNER_EXCHANGE
                    || rightType == NFTRightType.OWNER_EXCHANGE ? R.drawable.bg_round_100_nft_right : R.drawable.bg_round_100_nft_right_disable);
        }
        if (auctionDetailRightBg1 != null) {
            auctionDetailRightBg1.setBackgroundResource(rightType == NFTRightType.NOT_OWNER_EXCHANGE
                    || rightType == NFTRightType.OWNER_EXCHANGE ? R.drawable.nft_right_bg1 : R.drawable.nft_right_bg1_disable);
        }
        if (auctionDetailRightBg2 != null) {
            auctionDetailRightBg2.setBackgroundResource(rightType == NFTRightType.NOT_OWNER_EXCHANGE
                    || rightType == NFTRightType.OWNER_EXCHANGE ? R.drawable.nft_right_logo : R.drawable.nft_right_logo_disable);
        }
        // The status stamp shows only for finished or expired rights, using the expired image for
        // OUT_OF_TIME. All other types hide it.
        if (rightType == NFTRightType.EXCHANGE_FINISH || rightType == NFTRightType.OUT_OF_TIME) {
            if (auctionDetailRightBg3 != null) {
                auctionDetailRightBg3.setVisibility(View.VISIBLE);
                auctionDetailRightBg3.setBackgroundResource(rightType == NFTRightType.OUT_OF_TIME ? R.drawable.nft_right_status_outtime : R.drawable.nft_right_status_finish);
            }
        } else {
            if (auctionDetailRightBg3 != null) {
                auctionDetailRightBg3.setVisibility(View.GONE);
            }
        }
        if (auctionDetailRightName != null) {
            auctionDetailRightName.setText(TextUtils.isEmpty(rightName) ? getString(R.string.auction_detail_unknown_right)
                    : rightName);
        }

        if (auctionDetailRightToUse != null) {
            // The right-to-use label shows only for OWNER_EXCHANGE, which onAuctionDetail maps
            // from the INIT display status; the other types clear it.
            auctionDetailRightToUse.setText(rightType == NFTRightType.OWNER_EXCHANGE ? getString(R.string.auction_detail_right_to_use) : "");
        }
    }

    public final void showCountdownTime(long currentTimeMillis) {
        // Zero or negative time leaves the last shown values in place. Otherwise it splits the
        // milliseconds into whole minutes and leftover seconds, both formatted with the same
        // string. For example, 125000 ms gives 2 minutes and 5 seconds.
        if (currentTimeMillis <= 0) {
            return;
        }
        long seconds = 0;
        long minutes = 0;
        if (currentTimeMillis > 0) {
            seconds = (currentTimeMillis % 60000) / 1000;
            minutes = currentTimeMillis / 60000;
            if (auctionDetailTime1 != null)
                auctionDetailTime1.setText(getString(R.string.auction_time1, minutes));
            if (auctionDetailTime2 != null)
                auctionDetailTime2.setText(getString(R.string.auction_time1, seconds));
        }
    }

    public final void refreshRecommendCountdown(long millisInFuture) {
        // 列表中是否有进行中的
        boolean isHaveAuctioning = false;
        // Does nothing unless at least one recommended item is in the AUCTIONING status. Otherwise
        // it hands the server clock to the adapter's time provider and redraws the whole list,
        // after resetting span assignments so the staggered grid lays out again.
        if (recommendList != null && recommendList.size() > 0) {
            for (int i = 0; i < recommendList.size(); i++) {
                if (recommendList.get(i) != null
                        && ProductStatusEnum.AUCTIONING.getName().equals(recommendList.get(i).getStatus())) {
                    isHaveAuctioning = true;
                    break;
                }
            }
        }
        if (!isHaveAuctioning) {
            return;
        }
        if (recommendLayoutManager != null) {
            recommendLayoutManager.invalidateSpanAssignments();
        }
        if (recommendAdapter != null) {
            AuctioningTimeProvider provider = recommendAdapter.auctioningProvider;
            if (provider != null) {
                provider.currentTime = millisInFuture;
            }
            recommendAdapter.notifyDataSetChanged();
        }
    }

    public final void tickCountdown() {
        // Passes this handler to removeHandlerCallbacks before anything else. onAuctionDetail also
        // calls this method directly while a tick may already be pending.
        this.removeHandlerCallbacks(countdownHandler);

        refreshRecommendCountdown(serverTime);

        // 如果是延时交易
        if (detailEntity != null
                && detailEntity.getTradeInfoVO() != null
                && TransactionModeEnum.DELAYED.getStatus().equals(detailEntity.getTradeInfoVO().getTransactionMode())
                && detailEntity.getStartTime() < serverTime && detailEntity.getEndTime() > serverTime) {
            // A delayed trade that has started but not ended shows the minutes and seconds left
            // and passes the same remainder to the open bid dialog.
            showCountdownTime(detailEntity.getEndTime() - serverTime);
            if (biddingDialog != null) {
                biddingDialog.updateCountdown(detailEntity.getEndTime() - serverTime);
            }
        } else if (detailEntity != null
                && detailEntity.getTradeInfoVO() != null
                && TransactionModeEnum.DELAYED.getStatus().equals(detailEntity.getTradeInfoVO().getTransactionMode())
                && detailEntity.getEndTime() > 0 && detailEntity.getEndTime() <= serverTime) {

            // A delayed trade whose positive end time has passed the clock is marked finished and
            // the bottom bar is hidden. The bid dialog still receives the zero or negative
            // remainder.
            setAuctionStatus(false, false);
            if (auctionDetailBottomContainer != null) {
                auctionDetailBottomContainer.setVisibility(View.GONE);
            }
            if (biddingDialog != null) {
                biddingDialog.updateCountdown(detailEntity.getEndTime() - serverTime);
            }
        }

        // 再加一秒会溢出时停在最大值
        if (serverTime > Long.MAX_VALUE - 1000L) {
            // Near Long.MAX_VALUE the clock is pinned there and no further tick is posted, which
            // ends the loop. The recommend timers and a running delayed countdown are refreshed
            // once more at the pinned value.
            serverTime = Long.MAX_VALUE;
            refreshRecommendCountdown(serverTime);

            // 如果是延时交易
            if (detailEntity != null
                    && detailEntity.getTradeInfoVO() != null
                    && TransactionModeEnum.DELAYED.getStatus().equals(detailEntity.getTradeInfoVO().getTransactionMode())
                    && detailEntity.getStartTime() < serverTime && detailEntity.getEndTime() > serverTime) {
                showCountdownTime(detailEntity.getEndTime() - serverTime);

                // In this branch the bid dialog is updated only while the detail status is "1".
                if (biddingDialog != null && "1".equals(detailEntity.getStatus())) {
                    biddingDialog.updateCountdown(detailEntity.getEndTime() - serverTime);
                }
            }
        } else {
            // Normal case: the clock moves forward one second and the next tick is posted in 1000
            // ms, keeping serverTime roughly in step with real time between detail reloads.
            serverTime += 1000;
            if (countdownHandler != null)
                countdownHandler.sendEmptyMessageDelayed(1000, 1000L);
        }
    }

    public final void resetTradeInfo() {

    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onMessage(String hint) {
        // Presenter progress messages reuse the loading indicator, with the hint as its text.
        showLoading(hint);
    }

    @Override
    public void onRequestError(int code, String errorCode, String message) {
        // Request failures show only the message as a toast; the codes are not used.
        showCenterToast(message);
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onShareInfo(ShareNFTInfoEntity entity) {
        this.shareInfoEntity = entity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(PosterEvent event) {
        // Each poster event opens the share-type picker once while the field is null. The picker's
        // choice goes to ActionSelectCallback together with the event.
        if (shareTypeDialog == null) {
            shareTypeDialog = new ShareTypeDialog();
            shareTypeDialog.initConfig(null, new ShareTypeDialogRelease(this));
            shareTypeDialog.listener = new ActionSelectCallback(this, event);
            shareTypeDialog.show(getSupportFragmentManager(), "share_theme_type");
        }
    }

    @Override
    public void onShareCancel() {

    }

    @Override
    public void onDialogDismissed() {
        dismissLoading();
    }

    @Override
    public void onLoadingShow() {
        showLoading(null);
    }

    @Override
    public void onAuctionDetail(AuctionDetailNewEntity data, long serverTime) {
        // The data and the clock are stored before the null check, so an empty response still
        // resets serverTime and clears detailEntity.
        this.detailEntity = data;
        this.serverTime = serverTime;
        if (data == null)
            return;

        // The first real data hides the cover overlay shown by initData.
        if (auctionDetailCover != null) {
            auctionDetailCover.setVisibility(View.GONE);
        }

        // 藏品预览
        boolean videoPreviewChanged;
        // videoPreviewChanged ends up true when the incoming video key equals the stored one, or
        // when none was stored and none arrives. It is false when a new key is stored or a stored
        // key is dropped. Together with noChange, it decides below whether the pager is rebuilt.
        if (data.getAuctionDetailFileVO() != null
                && data.getAuctionDetailFileVO().getVideoFile() != null
                && !TextUtils.isEmpty(data.getAuctionDetailFileVO().getVideoFile().getObjectKey())) {
            if (data.getAuctionDetailFileVO().getVideoFile().getObjectKey().equals(this.videoObjectKey)) {
                videoPreviewChanged = true;
            } else {
                this.videoObjectKey = data.getAuctionDetailFileVO().getVideoFile().getObjectKey();
                videoPreviewChanged = false;
            }
        } else {
            videoPreviewChanged = TextUtils.isEmpty(this.videoObjectKey);
            this.videoObjectKey = null;
        }

        if (imageAddresses == null)
            imageAddresses = new ArrayList<>();
        boolean noChange = true;
        // Syncs imageAddresses in place with the new file list and trims extra tail entries first;
        // any trim or any index whose value differs sets noChange to false. For example, old [a,
        // b, c] with files [a, x] becomes [a, x] with noChange false. When the response has no
        // files, the list keeps its previous contents.
        if (data.getAuctionDetailFileVO() != null
                && data.getAuctionDetailFileVO().getFiles() != null
                && data.getAuctionDetailFileVO().getFiles().size() > 0) {
            int total = data.getAuctionDetailFileVO().getFiles().size();
            int oldTotal = this.imageAddresses != null ? this.imageAddresses.size() : 0;

            if (oldTotal > total) {
                noChange = false;
                for (int i = oldTotal - 1; i >= total; i--) {
                    this.imageAddresses.remove(i);
                }
            }

            for (int i = 0; i < total; i++) {
                FilesEntity entity = data.getAuctionDetailFileVO().getFiles().get(i);
                // Image files and files of type 0 contribute their address, compared with the
                // stored entry; two empty values count as equal.
                if (entity != null && (SupFileTypeEnum.IMAGE.getStatusCode() == entity.getSupFileType()
                        || entity.getSupFileType() == 0)) { // 图片类型
                    if ((this.imageAddresses.size() > i && !TextUtils.isEmpty(entity.getAddress()) && entity.getAddress().equals(this.imageAddresses.get(i)))
                            || (this.imageAddresses.size() > i && TextUtils.isEmpty(this.imageAddresses.get(i)) && TextUtils.isEmpty(entity.getAddress()))) {
                        if (noChange)
                            noChange = true;
                    } else {
                        noChange = false;
                    }

                    if (this.imageAddresses.size() > i) {
                        this.imageAddresses.remove(i);
                        this.imageAddresses.add(i, entity.getAddress());
                    } else {
                        this.imageAddresses.add(entity.getAddress());
                    }
                } else if (entity != null && (SupFileTypeEnum.AUDIO.getStatusCode() == entity.getSupFileType() || SupFileTypeEnum.VIDEO.getStatusCode() == entity.getSupFileType())) {
                    // Audio and video files contribute their first-frame image instead of the
                    // media address, so the pager always shows a still picture for them.
                    if ((this.imageAddresses.size() > i && !TextUtils.isEmpty(entity.getFirstFrame()) && entity.getFirstFrame().equals(this.imageAddresses.get(i)))
                            || (this.imageAddresses.size() > i && TextUtils.isEmpty(this.imageAddresses.get(i)) && TextUtils.isEmpty(entity.getFirstFrame()))) {
                        if (noChange)
                            noChange = true;
                    } else {
                        noChange = false;
                    }

                    if (this.imageAddresses.size() > i) {
                        this.imageAddresses.remove(i);
                        this.imageAddresses.add(i, entity.getFirstFrame());
                    } else {
                        this.imageAddresses.add(entity.getFirstFrame());
                    }
                } else {
                    if (entity == null) { // 没有查到地址
                        // A null file entry keeps its index with an empty string, which later
                        // shows the placeholder image. This keeps the pager positions and preview
                        // indexes aligned with the file list.
                        if ((this.imageAddresses.size() > i && TextUtils.isEmpty(this.imageAddresses.get(i)))) {
                            if (noChange)
                                noChange = true;
                        } else {
                            noChange = false;
                        }

                        if (this.imageAddresses.size() > i) {
                            this.imageAddresses.remove(i);
                            this.imageAddresses.add(i, "");
                        } else {
                            this.imageAddresses.add("");
                        }
                    } else {
                        // Any other file type is treated like an image and keeps its address.
                        if ((this.imageAddresses.size() > i && !TextUtils.isEmpty(entity.getAddress()) && entity.getAddress().equals(this.imageAddresses.get(i)))
                                || (this.imageAddresses.size() > i && TextUtils.isEmpty(this.imageAddresses.get(i)) && TextUtils.isEmpty(entity.getAddress()))) {
                            if (noChange)
                                noChange = true;
                        } else {
                            noChange = false;
                        }

                        if (this.imageAddresses.size() > i) {
                            this.imageAddresses.remove(i);
                            this.imageAddresses.add(i, entity.getAddress());
                        } else {
                            this.imageAddresses.add(entity.getAddress());
                        }
                    }
                }
            }
        }

        // The pager and its listener are rebuilt only when the video key or any cover address
        // changed, so the five-second reloads do not reset the current page while nothing differs.
        if (!videoPreviewChanged || !noChange) {

            int screenHeight = getResources().getDisplayMetrics().widthPixels;
            ArrayList<View> views = new ArrayList<>();

            View view1;
            // The video page comes first and uses the first cover address as its poster, or the
            // placeholder when that is empty. Tapping it goes to ShowFirstTabClick.
            if (!TextUtils.isEmpty(videoObjectKey)) {
                view1 = LayoutInflater.from(BaseApplication.instance)
                        .inflate(R.layout
                                .item_v151_nft_detail_cover_video, null);
                ImageView ivNftImage1 = view1.findViewById(R.id.coverImg);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ivNftImage1.getLayoutParams();
                params1.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                params1.height = screenHeight;
                ivNftImage1.setLayoutParams(params1);
                if (imageAddresses != null && imageAddresses.size() > 0 && !TextUtils.isEmpty(imageAddresses.get(0))) {
                    // Requests a 600 by 600 fill-resized copy of the object from the environment's
                    // storage host.
                    String address = String.format("https://obs.%s.media-store.example/%s?x-image-process=image/resize,m_fill,h_600,w_600",
                            AppUtils.getEnvName(getApplicationContext()), imageAddresses.get(0));
                    Glide.with(this).load(address).dontAnimate().into(ivNftImage1);
                } else {
                    ivNftImage1.setImageResource(R.drawable.gallery_pick_photo);
                }
                ivNftImage1.setOnClickListener(new ShowFirstTabClick(this));
                views.add(view1);
            }

            if (imageAddresses != null && imageAddresses.size() > 0) {
                int total = imageAddresses.size();
                for (int i = 0; i < total; i++) {
                    View view2 = LayoutInflater.from(BaseApplication.instance)
                            .inflate(R.layout
                                    .item_v151_nft_detail_cover_img, null);
                    ImageView ivNftImage2 = view2.findViewById(R.id.coverImg);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) ivNftImage2.getLayoutParams();
                    params2.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    params2.height = screenHeight;
                    ivNftImage2.setLayoutParams(params2);
                    if (!TextUtils.isEmpty(imageAddresses.get(i))) {
                        String address = String.format("https://obs.%s.media-store.example/%s?x-image-process=image/resize,m_fill,h_600,w_600",
                                AppUtils.getEnvName(getApplicationContext()), imageAddresses.get(i));
                        Glide.with(this).load(address).dontAnimate().into(ivNftImage2);
                    } else {
                        ivNftImage2.setImageResource(R.drawable.gallery_pick_photo);
                    }
                    int position = i;
                    // The image pages report their position offset by one when a video page
                    // sits before them in the preview list that openCoverPreview builds.
                    ivNftImage2.setOnClickListener(new ShowTabClick(this,
                            TextUtils.isEmpty(videoObjectKey) ? position : position + 1));
                    views.add(view2);
                }
            }

            // The indicator restarts at page 1 of the new total whenever the pager is rebuilt.
            pageCount = views.size();
            updatePageIndicator(1, pageCount);

            if (auctionDetailVP != null) {
                auctionDetailVP.setAdapter(new GuideNewActivity.GuidePagerAdapter(views));
            }
            if (auctionDetailVP != null) {
                // Old listeners are cleared first, so each rebuild leaves exactly one
                // PageChangeListener on the pager.
                auctionDetailVP.clearOnPageChangeListeners();
                auctionDetailVP.addOnPageChangeListener(new PageChangeListener(this));
            }
        }

        // The play button's left icon follows the main file type: audio or video get their own
        // icons, and anything else gets the picture icon.
        if (auctionDetailNftPlay != null) {
            Drawable drawableLeft;
            if (data.getAuctionDetailFileVO() != null
                    && data.getAuctionDetailFileVO().getFileVO() != null
                    && SupFileTypeEnum.AUDIO.getStatusCode() == PreviewUtils.getFileType(data)) {
                drawableLeft = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.drawable.nft_preview_play_audio, null);
            } else if (data.getAuctionDetailFileVO() != null
                    && data.getAuctionDetailFileVO().getFileVO() != null
                    && SupFileTypeEnum.VIDEO.getStatusCode() == PreviewUtils.getFileType(data)) {
                drawableLeft = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.drawable.nft_preview_play_video, null);
            } else {
                drawableLeft = getResources().getDrawable(R.drawable.nft_preview_play_pic);
            }
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            auctionDetailNftPlay.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        }

        // The auction counts as running when the status is "1" or "0". The countdown views show
        // only for a delayed trade whose start is before the clock and whose end is after it.
        setAuctionStatus("1".equals(data.getStatus())
                || "0".equals(data.getStatus()),
                data.getTradeInfoVO() != null
                        && TransactionModeEnum.DELAYED.getStatus().equals(data.getTradeInfoVO().getTransactionMode())
                        && data.getStartTime() < serverTime && data.getEndTime() > serverTime);

        // 如果是延时交易
        if (data.getTradeInfoVO() != null
                && TransactionModeEnum.DELAYED.getStatus().equals(data.getTradeInfoVO().getTransactionMode())
                && data.getStartTime() < serverTime && data.getEndTime() > serverTime) {
            // Starts the one-second countdown loop for a running delayed trade. tickCountdown
            // hands the handler to removeHandlerCallbacks before posting its next tick.
            showCountdownTime(data.getEndTime() - serverTime);
            tickCountdown();
        }

        // Every detail response schedules another silent reload in five seconds, so the page keeps
        // polling for as long as it is open.
        if (refreshHandler != null)
            refreshHandler.sendEmptyMessageDelayed(1000, 5000L);

        String name = data.getName();
        if (auctionDetailName != null) {
            auctionDetailName.setText(TextUtils.isEmpty(name) ? getString(R.string.auction_detail_unknown_name) : name);
        }

        String level = String.valueOf(data.getLevel());
        // Only levels 1 to 10 show the level badge; any other value hides it.
        boolean isFit = "9".equals(level) || "10".equals(level) || "7".equals(level)
                || "8".equals(level) || "5".equals(level) || "6".equals(level)
                || "3".equals(level) || "4".equals(level) || "1".equals(level)
                || "2".equals(level);
        String levelValue = String.valueOf(data.getLevel());
        String levelName = data.getLevelName();
        if (auctionDetailLevelName != null) {
            auctionDetailLevelName.setVisibility(isFit ? View.VISIBLE : View.GONE);
        }
        if (isFit) {
            if (auctionDetailLevelName != null) {
                auctionDetailLevelName.setText(TextUtils.isEmpty(levelName) ? "" : levelName);
                Drawable drawableEnd;
                // Levels share icons in pairs: 1 and 2 use the first icon, 3 and 4 the second, and
                // so on up to 9 and 10. For example, level 6 gets icon_my_synthsis_3.
                if ("3".equals(levelValue) || "4".equals(levelValue)) {
                    drawableEnd = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.mipmap.icon_my_synthsis_2, null);
                } else if ("5".equals(levelValue) || "6".equals(levelValue)) {
                    drawableEnd = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.mipmap.icon_my_synthsis_3, null);
                } else if ("7".equals(levelValue) || "8".equals(levelValue)) {
                    drawableEnd = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.mipmap.icon_my_synthsis_4, null);
                } else if ("9".equals(levelValue) || "10".equals(levelValue)) {
                    drawableEnd = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.mipmap.icon_my_synthsis_5, null);
                } else {
                    drawableEnd = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.mipmap.icon_my_synthsis_1, null);
                }
                drawableEnd.setBounds(0, 0, drawableEnd.getMinimumWidth(), drawableEnd.getMinimumHeight());
                auctionDetailLevelName.setCompoundDrawablesWithIntrinsicBounds(drawableEnd, null, null, null);
            }
        }

        // The derivative row shows only when the detail carries derivative info. Its image is
        // loaded as a bitmap into DerivativeImageTarget.
        boolean existDerivative = data.getDerivativeByNftVO() != null;
        String derivativeImg = data.getDerivativeByNftVO() != null ? data.getDerivativeByNftVO().getDerivativeImg() : "";
        String derivativeName = data.getDerivativeByNftVO() != null ? data.getDerivativeByNftVO().getDerivativeName() : "";
        long derivativePrice = data.getDerivativeByNftVO() != null ? data.getDerivativeByNftVO().getDerivativePrice() : 0;
        long derivativeTotalAmount = data.getDerivativeByNftVO() != null ? data.getDerivativeByNftVO().getTotalAmount() : 0;

        if (auctionDetailDerivativeContainer != null) {
            auctionDetailDerivativeContainer.setVisibility(existDerivative ? View.VISIBLE : View.GONE);
        }
        if (existDerivative) {
            if (auctionDetailDerivativeInfoImg != null) {
                String address = String.format("https://obs.%s.media-store.example/%s?x-image-process=image/resize,m_fill,h_250,w_250",
                        AppUtils.getEnvName(getApplicationContext()), derivativeImg);
                Glide.with(this).load(address)
                        .asBitmap()
                        .dontAnimate()
                        .into(new DerivativeImageTarget(this, auctionDetailDerivativeInfoImg));
            }

            if (auctionDetailDerivativeName != null) {
                auctionDetailDerivativeName.setText(TextUtils.isEmpty(derivativeName)
                        ? getString(R.string.auction_detail_unknown_name) : derivativeName);
            }

            if (auctionDetailDerivativePrice != null) {
                // Prices are held in hundredths and divided by 100 for display, so 1999 shows as
                // 19.99. Zero or negative amounts show as 0.
                double dervivativePriceValue = derivativePrice > 0 ? derivativePrice / 100.0 : 0;
                auctionDetailDerivativePrice.setText(getString(R.string.common_price_decimal_2_point_with_unit, dervivativePriceValue));

                if (dinBoldTypeface != null)
                    auctionDetailDerivativePrice.setTypeface(dinBoldTypeface);
            }
            if (auctionDetailDerivativeSharePrice != null) {
                double derivativeTotalAmountValue = derivativeTotalAmount > 0 ? derivativeTotalAmount / 100.0 : 0;
                auctionDetailDerivativeSharePrice.setText(getString(R.string.auction_detail_derivative_share_earn, derivativeTotalAmountValue));
            }
        }

        NFTRightType rightType;
        String rightName;
        // Maps the display status to a badge type: INIT becomes OWNER_EXCHANGE, DONE becomes
        // EXCHANGE_FINISH, EXPIRED becomes OUT_OF_TIME, and any other status becomes
        // NOT_OWNER_EXCHANGE. A missing privilege object becomes NONE, which hides the badge.
        if (data.getAuctionPrivilegeVO() == null) {
            rightType = NFTRightType.NONE;
            rightName = "";
            updateRightSection(rightType, rightName);
        } else {
            AuctionDetailRightEntity entity = data.getAuctionPrivilegeVO();
            if (entity == null) {
                updateRightSection(NFTRightType.NONE, "");
            } else {
                rightName = !TextUtils.isEmpty(entity.getName()) ? entity.getName() : "";
                NFTRightType nftRightType;
                if (DisplayStatusEnum.INIT.getCode().equals(entity.getDisplayStatus())) {
                    nftRightType = NFTRightType.OWNER_EXCHANGE;
                } else if (DisplayStatusEnum.DONE.getCode().equals(entity.getDisplayStatus())) {
                    nftRightType = NFTRightType.EXCHANGE_FINISH;
                } else if (DisplayStatusEnum.EXPIRED.getCode().equals(entity.getDisplayStatus())) {
                    nftRightType = NFTRightType.OUT_OF_TIME;
                } else {
                    nftRightType = NFTRightType.NOT_OWNER_EXCHANGE;
                }
                updateRightSection(nftRightType, rightName);
            }
        }

        // 作品主题
        String theme = data.getAuctionInfo() != null ? data.getAuctionInfo().getThemeName() : "";
        // 作品编号
        String code = data.getAuctionInfo() != null ? data.getAuctionInfo().getSerialNum() : "";
        // 作者
        String copyright = data.getAuctionInfo() != null && data.getAuctionInfo().getAuthorVO() != null
                ? data.getAuctionInfo().getAuthorVO().getPenName() : "";
        // 持有者
        String holder = data.getAuctionInfo() != null ? data.getAuctionInfo().getUserHash()
                : "";
        // 创作权益
        String copyright1 = data.getAuctionInfo() != null ? data.getAuctionInfo().getCreationRight()
                : "";
        // 持有收益
        long holdProceeds = data.getAuctionInfo() != null ? data.getAuctionInfo().getEarning()
                : 0;
        long gainByValue = data.getAuctionInfo() != null ? data.getAuctionInfo().getEarningsRate()
                : 0;

        if (auctionDetailInfoThemeValue != null) {
            auctionDetailInfoThemeValue.setText(TextUtils.isEmpty(theme) ? getString(R.string.auction_detail_unknown_theme) : theme);
        }
        if (auctionDetailInfoSerialCode != null) {
            auctionDetailInfoSerialCode.setText(TextUtils.isEmpty(code) ? getString(R.string.auction_detail_unknown_serial_code) : code);
        }
        if (auctionDetailInfoAuthorValue != null) {
            auctionDetailInfoAuthorValue.setText(TextUtils.isEmpty(copyright) ? getString(R.string.auction_detail_unknown_theme) : copyright);
        }
        if (auctionDetailInfoOwnerValue != null) {
            auctionDetailInfoOwnerValue.setText(TextUtils.isEmpty(holder) ? getString(R.string.auction_detail_unknown_owner) : holder);
        }
        if (auctionDetailInfoRightValue != null) {
            auctionDetailInfoRightValue.setText(TextUtils.isEmpty(copyright1) ? getString(R.string.auction_detail_unknown_right_desc) : copyright1);
        }
        if (auctionDetailInfoIncomeValue != null) {
            // Both income figures are in hundredths and shown on two lines; for example, earning
            // 250 and rate 1200 display as 2.5 and 12.
            String holdProceedsStr = getString(R.string.auction_detail_unknown_earn1, holdProceeds / 100.0);
            String gainByStr = getString(R.string.auction_detail_unknown_earn2, gainByValue / 100.0);
            auctionDetailInfoIncomeValue.setText(holdProceedsStr + "\n" + gainByStr);
        }

        // 作品合成
        boolean synthesized = data.getNftSynthesisInfoVO() != null;
        String partVersion = data.getNftSynthesisInfoVO() != null ? data.getNftSynthesisInfoVO().getFragmentVersion() : "";
        int partCount = data.getNftSynthesisInfoVO() != null ? data.getNftSynthesisInfoVO().getWait() : 0;
        int partCount1 = data.getNftSynthesisInfoVO() != null ? data.getNftSynthesisInfoVO().getFinish() : 0;

        // The synthesis section and its tab both depend on the presence of synthesis info. The
        // progress line shows the wait count, then the finish count.
        if (auctionDetailSynthesizeContainer != null) {
            auctionDetailSynthesizeContainer.setVisibility(synthesized ? View.VISIBLE : View.GONE);
        }
        if (synthesized) {
            if (auctionDetailSynthesizePartVersion != null) {
                auctionDetailSynthesizePartVersion.setText(TextUtils.isEmpty(partVersion) ? getString(R.string.auction_detail_unknown_name) : partVersion);
            }
            if (auctionDetailSynthesizeProgress != null) {
                auctionDetailSynthesizeProgress.setText(getString(R.string.auction_detail_synthesize_progress_value, partCount, partCount1));
            }
        }

        // 合成标签
        if (auctionDetailTab2 != null) {
            auctionDetailTab2.setVisibility(data.getNftSynthesisInfoVO() != null ? View.VISIBLE : View.GONE);
        }

        // 流转统计
        boolean immediateTrade = data.getTradeInfoVO() == null || !TransactionModeEnum.IMMEDIATE.getStatus().equals(data.getTradeInfoVO().getTransactionMode());
        // immediateTrade is true when trade info is absent or its mode is not IMMEDIATE. That case
        // gets the delay-mode label and the bid-count row, while an IMMEDIATE trade gets the
        // immediate label and hides the bid count.
        int delayTransactionCount = data.getTradeInfoVO() != null ? data.getTradeInfoVO().getTotalBiddingNum() : 0;
        int exchangeNum = data.getTradeInfoVO() != null ? data.getTradeInfoVO().getTotalSessionNum() : 0;

        if (auctionDetailTradeInfoMode != null) {
            auctionDetailTradeInfoMode.setText(getString(immediateTrade ? R.string.auction_detail_trade_mode_delay : R.string.auction_detail_trade_mode_immediate));
        }
        if (immediateTrade) {
            if (auctionDetailTradeInfoTimes != null) {
                auctionDetailTradeInfoTimes.setVisibility(View.VISIBLE);
                auctionDetailTradeInfoTimes.setText(getString(R.string.auction_detail_trade_mode_times, delayTransactionCount));
            }
            if (auctionDetailTradeInfoTimesName != null) {
                auctionDetailTradeInfoTimesName.setVisibility(View.VISIBLE);
            }
        } else {
            if (auctionDetailTradeInfoTimes != null) {
                auctionDetailTradeInfoTimes.setVisibility(View.GONE);
            }
            if (auctionDetailTradeInfoTimesName != null) {
                auctionDetailTradeInfoTimesName.setVisibility(View.GONE);
            }
        }
        if (auctionDetailTradeInfoExchange != null) {
            auctionDetailTradeInfoExchange.setText(getString(R.string.auction_detail_trade_mode_times, exchangeNum));
        }

        if (data.getTradeInfoVO() != null) {
            data.getTradeInfoVO().getTotalIncreaseRate();
        }
        if (data.getTradeInfoVO() != null) {
            data.getTradeInfoVO().getAveragePrice();
        }

        resetTradeInfo();

        // The list is cleared and refilled, so it stays the same object that was handed to the
        // adapter's constructor. With no recommended items, the no-data view shows instead.
        if (data.getActivityProductVOS() != null && data.getActivityProductVOS().size() > 0) {
            if (componentNoData != null)
                componentNoData.setVisibility(View.GONE);
            if (recommendList == null) {
                recommendList = new ArrayList<>();
            } else {
                recommendList.clear();
            }
            recommendList.addAll(data.getActivityProductVOS());
            // The first auctioning item starts the countdown loop, but only when no tick message
            // with what 1000 is already pending.
            for (int i = 0; i < recommendList.size(); i++) {
                if (recommendList.get(i) != null
                        && ProductStatusEnum.AUCTIONING.getName().equals(recommendList.get(i).getStatus())) {
                    if (countdownHandler == null || !countdownHandler.hasMessages(1000))
                        tickCountdown();
                    break;
                }
            }
            refreshRecommendCountdown(serverTime);
        } else {
            if (componentNoData != null)
                componentNoData.setVisibility(View.VISIBLE);
        }

        // The bottom bar shows only for status "0" or "1" and always shows the current bid, in
        // hundredths, in the DIN face.
        boolean showBottom = "1".equals(data.getStatus()) || "0".equals(data.getStatus());
        if (auctionDetailBottomContainer != null) {
            auctionDetailBottomContainer.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        }
        long nowBid = data.getNowBid();
        if (auctionDetailBottomPriceValue != null) {
            AppUtils.setPriceText(getApplicationContext(), auctionDetailBottomPriceValue, R.color.color_ff7935, nowBid, 14, 21, dinBoldTypeface);
        }
        // Status "0" always enables buying. Any status other than "0" or "1" leaves the button as
        // it was.
        if ("0".equals(data.getStatus())) {
            setBuyButtonText(true);
            setBuyEnabled(true);
            return;
        }
        if (!"1".equals(data.getStatus())) {
            return;
        }
        // Under status "1", the current holder keeps an enabled buy button, and onViewClicked's
        // checks later reject the purchase with a hint.
        LoginEntity entity = AppUtils.loadLoginEntity(BaseApplication.instance);
        if (data.getAuctionInfo() != null
                && !TextUtils.isEmpty(data.getAuctionInfo().getLastOwnerUser())
                && entity != null
                && data.getAuctionInfo().getLastOwnerUser()
                .equals(entity.getUserId())
        ) {
            setBuyButtonText(true);
            setBuyEnabled(true);
            return;
        }

        // 当前最高出价者是自己
        if (data.getTradeInfoVO() != null
                && data.getTradeInfoVO().getAuctionDealVOS() != null
                && data.getTradeInfoVO().getAuctionDealVOS().size() > 0
                && data.getTradeInfoVO().getAuctionDealVOS().get(0) != null
                && !TextUtils.isEmpty(data.getTradeInfoVO().getAuctionDealVOS().get(0).getBuyUserNo())
                && entity != null
                && data.getTradeInfoVO().getAuctionDealVOS().get(0).getBuyUserNo().equals(entity.getUserId())) {
            // When the first deal record belongs to the user, the button switches to its other
            // text and is disabled.
            setBuyButtonText(false);
            setBuyEnabled(false);
            return;
        }

        setBuyButtonText(true);
        setBuyEnabled(true);
    }

    @Override
    public void onEmptyStatus() {

    }

    public final void showPasswordNotSetDialog() {
        // Shown only while the field is null. Its release callback resets the field, and
        // confirming opens the trade-password page under request code 10029, which
        // onActivityResult answers with a fresh status check.
        if (passwordNotSetDialog == null) {
            passwordNotSetDialog = new HintTwoButtonDialog();
            passwordNotSetDialog.buildConfig(getApplicationContext(), null, new Callback() {
                @Override
                public void release() {
                    if (passwordNotSetDialog != null) {
                        passwordNotSetDialog = null;
                    }
                }
            });
            passwordNotSetDialog.title = getString(R.string.dialog_nft_password_not_set_title);
            passwordNotSetDialog.message = getString(R.string.dialog_nft_password_not_set_content);
            passwordNotSetDialog.cancelText = getString(R.string.dialog_nft_password_not_set_cancel);
            passwordNotSetDialog.cancelColor = getResources().getColor(R.color.color_a1a1a1);
            passwordNotSetDialog.confirmText = getString(R.string.dialog_nft_password_not_set_confirm);
            passwordNotSetDialog.confirmColor = getResources().getColor(R.color.color_847cff);
            passwordNotSetDialog.callback = new ActionCallback() {
                @Override
                public void onConfirm() {
                    navigate(null, SetTradePasswordActivity.class, 10029);
                }

                @Override
                public void onCancel() {
                }
            };
            passwordNotSetDialog.show(getSupportFragmentManager(), "password_not_set_hint");
        }
    }

    @Override
    public void onShareFail() {
    }

    public final void refreshPasswordStatus() {
        if (accountPasswordPresenter != null) {
            // The result arrives in onPasswordStatus and fills passwordSet for the buy checks.
            accountPasswordPresenter.checkTradePasswordStatus(true);
        }
    }

    @Override
    public void onAccountBalanceLoaded(AccountBalanceInfoEntity data) {
        // Takes the balance of the first U_BALANCE wallet. A null response, an empty wallet list
        // or no matching wallet all set the balance to 0, which skips the password checks when
        // buying.
        if (data != null && data.getAccountWalletVOS() != null && data.getAccountWalletVOS().size() > 0) {
            for (WalletEntity entity : data.getAccountWalletVOS()) {
                if (entity != null && WalletTypeEnum.U_BALANCE.getName().equals(entity.getCurrencyKind())) {
                    this.balance = entity.getBalance();
                    return;
                }
            }
        }
        this.balance = 0L;
    }

    @Override
    public void onPasswordStatus(boolean set) {
        this.passwordSet = set;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10029 returns from setting the trade password and rechecks its status. 10030 returns
        // from order confirmation, reloads the detail and passes RESULT_OK up to the caller when
        // the order page set it. Other request codes are ignored here.
        switch (requestCode) {
            case 10029:
                refreshPasswordStatus();
                break;
            case 10030:
                loadDetail(false);
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                }
                break;
        }
    }

    public final void updatePageIndicator(int page, int total) {
        // The page and total are formatted as "page/total", for example "2/5".
        if (auctionDetailVPIndicator != null)
            auctionDetailVPIndicator.setText(String.format(Locale.CHINA, "%d/%d", page, total));
    }

    public final void selectTab(@IntRange(from = 0, to = 3) int selectedPosition) {
        // Each tab background changes only when its visibility differs from the target. For
        // example, tab 1 visible with position 0 stays as it is, and tab 1 gone with position 1
        // stays gone. An INVISIBLE background is always set.
        if (auctionDetailTab1Bg != null
                && (auctionDetailTab1Bg.getVisibility() != View.VISIBLE || selectedPosition != 0)
                && (auctionDetailTab1Bg.getVisibility() != View.GONE || selectedPosition == 0)) {
            auctionDetailTab1Bg.setVisibility(selectedPosition == 0 ? View.VISIBLE : View.GONE);
        }

        if (auctionDetailTab2Bg != null
                && (auctionDetailTab2Bg.getVisibility() != View.VISIBLE || selectedPosition != 1)
                && (auctionDetailTab2Bg.getVisibility() != View.GONE || selectedPosition == 1)) {
            auctionDetailTab2Bg.setVisibility(selectedPosition == 1 ? View.VISIBLE : View.GONE);
        }

        if (auctionDetailTab3Bg != null
                && (auctionDetailTab3Bg.getVisibility() != View.VISIBLE || selectedPosition != 2)
                && (auctionDetailTab3Bg.getVisibility() != View.GONE || selectedPosition == 2)) {
            auctionDetailTab3Bg.setVisibility(selectedPosition == 2 ? View.VISIBLE : View.GONE);
        }

        if (auctionDetailTab4Bg != null
                && (auctionDetailTab4Bg.getVisibility() != View.VISIBLE || selectedPosition != 3)
                && (auctionDetailTab4Bg.getVisibility() != View.GONE || selectedPosition == 3)) {
            auctionDetailTab4Bg.setVisibility(selectedPosition == 3 ? View.VISIBLE : View.GONE);
        }
    }

    public final void goToConfirmOrder(long price, boolean showCode) {
        // Needs the item name, theme name and serial number. The price is passed in the same
        // hundredths as nowBid, and the result comes back under request code 10030.
        if (detailEntity == null) {
            showCenterToast(getString(R.string.no_data_in_detail_info1));
            loadDetail(false);
            return;
        }
        if (detailEntity.getAuctionInfo() == null || TextUtils.isEmpty(detailEntity.getName())
                || TextUtils.isEmpty(detailEntity.getAuctionInfo().getThemeName())
                || TextUtils.isEmpty(detailEntity.getAuctionInfo().getSerialNum())) {
            String hint = getString(R.string.auction_detail_nft_error_hint7);
            showCenterToast(hint);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", detailEntity.getName());
        bundle.putString("themName", detailEntity.getAuctionInfo().getThemeName());
        bundle.putString("serialNum", detailEntity.getAuctionInfo().getSerialNum());
        bundle.putLong("price", price);
        bundle.putString("sessionNo", detailEntity.getSessionNo());
        bundle.putBoolean("auction_type", showCode);
        navigate(bundle, ConfirmOrderActivity.class, 10030);
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {

    }

    @Override
    public void onNothingSelected() {

    }

    public final void updateActionBarAlpha(int alpha) {

        if (componentActionBar != null) {
            // Any positive alpha gives a white background faded by alpha over 510 and capped at 1,
            // so 255 gives 0.5 and 510 or more gives 1. Alpha 0 makes the background transparent
            // at full opacity.
            componentActionBar.setBackgroundResource(alpha > 0 ? R.color.white : R.color.color_transparent);

            if (alpha != 0) {
                componentActionBar.setAlpha(alpha < 510 ? alpha / 510f : 1);
            } else {
                componentActionBar.setAlpha(1);
            }
        }

        if (ivComponentActionBarBack != null) {
            // The back and share icons switch to their dark versions with larger padding once the
            // bar starts to show, and return to the detail-style icons at alpha 0.
            if (alpha > 0) {
                ivComponentActionBarBack.setPadding(AppUtils.dpToPx(BaseApplication.instance, 13.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 13.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 13.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 13.0F));
                ivComponentActionBarBack.setImageResource(R.drawable.icon_back_black);
            } else {
                ivComponentActionBarBack.setPadding(AppUtils.dpToPx(BaseApplication.instance, 6.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 6.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 6.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 6.0F));
                ivComponentActionBarBack.setImageResource(R.drawable.nft_detail_back);
            }
        }

        if (ivComponentActionBarRightImageMenu != null) {
            if (alpha > 0) {
                ivComponentActionBarRightImageMenu.setPadding(AppUtils.dpToPx(BaseApplication.instance, 14.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 14.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 14.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 14.0F));
                ivComponentActionBarRightImageMenu.setImageResource(R.drawable.icon_share);
            } else {
                ivComponentActionBarRightImageMenu.setPadding(AppUtils.dpToPx(BaseApplication.instance, 6.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 6.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 6.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 6.0F));
                ivComponentActionBarRightImageMenu.setImageResource(R.drawable.nft_detail_share);
            }
        }

        if (auctionDetailTabContainer != null) {
            // The first positive alpha only makes the tab strip visible; its opacity is set from
            // the next call onward. Alpha 0 hides it. The title below follows the same rule.
            if (!(auctionDetailTabContainer.getVisibility() == View.VISIBLE && alpha > 0)) {
                auctionDetailTabContainer.setVisibility(alpha > 0 ? View.VISIBLE : View.GONE);
            } else {
                auctionDetailTabContainer.setAlpha(alpha < 510 ? alpha / 510f : 1);
            }
        }

        if (tvComponentActionBarTitle != null) {
            if (!(tvComponentActionBarTitle.getVisibility() == View.VISIBLE && alpha > 0)) {
                tvComponentActionBarTitle.setVisibility(alpha > 0 ? View.VISIBLE : View.GONE);
            } else {
                tvComponentActionBarTitle.setAlpha(alpha < 510 ? alpha / 510f : 1);
            }
        }
    }

    @Override
    public void onShareDenied() {

    }
}
