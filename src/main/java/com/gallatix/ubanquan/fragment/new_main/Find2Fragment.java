/*
 * Shows auction products in a two-column staggered grid that loads ten at a time, with five sort
 * tabs, a filter dialog, pull-to-refresh and load-more. Every product load goes through
 * pageAuctionPresenter.loadPageAuctions with the current sort field, direction and filter codes.
 * The results come back in onPageAuctionLoaded, which replaces the shared entities list on page 1
 * and appends to it on later pages. The server time from each load seeds countdownTime, and while
 * any listed item has the AUCTIONING status the main-thread handler runs advanceCountdown once a
 * second to push that time into the adapter. Filter names come from a separate request and wait in
 * filterEntity until the filter button needs them; refresh events and some returns from the search
 * screen reload the list.
 */
package com.gallatix.ubanquan.fragment.new_main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.lib.net.request.RequestHelper;
import core.framework.mvp.data.json.JsonUtils;
import base.util.log.Logger;
import framework.dialog.base.DialogConfig;
import app.ui.action.model.AuctionIncomeInfo;
import app.nft.auction.provider.NftAuctionAdapter;
import app.base.BaseFragment;
import app.find.filter.FindFilterDialog;
import app.listener.Find2AuctionClickListener;
import app.listener.Find2ClearListener;
import app.listener.Find2ItemListener;
import app.listener.Find2ScrollListener;
import app.net.filterfind.FilterFindCallback;
import app.net.filterfind.FilterFindView;
import app.main.core.network.base.ApiCallback;
import app.main.module.network.view.nft.PageAuctionView;
import app.click.ClickGuard;
import app.util.AppUtils;
import core.support.text.log.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.search.FindSearchActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.local_bean.enums.nft.ProductFilterEnum;
import com.gallatix.ubanquan.local_bean.event.fresh_data.FreshEvent;
import com.gallatix.ubanquan.network.business.filter_find.FilterFindPresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.find_filter.FilterEntity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.find.NFTPageAuctionEntity;
import com.gallatix.ubanquan.network.presenter.nft.PageAuctionPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：发现页面
 */
public class Find2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, PageAuctionView, FilterFindView {

    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    @BindView(R.id.nftFindCondition2Comprehensive)
    public TextView nftFindCondition2Comprehensive;//综合排序选项
    @BindView(R.id.nftFindCondition2Price)
    public TextView nftFindCondition2Price;//价格
    @BindView(R.id.nftFindCondition2UpRatio)
    public TextView nftFindCondition2UpRatio;//上涨比
    @BindView(R.id.nftFindCondition2Exchange)
    public TextView nftFindCondition2Exchange;//交易量
    @BindView(R.id.nftFindCondition2Auction)
    public TextView nftFindCondition2Auction;//竞拍次数

    @BindView(R.id.componentNoData)
    public View componentNoData;//无数据页面
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;//下拉刷新控件

    /**
     * Created once in initView around the entities list, so every load must change that same list
     * in place and then notify the adapter.
     */
    public NftAuctionAdapter adapter;

    /**
     * Used both as the handler message code and as the tick delay in milliseconds, so each queued
     * tick fires one second after it is posted.
     */
    private final int FLAG_COUNT_DOWN = 1000;


    /**
     * Bound to the main looper so each tick can touch views. Every message, whatever its code,
     * runs one countdown step, and that step queues the next message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            advanceCountdown();
        }
    };



    public ClickGuard dataHelper = new ClickGuard();

    public PageAuctionPresenter pageAuctionPresenter;
    public FilterFindPresenter filterFindPresenter;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    /**
     * The adapter holds this list. onPageAuctionLoaded clears or appends to it rather than
     * replacing it, so the adapter keeps seeing the current rows.
     */
    public List<NFTPageAuctionEntity> entities = new ArrayList<>();
    public int pageSize = 10;//一页显示的数据个数
    /**
     * One-based. reloadProducts resets it to 1, onLoadMore raises it before requesting, and
     * showError lowers it again when a later page fails.
     */
    public int pageIndex = 1;//第几页
    public ProductFilterEnum sortType;//0综合排序(按编辑时间） 1价格 2 上涨比 3 交易量（总收益率） 4 竞拍量

    public int sortIndex = 0;//0综合排序 1价格 2 上涨比 3 交易量 4 竞拍量
    public boolean sortAscending = false;//升序  sortAscending 降序 默认为false降序

    /**
     * These three codes are passed unchanged as filter arguments of every page request, from
     * reloadProducts and from onLoadMore, and they start empty.
     */
    public String themeKey = "";//主题key
    public String fieldCode = "";//领域code
    public String statusCode = "";//作品状态


    /**
     * Set by onFilterLoaded. While it is null, the filter button shows a hint and asks for the
     * data again instead of opening the dialog.
     */
    public FilterEntity filterEntity;//过滤器数据
    public FindFilterDialog filterDialog;

    public int mDomainIndex = 0;//领域 0为全部
    public int mThemeKeyIndex = 0;//主题 0为全部
    public int mStatusIndex = 0;//状态 0为全部


    public List<String> fieldNames;//领域名字集合
    public List<String> themeNames;//主题名字集合
    public List<String> statusNames;//状态名字集合
    /**
     * Server time from the last load, raised by 1000 on each one-second tick; because the handler
     * delay is in milliseconds, the value is kept in milliseconds.
     */
    public long countdownTime;

    public Find2Fragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v150_nft_find2;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Registering twice throws in EventBus. releaseResources unregisters, so the two calls must
        // pair up.
        EventBus.getDefault().register(this);

        // The sort state is reset before selectSortTab(0). With sortIndex already 0, that call
        // would flip sortAscending, but index 0 forces it back to false, so the list starts
        // descending with only the first tab highlighted.
        sortIndex = 0;
        sortAscending = false;
        selectSortTab(sortIndex);


        srlFresh.setOnRefreshListener(this);
        MyLoadMoreView myLoadMoreView = new MyLoadMoreView(getContext());
        smrvListView.addFooterView(myLoadMoreView);
        smrvListView.setLoadMoreView(myLoadMoreView);
        // Gap handling is off, so the manager does not move items between columns by itself; the
        // code calls invalidateSpanAssignments after each data change and on every tick to lay the
        // columns out again.
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        smrvListView.setLayoutManager(staggeredLayoutManager);
        smrvListView.setNestedScrollingEnabled(false);
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLoadMoreListener(this);
        smrvListView.addOnScrollListener(new Find2ScrollListener(this));

        //适配器初始化
        if (adapter == null) {
            // The adapter gets the shared entities list and a click listener that holds this
            // fragment.
            adapter = new NftAuctionAdapter(entities, new Find2AuctionClickListener(this));
            smrvListView.setAdapter(adapter);
        }

        // reloadProducts calls pageAuctionPresenter without a null check, so initPresenter must
        // have run before initView. The two requests are independent, and the filter dialog stays
        // unavailable until the second one succeeds.
        reloadProducts();//获取NFT作品列表数据
        requestFilterData();//获取筛选数据
    }

    public void reloadProducts() {
        // Sort field mapping: index 1 asks for HIGH_PRICE, and any index outside 0 to 4 falls back
        // to TOTAL_SESSION_NUM. The inverse of sortAscending is sent with the filter codes.
        // Because pageIndex is 1, the list is cleared when the results arrive.
        pageIndex = 1;//下拉更新默认重新加载第一页
        switch (sortIndex) {
            case 0:
                sortType = ProductFilterEnum.GMT_MODIFY;
                break;
            case 1:
                sortType = ProductFilterEnum.HIGH_PRICE;
                break;
            case 2:
                sortType = ProductFilterEnum.TOTAL_INCREASE_RATE;
                break;
            case 3:
                sortType = ProductFilterEnum.TOTAL_EARNING;
                break;
            case 4:
                sortType = ProductFilterEnum.TOTAL_SESSION_NUM;
                break;
            default:
                sortType = ProductFilterEnum.TOTAL_SESSION_NUM;
                break;
        }
        pageAuctionPresenter.loadPageAuctions("", pageIndex, pageSize, sortType, !sortAscending, statusCode, themeKey, "", fieldCode, true);
    }


    @Override
    public void initPresenter() {
        // Both presenters receive this fragment twice, once per constructor argument, and their
        // results come back through the PageAuctionView and FilterFindView methods below.
        pageAuctionPresenter = new PageAuctionPresenter(this, this);

        filterFindPresenter = new FilterFindPresenter(this, this);

    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void onPageAuctionLoaded(List<NFTPageAuctionEntity> entities, boolean isHasNextPage, long serviceTime) {
        // countdownTime is reset to the server's time on every load, so a running countdown
        // resyncs whenever a page arrives.
        countdownTime = serviceTime;
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        if (this.entities == null) {
            this.entities = new ArrayList<>();
        }
        // Page 1 replaces the rows and later pages append. For example, a load-more of page 3 adds
        // its items after the twenty already shown.
        if (pageIndex <= 1) {
            this.entities.clear();
        }
        this.entities.addAll(entities);
        if (staggeredLayoutManager != null) {
            staggeredLayoutManager.invalidateSpanAssignments();
        }
        if (adapter != null) {
            // The adapter's time source gets the server time before notifyDataSetChanged binds the
            // new rows.
            if (adapter.timeProvider != null) {
                adapter.timeProvider.startTime = serviceTime;
            }
            adapter.notifyDataSetChanged();
        }

        // Tells the footer whether more pages remain. On the last page the footer also shows the
        // all-data-shown text through loadMoreError with code 0.
        smrvListView.loadMoreFinish(!isHasNextPage, isHasNextPage);
        if (!isHasNextPage) {
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
        }

        //有无数据显示
        boolean isNoData = this.entities == null || this.entities.size() <= 0;
        // Empty means no rows after this page was merged, so an empty later page still keeps the
        // earlier rows on screen.
        smrvListView.setVisibility(isNoData ? View.GONE : View.VISIBLE);
        componentNoData.setVisibility(isNoData ? View.VISIBLE : View.GONE);

        //判断当前列表是否有竞拍中的商品，若有则倒计时，否则停止倒计时
        if (this.entities != null && this.entities.size() > 0) {
            hasAuctioning = false;
            for (NFTPageAuctionEntity entity : this.entities) {
                if (entity != null && ProductStatusEnum.AUCTIONING.getName().equals(entity.getStatus())) {
                    hasAuctioning = true;
                    break;
                }
            }
            // One AUCTIONING item is enough to start the ticks. advanceCountdown clears any
            // pending tick first, so repeated loads never stack timers. If no item is auctioning,
            // or the list is empty, pending ticks are removed and the countdown stops.
            if (hasAuctioning) {
                advanceCountdown();
                return;
            }
        }
        removeHandlerMessages(handler);

    }

    /**
     * Holds the result of the last scan over a non-empty list. onActivityResult reads it to decide
     * whether a return from search without a result still needs a reload.
     */
    public boolean hasAuctioning = false;

    /**
     * 推进倒计时
     */
    public final void advanceCountdown() {
        // One tick clears any queued tick, hands the current countdownTime to the adapter, then
        // adds 1000 and queues the next tick. Example: after a load with server time T, the
        // adapter shows T at once, T + 1000 a second later, and so on.
        removeHandlerMessages(handler);
        staggeredLayoutManager.invalidateSpanAssignments();
        if (adapter != null) {
            adapter.setStartTime(countdownTime);
        }

        // Near the top of the long range, the value is pinned to Long.MAX_VALUE and no further
        // tick is queued, so the addition cannot wrap to a negative time.
        if (countdownTime > Long.MAX_VALUE - 1000L) {
            countdownTime = Long.MAX_VALUE;
            staggeredLayoutManager.invalidateSpanAssignments();
            if (adapter != null) {
                adapter.setStartTime(countdownTime);
            }

        } else {
            countdownTime += 1000L;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(FLAG_COUNT_DOWN, FLAG_COUNT_DOWN);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        showHint(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(int code, String errorCode, String msg) {
        // A failed load-more gives its page back and frees the footer, so reaching the end asks
        // for that page again.
        if (pageIndex > 1) {
            pageIndex--;
            if (smrvListView != null) {
                smrvListView.loadMoreError(code, msg);
            }
        }
        // Every failure shows the message. A failed first page leaves pageIndex at 1 and leaves
        // the current rows as they are.
        showToast(msg);
    }

    /**
     * Bound to the five sort tabs, the filter button and the title. A tab click first updates the
     * tab state through selectSortTab, then reloads page 1 in the new order. The title opens the
     * search screen, whose result returns in onActivityResult.
     */
    @OnClick({R.id.nftFindCondition2Comprehensive, R.id.nftFindCondition2Price, R.id.nftFindCondition2UpRatio, R.id.nftFindCondition2Exchange, R.id.nftFindCondition2Auction,R.id.nftFindConditionFilter,R.id.tvComponentActionBarTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvComponentActionBarTitle:
                launchActivityForResult(null, FindSearchActivity.class,REQUEST_CODE_SEARCH);
                break;
            case R.id.nftFindCondition2Comprehensive://综合排序，点击之后重置成降序
                selectSortTab(0);
                reloadProducts();
                break;
            case R.id.nftFindCondition2Price://价格排序
                selectSortTab(1);
                reloadProducts();
                break;
            case R.id.nftFindCondition2UpRatio://上涨比
                selectSortTab(2);
                reloadProducts();
                break;
            case R.id.nftFindCondition2Exchange://交易量
                selectSortTab(3);
                reloadProducts();
                break;
            case R.id.nftFindCondition2Auction://拍卖量
                selectSortTab(4);
                reloadProducts();
                break;
            // The three name lists are rebuilt from filterEntity on each click. A category with no
            // entries becomes a single "all" entry, so each list has at least one item to select.
            case R.id.nftFindConditionFilter:
                if (filterEntity == null) {//没有数据可能是请求失败或者是还未请求完成
                    showToast(getString(R.string.filter_data_error_hint1));
                    requestFilterData();//再次请求一下筛选器的数据
                } else {
                    if (fieldNames == null) {
                        fieldNames = new ArrayList<>();
                    }
                    fieldNames.clear();
                    if (filterEntity.getFieldVOList() != null && filterEntity.getFieldVOList().size() > 0) {
                        for (int i = 0, j = filterEntity.getFieldVOList().size(); i < j; i++) {
                            fieldNames.add(filterEntity.getFieldVOList().get(i).getFieldName());
                        }
                    } else {
                        fieldNames.add(getString(R.string.all));
                    }


                    if (themeNames == null) {
                        themeNames = new ArrayList<>();
                    }
                    themeNames.clear();
                    if (filterEntity.getThemeConditionVOList() != null && filterEntity.getThemeConditionVOList().size() > 0) {
                        for (int i = 0, j = filterEntity.getThemeConditionVOList().size(); i < j; i++) {
                            themeNames.add(filterEntity.getThemeConditionVOList().get(i).getThemeName());
                        }
                    } else {
                        themeNames.add(getString(R.string.all));
                    }

                    if (statusNames == null) {
                        statusNames = new ArrayList<>();
                    }
                    statusNames.clear();
                    if (filterEntity.getProductStatusVOList() != null && filterEntity.getProductStatusVOList().size() > 0) {
                        for (int i = 0, j = filterEntity.getProductStatusVOList().size(); i < j; i++) {
                            statusNames.add(filterEntity.getProductStatusVOList().get(i).getStatusName());
                        }
                    } else {
                        statusNames.add(getString(R.string.all));
                    }

                    Logger.log("入参前：mDomainIndex:"+mDomainIndex+"---mThemeKeyIndex:"+mThemeKeyIndex+"---mStatusIndex:"+mStatusIndex);
                    // The dialog is built and shown only while filterDialog is null. Its clear and
                    // item listeners receive this fragment.
                    if (filterDialog == null) {
                        filterDialog = new FindFilterDialog();
                        DialogConfig config = new DialogConfig();
                        config.styleRes = R.style.Dialog_NoTitle_BottomIn_200;
                        config.gravity = 17;
                        config.layoutRes = R.layout.dialog_v150_find_filter_select;
                        config.showType = 3;
                        config.cancelable = false;
                        config.canceledOnTouchOutside = false;
                        config.fullScreen = false;
                        config.width = -1;
                        config.height = -1;
                        config.autoDismiss = false;
                        config.autoDismissDelay = 2000L;
                        config.data = null;
                        config.listener = new Find2ClearListener(this);
                        filterDialog.config = config;

                        //传入筛选数据,为空时默认为"全部"
                        List<String> fields = fieldNames;
                        List<String> themes = themeNames;
                        List<String> statuses = statusNames;
                        if (fields == null) {
                            fields = new ArrayList<>();
                            fields.add(BaseApplication.getStringRes(R.string.all));
                        }
                        if (themes == null) {
                            themes = new ArrayList<>();
                            themes.add(BaseApplication.getStringRes(R.string.all));
                        }
                        if (statuses == null) {
                            statuses = new ArrayList<>();
                            statuses.add(BaseApplication.getStringRes(R.string.all));
                        }
                        filterDialog.domainNames = fields;
                        filterDialog.themeNames = themes;
                        filterDialog.statusNames = statuses;
                        //下标越界时默认选中第一项
                        filterDialog.selectedDomainIndex = mDomainIndex < 0 || mDomainIndex >= fields.size() ? 0 : mDomainIndex;
                        // For example, a stored theme index of 3 with only two themes opens the
                        // dialog with theme 0 selected.
                        filterDialog.selectedThemeIndex = mThemeKeyIndex < 0 || mThemeKeyIndex >= themes.size() ? 0 : mThemeKeyIndex;
                        filterDialog.selectedStatusIndex = mStatusIndex >= 0 && mStatusIndex < statuses.size() ? mStatusIndex : 0;

                        filterDialog.listener = new Find2ItemListener(this);
                        filterDialog.show(getFragmentManager(), "filter_dialog");
                    }

                }
                break;
            default:
                reloadProducts();
                break;
        }
    }


    /**
     * 选择对应的排序项
     *
     * @param index 排序项ID
     */
    public final void selectSortTab(int index) {
        // The tabs are restyled first and the sort state is updated after, so the arrows reflect
        // the direction the click is about to set. If price is selected and descending, a second
        // click on price shows upDrawable and flips sortAscending to true. A click on price from
        // another tab shows downDrawable and sets sortAscending to false.
        Drawable normalDrawable = getResources().getDrawable(R.drawable.nft_find_fragment_normal);
        normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());
        Drawable upDrawable = getResources().getDrawable(R.drawable.nft_find_fragment_up);
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        Drawable downDrawable = getResources().getDrawable(R.drawable.nft_find_fragment_down);
        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());

        // The comprehensive tab only changes colour and never gets an arrow; every unselected tab
        // gets the neutral icon.
        if (nftFindCondition2Comprehensive != null) {
            nftFindCondition2Comprehensive.setTextColor(getResources().getColor(index == 0 ? R.color.color_main : R.color.color_333333));
        }
        if (nftFindCondition2Price != null) {
            nftFindCondition2Price.setTextColor(getResources().getColor(index == 1 ? R.color.color_main : R.color.color_333333));
            nftFindCondition2Price.setCompoundDrawablesWithIntrinsicBounds(null, null, index == 1 ? ((sortIndex == index && !sortAscending) ? upDrawable : downDrawable) : normalDrawable, null);
        }
        if (nftFindCondition2UpRatio != null) {
            nftFindCondition2UpRatio.setTextColor(getResources().getColor(index == 2 ? R.color.color_main : R.color.color_333333));
            nftFindCondition2UpRatio.setCompoundDrawablesWithIntrinsicBounds(null, null, index == 2 ? ((sortIndex == index && !sortAscending) ? upDrawable : downDrawable) : normalDrawable, null);
        }
        if (nftFindCondition2Exchange != null) {
            nftFindCondition2Exchange.setTextColor(getResources().getColor(index == 3 ? R.color.color_main : R.color.color_333333));
            nftFindCondition2Exchange.setCompoundDrawablesWithIntrinsicBounds(null, null, index == 3 ? ((sortIndex == index && !sortAscending) ? upDrawable : downDrawable) : normalDrawable, null);
        }
        if (nftFindCondition2Auction != null) {
            nftFindCondition2Auction.setTextColor(getResources().getColor(index == 4 ? R.color.color_main : R.color.color_333333));
            nftFindCondition2Auction.setCompoundDrawablesWithIntrinsicBounds(null, null, index == 4 ? ((sortIndex == index && !sortAscending) ? upDrawable : downDrawable) : normalDrawable, null);
        }


        if (sortIndex != index) {//和上一个条件不一样,直接设置为最新的index 和使用默认的升序/降序
            sortAscending = false;
        } else {//和上一个条件一致,直接更改原来相反的即可
            sortAscending = !sortAscending;
        }

        //如果是综合排序/编辑时间 ,默认降序
        if (index == 0) {
            sortAscending = false;
        }

        // sortIndex is written last because the checks above must compare against the previously
        // selected tab.
        sortIndex = index;
    }


    @Override
    public void onRefresh() {
        // The spinner is stopped at once instead of waiting for the data; onPageAuctionLoaded
        // stops it again when the page arrives.
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        reloadProducts();
    }


    @Override
    public void onLoadMore() {
        // Asks for the next page with the same sort mapping and filters as reloadProducts. The
        // page number is raised before the request and lowered again by showError if the request
        // fails, so a retry asks for the same page.
        pageIndex++;
        switch (sortIndex) {
            case 0:
                sortType = ProductFilterEnum.GMT_MODIFY;
                break;
            case 1:
                sortType = ProductFilterEnum.HIGH_PRICE;
                break;
            case 2:
                sortType = ProductFilterEnum.TOTAL_INCREASE_RATE;
                break;
            case 3:
                sortType = ProductFilterEnum.TOTAL_EARNING;
                break;
            case 4:
                sortType = ProductFilterEnum.TOTAL_SESSION_NUM;
                break;
            default:
                sortType = ProductFilterEnum.TOTAL_SESSION_NUM;
                break;
        }
        pageAuctionPresenter.loadPageAuctions("", pageIndex, pageSize, sortType, !sortAscending, statusCode, themeKey, "", fieldCode, true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo e) {
        if (e.text.equals("FindSearchActivity")) {

        } else if (e.text.equals("FindFragment")) {

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(FreshEvent e) {
        // Only this event flag triggers a reload; a null event or any other flag is ignored.
        if (null != e && 10005 == e.getEvent_flag()) {
            Logger.debug("收到一个刷新事件通知----find_fragment");
            reloadProducts();
        }
    }

    @Override
    public void releaseResources() {
        // Undoes the registration made in initView.
        EventBus.getDefault().unregister(this);
        if (pageAuctionPresenter != null) {
            pageAuctionPresenter.detachView();
        }
        // Removing queued ticks stops the once-a-second chain, because each tick only runs when
        // the one before it has queued it.
        removeHandlerMessages(handler);
    }


    @Override
    public void onFilterLoaded(FilterEntity filterEntity) {
        // The entity is only stored here; it is read on the next click of the filter button.
        this.filterEntity = filterEntity;
    }
    /**
     * Builds the filter-data request directly on the presenter's model API and subscribes to it
     * through the presenter. It does nothing until initPresenter has set filterFindPresenter. The
     * request body is an empty map. The headers carry a JSON content type, the platform name, the
     * device model, the device id and the login token, or an empty token when no login entity
     * exists.
     */
    public final void requestFilterData() {
        if (filterFindPresenter != null) {
            HashMap<String, Object> logParams = new HashMap<>();
            ApiCallback model = filterFindPresenter.model;
            HashMap<String, Object> params = new HashMap<>();
            StringBuilder paramsLog = StringUtils.newBuilder("参数：");
            StringUtils.appendJsonAndLog(JsonUtils.gson, params, paramsLog);
            LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
            Observable<BaseBean<FilterEntity>> observable = model.api.getFilterData("application/json;charset=UTF-8", "Android",
                    Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "", params);
            RequestHelper requestHelper = filterFindPresenter.getRequestHelper();
            StringBuilder requestLog = StringUtils.newBuilder("GET /api/opactivity/discoverView/product/shareData 参数：");
            String requestDescription = StringUtils.appendJson(JsonUtils.gson, logParams, requestLog);
            filterFindPresenter.subscribe(observable, new FilterFindCallback(filterFindPresenter, requestHelper, true, "", requestDescription));
        }
    }

    /**
     * Request code for the search screen; onActivityResult handles only results that carry it.
     */
    private final static int REQUEST_CODE_SEARCH = 10021;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful return always reloads page 1 and posts a refresh event. A return without
        // success does the same only if the last scan found a running auction, which resyncs
        // countdownTime from fresh server time.
        if (requestCode==REQUEST_CODE_SEARCH){
            if (resultCode == Activity.RESULT_OK){
                reloadProducts();
                // The posted flag is not the 10005 that onFreshEvent reacts to, so this post does
                // not make the fragment reload a second time.
                EventBus.getDefault().post(new FreshEvent(10001));//发送刷新事件
            }else{
                if (hasAuctioning){
                    reloadProducts();
                    EventBus.getDefault().post(new FreshEvent(10001));//发送刷新事件
                }
            }
        }
    }
}
