/*
 * Shows one auction item: a square cover pager, status and countdown, item facts, rights,
 * synthesis, trade statistics, a recommendation grid and a bottom buy bar, all filled from a
 * single detail response in onAuctionDetail. initData reads the auction number from the intent and
 * prepares the views, then lazyLoad fires the detail, share, balance and trade-password requests,
 * and the presenters report back through the view methods implemented here. serverTime from the
 * response is the shared clock: tickCountdown advances it one second per tick and feeds both the
 * main countdown and the recommended items, while refreshHandler re-requests the detail every five
 * seconds. A buy tap passes name-auth, balance and password gates before opening the order page or
 * the bid dialog. releaseResources stops both handlers, detaches each presenter field and destroys
 * the chart WebView.
 */
package com.gallatix.ubanquan.activity.new_main;

import android.app.Activity;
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

import app.util.AppUtils;
import app.auction.detail.AuctionShareSelectListener;
import app.auction.detail.WeChatSessionShareCallback;
import app.auction.detail.WeChatTimelineShareCallback;
import app.auction.detail.RefreshPresenterOnTouch;
import app.auction.detail.NameAuthCallback2;
import shared.app.module.activity.auction.NameAuthDialogDismissCallback;
import app.auction.detail.StartNameAuthSelect2;
import app.auction.detail.ShowFirstTabClick2;
import app.auction.detail.ShowTabClick2;
import app.auction.detail.DerivativeImageTarget2;
import app.auction.detail.PriceCheckCallback2;
import shared.app.module.activity.auction.IncomeDialogDismissCallback;
import shared.app.module.activity.auction.AuthorDialogDismissCallback;
import shared.app.module.activity.auction.RightDialogDismissCallback;
import shared.app.module.activity.auction.NftInfoDialogDismissCallback;
import shared.app.module.activity.auction.SplitDialogDismissCallback;
import shared.app.module.activity.auction.SynthesizeDialogDismissCallback;
import shared.app.module.activity.auction.DelayListDialogDismissCallback;
import shared.app.module.activity.auction.ExchangeListDialogDismissCallback;
import shared.app.module.activity.auction.BiddingDialogDismissCallback;
import shared.app.module.activity.auction.ShareDialogDismissCallback;
import shared.app.module.activity.auction.PagePositionChangeListener;
import shared.app.module.activity.auction.NestedScrollListener;
import shared.app.module.activity.auction.ShareTypeDialogCallback;
import app.ui.action.model.AuctionIncomeInfo;
import app.base.BaseActivity;
import app.dialog.ActionCallback;
import app.dialog.hint.HintTwoButtonDialog;
import app.nft.share.ArgbPosterEvent;
import app.nft.share.ArgbPosterRecycleCallback;
import app.nft.share.ArgbPosterShareDialog;
import app.share.type.dialog.ShareTypeDialog;
import app.auction.nft.dialog.AuthorInfoDialog;
import app.auction.nft.dialog.BidDialog;
import app.auction.nft.dialog.BidRecordDialog;
import app.auction.nft.dialog.AuctionIncomeDialog;
import app.auction.nft.dialog.ExchangeRecordDialog;
import app.auction.nft.dialog.NftInfoDialog;
import app.auction.nft.dialog.NftSplitVersionDialog;
import app.auction.nft.dialog.NftSynthesizeProgressDialog;
import app.auction.nft.dialog.NftRightInfoDialog;
import app.auction.recommend.provider.RecommendAuctionAdapter;
import app.auction.recommend.provider.AuctioningTimeProvider;
import app.net.auction.AuctionDetailView;
import app.net.share.ShareView;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import app.network.view.account.AccountPasswordView;

import core.support.text.log.StringUtils;
import base.util.log.Logger;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import app.common.lib.net.request.RequestHelper;
import app.common.core.util.click.ClickFilter;
import app.share.download.BitmapSaver;
import app.client.core.util.permission.PermissionType;
import app.core.base.web.client.BridgeSetup;
import app.core.base.web.client.ProgressWebChromeClient;
import app.core.base.web.client.CustomWebViewClient;
import app.click.ClickGuard;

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
 * Implements the presenter view interfaces so that the share, detail, balance and password
 * presenters deliver results straight into this activity; the two chart selection callbacks are
 * left empty.
 */
public class AuctionDetailNew2Activity extends BaseActivity implements RequestHelper, OnChartValueSelectedListener, ShareView, AuctionDetailView, AccountBalanceView, AccountPasswordView {

    /**
     * Every view field below is bound by ButterKnife from the layout returned by getLayoutId; most
     * methods still null-check them before use, so a view missing from the layout is skipped
     * rather than crashing.
     */
    @BindView(R.id.componentActionBar)
    public View componentActionBar;
    @BindView(R.id.ivComponentActionBarBack)
    public ImageView ivComponentActionBarBack;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.ivComponentActionBarRightImageMenu)
    public ImageView ivComponentActionBarRightImageMenu;
    @BindView(R.id.userAgreementPb)
    public ProgressBar userAgreementPb;
    /**
     * initData sets this pager's height to the screen width, so each cover page is square; the
     * pages themselves are built in onAuctionDetail.
     */
    @BindView(R.id.auctionDetailVP)
    public ViewPager auctionDetailVP;
    /**
     * Shows "position/count" for the pager, written by updatePageIndicator; it starts at
     * 1/pageCount whenever the pages are rebuilt.
     */
    @BindView(R.id.auctionDetailVPIndicator)
    public TextView auctionDetailVPIndicator;
    @BindView(R.id.auctionDetailStatus)
    public TextView auctionDetailStatus;
    @BindView(R.id.auctionDetailTime1)
    public TextView auctionDetailTime1;
    @BindView(R.id.auctionDetailTimeDiv)
    public TextView auctionDetailTimeDiv;
    @BindView(R.id.auctionDetailTime2)
    public TextView auctionDetailTime2;
    @BindView(R.id.auctionDetailTimeHint)
    public TextView auctionDetailTimeHint;
    @BindView(R.id.auctionDetailName)
    public TextView auctionDetailName;
    @BindView(R.id.auctionDetailLevelName)
    public TextView auctionDetailLevelName;
    @BindView(R.id.auctionDetailNftPlay)
    public TextView auctionDetailNftPlay;
    /**
     * Visible only when the response carries derivative info; tapping it opens DerivativesActivity
     * for the item's serial number.
     */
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
    /**
     * Rights block: hidden for NFTRightType.NONE, styled active or disabled by updateRightSection,
     * and a tap opens RightsInterestsActivity with the auction number.
     */
    @BindView(R.id.auctionDetailRightBg)
    public ConstraintLayout auctionDetailRightBg;
    @BindView(R.id.auctionDetailRightBg1)
    public View auctionDetailRightBg1;
    @BindView(R.id.auctionDetailRightBg2)
    public View auctionDetailRightBg2;
    /**
     * Stamp overlay inside the rights block, made visible only for finished or expired rights.
     */
    @BindView(R.id.auctionDetailRightBg3)
    public View auctionDetailRightBg3;
    @BindView(R.id.auctionDetailRightName)
    public TextView auctionDetailRightName;
    @BindView(R.id.auctionDetailRightToUse)
    public TextView auctionDetailRightToUse;
    @BindView(R.id.auctionDetailInfoTheme)
    public TextView auctionDetailInfoTheme;
    @BindView(R.id.auctionDetailInfoThemeValue)
    public TextView auctionDetailInfoThemeValue;
    @BindView(R.id.auctionDetailInfoSerial)
    public TextView auctionDetailInfoSerial;
    @BindView(R.id.auctionDetailInfoSerialCode)
    public TextView auctionDetailInfoSerialCode;
    @BindView(R.id.auctionDetailInfoAuthor)
    public TextView auctionDetailInfoAuthor;
    @BindView(R.id.auctionDetailInfoAuthorValue)
    public TextView auctionDetailInfoAuthorValue;
    @BindView(R.id.auctionDetailInfoOwner)
    public TextView auctionDetailInfoOwner;
    @BindView(R.id.auctionDetailInfoOwnerValue)
    public TextView auctionDetailInfoOwnerValue;
    @BindView(R.id.auctionDetailInfoRight)
    public TextView auctionDetailInfoRight;
    @BindView(R.id.auctionDetailInfoRightValue)
    public TextView auctionDetailInfoRightValue;
    @BindView(R.id.auctionDetailInfoIncome)
    public TextView auctionDetailInfoIncome;
    @BindView(R.id.auctionDetailInfoIncomeValue)
    public TextView auctionDetailInfoIncomeValue;
    /**
     * Synthesis section, visible only when the response has synthesis info; Tab2 scrolls here only
     * while it is visible.
     */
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
    /**
     * Scroll target of Tab3 through scrollToView.
     */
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
    /**
     * Scroll target of Tab4; the recommendation grid sits under this title.
     */
    @BindView(R.id.auctionDetailRecommendTitle)
    public TextView auctionDetailRecommendTitle;
    /**
     * Empty-state view for the recommendation grid, shown when the response has no recommended
     * products.
     */
    @BindView(R.id.componentNoData)
    public View componentNoData;
    @BindView(R.id.auctionDetailRecommendList)
    public RecyclerView auctionDetailRecommendList;
    /**
     * Bottom buy bar; hidden when the status is neither "0" nor "1", and also hidden by
     * tickCountdown once a DELAYED auction reaches its end time.
     */
    @BindView(R.id.auctionDetailBottomContainer)
    public ConstraintLayout auctionDetailBottomContainer;
    @BindView(R.id.auctionDetailBottomCurrentPrice)
    public TextView auctionDetailBottomCurrentPrice;
    @BindView(R.id.auctionDetailBottomPriceValue)
    public TextView auctionDetailBottomPriceValue;
    @BindView(R.id.auctionDetailBottomBuy)
    public TextView auctionDetailBottomBuy;
    /**
     * The four tab labels each have a matching underline view toggled by selectTab; taps on the
     * labels scroll the page through onViewClicked.
     */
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
    /**
     * Tab strip that appears and fades in with the scroll position in applyActionBarAlpha; its
     * bottom edge is subtracted in scrollToView so targets land just below it.
     */
    @BindView(R.id.auctionDetailTabContainer)
    public ConstraintLayout auctionDetailTabContainer;
    /**
     * Outer scroll view; its scroll listener drives the header fade and the tab scroll targets are
     * positions inside it.
     */
    @BindView(R.id.auctionDetailNsv)
    public NestedScrollView auctionDetailNsv;
    /**
     * Placeholder shown from initData until the first non-null detail response hides it.
     */
    @BindView(R.id.auctionDetailCover)
    public ImageView auctionDetailCover;
    /**
     * WebView that renders the turnover chart page; it is loaded in initData and torn down in
     * releaseResources.
     */
    @BindView(R.id.auctionDetailChart)
    public WebView auctionDetailChart;

    /**
     * Number of cover pages currently in the pager, used as the indicator's denominator.
     */
    public int pageCount;
    /**
     * DIN bold typeface loaded from assets in initData; applied to the derivative price and the
     * bottom price.
     */
    public Typeface dinBoldTypeface;
    /**
     * Auction number from the "id" intent extra; every request and most navigation use it, and an
     * empty value finishes the activity in initData.
     */
    public String auctionNo;
    /**
     * Passed on unchanged to the next detail page and to DerivativesActivity under the same extra
     * key.
     */
    public String activityType;
    /**
     * Latest detail response; it stays null until the first answer, and the click handlers then
     * toast and request it again instead of acting.
     */
    public AuctionDetailNewEntity detailEntity;
    public V170AuctionDetailNewPresenter detailPresenter;
    /**
     * Server time in milliseconds taken from the last detail response and advanced 1000 per
     * countdown tick; all countdown comparisons use it instead of the device clock.
     */
    public long serverTime;
    /**
     * Built once in initData over recommendList; refreshRecommendCountdown pushes the current time
     * into its auctioning provider.
     */
    public RecommendAuctionAdapter recommendAdapter;
    public MyStaggeredGridLayoutManager recommendLayoutManager;
    //推荐列表数据
    public List<AuctionDetailRecommendInfoEntity> recommendList = new ArrayList<>();
    /**
     * Each dialog field below is created and shown only while it is null, so repeated taps do not
     * open a second copy; the dismiss callback objects receive this activity.
     */
    public HintTwoButtonDialog noNameAuthDialog;
    public HintTwoButtonDialog rejectDialog;
    public NftRightInfoDialog rightInfoDialog;
    public AuthorInfoDialog authorInfoDialog;
    public AuctionIncomeDialog incomeInfoDialog;
    public NftSplitVersionDialog splitInfoDialog;
    public NftSynthesizeProgressDialog synthesizeInfoDialog;
    public NftInfoDialog nftInfoDialog;
    public BidRecordDialog delayListDialog;
    public ExchangeRecordDialog exchangeListDialog;
    /**
     * U-balance in the smallest currency unit; null until the first balance answer, and 0 when
     * that answer has no U-balance wallet, which the buy flow treats differently.
     */
    public Long balance;
    /**
     * Object key of the cover video from the last response, or null when there is none; a change
     * to it forces the pager to be rebuilt.
     */
    public String videoObjectKey;
    /**
     * One cover address per file of the last response, kept by index so the next response can be
     * compared slot by slot; video and audio files contribute their first frame, null files an
     * empty string.
     */
    public List<String> imageAddresses;
    public AccountBalancePresenter accountBalancePresenter;
    public AccountPasswordPresenter accountPasswordPresenter;
    /**
     * Trade-password state; null until the password presenter answers, which the buy flow uses to
     * ask again instead of guessing.
     */
    public Boolean passwordSet;
    /**
     * While shown, it receives the remaining time on every countdown tick.
     */
    public BidDialog biddingDialog;
    public HintTwoButtonDialog passwordNotSetDialog;
    public ShareNFTInfoPresenter shareInfoPresenter;
    public ShareNFTInfoEntity shareInfoEntity;
    /**
     * Created on first click and asked per view whether a tap may pass, filtering repeated taps in
     * onViewClicked.
     */
    public ClickFilter clickFilter;
    public Integer currentTabIndex = null;
    public int synthesizeTop = 0;
    public int tradeInfoTop = 0;
    public int recommendTop = 0;

    /**
     * Created on the first buy tap with NameAuthCallback2 and reused afterwards.
     */
    public NameAuthInfoPresenter nameAuthPresenter;
    public ShareTypeDialog shareThemeDialog;
    // 分享窗口
    public ArgbPosterShareDialog shareDialog;
    /**
     * Built on each buy tap; it holds the balance, password and trade-mode gates that lead to the
     * order page or the bid dialog.
     */
    public View.OnClickListener buyListener;

    //region Handler
    public Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Poll step: pending refresh messages are dropped first, the detail is requested
            // again, and the next poll is queued five seconds later, so polling continues until
            // releaseResources removes the handler's messages.
            removeHandlerCallbacks(refreshHandler);
            // 不提示加载窗口
            loadDetail(false);
            if (refreshHandler != null) {
                // Message code 1000 with a 5000 ms delay; onAuctionDetail queues the same message
                // after each response.
                refreshHandler.sendEmptyMessageDelayed(1000, 5000);
            }
        }
    };

    // 用于倒计时更新
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each message runs one countdown step; tickCountdown itself queues the next one.
            tickCountdown();
        }
    };

    /**
     * Separate tap filter for the recommendation items and the deferred buy action; both lazily
     * recreate it if it is null.
     */
    public ClickGuard actionGuard = new ClickGuard();

    /**
     * Runs once per second from countdownHandler and also directly from onAuctionDetail. It clears
     * any queued tick first, so extra calls never stack, but each call advances serverTime by 1000
     * at once, so onAuctionDetail calls it at most once per response. The main countdown is shown
     * only for DELAYED trades strictly between start and end time. Once the end time is reached,
     * the status flips to done and the bottom bar is hidden.
     */
    public final void tickCountdown() {
        removeHandlerCallbacks(countdownHandler);
        // Recommended items are refreshed on every tick even when the main countdown is not shown,
        // because they may be auctioning on their own schedule.
        refreshRecommendCountdown(serverTime);
        // 底部倒计时更新
        if (detailEntity != null && detailEntity.getTradeInfoVO() != null
                && TransactionModeEnum.DELAYED.getStatus().equals(detailEntity.getTradeInfoVO().getTransactionMode())
                && ((detailEntity.getStartTime() < serverTime) && (detailEntity.getEndTime() > serverTime))) {
            // Remaining time is end minus the running server time, e.g. end 10,000,000 and
            // serverTime 9,880,000 gives 120,000 ms, shown as 2 minutes 0 seconds.
            showCountdownTime(detailEntity.getEndTime() - serverTime);
            if (biddingDialog != null) {
                biddingDialog.updateCountdown(detailEntity.getEndTime() - serverTime);
            }
        } else {
            // 结束
            if (detailEntity != null && detailEntity.getTradeInfoVO() != null
                    && TransactionModeEnum.DELAYED.getStatus().equals(detailEntity.getTradeInfoVO().getTransactionMode())
                    && detailEntity.getEndTime() > 0 && detailEntity.getEndTime() <= serverTime) {
                // 拍卖结束
                setAuctionStatus(false, false);
                // This branch runs only for a DELAYED trade whose end time is positive and no
                // later than serverTime; the positive check keeps an unset end time of 0 from
                // marking the auction done.
                if (auctionDetailBottomContainer != null) {
                    auctionDetailBottomContainer.setVisibility(View.GONE);
                }
                if (biddingDialog != null) {
                    // After the end the bid dialog receives zero or a negative remaining time.
                    biddingDialog.updateCountdown(detailEntity.getEndTime() - serverTime);
                }
            }
        }
        // 防止溢出
        if (serverTime > (Long.MAX_VALUE - 1000)) {
            // When one more step would overflow a long, the clock is pinned at Long.MAX_VALUE and
            // the displays are updated once more.
            serverTime = Long.MAX_VALUE;
            refreshRecommendCountdown(serverTime);
            // 底部倒计时更新
            if (detailEntity != null && detailEntity.getTradeInfoVO() != null
                    && TransactionModeEnum.DELAYED.getStatus().equals(detailEntity.getTradeInfoVO().getTransactionMode())
                    && ((detailEntity.getStartTime() < serverTime) && (detailEntity.getEndTime() > serverTime))) {
                showCountdownTime(detailEntity.getEndTime() - serverTime);
                // 更新倒计时
                if (biddingDialog != null && "1".equals(detailEntity.getStatus())) {
                    biddingDialog.updateCountdown(detailEntity.getEndTime() - serverTime);
                }
            }
            // Returning here skips the reschedule below, so ticking stops after the clamp.
            return;
        }
        // 刷新倒计时显示
        serverTime += 1000;
        if (countdownHandler != null) {
            // Queues the next tick one second later with message code 1000; the removal at the top
            // of the method keeps extra callers from doubling the rate.
            countdownHandler.sendEmptyMessageDelayed(1000, 1000);
        }
    }
    //endregion

    // 申请存储权限后分享图片
    public static void requestTimelineShare(AuctionDetailNew2Activity activity, Bitmap bitmap) {
        // A new BitmapSaver is made per request and started with the storage permission type; its
        // listener, the timeline share callback, receives the activity and the bitmap to share.
        BitmapSaver bitmapSaver = new BitmapSaver();
        bitmapSaver.listener = new WeChatTimelineShareCallback(activity, bitmap);
        bitmapSaver.start(activity, PermissionType.TYEE_STORAGE);
    }

    // 申请存储权限后分享图片
    public static void requestSessionShare(AuctionDetailNew2Activity activity, Bitmap bitmap) {
        // Same as the timeline variant but with the session share callback as the saver's
        // listener.
        BitmapSaver bitmapSaver = new BitmapSaver();
        bitmapSaver.listener = new WeChatSessionShareCallback(activity, bitmap);
        bitmapSaver.start(activity, PermissionType.TYEE_STORAGE);
    }

    /**
     * Builds the no-real-name dialog only when the activity has none open; the dismiss callback
     * receives the activity and the confirm action is StartNameAuthSelect2.
     */
    public static void showNoNameAuthDialog(AuctionDetailNew2Activity activity) {
        if (activity.noNameAuthDialog == null) {
            activity.noNameAuthDialog = new HintTwoButtonDialog();
            // Passing the application context and a NameAuthDialogDismissCallback that receives
            // the activity; a null config argument is handed through as is.
            activity.noNameAuthDialog.buildConfig(activity.getApplicationContext(), null, new NameAuthDialogDismissCallback(activity));
            String title = activity.getString(R.string.dialog_no_name_auth_title);
            String content = activity.getString(R.string.dialog_no_name_auth_content);
            activity.noNameAuthDialog.title = title;
            activity.noNameAuthDialog.message = content;
            String cancel = activity.getString(R.string.dialog_no_name_auth_cancel);
            int cancelColor = activity.getResources().getColor(R.color.bg_color_bbbbbb);
            activity.noNameAuthDialog.cancelText = cancel;
            activity.noNameAuthDialog.cancelColor = cancelColor;
            String confirm = activity.getString(R.string.dialog_no_name_auth_confirm);
            int confirmColor = activity.getResources().getColor(R.color.color_main);
            activity.noNameAuthDialog.confirmText = confirm;
            activity.noNameAuthDialog.confirmColor = confirmColor;
            // Confirm runs StartNameAuthSelect2 with the activity; cancel has no extra callback
            // set here.
            activity.noNameAuthDialog.callback = new StartNameAuthSelect2(activity);
            activity.noNameAuthDialog.show(activity.getSupportFragmentManager(), "no_name_auth");
        }
    }

    // 打开封面大图预览，视频在前，图片在后
    public static void openCoverPreview(AuctionDetailNew2Activity activity, int position) {
        // Builds the full-screen preview list in the same order as the cover pager: the video
        // entry first when a key exists, then one image entry per stored address, so a pager index
        // maps straight to a list index.
        Bundle bundle = new Bundle();
        PreviewListEntity item = new PreviewListEntity();
        ArrayList<PreviewInfoEntity> listItems = new ArrayList<>();
        if (!TextUtils.isEmpty(activity.videoObjectKey)) {
            // Preview type 2 is used for the video entry, type 0 for image entries, matching the
            // types used by the play button.
            PreviewInfoEntity preview = StringUtils.createPreviewInfo(2);
            preview.setObsHash(activity.videoObjectKey);
            listItems.add(preview);
        }
        if (activity.imageAddresses != null && activity.imageAddresses.size() > 0) {
            for (int i = 0, length = activity.imageAddresses.size(); i < length; i++) {
                PreviewInfoEntity preview = StringUtils.createPreviewInfo(0);
                preview.setObsHash(activity.imageAddresses.get(i));
                listItems.add(preview);
            }
        }
        item.setPreviewInfoEntityList(listItems);
        bundle.putSerializable("bean", item);
        // An out-of-range position falls back to 0, e.g. a video plus three images gives four
        // entries, so position 4 opens the first entry.
        bundle.putInt("position", listItems.size() <= position ? 0 : position);
        // Nothing opens when there is neither a video key nor any stored address.
        if (listItems.size() > 0) {
            activity.navigate(bundle, NFTPreviewListActivity.class, -1);
        }
    }

    /**
     * Static forward to tickCountdown for callers that hold the activity reference.
     */
    public static void runCountdownTick(AuctionDetailNew2Activity activity) {
        activity.tickCountdown();
    }

    /**
     * Static forward to applyActionBarAlpha; alpha follows the scale described there, where 510
     * and above means fully opaque.
     */
    public static void updateActionBarAlpha(AuctionDetailNew2Activity activity, int alpha) {
        activity.applyActionBarAlpha(alpha);
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every ButterKnife-bound view above.
        return R.layout.activity_v170_nft_auction_detail_new;
    }

    @Override
    public void initViews() {
        // Presenters are created here with this activity as both context and view; lazyLoad and
        // the click handlers rely on them, and releaseResources detaches them.
        shareInfoPresenter = new ShareNFTInfoPresenter(this, this);
        detailPresenter = new V170AuctionDetailNewPresenter(this, this);
        accountBalancePresenter = new AccountBalancePresenter(this, this);
        accountPasswordPresenter = new AccountPasswordPresenter(this, this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //region 设置标题栏
        if (tvComponentActionBarTitle != null) {
            // Title is set to 18 dp and drawn fake-bold through the text paint rather than with a
            // bold typeface.
            tvComponentActionBarTitle.setText(R.string.auction_detail_title);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            if (tvComponentActionBarTitle.getPaint() != null) {
                tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
            }
        }
        //endregion

        //region 拉取数据
        auctionNo = getIntent().getStringExtra("id");
        activityType = getIntent().getStringExtra("auction_detail_activity_type");
        // Without an auction number no request can be made, so the page logs, finishes and returns
        // before any view setup below runs.
        if (TextUtils.isEmpty(auctionNo)) {
            Logger.log("Auction 详情页，参数为空【页面参数异常】");
            finish();
            return;
        }
        //endregion

        if (auctionDetailCover != null) {
            // The cover stays visible until onAuctionDetail hides it on the first non-null
            // response.
            auctionDetailCover.setVisibility(View.VISIBLE);
            // RefreshPresenterOnTouch receives this activity and handles touches on the
            // placeholder cover.
            auctionDetailCover.setOnTouchListener(new RefreshPresenterOnTouch(this));
        }

        //region 页面参数
        dinBoldTypeface = Typeface.createFromAsset(getAssets(), "din_bold.ttf");
        //endregion

        //region 竖直滚动改变header颜色
        applyActionBarAlpha(0);
        // The scroll listener receives this activity; applyActionBarAlpha(0) above starts the
        // header in its transparent state before any scroll.
        if (auctionDetailNsv != null) {
            auctionDetailNsv.setOnScrollChangeListener(new NestedScrollListener(this));
        }
        //endregion

        //region 顶部轮播
        int deviceWidth = getResources().getDisplayMetrics().widthPixels;
        // Square pager: width matches the parent and height is the screen width in pixels, e.g.
        // 1080 px wide gives a 1080 px tall pager.
        ConstraintLayout.LayoutParams vpParams = (ConstraintLayout.LayoutParams) auctionDetailVP.getLayoutParams();
        vpParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        vpParams.height = deviceWidth;
        auctionDetailVP.setLayoutParams(vpParams);
        // setBoldText is applied to the titles, values, tabs and bottom labels so they share one
        // weight.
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
        //endregion

        //region 初始化趋势图表
        if (auctionDetailChart != null) {
            // BridgeSetup receives the chart WebView and this activity with a false flag; the
            // chrome client drives userAgreementPb as the page loads.
            new BridgeSetup(auctionDetailChart, this, false);
            auctionDetailChart.setWebChromeClient(new ProgressWebChromeClient(this, userAgreementPb, null));
            auctionDetailChart.setWebViewClient(new CustomWebViewClient(this));
        }
        // Chart page path is appended to the H5 base URL for the environment, with the auction
        // number as its id parameter.
        String chartUrl = String.format("%s/native/turnoverRecord?id=%s", AppUtils.getH5BaseUrl(getApplicationContext()), auctionNo);
        if (auctionDetailChart != null) {
            auctionDetailChart.loadUrl(chartUrl);
        }
        //endregion

        //region 初始化推荐
        recommendLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, BaseApplication.instance);
        if (auctionDetailRecommendList != null) {
            // Gap strategy 0 is GAP_HANDLING_NONE, so items are not moved between the two columns
            // to fill gaps.
            recommendLayoutManager.setGapStrategy(0);
            auctionDetailRecommendList.setLayoutManager(recommendLayoutManager);
            // Nested scrolling is off so the grid scrolls with the outer NestedScrollView rather
            // than on its own.
            auctionDetailRecommendList.setNestedScrollingEnabled(false);
        }
        if (recommendAdapter == null) {
            // The adapter is created once over recommendList; later responses refill that list in
            // place.
            recommendAdapter = new RecommendAuctionAdapter(recommendList, (data, viewId, adaPos, view) -> {
                if (actionGuard == null) {
                    actionGuard = new ClickGuard();
                }
                // Only a tap on an item's icon view that also passes actionGuard opens another
                // detail page.
                if (viewId == R.id.itemNftIcon && actionGuard.canClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getAuctionNo());
                    bundle.putString("auction_detail_activity_type", activityType);
                    // The chosen item opens in AuctionDetailNewActivity with the same extra keys,
                    // this page reports RESULT_OK and then finishes, so the two detail pages do
                    // not stack.
                    navigate(bundle, AuctionDetailNewActivity.class, 10021);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        }
        if (auctionDetailRecommendList != null) {
            auctionDetailRecommendList.setAdapter(recommendAdapter);
        }
        //endregion

        if (auctionDetailNsv != null) {
            // Starts at the top with the first tab underlined.
            auctionDetailNsv.smoothScrollTo(0, 0, 1000);
        }
        // 默认选中第一个
        selectTab(0);
    }

    @Override
    public void lazyLoad() {
        // Guards against the case where initData found no auction number and is finishing.
        if (TextUtils.isEmpty(auctionNo)) {
            return;
        }
        // First detail load shows the loading dialog; later polls and reloads pass false.
        loadDetail(true);
        if (shareInfoPresenter != null) {
            shareInfoPresenter.loadShareInfo(auctionNo, true);
        }
        if (accountBalancePresenter != null) {
            accountBalancePresenter.loadAccountBalance(true);
        }
        // Asks for trade-password status early so passwordSet is usually known by the time the buy
        // gates run.
        refreshPasswordStatus();
    }

    @Override
    public void releaseResources() {
        // Both handlers are emptied first so no poll or tick fires against detached presenters.
        removeHandlerCallbacks(countdownHandler);
        removeHandlerCallbacks(refreshHandler);
        if (shareInfoPresenter != null) {
            shareInfoPresenter.detachView();
        }
        if (detailPresenter != null) {
            detailPresenter.detachView();
        }
        if (nameAuthPresenter != null) {
            nameAuthPresenter.detachView();
        }
        if (accountBalancePresenter != null) {
            accountBalancePresenter.detachView();
        }
        if (accountPasswordPresenter != null) {
            accountPasswordPresenter.detachView();
        }
        // 释放图表
        if (auctionDetailChart != null) {
            // The chart WebView is removed from its parent before stopLoading and destroy, so it
            // is not destroyed while still attached.
            ViewParent parent = auctionDetailChart.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(auctionDetailChart);
            }
            auctionDetailChart.stopLoading();
            auctionDetailChart.getSettings().setJavaScriptEnabled(false);
            auctionDetailChart.clearHistory();
            auctionDetailChart.clearView();
            auctionDetailChart.removeAllViews();
            auctionDetailChart.destroy();
        }
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onEmptyStatus() {

    }

    @Override
    public void onMessage(String msg) {
        // Presenter messages are shown through the loading display rather than as a toast.
        showLoading(msg);
    }

    @Override
    public void onError(int code, String errorCode, String message) {
        // Only the message text is shown; the numeric and string error codes are not used here.
        showCenterToast(message);
    }

    @Override
    public void onRequestStart() {
        // Presenters call this when a request begins; onDialogDismissed below hides the loading
        // again.
        showProgress();
    }

    @Override
    public void onDialogDismissed() {
        dismissLoading();
    }

    @Override
    public void onShareInfo(ShareNFTInfoEntity entity) {
        // Stored for the share menu; until it arrives the menu tap reloads it and shows a hint
        // instead.
        shareInfoEntity = entity;
    }

    @Override
    public void onAuctionDetail(AuctionDetailNewEntity entity, long serverTime) {
        // Entity and server time are stored before the null check, so a null response clears
        // detailEntity and resets the clock while leaving the views untouched.
        detailEntity = entity;
        this.serverTime = serverTime;

        if (entity == null) {
            return;
        }

        //region 顶部轮播渲染
        if (auctionDetailCover != null) {
            // First real data replaces the placeholder cover.
            auctionDetailCover.setVisibility(View.GONE);
        }
        // 图片是否未变更
        boolean isImagesUnchanged = true;
        // The video check compares the new key with videoObjectKey: no key now counts as unchanged
        // only if there was none before, and a different key marks the pages for rebuilding.
        if (entity.getAuctionDetailFileVO() == null || entity.getAuctionDetailFileVO().getVideoFile() == null
                || TextUtils.isEmpty(entity.getAuctionDetailFileVO().getVideoFile().getObjectKey())) {
            isImagesUnchanged = TextUtils.isEmpty(videoObjectKey);
            videoObjectKey = null;
        } else {
            if (entity.getAuctionDetailFileVO().getVideoFile().getObjectKey().equals(videoObjectKey)) {
                isImagesUnchanged = true;
            } else {
                videoObjectKey = entity.getAuctionDetailFileVO().getVideoFile().getObjectKey();
                isImagesUnchanged = false;
            }
        }
        // imageAddresses is created lazily and then reused across responses so each slot can be
        // compared with the previous one.
        if (imageAddresses == null) {
            imageAddresses = new ArrayList<>();
        }
        // When the response has no file list the previous addresses are kept as they are.
        if (entity.getAuctionDetailFileVO() == null || entity.getAuctionDetailFileVO().getFiles() == null || entity.getAuctionDetailFileVO().getFiles().size() <= 0) {
        } else {
            int imageListSize = entity.getAuctionDetailFileVO().getFiles().size();
            // Slots beyond the new size are removed from the end and mark a change, e.g. five
            // stored addresses and three files drop indices 4 and 3.
            int lastSize = imageAddresses != null ? imageAddresses.size() : 0;
            if (lastSize > imageListSize) {
                isImagesUnchanged = false;
                for (int i = lastSize - 1; i >= imageListSize; i--) {
                    imageAddresses.remove(i);
                }
            }
            // Each file index is compared with the same stored slot and the slot is then
            // overwritten, so after the loop the list mirrors the response one-to-one.
            for (int i = 0; i < imageListSize; i++) {
                FilesEntity file = entity.getAuctionDetailFileVO().getFiles().get(i);
                // Image files, and files with type 0, contribute their address.
                if (file != null && (SupFileTypeEnum.IMAGE.getStatusCode() == file.getSupFileType() || file.getSupFileType() == 0)) {
                    // A slot counts as unchanged when both values are equal and non-empty, or both
                    // are empty; a missing slot always marks a change.
                    if ((imageAddresses.size() > i && !TextUtils.isEmpty(file.getAddress()) && file.getAddress().equals(imageAddresses.get(i))) || (imageAddresses.size() > i && TextUtils.isEmpty(imageAddresses.get(i)) && TextUtils.isEmpty(file.getAddress()))) {
                        // 不变更
                    } else {
                        isImagesUnchanged = false;
                    }
                    // Replace in place with remove plus add at the same index, or append when the
                    // list is still shorter than the file count.
                    if (imageAddresses.size() > i) {
                        imageAddresses.remove(i);
                        imageAddresses.add(i, file.getAddress());
                    } else {
                        imageAddresses.add(file.getAddress());
                    }
                } else if (file != null && (SupFileTypeEnum.AUDIO.getStatusCode() == file.getSupFileType() || SupFileTypeEnum.VIDEO.getStatusCode() == file.getSupFileType())) {
                    // Audio and video files contribute their first frame so the pager can show a
                    // still image for them.
                    if ((imageAddresses.size() > i && !TextUtils.isEmpty(file.getFirstFrame()) && file.getFirstFrame().equals(imageAddresses.get(i))) || (imageAddresses.size() > i && TextUtils.isEmpty(imageAddresses.get(i)) && TextUtils.isEmpty(file.getFirstFrame()))) {
                        // 不变更
                    } else {
                        isImagesUnchanged = false;
                    }
                    if (imageAddresses.size() > i) {
                        imageAddresses.remove(i);
                        imageAddresses.add(i, file.getFirstFrame());
                    } else {
                        imageAddresses.add(file.getFirstFrame());
                    }
                } else {
                    // A null file keeps its position with an empty string, which later renders as
                    // the placeholder drawable.
                    if (file == null) {
                        if (imageAddresses.size() > i && TextUtils.isEmpty(imageAddresses.get(i))) {
                            // 不变更
                        } else {
                            isImagesUnchanged = false;
                        }
                        if (imageAddresses.size() > i) {
                            imageAddresses.remove(i);
                            imageAddresses.add(i, "");
                        } else {
                            imageAddresses.add("");
                        }
                    } else {
                        // Any other file type falls back to its address with the same comparison
                        // rule.
                        if ((imageAddresses.size() > i && !TextUtils.isEmpty(file.getAddress()) && file.getAddress().equals(imageAddresses.get(i))) || (imageAddresses.size() > i && TextUtils.isEmpty(imageAddresses.get(i)) && TextUtils.isEmpty(file.getAddress()))) {
                            // 不变更
                        } else {
                            isImagesUnchanged = false;
                        }
                        if (imageAddresses.size() > i) {
                            imageAddresses.remove(i);
                            imageAddresses.add(i, file.getAddress());
                        } else {
                            imageAddresses.add(file.getAddress());
                        }
                    }
                }
            }
        }
        // Pages are rebuilt only when the video key or some address differs, so a five-second poll
        // with identical media leaves the pager and its current page alone.
        if (!isImagesUnchanged) {
            int deviceWidth = getResources().getDisplayMetrics().widthPixels;
            ArrayList<View> views = new ArrayList<>();
            // 视频封面
            if (!TextUtils.isEmpty(videoObjectKey)) {
                // The video page comes first, inflated with a null parent and sized square to the
                // screen width.
                View itemView = LayoutInflater.from(BaseApplication.instance).inflate(R.layout.item_v151_nft_detail_cover_video, null);
                ImageView coverImg = itemView.findViewById(R.id.coverImg);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverImg.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = deviceWidth;
                coverImg.setLayoutParams(params);
                // The video page borrows the first stored address as its cover, or the placeholder
                // drawable when that slot is empty.
                if (imageAddresses != null && imageAddresses.size() > 0 && !TextUtils.isEmpty(imageAddresses.get(0))) {
                    // Image URL is built from the environment name and the stored key with a 600
                    // by 600 fill-resize query.
                    String imgPath = String.format("https://obs.%s.ubanquan.cn/%s?x-image-process=image/resize,m_fill,h_600,w_600", AppUtils.getEnvName(getApplicationContext()), imageAddresses.get(0));
                    Glide.with(this).load(imgPath).dontAnimate().into(coverImg);
                } else {
                    coverImg.setImageResource(R.drawable.gallery_pick_photo);
                }
                // Tapping the video cover uses ShowFirstTabClick2, while image pages use
                // ShowTabClick2 with their preview index.
                coverImg.setOnClickListener(new ShowFirstTabClick2(this));
                views.add(itemView);
            }
            // 图片/音频封面
            if (imageAddresses != null && imageAddresses.size() > 0) {
                // One square page per stored address follows, placeholders included, so page count
                // is the address count plus one when a video exists.
                for (int i = 0, length = imageAddresses.size(); i < length; i++) {
                    View itemView = LayoutInflater.from(BaseApplication.instance).inflate(R.layout.item_v151_nft_detail_cover_img, null);
                    ImageView coverImg = itemView.findViewById(R.id.coverImg);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverImg.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = deviceWidth;
                    coverImg.setLayoutParams(params);
                    if (!TextUtils.isEmpty(imageAddresses.get(i))) {
                        String imgPath = String.format("https://obs.%s.ubanquan.cn/%s?x-image-process=image/resize,m_fill,h_600,w_600", AppUtils.getEnvName(getApplicationContext()), imageAddresses.get(i));
                        Glide.with(this).load(imgPath).dontAnimate().into(coverImg);
                    } else {
                        coverImg.setImageResource(R.drawable.gallery_pick_photo);
                    }
                    // The preview list puts the video first only when there is one.
                    coverImg.setOnClickListener(new ShowTabClick2(this,
                            TextUtils.isEmpty(videoObjectKey) ? i : i + 1));
                    views.add(itemView);
                }
            }
            // 设置分页点和当前选中
            pageCount = views.size();
            // Indicator restarts at page 1 because a new adapter puts the pager back at its first
            // page.
            updatePageIndicator(1, pageCount);
            if (auctionDetailVP != null) {
                // Pages are served by GuideNewActivity's pager adapter over the inflated views.
                auctionDetailVP.setAdapter(new GuideNewActivity.GuidePagerAdapter(views));
            }
            if (auctionDetailVP != null) {
                // Listeners are cleared before adding, so rebuilding the pages never leaves more
                // than one PagePositionChangeListener attached.
                auctionDetailVP.clearOnPageChangeListeners();
                auctionDetailVP.addOnPageChangeListener(new PagePositionChangeListener(this));
            }
        }
        // Play icon choice: audio and video icons when the primary file is of that type, otherwise
        // the picture icon, including when the file info is missing.
        if (auctionDetailNftPlay != null) {
            // 根据类型显示播放按钮
            Drawable playDrawable;
            // The type comes from StringUtils.getFileType on the whole entity, not from the file
            // list checked above.
            if (entity.getAuctionDetailFileVO() != null && entity.getAuctionDetailFileVO().getFileVO() != null && SupFileTypeEnum.AUDIO.getStatusCode() == StringUtils.getFileType(entity)) {
                playDrawable = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.drawable.nft_preview_play_audio, null);
            } else if (entity.getAuctionDetailFileVO() != null && entity.getAuctionDetailFileVO().getFileVO() != null && SupFileTypeEnum.VIDEO.getStatusCode() == StringUtils.getFileType(entity)) {
                playDrawable = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.drawable.nft_preview_play_video, null);
            } else {
                playDrawable = getResources().getDrawable(R.drawable.nft_preview_play_pic);
            }
            // Bounds are set from the drawable's minimum size before it is placed to the left of
            // the text.
            playDrawable.setBounds(0, 0, playDrawable.getMinimumWidth(), playDrawable.getMinimumHeight());
            auctionDetailNftPlay.setCompoundDrawablesWithIntrinsicBounds(playDrawable, null, null, null);
        }
        //endregion

        //region 顶部信息标题
        setAuctionStatus("1".equals(entity.getStatus()) || "0".equals(entity.getStatus()), entity.getTradeInfoVO() != null && TransactionModeEnum.DELAYED.getStatus().equals(entity.getTradeInfoVO().getTransactionMode()) && ((entity.getStartTime() < serverTime) && (entity.getEndTime() > serverTime)));
        // Status reads as ongoing for status "0" or "1"; the timer views show only for a DELAYED
        // trade between start and end, and in that case the countdown starts here and the flag
        // stops the recommendation check below from starting it again.
        boolean countdownStarted = false;
        if (entity.getTradeInfoVO() != null && TransactionModeEnum.DELAYED.getStatus().equals(entity.getTradeInfoVO().getTransactionMode())
                && ((entity.getStartTime() < serverTime) && (entity.getEndTime() > serverTime))) {
            // Writes the remaining time at once so the first frame is correct before the tick
            // runs.
            showCountdownTime(entity.getEndTime() - serverTime);
            tickCountdown();
            countdownStarted = true;
        }
        if (refreshHandler != null) {
            // Every response queues the next poll five seconds later.
            refreshHandler.sendEmptyMessageDelayed(1000, 5000);
        }
        String name = entity.getName();
        if (auctionDetailName != null) {
            // Falls back to a placeholder name when the name is empty.
            auctionDetailName.setText(TextUtils.isEmpty(name) ? getString(R.string.auction_detail_unknown_name) : name);
        }
        // Level is compared as text, so only the whole numbers 1 to 10 pass the showLevel test
        // below.
        String level = String.valueOf(entity.getLevel());
        // The level badge is shown only for levels 1 through 10; any other value hides it.
        boolean showLevel = "9".equals(level) || "10".equals(level) || "7".equals(level)
                || "8".equals(level) || "5".equals(level) || "6".equals(level) || "3".equals(level)
                || "4".equals(level) || "1".equals(level) || "2".equals(level);
        String levelValue = String.valueOf(entity.getLevel());
        String levelName = entity.getLevelName();
        if (auctionDetailLevelName != null) {
            auctionDetailLevelName.setVisibility(showLevel ? View.VISIBLE : View.GONE);
        }
        // 显示级别
        if (showLevel) {
            if (auctionDetailLevelName != null) {
                auctionDetailLevelName.setText(!TextUtils.isEmpty(levelName) ? levelName : "");
                Drawable drawable;
                // Icon tiers by level pairs: 1-2 first, 3-4 second, 5-6 third, 7-8 fourth, 9-10
                // fifth; for example level 6 picks icon_my_synthsis_3.
                if ("3".equals(levelValue) || "4".equals(levelValue)) {
                    drawable = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.mipmap.icon_my_synthsis_2, null);
                } else if ("5".equals(levelValue) || "6".equals(levelValue)) {
                    drawable = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.mipmap.icon_my_synthsis_3, null);
                } else if ("7".equals(levelValue) || "8".equals(levelValue)) {
                    drawable = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.mipmap.icon_my_synthsis_4, null);
                } else if ("9".equals(levelValue) || "10".equals(levelValue)) {
                    drawable = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.mipmap.icon_my_synthsis_5, null);
                } else {
                    drawable = ResourcesCompat.getDrawable(BaseApplication.instance.getResources(), R.mipmap.icon_my_synthsis_1, null);
                }
                // Bounds from the minimum size keep the icon at its intrinsic size left of the
                // level name.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                auctionDetailLevelName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }

        // region 衍生品信息
        boolean showDerivative = entity.getDerivativeByNftVO() != null;
        // Without derivative info the fields default to empty text and 0, and the section is
        // hidden.
        String derivativeImg = entity.getDerivativeByNftVO() != null ? entity.getDerivativeByNftVO().getDerivativeImg() : "";
        String derivativeName = entity.getDerivativeByNftVO() != null ? entity.getDerivativeByNftVO().getDerivativeName() : "";
        // Prices come in hundredths and are divided by 100 for display, e.g. 1999 becomes 19.99;
        // zero or negative shows as 0.
        long derivativePrice = entity.getDerivativeByNftVO() != null ? entity.getDerivativeByNftVO().getDerivativePrice() : 0;
        long derivativeTotal = entity.getDerivativeByNftVO() != null ? entity.getDerivativeByNftVO().getTotalAmount() : 0;
        if (auctionDetailDerivativeContainer != null) {
            auctionDetailDerivativeContainer.setVisibility(showDerivative ? View.VISIBLE : View.GONE);
        }
        if (showDerivative) {
            if (auctionDetailDerivativeInfoImg != null) {
                // Thumbnail URL is built like the cover URLs but with a 250 by 250 resize.
                String imgPath = String.format("https://obs.%s.ubanquan.cn/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(getApplicationContext()), derivativeImg);
                // The bitmap is loaded into DerivativeImageTarget2, which receives this activity
                // and the image view.
                Glide.with(this).load(imgPath).asBitmap().dontAnimate().into(new DerivativeImageTarget2(this, auctionDetailDerivativeInfoImg));
            }
            if (auctionDetailDerivativeName != null) {
                auctionDetailDerivativeName.setText(TextUtils.isEmpty(derivativeName) ? getString(R.string.auction_detail_unknown_name) : derivativeName);
            }
            if (auctionDetailDerivativePrice != null) {
                // Formats the derivative price as a two-decimal amount with the currency unit.
                auctionDetailDerivativePrice.setText(getString(R.string.common_price_decimal_2_point_with_unit, (derivativePrice > 0 ? ((double) derivativePrice) / 100 : 0)));
                if (dinBoldTypeface != null) {
                    auctionDetailDerivativePrice.setTypeface(dinBoldTypeface);
                }
            }
            if (auctionDetailDerivativeSharePrice != null) {
                // Share earnings use the same hundredths conversion, e.g. 500 shows as 5.0.
                auctionDetailDerivativeSharePrice.setText(getString(R.string.auction_detail_derivative_share_earn, (derivativeTotal > 0 ? ((double) derivativeTotal) / 100 : 0)));
            }
        }
        // endregion

        // region 权益信息
        if (entity.getAuctionPrivilegeVO() == null) {
            // No privilege info hides the rights block.
            updateRightSection(NFTRightType.NONE, "");
        } else {
            // From here rightVO is the same non-null privilege object checked above.
            AuctionDetailRightEntity rightVO = entity.getAuctionPrivilegeVO();
            NFTRightType rightType = NFTRightType.NONE;
            String rightName = "";
            if (rightVO == null) {
                updateRightSection(NFTRightType.NONE, "");
            } else {
                rightName = !TextUtils.isEmpty(rightVO.getName()) ? rightVO.getName() : "";
                // Display status decides the right type: INIT owner-usable, DONE finished, EXPIRED
                // expired, and any other code not usable by the owner.
                if (DisplayStatusEnum.INIT.getCode().equals(rightVO.getDisplayStatus())) {
                    rightType = NFTRightType.OWNER_EXCHANGE;
                } else if (DisplayStatusEnum.DONE.getCode().equals(rightVO.getDisplayStatus())) {
                    rightType = NFTRightType.EXCHANGE_FINISH;
                } else if (DisplayStatusEnum.EXPIRED.getCode().equals(rightVO.getDisplayStatus())) {
                    rightType = NFTRightType.OUT_OF_TIME;
                } else {
                    rightType = NFTRightType.NOT_OWNER_EXCHANGE;
                }
                // updateRightSection styles the block and text from the chosen type.
                updateRightSection(rightType, rightName);
            }
        }
        // endregion

        // region 作品信息
        String theme = entity.getAuctionInfo() != null ? entity.getAuctionInfo().getThemeName() : "";
        // Each info field defaults to empty when auction info is missing and is then shown as its
        // placeholder string.
        String serialNumber = entity.getAuctionInfo() != null ? entity.getAuctionInfo().getSerialNum() : "";
        String author = entity.getAuctionInfo() != null && entity.getAuctionInfo().getAuthorVO() != null ? entity.getAuctionInfo().getAuthorVO().getPenName() : "";
        String owner = entity.getAuctionInfo() != null ? entity.getAuctionInfo().getUserHash() : "";
        String right = entity.getAuctionInfo() != null ? entity.getAuctionInfo().getCreationRight() : "";
        // Earning and rate are both kept in hundredths and divided by 100.0 for display.
        long incomeValue = entity.getAuctionInfo() != null ? entity.getAuctionInfo().getEarning() : 0;
        long incomeRate = entity.getAuctionInfo() != null ? entity.getAuctionInfo().getEarningsRate() : 0;
        if (auctionDetailInfoThemeValue != null) {
            auctionDetailInfoThemeValue.setText(TextUtils.isEmpty(theme) ? getString(R.string.auction_detail_unknown_theme) : theme);
        }
        if (auctionDetailInfoSerialCode != null) {
            auctionDetailInfoSerialCode.setText(TextUtils.isEmpty(serialNumber) ? getString(R.string.auction_detail_unknown_serial_code) : serialNumber);
        }
        if (auctionDetailInfoAuthorValue != null) {
            auctionDetailInfoAuthorValue.setText(TextUtils.isEmpty(author) ? getString(R.string.auction_detail_unknown_theme) : author);
        }
        if (auctionDetailInfoOwnerValue != null) {
            auctionDetailInfoOwnerValue.setText(TextUtils.isEmpty(owner) ? getString(R.string.auction_detail_unknown_owner) : owner);
        }
        if (auctionDetailInfoRightValue != null) {
            auctionDetailInfoRightValue.setText(TextUtils.isEmpty(right) ? getString(R.string.auction_detail_unknown_right_desc) : right);
        }
        if (auctionDetailInfoIncomeValue != null) {
            // e.g. earning 12345 shows as 123.45 and a rate of 1250 shows as 12.5; the two lines
            // are joined with a newline.
            String income1 = getString(R.string.auction_detail_unknown_earn1, (incomeValue / 100.0));
            String income2 = getString(R.string.auction_detail_unknown_earn2, (incomeRate / 100.0));
            auctionDetailInfoIncomeValue.setText(income1 + "\n" + income2);
        }
        // endregion

        //region 合成信息
        boolean showSynthesize = entity.getNftSynthesisInfoVO() != null;
        // Without synthesis info, wait and finish default to 0 and the section stays hidden.
        String partVersion = entity.getNftSynthesisInfoVO() != null ? entity.getNftSynthesisInfoVO().getFragmentVersion() : "";
        int wait = entity.getNftSynthesisInfoVO() != null ? entity.getNftSynthesisInfoVO().getWait() : 0;
        int finish = entity.getNftSynthesisInfoVO() != null ? entity.getNftSynthesisInfoVO().getFinish() : 0;
        if (auctionDetailSynthesizeContainer != null) {
            auctionDetailSynthesizeContainer.setVisibility(showSynthesize ? View.VISIBLE : View.GONE);
        }
        if (showSynthesize) {
            if (auctionDetailSynthesizePartVersion != null) {
                auctionDetailSynthesizePartVersion.setText(TextUtils.isEmpty(partVersion) ? getString(R.string.auction_detail_unknown_name) : partVersion);
            }
            if (auctionDetailSynthesizeProgress != null) {
                // Progress text takes wait first, then finish.
                auctionDetailSynthesizeProgress.setText(getString(R.string.auction_detail_synthesize_progress_value, wait, finish));
            }
        }
        // Tab2 exists only when synthesis info does, so the tab and its target appear together.
        if (auctionDetailTab2 != null) {
            auctionDetailTab2.setVisibility(entity.getNftSynthesisInfoVO() != null ? View.VISIBLE : View.GONE);
        }
        //endregion

        //region 交易信息
        boolean delayTrade = !(entity.getTradeInfoVO() != null && TransactionModeEnum.IMMEDIATE.getStatus().equals(entity.getTradeInfoVO().getTransactionMode()));
        // Anything but an explicit IMMEDIATE mode counts as delayed, including a missing trade
        // info.
        int delayTimes = entity.getTradeInfoVO() != null ? entity.getTradeInfoVO().getTotalBiddingNum() : 0;
        int exChangeTimes = entity.getTradeInfoVO() != null ? entity.getTradeInfoVO().getTotalSessionNum() : 0;
        if (auctionDetailTradeInfoMode != null) {
            auctionDetailTradeInfoMode.setText(getString(delayTrade ? R.string.auction_detail_trade_mode_delay : R.string.auction_detail_trade_mode_immediate));
        }
        // Bid-count row is shown only for delayed trades; the exchange count below is always
        // filled.
        if (delayTrade) {
            if (auctionDetailTradeInfoTimes != null) {
                auctionDetailTradeInfoTimes.setVisibility(View.VISIBLE);
                auctionDetailTradeInfoTimes.setText(getString(R.string.auction_detail_trade_mode_times, delayTimes));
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
            auctionDetailTradeInfoExchange.setText(getString(R.string.auction_detail_trade_mode_times, exChangeTimes));
        }
        if (entity.getTradeInfoVO() != null) {
            entity.getTradeInfoVO().getTotalIncreaseRate();
        }
        if (entity.getTradeInfoVO() != null) {
            entity.getTradeInfoVO().getAveragePrice();
        }

        resetTradeInfo();
        //endregion

        //region 推荐信息
        if (entity.getActivityProductVOS() != null && entity.getActivityProductVOS().size() > 0) {
            // Recommendations present: the empty view is hidden and the list is refilled.
            if (componentNoData != null) {
                componentNoData.setVisibility(View.GONE);
            }
            // The list is cleared and refilled in place rather than replaced by a new list.
            if (recommendList == null) {
                recommendList = new ArrayList<>();
            } else {
                recommendList.clear();
            }
            recommendList.addAll(entity.getActivityProductVOS());
            boolean timeCountDown = false;
            // Looks for any item still in AUCTIONING status to decide whether the per-second tick
            // is needed.
            for (int i = 0; i < recommendList.size(); i++) {
                if (recommendList.get(i) != null && ProductStatusEnum.AUCTIONING.getName().equals(recommendList.get(i).getStatus())) {
                    timeCountDown = true;
                    break;
                }
            }
            // The per-second tick is started only when at least one recommended item is still
            // auctioning and the tick was not already started above for this response.
            if (timeCountDown && !countdownStarted) {
                tickCountdown();
            }
            // Pushes the current server time into the grid at once, before the next tick.
            refreshRecommendCountdown(serverTime);
        } else {
            // No recommendations shows the empty state; the old list contents are not cleared
            // here.
            if (componentNoData != null) {
                componentNoData.setVisibility(View.VISIBLE);
            }
        }
        //endregion

        //region 底部按钮
        boolean isSaledOut = !("1".equals(entity.getStatus()) || "0".equals(entity.getStatus()));
        // Only statuses "0" and "1" keep the buy bar, so any other status counts as sold out.
        if (auctionDetailBottomContainer != null) {
            auctionDetailBottomContainer.setVisibility(isSaledOut ? View.GONE : View.VISIBLE);
        }
        // Current bid in hundredths, drawn by AppUtils.setPriceText with sizes 14 and 21 and the
        // DIN typeface.
        long price = (entity.getNowBid());
        if (auctionDetailBottomPriceValue != null) {
            AppUtils.setPriceText(getApplicationContext(), auctionDetailBottomPriceValue, R.color.color_ff7935, price, 14, 21, dinBoldTypeface);
        }
        //endregion

        if ("0".equals(entity.getStatus())) {
            // Status "0" enables the regular buy label.
            setBuyButtonText(true);
            setBuyEnabled(true);
        } else if ("1".equals(entity.getStatus())) {
            // For status "1" the stored login is compared with the last owner and with the buyer
            // of the first deal record.
            LoginEntity userInfo = AppUtils.loadLoginEntity(BaseApplication.instance);
            // When the current user is the last owner, the button stays enabled with the regular
            // label; the buy flow then shows a hint instead of buying.
            if (entity.getAuctionInfo() != null && !TextUtils.isEmpty(entity.getAuctionInfo().getLastOwnerUser()) && userInfo != null && entity.getAuctionInfo().getLastOwnerUser().equals(userInfo.getUserId())) {
                setBuyButtonText(true);
                setBuyEnabled(true);
            } else if (entity.getTradeInfoVO() != null && entity.getTradeInfoVO().getAuctionDealVOS() != null
                    && entity.getTradeInfoVO().getAuctionDealVOS().size() > 0 && entity.getTradeInfoVO().getAuctionDealVOS().get(0) != null
                    && !TextUtils.isEmpty(entity.getTradeInfoVO().getAuctionDealVOS().get(0).getBuyUserNo())
                    && userInfo != null && entity.getTradeInfoVO().getAuctionDealVOS().get(0).getBuyUserNo().equals(userInfo.getUserId())) {
                // When the first deal's buyer is the current user, the button shows the other
                // label and is disabled.
                setBuyButtonText(false);
                setBuyEnabled(false);
            } else {
                // Everyone else gets the regular enabled button.
                setBuyButtonText(true);
                setBuyEnabled(true);
            }
        }
    }

    /**
     * Does nothing unless an item is AUCTIONING; otherwise it hands timeStamp to the adapter's
     * auctioning provider and redraws every item, so all countdowns use the same clock as the main
     * timer.
     */
    public final void refreshRecommendCountdown(long timeStamp) {
        boolean timeCountDown = false;
        if (recommendList != null && recommendList.size() > 0) {
            for (int i = 0; i < recommendList.size(); i++) {
                if (recommendList.get(i) != null && ProductStatusEnum.AUCTIONING.getName().equals(recommendList.get(i).getStatus())) {
                    timeCountDown = true;
                    break;
                }
            }
        }
        if (!timeCountDown) {
            return;
        }
        if (recommendLayoutManager != null) {
            // Span assignments are reset before redrawing so the staggered grid lays out again
            // after item heights change.
            recommendLayoutManager.invalidateSpanAssignments();
        }
        if (recommendAdapter != null) {
            AuctioningTimeProvider timeProvider = recommendAdapter.auctioningProvider;
            if (timeProvider != null) {
                // The provider reads currentTime when items are bound, so it is set before
                // notifyDataSetChanged.
                timeProvider.currentTime = timeStamp;
            }
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAccountBalanceLoaded(AccountBalanceInfoEntity entity) {
        // Reset to 0 first, so a null entity or one with no U-balance wallet leaves 0 rather than
        // null.
        balance = 0L;
        if (entity != null) {
            if (entity.getAccountWalletVOS() != null && entity.getAccountWalletVOS().size() > 0) {
                for (WalletEntity wallet : entity.getAccountWalletVOS()) {
                    // u余额
                    if (wallet != null && WalletTypeEnum.U_BALANCE.getName().equals(wallet.getCurrencyKind())) {
                        // The first wallet whose currency kind is U_BALANCE wins; later ones are
                        // ignored.
                        balance = wallet.getBalance();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onPasswordSetResult(boolean isPasswordSet) {
        // Stored for the buy gates; a later check result overwrites it.
        this.passwordSet = isPasswordSet;
    }

    // 2131362084：布局中另一个可点击视图，点击不做处理
    @OnClick({R.id.ivComponentActionBarBack, R.id.ivComponentActionBarRightImageMenu,
            R.id.auctionDetailTab1, R.id.auctionDetailTab2, R.id.auctionDetailTab3, R.id.auctionDetailTab4,
            R.id.auctionDetailNftPlay, R.id.auctionDetailDerivativeContainer,
            R.id.auctionDetailRightBg, R.id.auctionDetailInfoThemeValue, R.id.auctionDetailInfoSerialCode, R.id.auctionDetailInfoAuthorValue,
            R.id.auctionDetailInfoRightValue, R.id.auctionDetailInfoIncomeValue, R.id.auctionDetailSynthesizeTo,
            R.id.auctionDetailSynthesizePartVersion, R.id.auctionDetailSynthesizeProgress,
            R.id.auctionDetailTradeInfoTimes, R.id.auctionDetailTradeInfoExchange,
            R.id.auctionDetailBottomBuy, 2131362084})
    public void onViewClicked(View view) {
        // Filter is lazily created; a tap it rejects ends the method before any action.
        if (clickFilter == null) {
            clickFilter = new ClickFilter();
        }
        if (!clickFilter.canClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                // Back button just finishes without setting a result.
                finish();
                break;
            case R.id.ivComponentActionBarRightImageMenu:
                // Without share info the tap reloads it and shows a hint, so the next tap can open
                // the dialog.
                if (shareInfoEntity == null) {
                    if (shareInfoPresenter != null) {
                        shareInfoPresenter.loadShareInfo(auctionNo, true);
                    }
                    showCenterToast(getString(R.string.dialog_nft_detail_share_hint1));
                } else {
                    if (shareDialog == null) {
                        // The dialog is built only once while shareDialog is null;
                        // ArgbPosterRecycleCallback wraps the dismiss callback and also serves as
                        // the convert listener.
                        ArgbPosterShareDialog dialog = new ArgbPosterShareDialog();
                        shareDialog = dialog;
                        ShareDialogDismissCallback dismissCallback = new ShareDialogDismissCallback(this);
                        ArgbPosterRecycleCallback posterCallback = new ArgbPosterRecycleCallback(dialog, dismissCallback);
                        dialog.dialogListener = posterCallback;
                        DialogConfig config = new DialogConfig();
                        config.themeResId = R.style.Dialog_NoTitle_BottomIn;
                        // Gravity 17 is Gravity.CENTER, and width and height of -1 are
                        // MATCH_PARENT.
                        config.gravity = 17;
                        config.layoutResId = R.layout.dialog_auction_detail_share_v150;
                        config.animationMode = 3;
                        config.cancelable = false;
                        config.touchOutsideCancel = false;
                        config.fullScreen = false;
                        config.width = -1;
                        config.height = -1;
                        // autoDismiss is off, so the delay set after it has no effect unless that
                        // flag changes.
                        config.autoDismiss = false;
                        config.autoDismissDelay = 2000L;
                        config.dismissListener = null;
                        config.convertListener = posterCallback;
                        dialog.config = config;
                        String productImg = shareInfoEntity.getProductImg();
                        String nftPageUrl = shareInfoEntity.getNftPageUrl();
                        long sharePrice = shareInfoEntity.getPrice();
                        String productName = shareInfoEntity.getProductName();
                        String penName = shareInfoEntity.getPenName();
                        String themeName = shareInfoEntity.getThemeName();
                        String serialNum = shareInfoEntity.getSerialNum();
                        String currentHolder = shareInfoEntity.getCurrentHolder();
                        shareDialog.productImg = productImg;
                        // The QR code falls back to the H5 base URL when the NFT page URL is
                        // empty.
                        shareDialog.qrContent = TextUtils.isEmpty(nftPageUrl) ? AppUtils.getH5BaseUrl(BaseApplication.instance) : nftPageUrl;
                        shareDialog.price = sharePrice;
                        shareDialog.productName = productName;
                        shareDialog.penName = penName;
                        shareDialog.themeName = themeName;
                        shareDialog.serialNum = serialNum;
                        shareDialog.currentHolder = currentHolder;
                        shareDialog.host = this;
                        // Typeface is loaded from assets only once per dialog, keyed on whether
                        // assetManager is still unset.
                        if (shareDialog.assetManager == null) {
                            shareDialog.assetManager = getAssets();
                            shareDialog.typeface = Typeface.createFromAsset(shareDialog.assetManager, "din_bold.ttf");
                        }
                        shareDialog.show(getSupportFragmentManager(), "share_nft_v150");
                    }
                }
                break;
            case R.id.auctionDetailNftPlay:
                // Play opens the primary file in the preview page; without detail data it reloads
                // instead.
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                } else {
                    // A missing primary file or empty address shows a hint and opens nothing.
                    if (detailEntity.getAuctionDetailFileVO() == null || detailEntity.getAuctionDetailFileVO().getFileVO() == null
                            || TextUtils.isEmpty(detailEntity.getAuctionDetailFileVO().getFileVO().getAddress())) {
                        showCenterToast(getString(R.string.auction_detail_preview_hint1));
                    } else {
                        Bundle bundle = new Bundle();
                        PreviewListEntity item = new PreviewListEntity();
                        ArrayList<PreviewInfoEntity> listItems = new ArrayList<>();
                        // Image files, and type 0, preview as type 0 with the file address.
                        if (SupFileTypeEnum.IMAGE.getStatusCode() == StringUtils.getFileType(detailEntity) || StringUtils.getFileType(detailEntity) == 0) {
                            PreviewInfoEntity preview = StringUtils.createPreviewInfo(0);
                            preview.setObsHash(detailEntity.getAuctionDetailFileVO().getFileVO().getAddress());
                            listItems.add(preview);
                        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == StringUtils.getFileType(detailEntity)) {
                            // Audio previews as type 1 and also gets its first frame as the cover.
                            PreviewInfoEntity preview = StringUtils.createPreviewInfo(1);
                            preview.setObsHash(detailEntity.getAuctionDetailFileVO().getFileVO().getAddress());
                            preview.setCoverHash(detailEntity.getAuctionDetailFileVO().getFileVO().getFirstFrame());
                            listItems.add(preview);
                        } else if (SupFileTypeEnum.VIDEO.getStatusCode() == StringUtils.getFileType(detailEntity)) {
                            // Video previews as type 2 with its address.
                            PreviewInfoEntity preview = StringUtils.createPreviewInfo(2);
                            preview.setObsHash(detailEntity.getAuctionDetailFileVO().getFileVO().getAddress());
                            listItems.add(preview);
                        } else {
                            showCenterToast(getString(R.string.file_not_support_to_preview));
                            // This break leaves the switch, so an unsupported type never reaches
                            // the navigation below.
                            break;
                        }
                        item.setPreviewInfoEntityList(listItems);
                        bundle.putSerializable("bean", item);
                        navigate(bundle, NFTPreviewListActivity.class, -1);
                    }
                }
                break;
            case R.id.auctionDetailTab1:
                if (auctionDetailNsv != null) {
                    // Tab1 returns to the top over 1000 ms.
                    auctionDetailNsv.smoothScrollTo(0, 0, 1000);
                }
                break;
            case R.id.auctionDetailTab2:
                // Tab2 scrolls only while the synthesis section is visible.
                if (auctionDetailSynthesizeContainer != null && auctionDetailSynthesizeContainer.getVisibility() == View.VISIBLE) {
                    scrollToView(auctionDetailSynthesizeContainer);
                }
                break;
            case R.id.auctionDetailTab3:
                if (auctionDetailTradeInfoContainer != null) {
                    scrollToView(auctionDetailTradeInfoContainer);
                }
                break;
            case R.id.auctionDetailTab4:
                if (auctionDetailRecommendTitle != null) {
                    scrollToView(auctionDetailRecommendTitle);
                }
                break;
            case R.id.auctionDetailDerivativeContainer:
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                } else {
                    // Derivatives are looked up by serial number, so an empty serial shows an
                    // error instead.
                    if ((detailEntity.getAuctionInfo() == null || TextUtils.isEmpty(detailEntity.getAuctionInfo().getSerialNum()))) {
                        showCenterToast(getString(R.string.auction_detail_nft_error_hint5));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("serialNum", detailEntity.getAuctionInfo().getSerialNum());
                        bundle.putString("auction_detail_activity_type", activityType);
                        navigate(bundle, DerivativesActivity.class, 10021);
                    }
                }
                break;
            case R.id.auctionDetailRightBg:
                // The rights page needs only the auction number, so this case does not wait for
                // detail data.
                Bundle bundle = new Bundle();
                bundle.putString("auctionNo", auctionNo);
                navigate(bundle, RightsInterestsActivity.class, 10021);
                break;
            case R.id.auctionDetailInfoThemeValue:
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                } else {
                    // Both theme key and name are required to build the topic page argument.
                    if (detailEntity.getAuctionInfo() == null || TextUtils.isEmpty(detailEntity.getAuctionInfo().getThemeKey()) || TextUtils.isEmpty(detailEntity.getAuctionInfo().getThemeName())) {
                        showCenterToast(getString(R.string.auction_detail_nft_error_hint1));
                    } else {
                        // 构建带主题key的
                        NFTThemeEntity theme = new NFTThemeEntity();
                        theme.setThemeKey(detailEntity.getAuctionInfo().getThemeKey());
                        theme.setThemeName(detailEntity.getAuctionInfo().getThemeName());
                        // bundle is the variable declared in the rights case; Java scopes it to
                        // the whole switch, so it is assigned fresh here.
                        bundle = new Bundle();
                        bundle.putSerializable("bean", theme);
                        navigate(bundle, TopicNewDetailActivity.class, -1);
                    }
                }
                break;
            case R.id.auctionDetailInfoSerialCode:
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                } else {
                    // Chain info fields come from the NFT detail block and are passed to the
                    // dialog as shown at the time of the tap.
                    if (detailEntity.getNftInfoDetailVO() == null) {
                        showCenterToast(getString(R.string.auction_detail_nft_error_hint3));
                    } else {
                        String contractName = detailEntity.getNftInfoDetailVO().getContractName();
                        String contractAddress = detailEntity.getNftInfoDetailVO().getContractAddress();
                        String tokenIndex = detailEntity.getNftInfoDetailVO().getTokenIndex();
                        String fingerprint = detailEntity.getNftInfoDetailVO().getFingerprint();
                        String prove = detailEntity.getNftInfoDetailVO().getProve();
                        List<String> nftFeatures = detailEntity.getNftInfoDetailVO().getFeatureJson();
                        // The dialog captures values at creation, so a later poll does not change
                        // an open dialog.
                        if (nftInfoDialog == null) {
                            nftInfoDialog = new NftInfoDialog(contractName, contractAddress, tokenIndex, fingerprint, prove, nftFeatures);
                            nftInfoDialog.setDialogParams(null, new NftInfoDialogDismissCallback(this));
                            nftInfoDialog.show(getSupportFragmentManager(), "nft_info_dialog");
                        }
                    }
                }
                break;
            case R.id.auctionDetailInfoAuthorValue:
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                } else {
                    // The author dialog needs the author object; its photo, pen name, profile and
                    // introductions are passed as they are.
                    if ((detailEntity.getAuctionInfo() == null || detailEntity.getAuctionInfo().getAuthorVO() == null)) {
                        showCenterToast(getString(R.string.auction_detail_nft_error_hint4));
                    } else {
                        String authorIcon = detailEntity.getAuctionInfo().getAuthorVO().getPersonalPhoto();
                        String authorName = detailEntity.getAuctionInfo().getAuthorVO().getPenName();
                        String authorInfo = detailEntity.getAuctionInfo().getAuthorVO().getPersonalProfile();
                        List<AuthorIntroduceEntity> authorIntroduceInfo = detailEntity.getAuctionInfo().getAuthorVO().getOtherIntroductionList();
                        // Shown only while no author dialog is held.
                        if (authorInfoDialog == null) {
                            authorInfoDialog = new AuthorInfoDialog(authorIcon,
                                    authorName, authorInfo, authorIntroduceInfo);
                            authorInfoDialog.configureDialog(null, new AuthorDialogDismissCallback(this));
                            authorInfoDialog.show(getSupportFragmentManager(), "nft_author_info_dialog");
                        }
                    }
                }
                break;
            case R.id.auctionDetailInfoIncomeValue:
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                } else {
                    // Income dialog needs the serial number plus earning and rate in hundredths.
                    if ((detailEntity.getAuctionInfo() == null || TextUtils.isEmpty(detailEntity.getAuctionInfo().getSerialNum()))) {
                        showCenterToast(getString(R.string.auction_detail_nft_error_hint2));
                    } else {
                        String serial = detailEntity.getAuctionInfo().getSerialNum();
                        long riseValue = detailEntity.getAuctionInfo().getEarning();
                        long riseRate = detailEntity.getAuctionInfo().getEarningsRate();
                        // Shown only while no income dialog is held.
                        if (incomeInfoDialog == null) {
                            incomeInfoDialog = new AuctionIncomeDialog(serial, riseValue, riseRate, this);
                            incomeInfoDialog.setDialogParams(null, new IncomeDialogDismissCallback(this));
                            incomeInfoDialog.show(getSupportFragmentManager(), "nft_info_earn_dialog");
                        }
                    }
                }
                break;
            case R.id.auctionDetailInfoRightValue:
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                } else {
                    // The creation-rights text is required; the dialog shows it under the rights
                    // title string.
                    if ((detailEntity.getAuctionInfo() == null || TextUtils.isEmpty(detailEntity.getAuctionInfo().getCreationRight()))) {
                        showCenterToast(getString(R.string.auction_detail_nft_error_hint2));
                    } else {
                        String title = getString(R.string.auction_detail_info_right);
                        String value = detailEntity.getAuctionInfo().getCreationRight();
                        if (rightInfoDialog == null) {
                            rightInfoDialog = new NftRightInfoDialog(title, value);
                            rightInfoDialog.buildConfig(null, new RightDialogDismissCallback(this));
                            rightInfoDialog.show(getSupportFragmentManager(), "nft_info_right_dialog");
                        }
                    }
                }
                break;
            case R.id.auctionDetailSynthesizeTo:
                // Opens the synthesis list with request code 10032, which onActivityResult does
                // not handle.
                navigate(null, MySynthesisActivity.class, 10032);
                break;
            case R.id.auctionDetailSynthesizePartVersion:
                // The split dialog needs only the auction number and this activity, so it works
                // before detail data arrives.
                String auctionNoVal = auctionNo;
                if (splitInfoDialog == null) {
                    splitInfoDialog = new NftSplitVersionDialog(auctionNoVal, this);
                    splitInfoDialog.buildConfig(null, new SplitDialogDismissCallback(this));
                    splitInfoDialog.show(getSupportFragmentManager(), "nft_info_split_dialog");
                }
                break;
            case R.id.auctionDetailSynthesizeProgress:
                // This local shadows the field for the rest of the switch block, which is why the
                // cases below read this.auctionNo explicitly.
                String auctionNo = this.auctionNo;
                if (synthesizeInfoDialog == null) {
                    synthesizeInfoDialog = new NftSynthesizeProgressDialog(auctionNo, this);
                    synthesizeInfoDialog.buildConfig(null, new SynthesizeDialogDismissCallback(this));
                    synthesizeInfoDialog.show(getSupportFragmentManager(), "nft_info_synthesize_dialog");
                }
                break;
            case R.id.auctionDetailTradeInfoTimes:
                if (detailEntity == null) {
                    showCenterToast(getString(R.string.no_data_in_detail_info1));
                    loadDetail(false);
                } else {
                    // The bid record dialog receives the auction number and the current status.
                    String nftId = this.auctionNo;
                    String status = detailEntity.getStatus();
                    if (delayListDialog == null) {
                        // Shown only while no bid record dialog is held.
                        delayListDialog = new BidRecordDialog(nftId, status, this);
                        delayListDialog.configureDialog(null, new DelayListDialogDismissCallback(this));
                        delayListDialog.show(getSupportFragmentManager(), "nft_info_delay_list_dialog");
                    }
                }
                break;
            case R.id.auctionDetailTradeInfoExchange:
                // The exchange records need only the auction number.
                String netNo = this.auctionNo;
                if (exchangeListDialog == null) {
                    exchangeListDialog = new ExchangeRecordDialog(netNo, this);
                    exchangeListDialog.setDialogParams(null, new ExchangeListDialogDismissCallback(this));
                    exchangeListDialog.show(getSupportFragmentManager(), "nft_info_exchange_list_dialog");
                }
                break;
            case R.id.auctionDetailBottomBuy:
                // The listener is replaced under the activity lock, and the same lock guards its
                // body, so building and running it do not interleave.
                synchronized (this) {
                    // Nothing here runs at tap time: the listener is stored, and the name-auth
                    // request below starts, with NameAuthCallback2 given this activity.
                    buyListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (actionGuard == null) {
                                actionGuard = new ClickGuard();
                            }
                            // The deferred action is also filtered by actionGuard, separately from
                            // the tap filter.
                            if (actionGuard.canClick()) {
                                synchronized (AuctionDetailNew2Activity.this) {
                                    // Gates in order: unknown balance reloads it; a positive
                                    // balance with unknown password status asks for it; a positive
                                    // balance without a password opens the set-password dialog; a
                                    // zero balance or a set password goes on to buy.
                                    if (balance == null) {
                                        // 加载余额
                                        if (accountBalancePresenter != null) {
                                            accountBalancePresenter.loadAccountBalance(true);
                                        }
                                        showCenterToast(getString(R.string.auction_detail_nft_order_hint1));
                                    } else if (balance > 0 && passwordSet == null) {
                                        // 查询交易密码状态
                                        refreshPasswordStatus();
                                        showCenterToast(getString(R.string.auction_detail_nft_order_hint2));
                                    } else if (balance > 0 && (!passwordSet)) {
                                        // Only reached with a positive balance and a password
                                        // known to be unset.
                                        showPasswordNotSetDialog();
                                    } else {
                                        // From here the buy needs detail data, a known last owner
                                        // and a trade mode.
                                        if (detailEntity == null) {
                                            showCenterToast(getString(R.string.no_data_in_detail_info1));
                                            loadDetail(false);
                                        } else {
                                            if ((detailEntity.getAuctionInfo() == null || TextUtils.isEmpty(detailEntity.getAuctionInfo().getLastOwnerUser()))) {
                                                showCenterToast(getString(R.string.auction_detail_nft_error_hint8));
                                            } else {
                                                LoginEntity userInfo = AppUtils.loadLoginEntity(BaseApplication.instance);
                                                // The last owner cannot buy their own item and only
                                                // gets a hint.
                                                if (!TextUtils.isEmpty(detailEntity.getAuctionInfo().getLastOwnerUser()) && userInfo != null && detailEntity.getAuctionInfo().getLastOwnerUser().equals(userInfo.getUserId())) {
                                                    showCenterToast(getString(R.string.auction_detail_hint1));
                                                } else if (detailEntity.getTradeInfoVO() == null || TextUtils.isEmpty(detailEntity.getTradeInfoVO().getTransactionMode())) {
                                                    showCenterToast(getString(R.string.auction_detail_nft_error_hint9));
                                                } else {
                                                    // IMMEDIATE mode goes straight to order confirmation
                                                    // at the current bid.
                                                    if (detailEntity != null && detailEntity.getTradeInfoVO() != null && TransactionModeEnum.IMMEDIATE.getStatus().equals(detailEntity.getTradeInfoVO().getTransactionMode())) {
                                                        // 即时购买
                                                        boolean auctionType = false;
                                                        long price = detailEntity.getNowBid();
                                                        goToConfirmOrder(price, auctionType);
                                                    } else {
                                                        // Any other mode opens the bid dialog seeded with
                                                        // the current bid, status, time limit, remaining
                                                        // time and bid increment.
                                                        long basePrice = detailEntity.getNowBid();
                                                        String currentStatus = detailEntity.getStatus();
                                                        int currentTimeLimit = detailEntity.getTimeLimit();
                                                        // Remaining time uses the running server clock, e.g.
                                                        // end 5,000,000 and serverTime 4,940,000 gives
                                                        // 60,000 ms.
                                                        long countDownMills = detailEntity.getEndTime() - serverTime;
                                                        long defaultQuoting = detailEntity.getAccumulatePrice();
                                                        PriceCheckCallback2 callback = new PriceCheckCallback2(AuctionDetailNew2Activity.this);
                                                        // Shown only while no bid dialog is held;
                                                        // PriceCheckCallback2 receives this activity.
                                                        if (biddingDialog == null) {
                                                            biddingDialog = new BidDialog(basePrice, currentStatus,
                                                                    currentTimeLimit, countDownMills, defaultQuoting, callback);
                                                            biddingDialog.configureDialog(null, new BiddingDialogDismissCallback(AuctionDetailNew2Activity.this));
                                                            biddingDialog.show(getSupportFragmentManager(), "nft_bidding_dialog");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    };
                    // The first tap creates the presenter, later taps reuse it; both paths request
                    // name-auth info with false passed in.
                    if (nameAuthPresenter != null) {
                        nameAuthPresenter.loadNameAuthInfo(false);
                    } else {
                        nameAuthPresenter = new NameAuthInfoPresenter(this,
                                new NameAuthCallback2(this)
                        );
                        nameAuthPresenter.loadNameAuthInfo(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Result arrives in onPasswordSetResult; true is passed to the presenter call.
     */
    public final void refreshPasswordStatus() {
        if (accountPasswordPresenter != null) {
            accountPasswordPresenter.checkTradePasswordStatus(true);
        }
    }

    /**
     * loading selects whether the presenter shows its loading dialog; results come back through
     * onAuctionDetail.
     */
    public final void loadDetail(boolean loading) {
        if (detailPresenter != null) {
            detailPresenter.loadAuctionDetail(auctionNo, loading);
        }
    }

    /**
     * Enables or disables taps on the buy label only; the label text is set separately.
     */
    public final void setBuyEnabled(boolean enabled) {
        if (auctionDetailBottomBuy != null) {
            auctionDetailBottomBuy.setEnabled(enabled);
        }
    }

    /**
     * true shows the regular buy label, false the alternative label used when the current user is
     * the first deal's buyer.
     */
    public final void setBuyButtonText(boolean isImmediate) {
        if (auctionDetailBottomBuy != null) {
            auctionDetailBottomBuy.setText(isImmediate ? R.string.auction_detail_bottom_buy : R.string.auction_detail_buy_first);
        }
    }

    /**
     * NONE hides the whole block and returns; the two exchange types get the active background,
     * logo and frame, while finished and expired ones get the disabled set.
     */
    public final void updateRightSection(NFTRightType type, String name) {
        if (auctionDetailRightBg != null) {
            auctionDetailRightBg.setVisibility(type == NFTRightType.NONE ? View.GONE : View.VISIBLE);
        }
        if (type == NFTRightType.NONE) {
            return;
        }
        if (auctionDetailRightBg != null) {
            // Active styling covers both the owner and non-owner exchange types; only finished and
            // expired fall to the disabled drawables.
            auctionDetailRightBg.setBackgroundResource((type == NFTRightType.NOT_OWNER_EXCHANGE || type == NFTRightType.OWNER_EXCHANGE) ? R.drawable.bg_round_100_nft_right : R.drawable.bg_round_100_nft_right_disable);
        }
        if (auctionDetailRightBg1 != null) {
            auctionDetailRightBg1.setBackgroundResource((type == NFTRightType.NOT_OWNER_EXCHANGE || type == NFTRightType.OWNER_EXCHANGE) ? R.drawable.nft_right_bg1 : R.drawable.nft_right_bg1_disable);
        }
        if (auctionDetailRightBg2 != null) {
            auctionDetailRightBg2.setBackgroundResource((type == NFTRightType.NOT_OWNER_EXCHANGE || type == NFTRightType.OWNER_EXCHANGE) ? R.drawable.nft_right_logo : R.drawable.nft_right_logo_disable);
        }
        // 已经兑换或已经过期
        if (type == NFTRightType.EXCHANGE_FINISH || type == NFTRightType.OUT_OF_TIME) {
            // The stamp picks the expired image for OUT_OF_TIME and the finished image for
            // EXCHANGE_FINISH.
            if (auctionDetailRightBg3 != null) {
                auctionDetailRightBg3.setVisibility(View.VISIBLE);
                auctionDetailRightBg3.setBackgroundResource(type == NFTRightType.OUT_OF_TIME ? R.drawable.nft_right_status_outtime : R.drawable.nft_right_status_finish);
            }
        } else {
            if (auctionDetailRightBg3 != null) {
                auctionDetailRightBg3.setVisibility(View.GONE);
            }
        }
        if (auctionDetailRightName != null) {
            auctionDetailRightName.setText(TextUtils.isEmpty(name) ? getString(R.string.auction_detail_unknown_right) : name);
        }
        // 权益需要改变状态
        if (auctionDetailRightToUse != null) {
            // The call-to-action text is set only for OWNER_EXCHANGE and cleared for every other
            // type.
            auctionDetailRightToUse.setText(type == NFTRightType.OWNER_EXCHANGE ? getString(R.string.auction_detail_right_to_use) : "");
        }
    }

    public final void resetTradeInfo() {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry arg0, Highlight arg1) {

    }

    public final void updatePageIndicator(int position, int count) {
        if (auctionDetailVPIndicator != null) {
            // Indicator uses the CHINA locale so the digits format the same on every device, e.g.
            // 2/5.
            auctionDetailVPIndicator.setText(String.format(Locale.CHINA, "%d/%d", position, count));
        }
    }

    /**
     * Shows the underline under the chosen tab and hides the others; each condition skips the call
     * when the view is already in the wanted state.
     */
    public final void selectTab(@IntRange(from = 0, to = 3) int position) {
        // Tab1状态
        if (auctionDetailTab1Bg != null && (auctionDetailTab1Bg.getVisibility() != View.VISIBLE || position != 0) &&
                (auctionDetailTab1Bg.getVisibility() != View.GONE || position == 0)) {
            // e.g. position 0 with the underline already VISIBLE fails the first test and is
            // skipped; position 1 with it already GONE fails the second test and is skipped.
            auctionDetailTab1Bg.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
        // Tab2状态
        if (auctionDetailTab2Bg != null && (auctionDetailTab2Bg.getVisibility() != View.VISIBLE || position != 1) &&
                (auctionDetailTab2Bg.getVisibility() != View.GONE || position == 1)) {
            auctionDetailTab2Bg.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        }
        if (auctionDetailTab3Bg != null && (auctionDetailTab3Bg.getVisibility() != View.VISIBLE || position != 2) &&
                (auctionDetailTab3Bg.getVisibility() != View.GONE || position == 2)) {
            auctionDetailTab3Bg.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        }
        if (auctionDetailTab4Bg != null && (auctionDetailTab4Bg.getVisibility() != View.VISIBLE || position != 3) &&
                (auctionDetailTab4Bg.getVisibility() != View.GONE || position == 3)) {
            auctionDetailTab4Bg.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Zero or negative remaining time leaves the last shown values; minutes are not capped at 60,
     * so two hours shows as 120.
     */
    public final void showCountdownTime(long diffMills) {
        if (diffMills <= 0) {
            return;
        }
        if (diffMills > 0) {
            // e.g. 125,500 ms gives 125,500 % 60,000 = 5,500, so 5 seconds, and 125,500 / 60,000 =
            // 2 minutes.
            long sec = diffMills % (1000 * 60) / 1000;
            long min = diffMills / (1000 * 60);
            if (auctionDetailTime1 != null) {
                auctionDetailTime1.setText(getString(R.string.auction_time1, min));
            }
            if (auctionDetailTime2 != null) {
                auctionDetailTime2.setText(getString(R.string.auction_time1, sec));
            }
        }
    }

    /**
     * Status text depends on isAuction alone; the hint, minutes, divider and seconds views appear
     * only when both flags are true.
     */
    public final void setAuctionStatus(boolean isAuction, boolean isCountDown) {
        if (auctionDetailStatus != null) {
            auctionDetailStatus.setText(isAuction ? R.string.auction_doing : R.string.auction_done);
        }
        if (auctionDetailTimeHint != null) {
            // The four timer views share one visibility so they appear and disappear together.
            auctionDetailTimeHint.setVisibility(isAuction && isCountDown ? View.VISIBLE : View.GONE);
        }
        if (auctionDetailTime1 != null) {
            auctionDetailTime1.setVisibility(isAuction && isCountDown ? View.VISIBLE : View.GONE);
        }
        if (auctionDetailTimeDiv != null) {
            auctionDetailTimeDiv.setVisibility(isAuction && isCountDown ? View.VISIBLE : View.GONE);
        }
        if (auctionDetailTime2 != null) {
            auctionDetailTime2.setVisibility(isAuction && isCountDown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Scrolls so the target sits just below the tab strip, over 1000 ms.
     */
    public final void scrollToView(View targetView) {
        if (auctionDetailNsv != null) {
            // e.g. a target at 1800 px with the tab strip ending at 300 px scrolls to 1500; the
            // target's top is taken relative to its parent.
            int scrollY = targetView.getTop() - (auctionDetailTabContainer != null ? auctionDetailTabContainer.getBottom() : 0);
            auctionDetailNsv.smoothScrollTo(0, scrollY, 1000);
        }
    }

    /**
     * alpha 0 is the transparent header with light icons; any positive value switches to a white
     * header with dark icons, and opacity grows linearly until 510.
     */
    public final void applyActionBarAlpha(int alpha) {
        //region 标题栏
        if (componentActionBar != null) {
            // The background switches to white as soon as alpha is positive, while the view's own
            // alpha controls how much of it shows.
            componentActionBar.setBackgroundResource(alpha > 0 ? R.color.white : R.color.color_transparent);
            if (alpha == 0) {
                componentActionBar.setAlpha(1f);
            } else {
                // alpha below 510 maps to alpha/510, e.g. 255 gives 0.5; 510 and above gives fully
                // opaque.
                componentActionBar.setAlpha(alpha < 510 ? (alpha / 510f) : 1f);
            }
        }
        if (ivComponentActionBarBack != null) {
            // Icon padding shrinks from 6 dp to 13 or 14 dp as the icons switch, so the visible
            // icon size changes with the header state.
            if (alpha > 0) {
                ivComponentActionBarBack.setPadding(AppUtils.dpToPx(BaseApplication.instance, 13.0F), AppUtils.dpToPx(BaseApplication.instance, 13.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 13.0F), AppUtils.dpToPx(BaseApplication.instance, 13.0F));
                ivComponentActionBarBack.setImageResource(R.drawable.icon_back_black);
            } else {
                ivComponentActionBarBack.setPadding(AppUtils.dpToPx(BaseApplication.instance, 6.0F), AppUtils.dpToPx(BaseApplication.instance, 6.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 6.0F), AppUtils.dpToPx(BaseApplication.instance, 6.0F));
                ivComponentActionBarBack.setImageResource(R.drawable.nft_detail_back);
            }
        }
        if (ivComponentActionBarRightImageMenu != null) {
            if (alpha > 0) {
                ivComponentActionBarRightImageMenu.setPadding(AppUtils.dpToPx(BaseApplication.instance, 14.0F), AppUtils.dpToPx(BaseApplication.instance, 14.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 14.0F), AppUtils.dpToPx(BaseApplication.instance, 14.0F));
                ivComponentActionBarRightImageMenu.setImageResource(R.drawable.icon_share);
            } else {
                ivComponentActionBarRightImageMenu.setPadding(AppUtils.dpToPx(BaseApplication.instance, 6.0F), AppUtils.dpToPx(BaseApplication.instance, 6.0F),
                        AppUtils.dpToPx(BaseApplication.instance, 6.0F), AppUtils.dpToPx(BaseApplication.instance, 6.0F));
                ivComponentActionBarRightImageMenu.setImageResource(R.drawable.nft_detail_share);
            }
        }
        //endregion
        //region Tab
        if (auctionDetailTabContainer != null) {
            // A visible tab strip only has its alpha updated; otherwise only its visibility
            // changes, so the first positive alpha shows it and the fade applies from the next
            // call.
            if (auctionDetailTabContainer.getVisibility() == View.VISIBLE && alpha > 0) {
                auctionDetailTabContainer.setAlpha(alpha < 510 ? (alpha / 510f) : 1);
            } else {
                // alpha 0 hides the tab strip instead of leaving it invisible, so it takes no
                // touches at the top of the page.
                auctionDetailTabContainer.setVisibility(alpha > 0 ? View.VISIBLE : View.GONE);
            }
        }
        if (tvComponentActionBarTitle != null) {
            if (tvComponentActionBarTitle.getVisibility() == View.VISIBLE && alpha > 0) {
                tvComponentActionBarTitle.setAlpha(alpha < 510 ? (alpha / 510f) : 1);
            } else {
                tvComponentActionBarTitle.setVisibility(alpha > 0 ? View.VISIBLE : View.GONE);
            }
        }
        //endregion
    }

    /**
     * Needs detail data with a name, theme name and serial number; price is in hundredths and
     * auctionType marks a bid-style order.
     */
    public final void goToConfirmOrder(long price, boolean auctionType) {
        if (detailEntity == null) {
            showCenterToast(getString(R.string.no_data_in_detail_info1));
            loadDetail(false);
        } else {
            // Missing name, theme name or serial shows an error and does not open the order page.
            if ((detailEntity.getAuctionInfo() == null || TextUtils.isEmpty(detailEntity.getName())
                    || TextUtils.isEmpty(detailEntity.getAuctionInfo().getThemeName())
                    || TextUtils.isEmpty(detailEntity.getAuctionInfo().getSerialNum()))) {
                showCenterToast(getString(R.string.auction_detail_nft_error_hint7));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("name", detailEntity.getName());
                // The extra is keyed "themName"; the order page reads it under that spelling.
                bundle.putString("themName", detailEntity.getAuctionInfo().getThemeName());
                bundle.putString("serialNum", detailEntity.getAuctionInfo().getSerialNum());
                bundle.putLong("price", price);
                bundle.putString("sessionNo", detailEntity.getSessionNo());
                bundle.putBoolean("auction_type", auctionType);
                // Request code 10030 makes onActivityResult reload the detail and pass RESULT_OK
                // up.
                navigate(bundle, ConfirmOrderActivity.class, 10030);
            }
        }
    }

    /**
     * The dialog is built only while the field is null, and its dismiss callback sets the field
     * back to null so a later tap can show it again.
     */
    public final void showPasswordNotSetDialog() {
        if (passwordNotSetDialog == null) {
            passwordNotSetDialog = new HintTwoButtonDialog();
            passwordNotSetDialog.buildConfig(getApplicationContext(), null, new Callback() {
                @Override
                public void onDismiss() {
                    // Clearing the field on dismiss lets the next tap build a fresh dialog.
                    if (passwordNotSetDialog != null) {
                        passwordNotSetDialog = null;
                    }
                }
            });
            String title = getString(R.string.dialog_nft_password_not_set_title);
            String content = getString(R.string.dialog_nft_password_not_set_content);
            passwordNotSetDialog.title = title;
            passwordNotSetDialog.message = content;
            String cancel = getString(R.string.dialog_nft_password_not_set_cancel);
            int cancelColor = getResources().getColor(R.color.color_a1a1a1);
            passwordNotSetDialog.cancelText = cancel;
            passwordNotSetDialog.cancelColor = cancelColor;
            String confirm = getString(R.string.dialog_nft_password_not_set_confirm);
            int confirmColor = getResources().getColor(R.color.color_847cff);
            passwordNotSetDialog.confirmText = confirm;
            passwordNotSetDialog.confirmColor = confirmColor;
            passwordNotSetDialog.callback = new ActionCallback() {
                @Override
                public void onConfirm() {
                    // Request code 10029 makes onActivityResult ask for the password status again.
                    navigate(null, SetTradePasswordActivity.class, 10029);
                }

                @Override
                public void onCancel() {
                    // 取消
                }
            };
            passwordNotSetDialog.show(getSupportFragmentManager(), "password_not_set_hint");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, such as 10021 and 10032, need no action here.
        switch (requestCode) {
            // Returning from the set-password page refreshes passwordSet so the next buy tap sees
            // the new state.
            case 10029:
                // 刷新已经设置密码
                refreshPasswordStatus();
                break;
            case 10030:
                // After an order the detail is reloaded without the loading dialog, and a
                // successful order is reported to this page's caller.
                loadDetail(false);
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo event) {
        // Any AuctionIncomeInfo event on the main thread closes this page.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(ArgbPosterEvent event) {
        // A poster event opens the share-type dialog once while none is held;
        // AuctionShareSelectListener receives this activity and the event.
        if (shareThemeDialog == null) {
            shareThemeDialog = new ShareTypeDialog();
            shareThemeDialog.initConfig(null, new ShareTypeDialogCallback(this));
            shareThemeDialog.selectListener = new AuctionShareSelectListener(this, event);
            shareThemeDialog.show(this.getSupportFragmentManager(), "share_theme_type");
        }
    }
}
