/*
 * Shows the detail screen for one NFT theme passed in the launching intent, fills it from server
 * responses, and gates the purchase flow. initData validates the intent entity, sets up the image
 * grid and requests the theme detail; lazyLoad and pull-to-refresh fetch share data and
 * trade-password status, and onResume requests the detail again. Presenter results come back
 * through the view callbacks: bindThemeDetail renders text, subscription state, status badge and
 * the image grid, then seeds beginTime, finishTime and currentTime and starts a one-second
 * countdown driven by countdownHandler. The buy button first runs a real-name check, and its
 * success runs a chain of status, limit, stock and password checks before opening the order
 * confirmation screen. Bottom dialogs for rule, issuer, holders and sharing are built from
 * DialogConfig and kept in fields.
 */
package com.gallatix.ubanquan.activity.new_main.topic;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.topic.detail.listener.TopicNewDetailFirstPanelClearListener;
import lib.app.main.activity.home.topic.TopicNewDetailHolderDismissListener;
import app.topic.detail.listener.TopicNewDetailHolderListPopulator;
import app.topic.detail.listener.TopicNewDetailImageTarget;
import app.topic.detail.listener.TopicNewDetailIssuerClearListener;
import app.topic.detail.listener.TopicNewDetailIssuerListener;
import app.topic.detail.listener.TopicNewDetailNameAuthListener;
import lib.app.main.activity.home.topic.TopicNewDetailNoNameAuthBuildListener;
import lib.app.main.activity.home.topic.TopicNewDetailNoNameAuthClickListener;
import lib.app.main.activity.home.topic.TopicNewDetailPasswordBuildListener;
import lib.app.main.activity.home.topic.TopicNewDetailPasswordClickListener;
import app.topic.detail.listener.TopicNewDetailPermissionListener;
import lib.app.main.activity.home.topic.TopicNewDetailRejectBuildListener;
import app.topic.detail.listener.TopicNewDetailRuleClearListener;
import app.topic.detail.listener.TopicNewDetailRuleListener;
import lib.app.main.activity.home.topic.TopicNewDetailTopicItemListener;
import app.base.BaseActivity;
import app.dialog.hint.HintTwoButtonDialog;
import app.share.type.dialog.ShareTypeDialog;
import app.topic.dialog.ContentHintDialog;
import app.topic.dialog.RuleDialog;
import app.topic.dialog.TitleContentDialog;
import app.topic.dialog.TopicAuthorListDialog;
import app.main.core.network.api.ApiManager;
import app.net.mvp.api.base.ApiView;
import app.share.theme.ShareThemeInfoCallback;
import app.share.theme.ShareThemeInfoView;
import lib.app.main.network.observer.theme.ThemeAuthorAndNftsCallback;
import app.network.view.account.AccountPasswordView;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import core.network.client.api.view.theme.ThemeAuthorAndNFTsView;
import app.core.common.network.view.theme.ThemeDetailView;
import core.network.client.api.view.theme.ThemeSubscriptionView;
import app.client.ui.social.wechat.api.WeixinShareUtil;
import lib.app.main.thirdparty.share.wechat.callback.ShareCallback;
import app.topic.item.GalleryListAdapter;
import app.ui.decor.SpaceItemDecoration;
import app.click.ClickGuard;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import base.util.log.Logger;
import framework.dialog.base.DialogConfig;
import app.common.lib.net.request.RequestHelper;
import app.framework.core.display.metrics.density.DensityUtils;
import core.support.text.log.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.NameAuthEnum;
import com.gallatix.ubanquan.local_bean.enums.theme.PublishStatusEnum;
import com.gallatix.ubanquan.local_bean.enums.theme.SubscriptionEnum;
import com.gallatix.ubanquan.network.business.share_theme.ShareThemeInfoPresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.name_auth.NameAuthEntity;
import com.gallatix.ubanquan.network.entity.nft.theme.NFTThemeEntity;
import com.gallatix.ubanquan.network.entity.share.ShareThemeInfoEntity;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsEntity;
import com.gallatix.ubanquan.network.entity.theme.ThemeDetailEntity;
import com.gallatix.ubanquan.network.presenter.name_auth.NameAuthInfoPresenter;
import com.gallatix.ubanquan.network.presenter.nft.password.AccountPasswordPresenter;
import com.gallatix.ubanquan.network.presenter.theme.ThemeAuthorAndNFTsPresenter;
import com.gallatix.ubanquan.network.presenter.theme.ThemeDetailPresenter;
import com.gallatix.ubanquan.network.presenter.theme.ThemeSubscriptionPresenter;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for every presenter it creates, plus the refresh, load-more and share
 * callbacks; all of them work on the same fields, so the latest bindThemeDetail result is what
 * every click handler and countdown tick reads through themeDetail.
 */
public class TopicNewDetailActivity extends BaseActivity implements
        ApiView,
        SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener,
        ThemeDetailView,
        AccountBalanceView,
        ShareCallback,
        ShareThemeInfoView,
        ThemeAuthorAndNFTsView,
        ThemeSubscriptionView {

    /**
     * Views bound by ButterKnife from activity_new_topic_detail; some code paths null-check them,
     * but bindThemeDetail and both countdown methods use most of them directly once binding has
     * run.
     */
    @BindView(R.id.ivComponentActionBarRightImageMenu)
    public ImageView ivComponentActionBarRightImageMenu;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;
    @BindView(R.id.themeDetailSmrv)
    public SwipeMenuRecyclerView themeDetailSmrv;
    @BindView(R.id.themeDetailIcon)
    public ImageView themeDetailIcon;
    @BindView(R.id.themeDetailName)
    public TextView themeDetailName;
    @BindView(R.id.themeDetailDescription)
    public TextView themeDetailDescription;
    @BindView(R.id.themeDetaiState)
    public TextView themeDetaiState;
    @BindView(R.id.themeDetaiStateBg)
    public LinearLayout themeDetaiStateBg;
    @BindView(R.id.themeDetailAmountGoBuy)
    public TextView themeDetailAmountGoBuy;
    @BindView(R.id.topic_tvIssuerName)
    public TextView topic_tvIssuerName;
    @BindView(R.id.topic_imIssuerNameRight)
    public ImageView topic_imIssuerNameRight;
    @BindView(R.id.topic_tvRuleName)
    public TextView topic_tvRuleName;
    @BindView(R.id.topic_ivRuleRight)
    public ImageView topic_ivRuleRight;
    @BindView(R.id.topic_tvHolderName)
    public TextView topic_tvHolderName;
    @BindView(R.id.topic_ivHolderRight)
    public ImageView topic_ivHolderRight;
    /**
     * Shows the model's overview text, not the theme name; the name goes to themeDetailName.
     */
    @BindView(R.id.topic_tvThemeName)
    public TextView topic_tvThemeName;
    @BindView(R.id.topic_tvEndOfDistance)
    public TextView topic_tvEndOfDistance;
    /**
     * Holds the assets overview from getAssetsOverview.
     */
    @BindView(R.id.activity_tvThemeContent)
    public TextView activity_tvThemeContent;
    /**
     * Day, hour, minute and second cells of the countdown; each receives a raw number per tick and
     * "00" whenever the countdown is hidden.
     */
    @BindView(R.id.topic_llTimeDayHintLayout)
    public LinearLayout topic_llTimeDayHintLayout;
    @BindView(R.id.topic_tvTimeDayHint)
    public TextView topic_tvTimeDayHint;
    @BindView(R.id.topic_tvTimeHourHint)
    public TextView topic_tvTimeHourHint;
    @BindView(R.id.topic_tvTimeMinuteHint)
    public TextView topic_tvTimeMinuteHint;
    @BindView(R.id.topic_tvTimeSecondsHint)
    public TextView topic_tvTimeSecondsHint;
    @BindView(R.id.llthemeDetailExplorer)
    public LinearLayout llthemeDetailExplorer;
    @BindView(R.id.activity_ivTopicTemp)
    public ImageView activity_ivTopicTemp;
    /**
     * Container of the countdown label; hidden together with topic_llTimeDayHintLayout whenever no
     * countdown is running.
     */
    @BindView(R.id.topic_tvEndOfDistanceLyouat)
    public ConstraintLayout topic_tvEndOfDistanceLyouat;
    @BindView(R.id.activity_ivTopicSubIcon)
    public ImageView activity_ivTopicSubIcon;
    @BindView(R.id.activity_ivTopicSubTitle)
    public TextView activity_ivTopicSubTitle;
    /**
     * These four views switch as two pairs in bindThemeDetail: in-process and done themes show
     * activity_ivTopicSubViewVisisble and activity_ivTopicSubViewRightView, while waiting and
     * other statuses show the subscribe button activity_ivTopicSubView and
     * activity_ivTopicSubViewRigh.
     */
    @BindView(R.id.activity_ivTopicSubViewVisisble)
    public View activity_ivTopicSubViewVisisble;
    @BindView(R.id.activity_ivTopicSubViewRightView)
    public View activity_ivTopicSubViewRightView;
    @BindView(R.id.activity_ivTopicSubView)
    public LinearLayout activity_ivTopicSubView;
    @BindView(R.id.activity_ivTopicSubViewRigh)
    public View activity_ivTopicSubViewRigh;


    /**
     * Backing list for the grid adapter; the adapter is given this instance, so bindThemeDetail
     * clears and refills it in place instead of assigning a new list.
     */
    public List<String> quickImgList;
    public GalleryListAdapter quickImgAdapter;
    public GridLayoutManager layoutManager;
    /**
     * Sale window start and end and the current server time, in the same units as the model's
     * getStartTime, getEndTime and serviceDate; currentTime is advanced by 1000 on each countdown
     * tick instead of being read from the device clock.
     */
    public long beginTime;
    public long finishTime = 0L;
    public long currentTime;
    /**
     * Guard consulted right before navigating to the order screen; created lazily by init().
     */
    public ClickGuard purchaseChecker;
    /**
     * Entity from the launching intent; supplies the theme key for every request and the publish
     * status for button state until themeDetail arrives.
     */
    public NFTThemeEntity themeEntity;
    /**
     * Read only in bindThemeDetail: the header image is requested while this is zero or negative.
     */
    public int loadState = 0;
    public ThemeDetailPresenter themeDetailPresenter;
    /**
     * Latest server detail; null until the first bindThemeDetail, and most click handlers do
     * nothing while it is null.
     */
    public ThemeDetailEntity themeDetail;
    //分享类型弹框
    public ShareTypeDialog shareTypeDialog;
    //主题详情分享文件
    public ShareThemeInfoEntity shareInfo;
    //分享相关逻辑
    public ShareThemeInfoPresenter sharePresenter;
    /**
     * Created lazily in checkNameAuth, not in initViews.
     */
    public NameAuthInfoPresenter nameAuthPresenter;
    /**
     * Shared by the rejection dialog and the not-verified dialog; each is built only while this
     * field is null.
     */
    public HintTwoButtonDialog nameAuthDialog;
    //交易密码相关逻辑
    public AccountPasswordPresenter passwordPresenter;
    public HintTwoButtonDialog passwordNotSetDialog;
    /**
     * Three states: null means the status has not arrived yet, which makes the buy flow request it
     * again and stop; false opens the set-password prompt; true lets the purchase continue.
     */
    public Boolean passwordSet;
    /**
     * The rule, issuer and holder dialogs; the rule and issuer ones are built on first tap and
     * reused while their fields stay non-null, the holder one is rebuilt on each result.
     */
    public TitleContentDialog ruleDialog;
    public ContentHintDialog issuerDialog;
    public RuleDialog authorDialog;

    public ThemeSubscriptionPresenter subscriptionPresenter;
    public ThemeAuthorAndNFTsPresenter authorNftsPresenter;

    public TopicAuthorListDialog extraDialog2;
    /**
     * Action to run once real-name verification succeeds; each checkNameAuth call overwrites it,
     * so only the latest request's action runs.
     */
    public View.OnClickListener pendingClickListener;

    //1000表示结束倒计时，其他表示开始倒计时
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Passes the handler to the base-class removeHandlerCallbacks before dispatching;
            // what=1000 continues the end countdown and any other what value, such as the 1001
            // posted by the start countdown, continues the start countdown.
            removeHandlerCallbacks(countdownHandler);
            if (msg.what == 1000){
                runCountdownToEnd();
            } else {
                runCountdownToStart();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_topic_detail;
    }

    @Override
    public void releaseResources() {
        // Releases the countdown handler first so ticks stop with the screen, then detaches the
        // subscription presenter.
        removeHandlerCallbacks(countdownHandler);
        if (subscriptionPresenter != null) subscriptionPresenter.detachView();
        // The WeChat callback is static; it is cleared only when it still points at this activity,
        // so a newer detail screen that registered itself keeps its callback.
        if (WeixinShareUtil.WeixinShareHelper.WxApiHelper.callback == this) {
            WeixinShareUtil.WeixinShareHelper.WxApiHelper.callback = null;
        }
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initViews() {
        // Each presenter gets this activity both as context and as its view, so results arrive in
        // the ThemeDetailView, ShareThemeInfoView and related callbacks implemented below.
        subscriptionPresenter = new ThemeSubscriptionPresenter(this, this);
        authorNftsPresenter = new ThemeAuthorAndNFTsPresenter(this, this);
        themeDetailPresenter = new ThemeDetailPresenter(this, this);
        passwordPresenter = new AccountPasswordPresenter(this, this);
        sharePresenter = new ShareThemeInfoPresenter(this, this);
    }

    /**
     * bindThemeDetail lowers lowerBound to upperBound whenever it is larger; both start at zero.
     */
    public int upperBound = 0;
    public int lowerBound = 0;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The theme arrives as a Serializable extra under "bean"; everything later depends on its
        // theme key.
        themeEntity = (NFTThemeEntity) getIntent().getSerializableExtra("bean");

        // A missing entity, key or name ends the screen before any view is set up; the return
        // keeps initData from reaching loadThemeDetail, which dereferences the key.
        if (themeEntity == null || TextUtils.isEmpty(themeEntity.getThemeKey()) ||
                TextUtils.isEmpty(themeEntity.getThemeName())) {
            finish();
            StringUtils.appendText(new StringBuilder().append("传入参数异常:"),
                    themeEntity != null ? themeEntity.toString() : "空参数对象");
            return;
        }

        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.theme_detail);
            // The title is 18 dip and made bold through the paint's fake-bold flag rather than a
            // typeface.
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            TextPaint paint = tvComponentActionBarTitle.getPaint();
            paint.setFakeBoldText(true);
        }

        if (ivComponentActionBarRightImageMenu != null) {
            // The share icon; a tap before the share data has loaded requests it again (onClick).
            ivComponentActionBarRightImageMenu.setVisibility(View.VISIBLE);
        }
        // init creates the purchase guard before any click can reach it; updateBuyButton then uses
        // the intent entity's status, since themeDetail is still null here.
        init();
        updateBuyButton();

        if (srlFresh != null) {
            srlFresh.setOnRefreshListener(this);
        }

        // Two-column grid with 15 dp spacing; nested scrolling is off, so the grid moves with its
        // scrolling parent instead of scrolling on its own.
        themeDetailSmrv.setHasFixedSize(true);
        themeDetailSmrv.setItemAnimator(null);
        themeDetailSmrv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(this,
                15)));
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        themeDetailSmrv.setLayoutManager(layoutManager);
        themeDetailSmrv.setNestedScrollingEnabled(false);

        if (quickImgList == null) {
            quickImgList = new ArrayList<>();
        }
        // The adapter is created once and bound to quickImgList, which bindThemeDetail later
        // refills in place.
        if (quickImgAdapter == null) {
            quickImgAdapter = new GalleryListAdapter(quickImgList, new TopicNewDetailTopicItemListener(TopicNewDetailActivity.this));
            themeDetailSmrv.setAdapter(quickImgAdapter);
        }
        // Grid and its header start hidden until bindThemeDetail finds images.
        setDetailVisible(false);

        /*获取数据*/
        loadThemeDetail();//主题详情信息

        // Registers the WeChat API for sharing and makes this activity the static share callback
        // receiver, so onShareFail, onShareCancel and onShareDenied report here; releaseResources
        // undoes the callback.
        WeixinShareUtil.WeixinShareHelper.WxApiHelper.register(BaseApplication.instance, "YOUR_WECHAT_APP_ID");
        WeixinShareUtil.WeixinShareHelper.WxApiHelper.callback = this;
    }

    /**
     * Lazily creates purchaseChecker and resets initState to 0; the buy flow calls it right before
     * purchaseChecker.check(), so the same guard object is reused across taps.
     */
    public final void init() {
        if (purchaseChecker == null) {
            purchaseChecker = new ClickGuard();
        }
        initState = 0;
    }

    /**
     * 0 until the first bindThemeDetail, then 1; init() puts it back to 0.
     */
    public int initState = 0;
    /**
     * Requests the detail with flag false; onResume makes the same request with true. Both
     * countdown methods call this when their countdown reaches zero, so the next bind chooses the
     * new phase from fresh server data.
     */
    public final void loadThemeDetail() {
        //主题详情
        if (themeDetailPresenter != null) {
            themeDetailPresenter.loadThemeDetail(themeEntity.getThemeKey(), false);
        }
    }

    /**
     * The result arrives in showShareThemeInfo; the share menu can only open a dialog after that.
     */
    public final void requestShareData() {
        //分享详情
        if (sharePresenter != null) {
            sharePresenter.loadShareThemeInfo(themeEntity.getThemeKey(), true);
        }
    }

    /**
     * The result arrives in setPasswordSet, replacing passwordSet.
     */
    public final void refreshPasswordStatus() {
        if (passwordPresenter != null) {
            passwordPresenter.checkTradePasswordStatus(true);
        }
    }

    /**
     * Enables the buy button only for the in-process publish status, preferring the server detail
     * and falling back to the intent entity. Other code can disable it again right after; each
     * countdown tick calls this first and then applies its own checks, so the button is
     * re-evaluated once per second while a countdown runs.
     */
    public final void updateBuyButton() {
        if (themeDetail != null) {
            if (!PublishStatusEnum.PUBLISH_PROCESS.getStatus().equals(themeDetail.getPublishStatus())) {
                themeDetailAmountGoBuy.setEnabled(false);
            }else{
                themeDetailAmountGoBuy.setEnabled(true);
            }
        } else {
            // Before the first bind the intent entity's status is the only source; themeEntity is
            // non-null here because initData finishes the screen otherwise.
            if (PublishStatusEnum.PUBLISH_PROCESS.getStatus().equals(themeEntity.getPublishStatus())) {
                themeDetailAmountGoBuy.setEnabled(true);
            } else {
                themeDetailAmountGoBuy.setEnabled(false);
            }
        }
    }

    @Override
    public void lazyLoad() {
        // Share data and password status are loaded here, not in initData; the theme detail has
        // its own request.
        requestShareData();//主题分享数据
        refreshPasswordStatus();//交易密码
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once instead of after the requests finish; a pull does not
        // reload the theme detail.
        if (null != srlFresh) {
            srlFresh.setRefreshing(false);
        }

        requestShareData();//主题分享数据
        refreshPasswordStatus();//交易密码
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the detail each time the screen returns to the foreground, for example after the
        // order screen closes, so status, stock and the countdown are rebuilt from fresh server
        // time; on first start this follows the request made in initData.
        if (themeDetailPresenter != null) {
            themeDetailPresenter.loadThemeDetail(themeEntity.getThemeKey(), true);
        }
    }

    @Override
    public void showAuthorDialog(List<ThemeAuthorAndNftsEntity> model, long totalNfts) {
        // An empty list shows nothing; otherwise a new holder dialog is built on every call, with
        // the populator filling the list and the dismiss listener receiving this activity.
        if (model.size() > 0) {
            authorDialog = new RuleDialog();
            getApplicationContext();
            TopicNewDetailHolderListPopulator populator = new TopicNewDetailHolderListPopulator(this, model);
            TopicNewDetailHolderDismissListener dismissListener = new TopicNewDetailHolderDismissListener(this);
            DialogConfig config = new DialogConfig();
            config.themeResId = R.style.Dialog_NoTitle_BottomIn;
            config.gravity = Gravity.BOTTOM;
            config.layoutResId = R.layout.dialog_topic_holder;
            config.animationType = 3;
            config.cancelable = false;
            config.canceledOnTouchOutside = true;
            config.fullScreen = false;
            config.width = -1;
            config.height = -1;
            config.dimBackground = false;
            config.autoDismissDelay = 2000L;
            config.viewBinder = populator;
            config.dismissListener = dismissListener;
            authorDialog.config = config;
            authorDialog.show(getSupportFragmentManager(), "topicAuthorDialog");
        }
    }

    @Override
    public void setSubscribed(boolean subscribed) {
        // Flips label and icon from the text currently shown: the subscribe text becomes the
        // subscribed text and icon, and any other text becomes the subscribe text and icon.
        CharSequence subStr = activity_ivTopicSubTitle.getText();
        if (subStr.equals(getString(R.string.topic_subscription_text))) {
            activity_ivTopicSubIcon.setImageResource(R.drawable.icon_topic_subscription_success);
            activity_ivTopicSubTitle.setText(getString(R.string.account_subscriptionstatus_success));
        } else {
            activity_ivTopicSubIcon.setImageResource(R.drawable.icon_topic_subscription);
            activity_ivTopicSubTitle.setText(getString(R.string.topic_subscription_text));
        }
    }

    @Override
    public void setPasswordSet(boolean isSet) {
        passwordSet = isSet;
    }

    @Override
    public void showShareThemeInfo(ShareThemeInfoEntity model) {
        // Stored as is; checkShareInfo validates it when sharing.
        shareInfo = model;
    }

    @Override
    public void bindThemeDetail(ThemeDetailEntity model, long serviceDate) {
        // Stores the model first, so click handlers and countdown ticks see it, then renders each
        // section in turn; serviceDate is the server's time and positions the sale window.
        themeDetail = model;
        //是否已订阅
        if (!TextUtils.isEmpty(model.getSubscriptionStatus()) && model.getSubscriptionStatus().equals(SubscriptionEnum.SUBSCRIBED.getName())) {
            activity_ivTopicSubIcon.setImageResource(R.drawable.icon_topic_subscription_success);
            activity_ivTopicSubTitle.setText(getString(R.string.account_subscriptionstatus_success));
        } else {
            activity_ivTopicSubIcon.setImageResource(R.drawable.icon_topic_subscription);
            activity_ivTopicSubTitle.setText(getString(R.string.topic_subscription_text));
        }

        //不在进行中或服务器时间不在开售时间内时，立即购买按钮置灰
        if (themeDetail != null) {
            if (!PublishStatusEnum.PUBLISH_PROCESS.getStatus().equals(themeDetail.getPublishStatus()) ||
                    serviceDate < themeDetail.getStartTime() ||
                    serviceDate > themeDetail.getEndTime()) {
                themeDetailAmountGoBuy.setEnabled(false);
            }
        }

        /*判断主题图片*/
        String themeIcon = model.getHeadImg();
        if (themeDetailIcon != null) {
            // Builds a resize request for the head image from the environment name and image path,
            // asking for height 480 and width 750.
            String headImg = String.format("https://obs.%s.storage.example/%s?x-image-process=image/resize,m_lfit,h_%d,w_%d",
                    AppUtils.getEnvName(BaseApplication.instance), themeIcon, 480, 750);
            // The image is loaded into a custom target bound to themeDetailIcon, and only while
            // loadState is not positive.
            if (loadState <= 0) {
                StringUtils.loadImage(BaseApplication.instance, headImg)
                        .into(new TopicNewDetailImageTarget(this, themeDetailIcon));
            }
        }

        /*处理主题名称*/
        String themeName = model.getThemeName();
        if (themeDetailName != null) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // widthPixels divided by text size approximates how many characters fit on one line;
            // for example 1080 px at 54 px text gives 20, so a 25-character name gets two lines
            // and a 15-character name gets one.
            float density = (float) displayMetrics.widthPixels / themeDetailName.getTextSize();
            if (themeName != null && density < themeName.length()) {
                themeDetailName.setLines(2);
            } else {
                themeDetailName.setLines(1);
            }
            themeDetailName.setText(TextUtils.isEmpty(themeName) ? "" : themeName);
        }

        /*处理主题规则*/
        String ruleName = model.getRuleName();
        // An empty rule name hides the arrow and shows the no-info text.
        if (TextUtils.isEmpty(ruleName)) {
            topic_ivRuleRight.setVisibility(View.INVISIBLE);
        }
        if (topic_tvRuleName != null) {
            topic_tvRuleName.setText(TextUtils.isEmpty(ruleName) ? getString(R.string.topic_author_no_info) : ruleName);
        }

        /*处理主题发行方*/
        String issuerName = model.getIssuer();
        // Same handling for the issuer name; the issuer dialog itself depends on getIssuerIntro
        // instead.
        if (TextUtils.isEmpty(issuerName)) {
            topic_imIssuerNameRight.setVisibility(View.INVISIBLE);
        }
        if (topic_tvIssuerName != null) {
            topic_tvIssuerName.setText(TextUtils.isEmpty(issuerName) ? getString(R.string.topic_author_no_info) : issuerName);
        }

        /*处理主题NFT个数和持有人个数*/
        String nftNumStr = model.getNftNum();
        String authorNumStr = model.getAuthorNum();
        if (topic_tvHolderName != null) {
            // Only when both counts are the string "0" does the no-info state show; otherwise they
            // are formatted into topic_author, e.g. "12" and "3", with a null or empty count
            // inserted as empty text.
            if ("0".equals(nftNumStr) && "0".equals(authorNumStr)) {
                topic_tvHolderName.setText(getString(R.string.topic_author_no_info));
                topic_ivHolderRight.setVisibility(View.INVISIBLE);
            } else {
                topic_tvHolderName.setText(getString(R.string.topic_author, TextUtils.isEmpty(nftNumStr) ? "" : nftNumStr,
                        TextUtils.isEmpty(authorNumStr) ? "" : authorNumStr));
            }
        }

        /*记录开始、结束时间和服务器时间*/
        beginTime = model.getStartTime();
        finishTime = model.getEndTime();
        currentTime = serviceDate;
        // An inverted window, start after end, disables purchase outright.
        if (beginTime > finishTime) {
            themeDetailAmountGoBuy.setEnabled(false);
        }

        /*处理主题时间*/
        if (themeDetail != null) {
            // Only this status comparison ignores case.
            if (PublishStatusEnum.READING.getStatus().equalsIgnoreCase(themeDetail.getPublishStatus())) {
                topic_tvEndOfDistance.setText(getString(R.string.topic_start_of_distance));
                if (currentTime < beginTime) {
                    runCountdownToStart();
                } else {
                    topic_llTimeDayHintLayout.setVisibility(View.GONE);
                    topic_tvEndOfDistanceLyouat.setVisibility(View.GONE);
                    topic_tvTimeDayHint.setText("00");
                    topic_tvTimeHourHint.setText("00");
                    topic_tvTimeMinuteHint.setText("00");
                    topic_tvTimeSecondsHint.setText("00");
                }
                // In bindThemeDetail the READING status disables buying in both of its sub-cases.
                themeDetailAmountGoBuy.setEnabled(false);
            } else if (PublishStatusEnum.PUBLISH_DONE.getStatus().equals(themeDetail.getPublishStatus()) ||
                    PublishStatusEnum.UNKNOW.getStatus().equals(themeDetail.getPublishStatus()) ||
                    PublishStatusEnum.SAVE_CHAIN_FAILURE.getStatus().equals(themeDetail.getPublishStatus())) {
                topic_tvEndOfDistance.setText(getString(R.string.topic_end_of_distance));
                themeDetailAmountGoBuy.setEnabled(false);
                topic_llTimeDayHintLayout.setVisibility(View.GONE);
                topic_tvEndOfDistanceLyouat.setVisibility(View.GONE);
                topic_tvTimeDayHint.setText("00");
                topic_tvTimeHourHint.setText("00");
                topic_tvTimeMinuteHint.setText("00");
                topic_tvTimeSecondsHint.setText("00");
            } else {
                if (currentTime < beginTime) {//未开始
                    if (themeDetail != null) {
                        if (PublishStatusEnum.UNKNOW.getStatus().equals(themeDetail.getPublishStatus()) ||
                                PublishStatusEnum.SAVE_CHAIN_FAILURE.getStatus().equals(themeDetail.getPublishStatus()) ||
                                PublishStatusEnum.PUBLISH_DONE.getStatus().equals(themeDetail.getPublishStatus())) {
                            topic_tvEndOfDistance.setText(getString(R.string.topic_end_of_distance));
                            themeDetailAmountGoBuy.setEnabled(false);
                            topic_llTimeDayHintLayout.setVisibility(View.GONE);
                            topic_tvEndOfDistanceLyouat.setVisibility(View.GONE);
                            topic_tvTimeDayHint.setText("00");
                            topic_tvTimeHourHint.setText("00");
                            topic_tvTimeMinuteHint.setText("00");
                            topic_tvTimeSecondsHint.setText("00");
                        } else {
                            topic_tvEndOfDistance.setText(getString(R.string.topic_start_of_distance));
                            runCountdownToStart();
                        }
                    }
                } else {//开始后的
                    // Example: begin 1000, current 3000 and finish 10000 start the end countdown
                    // with 7000 left; current 12000 lands in the hidden branch below.
                    if (finishTime > currentTime) {
                        topic_tvEndOfDistance.setText(getString(R.string.topic_end_of_distance));
                        if (themeDetail != null) {
                            if (PublishStatusEnum.UNKNOW.getStatus().equals(themeDetail.getPublishStatus()) ||
                                    PublishStatusEnum.SAVE_CHAIN_FAILURE.getStatus().equals(themeDetail.getPublishStatus()) ||
                                    PublishStatusEnum.PUBLISH_DONE.getStatus().equals(themeDetail.getPublishStatus())) {
                                themeDetailAmountGoBuy.setEnabled(false);
                                topic_llTimeDayHintLayout.setVisibility(View.GONE);
                                topic_tvEndOfDistanceLyouat.setVisibility(View.GONE);
                                topic_tvTimeDayHint.setText("00");
                                topic_tvTimeHourHint.setText("00");
                                topic_tvTimeMinuteHint.setText("00");
                                topic_tvTimeSecondsHint.setText("00");
                            } else {
                                runCountdownToEnd();
                            }
                        }
                    } else {
                        topic_tvEndOfDistance.setText(getString(R.string.topic_end_of_distance));
                        topic_llTimeDayHintLayout.setVisibility(View.GONE);
                        topic_tvEndOfDistanceLyouat.setVisibility(View.GONE);
                        topic_tvTimeDayHint.setText("00");
                        topic_tvTimeHourHint.setText("00");
                        topic_tvTimeMinuteHint.setText("00");
                        topic_tvTimeSecondsHint.setText("00");
                    }
                }
            }
        }

        /*处理主题概述*/
        String inkDesc = model.getOverview();
        if (topic_tvThemeName != null) {
            topic_tvThemeName.setText(inkDesc == null ? "" : inkDesc);
        }

        /*处理主题介绍*/
        String descInfo = model.getDescription();
        if (themeDetailDescription != null) {
            themeDetailDescription.setText(TextUtils.isEmpty(descInfo) ? "" : descInfo);
        }

        /*处理主题状态*/
        String publishStatus = model.getPublishStatus();
        // Badge colour, badge text and buy-button background follow the publish status; any status
        // other than the three named ones falls into the last branch and is labelled with
        // SAVE_CHAIN_DONE's description.
        TextView componentBtn = themeDetaiState;

        // In-process gets its own button background, the other three branches share one; the
        // subscription toggle is hidden for in-process and done themes and shown for waiting and
        // other statuses.
        if (PublishStatusEnum.PUBLISH_PROCESS.getStatus().equals(publishStatus)) {
            themeDetaiStateBg.setBackgroundResource(R.drawable.bg_round_9_color_ff7935);
            componentBtn.setText(PublishStatusEnum.PUBLISH_PROCESS.getDesc());
            themeDetailAmountGoBuy.setBackgroundResource(R.drawable.bg_round_4_color_333333);
            activity_ivTopicSubViewVisisble.setVisibility(View.VISIBLE);
            activity_ivTopicSubView.setVisibility(View.GONE);
            activity_ivTopicSubViewRigh.setVisibility(View.GONE);
            activity_ivTopicSubViewRightView.setVisibility(View.VISIBLE);
        } else if (PublishStatusEnum.PUBLISH_DONE.getStatus().equals(publishStatus)) {
            themeDetaiStateBg.setBackgroundResource(R.drawable.bg_round_9_color_a1a1a1);
            componentBtn.setText(PublishStatusEnum.PUBLISH_DONE.getDesc());
            themeDetailAmountGoBuy.setBackgroundResource(R.drawable.bg_round_4_color_dddddd);
            activity_ivTopicSubViewVisisble.setVisibility(View.VISIBLE);
            activity_ivTopicSubView.setVisibility(View.GONE);
            activity_ivTopicSubViewRigh.setVisibility(View.GONE);
            activity_ivTopicSubViewRightView.setVisibility(View.VISIBLE);
        } else if (PublishStatusEnum.WAIT_PUBLISH.getStatus().equals(publishStatus)) {
            themeDetaiStateBg.setBackgroundResource(R.drawable.bg_round_9_color_567fff);
            componentBtn.setText(PublishStatusEnum.WAIT_PUBLISH.getDesc());
            themeDetailAmountGoBuy.setBackgroundResource(R.drawable.bg_round_4_color_dddddd);
            activity_ivTopicSubViewVisisble.setVisibility(View.GONE);
            activity_ivTopicSubView.setVisibility(View.VISIBLE);
            activity_ivTopicSubViewRigh.setVisibility(View.VISIBLE);
            activity_ivTopicSubViewRightView.setVisibility(View.GONE);
        } else {
            themeDetaiStateBg.setBackgroundResource(R.drawable.bg_round_9_color_847cff);
            componentBtn.setText(PublishStatusEnum.SAVE_CHAIN_DONE.getDesc());
            themeDetailAmountGoBuy.setBackgroundResource(R.drawable.bg_round_4_color_dddddd);
            activity_ivTopicSubViewVisisble.setVisibility(View.GONE);
            activity_ivTopicSubView.setVisibility(View.VISIBLE);
            activity_ivTopicSubViewRigh.setVisibility(View.VISIBLE);
            activity_ivTopicSubViewRightView.setVisibility(View.GONE);
        }

        /*处理九宫格上面的NFT*/
        List<String> quickImg = model.getQuickImg();
        if (quickImgList == null) {
            quickImgList = new ArrayList<>();
        }
        // The list is emptied on every bind. The adapter is notified each time and the grid is
        // shown only when images arrive. The grid starts hidden from initData.
        quickImgList.clear();
        if (quickImg != null && quickImg.size() > 0) {
            quickImgList.addAll(quickImg);
        }
        if (quickImgAdapter != null) {
            quickImgAdapter.notifyDataSetChanged();
        }
        setDetailVisible(quickImgList.size() > 0);

        /*处理资产概述*/
        String content = model.getAssetsOverview();
        if (activity_tvThemeContent != null) {
            activity_tvThemeContent.setText(content != null ? content : "");
        }

        model.getSellQuantity();
        model.getAssetsQuantity();


        // Marks that at least one bind has happened; later binds leave it at 1.
        if (initState==0) {
            initState+=1;
        }

        if (lowerBound > upperBound) {
            lowerBound = upperBound;
        }
    }

    /**
     * One tick of the countdown to the sale start. It renders beginTime minus currentTime as days,
     * hours, minutes and seconds, adds 1000 to currentTime and posts what=1001 one second later,
     * which countdownHandler routes back here. When the remainder is zero or negative it hides the
     * timer, switches the label to the end text and reloads the detail without posting another
     * tick, so the next phase comes from the fresh bind.
     */
    public final void runCountdownToStart() {
        // Runs on every tick. Button enablement is recomputed here from publish status, and the
        // button stays disabled while the sale start is still ahead.
        updateBuyButton();
        if (currentTime < beginTime) {
            themeDetailAmountGoBuy.setEnabled(false);
        }
        long daysTime;
        long hoursTime;
        long minutesTime;
        long seconds;
        long resultTime = beginTime - currentTime;
        if (resultTime <= 0) {//倒计时结束需要刷新数据
            topic_tvTimeDayHint.setText("00");
            topic_tvTimeHourHint.setText("00");
            topic_tvTimeMinuteHint.setText("00");
            topic_tvTimeSecondsHint.setText("00");
            topic_llTimeDayHintLayout.setVisibility(View.GONE);
            topic_tvEndOfDistanceLyouat.setVisibility(View.GONE);
            topic_tvEndOfDistance.setText(getString(R.string.topic_end_of_distance));
            loadThemeDetail();

            Logger.log("----------->下一个循环【重调接口】");
            return;
        }
        topic_llTimeDayHintLayout.setVisibility(View.VISIBLE);
        topic_tvEndOfDistanceLyouat.setVisibility(View.VISIBLE);
        // Worked example: 90,061,000 left gives 1 day (90,061,000 / 86,400,000), 1 hour (3,661,000
        // / 3,600,000), 1 minute (61,000 / 60,000) and 1 second (90,061,000 mod 60,000 = 1,000,
        // divided by 1,000).
        daysTime = (resultTime > 1000 * 60 * 60 * 24 ? resultTime / (1000 * 60 * 60 * 24) : 0);
        hoursTime = (resultTime > 1000 * 60 * 60 ? (resultTime - (daysTime > 0 ? (1000 * 60 * 60 * 24 * daysTime) : 0)) / (1000 * 60 * 60) : 0);
        minutesTime = (resultTime > 1000 * 60 ? (resultTime - (daysTime > 0 ? (1000 * 60 * 60 * 24 * daysTime) : 0) - (hoursTime > 0 ? (1000 * 60 * 60 * hoursTime) : 0)) / (1000 * 60) : 0);
        // Seconds come straight from the remainder modulo one minute, independent of the other
        // fields; values are written without zero padding, so 5 shows as "5" while hidden states
        // show "00".
        seconds = (resultTime % (1000 * 60) / 1000);
        topic_tvTimeDayHint.setText(String.valueOf(daysTime));
        topic_tvTimeHourHint.setText(String.valueOf(hoursTime));
        topic_tvTimeMinuteHint.setText(String.valueOf(minutesTime));
        topic_tvTimeSecondsHint.setText(String.valueOf(seconds));
        // Time advances by exactly 1000 per tick from the server seed rather than from the device
        // clock; each bind reseeds it from serviceDate.
        currentTime = currentTime + 1000;
        if (countdownHandler != null) {
            // 1001 is any value other than 1000, so countdownHandler sends it back to
            // runCountdownToStart.
            countdownHandler.sendEmptyMessageDelayed(1001, 1000);
        }
    }

    //倒计时定时发起
    public final void runCountdownToEnd() {
        // One tick of the countdown to the sale end, mirroring runCountdownToStart but posting
        // what=1000. It does nothing while themeDetail is null; for done, unknown and
        // chain-failure statuses it hides the timer, disables buying and stops ticking, and once
        // finishTime is reached it hides the timer and reloads the detail instead of posting
        // another tick.
        updateBuyButton();
        long daysTime;
        long hoursTime;
        long minutesTime;
        long seconds;
        long resultTime = finishTime - currentTime;

        if (themeDetail != null) {
            if (PublishStatusEnum.UNKNOW.getStatus().equals(themeDetail.getPublishStatus()) ||
                    PublishStatusEnum.SAVE_CHAIN_FAILURE.getStatus().equals(themeDetail.getPublishStatus()) ||
                    PublishStatusEnum.PUBLISH_DONE.getStatus().equals(themeDetail.getPublishStatus())) {
                topic_tvEndOfDistance.setText(getString(R.string.topic_end_of_distance));
                themeDetailAmountGoBuy.setEnabled(false);
                topic_llTimeDayHintLayout.setVisibility(View.GONE);
                topic_tvEndOfDistanceLyouat.setVisibility(View.GONE);
                topic_tvTimeDayHint.setText("00");
                topic_tvTimeHourHint.setText("00");
                topic_tvTimeMinuteHint.setText("00");
                topic_tvTimeSecondsHint.setText("00");
            } else {
                if (resultTime <= 0) {//倒计时结束需要刷新数据
                    topic_tvTimeDayHint.setText("00");
                    topic_tvTimeHourHint.setText("00");
                    topic_tvTimeMinuteHint.setText("00");
                    topic_tvTimeSecondsHint.setText("00");
                    topic_llTimeDayHintLayout.setVisibility(View.GONE);
                    topic_tvEndOfDistanceLyouat.setVisibility(View.GONE);

                    loadThemeDetail();
                    Logger.log("----------->下一个循环【重调接口】");
                    return;
                }
                topic_llTimeDayHintLayout.setVisibility(View.VISIBLE);
                topic_tvEndOfDistanceLyouat.setVisibility(View.VISIBLE);
                // Same breakdown as the start countdown; e.g. 3,725,000 left gives 0 days, 1 hour,
                // 2 minutes and 5 seconds.
                daysTime = (resultTime > 1000 * 60 * 60 * 24 ? resultTime / (1000 * 60 * 60 * 24) : 0);
                hoursTime = (resultTime > 1000 * 60 * 60 ? (resultTime - (daysTime > 0 ? (1000 * 60 * 60 * 24 * daysTime) : 0)) / (1000 * 60 * 60) : 0);
                minutesTime = (resultTime > 1000 * 60 ? (resultTime - (daysTime > 0 ? (1000 * 60 * 60 * 24 * daysTime) : 0) - (hoursTime > 0 ? (1000 * 60 * 60 * hoursTime) : 0)) / (1000 * 60) : 0);
                seconds = (resultTime % (1000 * 60) / 1000);

                topic_tvTimeDayHint.setText(String.valueOf(daysTime));
                topic_tvTimeHourHint.setText(String.valueOf(hoursTime));
                topic_tvTimeMinuteHint.setText(String.valueOf(minutesTime));
                topic_tvTimeSecondsHint.setText(String.valueOf(seconds));
                currentTime = currentTime + 1000;
                if (countdownHandler != null) {
                    // what=1000 routes the next tick back to this method.
                    countdownHandler.sendEmptyMessageDelayed(1000, 1000);
                }
            }
        }
    }

    /**
     * Shows or hides the grid and its explorer header together; called with false at start and
     * with the image-count test after each bind.
     */
    public final void setDetailVisible(boolean visible) {
        if (themeDetailSmrv != null) {
            themeDetailSmrv.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (llthemeDetailExplorer != null) {
            llthemeDetailExplorer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10021 is the request code used when opening the order confirmation screen, so returning
        // from it refreshes share data and password status; 10003 repeats the real-name check with
        // no pending action, and 10029 refreshes only the password status.
        switch (requestCode) {
            case 10003:
                checkNameAuth(null, false);
                break;
            case 10021:
                requestShareData();
                refreshPasswordStatus();
                break;
            case 10029:
                refreshPasswordStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter progress messages are shown as the loading indicator.
        showLoading(message);
    }

    @Override
    public void onError(int code, String errorCode, String message) {
        // Any failed request stops the refresh spinner and toasts the server message.
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        showToast(message);
    }

    /**
     * Empty and ignored outcomes leave the screen as it is.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onEmptyDone() {

    }

    @Override
    public void onIgnored() {

    }

    @Override
    public void onShareDenied() {
        // Share results only log and toast; no retry follows.
        Logger.log(getString(R.string.share_denied));
        showToast(getString(R.string.share_denied));
    }

    /**
     * 实名认证通过后执行传入的点击事件
     */
    public final synchronized void checkNameAuth(View.OnClickListener clickListener, boolean isBuyBtnClick) {
        // Stores the action first, so the presenter callback created below on the first call runs
        // whichever action the latest call supplied. A succeeded status runs it with a null view,
        // a pending status shows a toast, a failed status opens the rejection dialog, and any
        // other status or a null model opens the not-verified dialog.
        pendingClickListener = clickListener;

        if (nameAuthPresenter == null) {
            // The anonymous view is created once with the presenter and holds no per-call state;
            // it reads pendingClickListener when the result arrives.
            nameAuthPresenter = new NameAuthInfoPresenter(this, new AccountPasswordView() {
                @Override
                public void showNameAuthInfo(NameAuthEntity model) {
                    if (model != null && NameAuthEnum.SUCCEED.getStatus().equals(model.getStatus())) {
                        if (pendingClickListener != null) {
                            // Passed null because the buy action does not read its view argument;
                            // with the null action from onActivityResult nothing runs.
                            pendingClickListener.onClick(null);
                        }
                    } else if (model != null && NameAuthEnum.DEFAULT.getStatus().equals(model.getStatus())) {
                        TopicNewDetailActivity.this.showToast(getString(R.string.real_name_judging_hint));
                    } else if (model != null && NameAuthEnum.FAILURE.getStatus().equals(model.getStatus())) {
                        if (nameAuthDialog == null) {
                            nameAuthDialog = new HintTwoButtonDialog();
                            nameAuthDialog.buildConfig(getApplicationContext(), null,
                                    new TopicNewDetailRejectBuildListener(TopicNewDetailActivity.this));
                            nameAuthDialog.title = getString(R.string.dialog_name_auth_reject_title);
                            // The rejection reason is inserted into the message; an empty reason
                            // falls back to a default string.
                            nameAuthDialog.message = getString(R.string.dialog_name_auth_reject_content, !TextUtils.isEmpty(model.getRefuseReason()) ? model.getRefuseReason() : getString(R.string.dialog_name_auth_reject_reason));
                            nameAuthDialog.cancelText = getString(R.string.dialog_name_auth_reject_cancel);
                            nameAuthDialog.cancelColor = getResources().getColor(R.color.bg_color_bbbbbb);
                            nameAuthDialog.confirmText = getString(R.string.dialog_name_auth_reject_confirm);
                            nameAuthDialog.confirmColor = getResources().getColor(R.color.color_main);
                            nameAuthDialog.callback = new TopicNewDetailNameAuthListener(TopicNewDetailActivity.this);
                            nameAuthDialog.show(getSupportFragmentManager(), "reject_name_auth");
                        }
                    } else {
                        showNameAuthDialog(TopicNewDetailActivity.this);
                    }
                }

                @Override
                public void showMessage(String message) {
                    showLoading(message);
                }

                @Override
                public void onError(int code, String errorCode, String message) {
                    // This error code is handled like an unverified account and opens the
                    // not-verified dialog; any other error becomes a toast.
                    if ("010035".equals(errorCode)) {
                        showNameAuthDialog(TopicNewDetailActivity.this);
                    } else {
                        TopicNewDetailActivity.this.showToast(message);
                    }
                }

                @Override
                public void onNameAuthRetry() {
                    dismissLoading();
                }
            });
        }
        // isBuyBtnClick is forwarded unchanged to the presenter.
        nameAuthPresenter.loadNameAuthInfo(isBuyBtnClick);
    }

    /**
     * Builds the not-verified prompt with build and click listeners that receive the activity;
     * nothing is shown while nameAuthDialog is already set, including when the rejection dialog
     * set it.
     */
    public static void showNameAuthDialog(TopicNewDetailActivity activity) {
        if (activity.nameAuthDialog == null) {
            activity.nameAuthDialog = new HintTwoButtonDialog();
            activity.nameAuthDialog.buildConfig(activity.getApplicationContext(), null,
                    new TopicNewDetailNoNameAuthBuildListener(activity));
            activity.nameAuthDialog.title = activity.getString(R.string.dialog_no_name_auth_title);
            activity.nameAuthDialog.message = activity.getString(R.string.dialog_no_name_auth_content);
            activity.nameAuthDialog.cancelText = activity.getString(R.string.dialog_no_name_auth_cancel);
            activity.nameAuthDialog.cancelColor = activity.getResources().getColor(R.color.bg_color_bbbbbb);
            activity.nameAuthDialog.confirmText = activity.getString(R.string.dialog_no_name_auth_confirm);
            activity.nameAuthDialog.confirmColor = activity.getResources().getColor(R.color.color_main);
            activity.nameAuthDialog.callback = new TopicNewDetailNoNameAuthClickListener(activity);
            activity.nameAuthDialog.show(activity.getSupportFragmentManager(), "no_name_auth");
        }
    }

    /**
     * Static entry to init() that takes the activity explicitly.
     */
    public static void runInit(TopicNewDetailActivity activity) {
        activity.init();
    }

    @Override
    public void onShareCancel() {
        Logger.log(getString(R.string.share_cancel));
        showToast(getString(R.string.share_cancel));
    }

    @Override
    public void onNameAuthRetry() {
        // A retry notice only hides the loading indicator.
        dismissLoading();
    }

    @Override
    public void onShareFail() {
        Logger.log(getString(R.string.share_fail));
        showToast(getString(R.string.share_fail));
    }


    @OnClick({R.id.themeDetailAmountGoBuy, R.id.ivComponentActionBarBack, R.id.activity_ivTopicSubView,
            R.id.topic_llRuleLayout, R.id.topic_llIssuerLayout,
            R.id.ivComponentActionBarRightImageMenu, R.id.topic_llHolderLayout})
    public void onClick(View v) {
        // Dispatches all bound clicks by view id; most branches require themeDetail and do nothing
        // before the first bind.
        int id = v.getId();
        if (id == R.id.ivComponentActionBarBack) {
            finish();
        } else if (id == R.id.activity_ivTopicSubView) {
            if (themeDetail != null) {
                if (subscriptionPresenter != null) {
                    // The request direction comes from the label: the subscribe text sends
                    // SUBSCRIBED, anything else sends UNSUBSCRIBED; the label then flips when
                    // setSubscribed is called back.
                    if (activity_ivTopicSubTitle.getText().equals(getString(R.string.topic_subscription_text))) {
                        subscriptionPresenter.updateSubscription(SubscriptionEnum.SUBSCRIBED.getName(), themeDetail.getThemeKey(), true);
                    } else {
                        subscriptionPresenter.updateSubscription(SubscriptionEnum.UNSUBSCRIBED.getName(), themeDetail.getThemeKey(), true);
                    }
                }
            }
        } else if (id == R.id.topic_llHolderLayout) {
            if (themeDetail != null) {//持有人
                // Results arrive in showAuthorDialog.
                authorNftsPresenter.loadThemeAuthorAndNfts(themeDetail.getThemeKey(), true);
            }
        } else if (id == R.id.themeDetailAmountGoBuy) {
            // The whole purchase path runs inside the real-name check and only after verification
            // succeeds. Checks go in order: detail loaded, status in process, purchase limit above
            // zero, stock above zero, password status known and set; the first failure shows its
            // toast and stops.
            checkNameAuth(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (themeDetail == null) {
                        // With no detail yet it fetches share and password data and asks the user
                        // to retry; it does not request the detail itself.
                        requestShareData();//主题分享数据
                        refreshPasswordStatus();//交易密码
                        showToast(getString(R.string.theme_buy_limit_hint4));
                        return;
                    }

                    if (!PublishStatusEnum.PUBLISH_PROCESS.getStatus().equals(themeDetail.getPublishStatus())) {
                        showToast(getString(R.string.theme_buy_limit_hint11));
                        return;
                    }
                    //限购
                    if (themeDetail.getMaxBuyNum() <= 0) {
                        showToast(getString(R.string.theme_buy_limit_hint8));
                        return;
                    }
                    //已抢完
                    if (themeDetail.getStock() <= 0) {
                        showToast(getString(R.string.theme_buy_limit_hint10));
                        return;
                    }

                    // A null passwordSet means the status request has not returned, so it is
                    // requested again and this tap ends; false opens the set-password prompt,
                    // built only while passwordNotSetDialog is null.
                    if (passwordSet != null) {
                        if (!passwordSet) {//未设置
                            if (null == passwordNotSetDialog) {
                                passwordNotSetDialog = new HintTwoButtonDialog();
                                passwordNotSetDialog.buildConfig(getApplicationContext(), null, new TopicNewDetailPasswordBuildListener(TopicNewDetailActivity.this));
                                passwordNotSetDialog.title = getString(R.string.dialog_nft_password_not_set_title);
                                passwordNotSetDialog.message = getString(R.string.dialog_nft_password_not_set_content);
                                passwordNotSetDialog.cancelText = getString(R.string.dialog_nft_password_not_set_cancel);
                                passwordNotSetDialog.cancelColor = getResources().getColor(R.color.color_a1a1a1);
                                passwordNotSetDialog.confirmText = getString(R.string.dialog_nft_password_not_set_confirm);
                                passwordNotSetDialog.confirmColor = getResources().getColor(R.color.color_847cff);
                                passwordNotSetDialog.callback = new TopicNewDetailPasswordClickListener(TopicNewDetailActivity.this);
                                passwordNotSetDialog.show(getSupportFragmentManager(), "password_not_set_hint");
                            }
                            return;
                        }
                    } else {
                        refreshPasswordStatus();
                        showToast(getString(R.string.theme_buy_limit_hint6));
                        return;
                    }

                    // Makes sure purchaseChecker exists before check(); it also resets initState
                    // to 0.
                    init();

                    // Navigation happens only when the guard returns true. The bundle keys are
                    // spelled "themKey" and "themDec" and must match what the order screen reads;
                    // the request code 10021 is handled in onActivityResult.
                    if (purchaseChecker.check()) {
                        Bundle bundle = new Bundle();
                        if (themeDetail != null) {
                            bundle.putString("themKey", themeDetail.getThemeKey());
                        }

                        if (themeDetail != null) {
                            bundle.putString("themDec", themeDetail.getOverview());
                        }
                        navigate(bundle, TopicConfirmOrderDetailActivity.class, 10021);
                    }
                }
            }, true);
        } else if (id == R.id.topic_llIssuerLayout) {
            if (themeDetail != null) {//发行方
                // The issuer dialog opens only for non-empty issuer intro text and is built once
                // into issuerDialog; its height is 473 dp converted to pixels for the device
                // density.
                if (themeDetail.getIssuerIntro() != null && themeDetail.getIssuerIntro().length() > 0) {
                    if (issuerDialog == null) {
                        issuerDialog = new ContentHintDialog();
                        getApplicationContext();
                        TopicNewDetailIssuerListener issuerListener = new TopicNewDetailIssuerListener(TopicNewDetailActivity.this);
                        TopicNewDetailIssuerClearListener clearListener = new TopicNewDetailIssuerClearListener(TopicNewDetailActivity.this);
                        int height = DensityUtils.dpToPx(BaseApplication.instance, 473);
                        DialogConfig config = new DialogConfig();
                        config.themeResId = R.style.Dialog_NoTitle_BottomIn;
                        config.gravity = Gravity.BOTTOM;
                        config.layoutResId = R.layout.dialog_topic_rule;
                        config.animationType = 3;
                        config.cancelable = false;
                        config.canceledOnTouchOutside = true;
                        config.fullScreen = false;
                        config.width = -1;
                        config.height = height;
                        config.dimBackground = false;
                        config.autoDismissDelay = 2000L;
                        config.viewBinder = issuerListener;
                        config.dismissListener = clearListener;
                        issuerDialog.config = config;
                        issuerDialog.show(getSupportFragmentManager(), "topicIssuerDialog");
                    }
                }
            }
        } else if (id == R.id.topic_llRuleLayout) {
            if (themeDetail != null) {//规则
                // Same pattern as the issuer dialog, keyed on getRule and kept in ruleDialog.
                if (themeDetail.getRule() != null && themeDetail.getRule().length() > 0) {
                    if (ruleDialog == null) {
                        ruleDialog = new TitleContentDialog();
                        getApplicationContext();
                        TopicNewDetailRuleListener ruleListener = new TopicNewDetailRuleListener(TopicNewDetailActivity.this);
                        TopicNewDetailRuleClearListener clearListener = new TopicNewDetailRuleClearListener(TopicNewDetailActivity.this);
                        int height = DensityUtils.dpToPx(BaseApplication.instance, 473);
                        DialogConfig config = new DialogConfig();
                        config.themeResId = R.style.Dialog_NoTitle_BottomIn;
                        config.gravity = Gravity.BOTTOM;
                        config.layoutResId = R.layout.dialog_topic_rule;
                        config.animationType = 3;
                        config.cancelable = false;
                        config.canceledOnTouchOutside = true;
                        config.fullScreen = false;
                        config.width = -1;
                        config.height = height;
                        config.dimBackground = false;
                        config.autoDismissDelay = 2000L;
                        config.viewBinder = ruleListener;
                        config.dismissListener = clearListener;
                        ruleDialog.config = config;
                        ruleDialog.show(getSupportFragmentManager(), "topicRuleDialog");
                    }
                }
            }
        } else if (id == R.id.ivComponentActionBarRightImageMenu) {
            // Sharing needs shareInfo from showShareThemeInfo; without it the tap toasts and
            // refetches, so a later tap can open the dialog once the data arrives.
            if (shareInfo == null) {
                showToast(getString(R.string.dialog_nft_detail_share_hint1));
                //分享数据为空时重新请求分享详情接口
                requestShareData();
            } else {
                // The share type dialog is created and shown only while the field is null; its
                // permission listener receives this activity.
                if (shareTypeDialog == null) {
                    shareTypeDialog = new ShareTypeDialog();
                    shareTypeDialog.initConfig(null, new TopicNewDetailFirstPanelClearListener(TopicNewDetailActivity.this));
                    shareTypeDialog.confirmPermissionListener = new TopicNewDetailPermissionListener(TopicNewDetailActivity.this);
                    shareTypeDialog.show(getSupportFragmentManager(), "share_theme_type");
                }
            }
        }
    }

    //判断主题分享信息
    public static boolean checkShareInfo(TopicNewDetailActivity activity) {
        // Validates shareInfo before sharing and toasts the first failing rule: theme URL
        // non-empty and at most 10240 characters, share title non-empty and at most 512, and the
        // assembled text at most 1024. shareInfo must be non-null, since it is dereferenced
        // directly.
        boolean flag = false;
        if (TextUtils.isEmpty(activity.shareInfo.getThemeUrl())) {
            flag = false;
            activity.showToast(activity.getString(R.string.share_check_info_hint1));
        } else if (activity.shareInfo.getThemeUrl().length() > 10240) {
            flag = false;
            activity.showToast(activity.getString(R.string.share_check_info_hint2));
        } else if (TextUtils.isEmpty(activity.shareInfo.getShareTitle())) {
            flag = false;
            activity.showToast(activity.getString(R.string.share_check_info_hint3));
        } else if (activity.shareInfo.getShareTitle().length() > 512) {
            flag = false;
            activity.showToast(activity.getString(R.string.share_check_info_hint4));
        } else {
            //拼接名称和描述
            StringBuilder builderQuestion = StringUtils.builder("《")
                    .append(activity.shareInfo.getThemeName()).append("》")
                    .append(activity.shareInfo.getThemeIntroduction())
                    .append("，")
                    .append(activity.shareInfo.getThemeShareContent());
            // The text is 《name》intro，content; e.g. name "A", intro "B" and content "C" give
            // "《A》B，C", six characters, and a null part is appended as "null".
            String question = builderQuestion.toString();
            if (TextUtils.isEmpty(question)) {
                flag = false;
                activity.showToast(activity.getString(R.string.share_check_info_hint5));
            } else if (question.length() > 1024) {
                flag = false;
                activity.showToast(activity.getString(R.string.share_check_info_hint6));
            } else {//通过校验
                flag = true;
            }
        }

        return flag;
    }

    /**
     * Declares no methods; it is a bare nested type.
     */
    public interface Marker {}
}
