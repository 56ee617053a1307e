/*
 * Runs a search screen that shows auction items in a two-column staggered grid, fetching pages
 * through a presenter with the text typed in the action-bar field as the query. lazyLoad wires the
 * input, pull-to-refresh, load-more and item listeners. loadFirstPage and onLoadMore set pageNum
 * and call the presenter, which answers through showPageAuctions, onError, onLoading and
 * onDismissLoading. showPageAuctions replaces or appends entries, stores the page's begin time and
 * starts a one-second main-thread tick that keeps pushing that time into the adapter, cancelling
 * it when no loaded entry is auctioning. Event-bus messages can close the screen or reload page
 * one, and releaseResources unregisters, detaches the presenter and stops the tick.
 */
package com.gallatix.ubanquan.activity.new_main.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.support.text.log.StringUtils;
import base.util.log.Logger;
import app.ui.action.model.AuctionIncomeInfo;
import app.search.SearchEditorActionListener;
import app.search.SearchItemClickListener;
import app.search.SearchScrollListener;
import app.search.SearchTextWatcher;
import app.nft.auction.provider.NftAuctionAdapter;
import app.base.BaseActivity;
import app.main.module.network.view.nft.PageAuctionView;
import app.click.ClickGuard;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.local_bean.enums.nft.ProductFilterEnum;
import com.gallatix.ubanquan.local_bean.event.fresh_data.FreshEvent;
import com.gallatix.ubanquan.network.entity.nft.find.NFTPageAuctionEntity;
import com.gallatix.ubanquan.network.presenter.nft.PageAuctionPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, PageAuctionView {

    @BindView(R.id.componentNoData)
    public View componentNoData;
    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;
    @BindView(R.id.ivComponentActionBarClear)
    public ImageView ivComponentActionBarClear;
    @BindView(R.id.tvComponentActionBarTitle)
    public EditText tvComponentActionBarTitle;
    @BindView(R.id.rlFindConditionLayout)
    public RelativeLayout rlFindConditionLayout;

    public Context context;
    public NftAuctionAdapter adapter;
    public ProductFilterEnum filter;
    /**
     * Runs on the main looper, so adapter time updates happen on the UI thread; every message,
     * whatever its what value, is treated as one tick.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            handleTick(FindSearchActivity.this);
        }
    };
    public ClickGuard clickGuard = new ClickGuard();
    public List<NFTPageAuctionEntity> entities = new ArrayList<>();
    public StaggeredGridLayoutManager layoutManager;
    /**
     * pageNum is 1-based and shared by all loads: loadFirstPage resets it to 1, onLoadMore raises
     * it before requesting, onError lowers it again, and showPageAuctions uses pageNum <= 1 to
     * choose between replacing and appending.
     */
    public int pageSize = 10;
    public int pageNum = 1;
    /**
     * Time value received with each page; advanceStartTime adds 1000 to it on every one-second
     * tick.
     */
    public long startTime;
    public PageAuctionPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_search;
    }

    @Override
    public void initViews() {
        presenter = new PageAuctionPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void lazyLoad() {
        // Subscribers start receiving events from here; releaseResources unregisters them.
        registerEventBus();
        tvComponentActionBarTitle.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(tvComponentActionBarTitle, InputMethodManager.SHOW_IMPLICIT);
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setOnEditorActionListener(new SearchEditorActionListener(this));
            tvComponentActionBarTitle.addTextChangedListener(new SearchTextWatcher(this));
        }
        srlFresh.setOnRefreshListener(this);
        MyLoadMoreView loadMoreView = new MyLoadMoreView(context);
        smrvListView.addFooterView(loadMoreView);
        smrvListView.setLoadMoreView(loadMoreView);
        // Two vertical columns with gap handling off, so items are not moved between spans on
        // their own; showPageAuctions calls invalidateSpanAssignments after each data change
        // instead.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        smrvListView.setLayoutManager(layoutManager);
        smrvListView.setAutoLoadMore(true);
        smrvListView.setNestedScrollingEnabled(false);
        smrvListView.setLoadMoreListener(this);
        smrvListView.addOnScrollListener(new SearchScrollListener(this));
        // The adapter holds the same list object that showPageAuctions clears and appends to, so
        // notifyDataSetChanged is enough to show new results.
        if (adapter == null) {
            adapter = new NftAuctionAdapter(entities, new SearchItemClickListener(this));
            smrvListView.setAdapter(adapter);
        }
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
        context = this;
    }

    @Override
    public void onLoading(String msg) {
        showLoading(msg);
    }

    @Override
    public void onError(int what, String code, String msg) {
        // A failed load-more goes back to the last loaded page and lets the list ask for the
        // same page again when it reaches the end.
        if (pageNum > 1) {
            pageNum--;
            smrvListView.loadMoreError(what, msg);
        }
        showCenterToast(msg);
    }

    @Override
    public void releaseResources() {
        unregisterEventBus();
        if (presenter != null) {
            presenter.detachView();
        }
        removeHandlerCallbacks(handler);
    }

    @Override
    public void showPageAuctions(List<NFTPageAuctionEntity> list, boolean hasNext, long beginTime) {
        rlFindConditionLayout.setVisibility(View.VISIBLE);
        // Stored before advanceStartTime runs below, so the tick restarts from the newest begin
        // time.
        startTime = beginTime;
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        if (entities == null) {
            entities = new ArrayList<>();
        }
        // Page one replaces the list; for example, a refresh after three pages of 10 clears 30
        // entries and then adds the new 10, while page two or later appends.
        if (pageNum <= 1) {
            entities.clear();
        }
        entities.addAll(list);
        if (layoutManager != null) {
            layoutManager.invalidateSpanAssignments();
        }
        if (adapter != null) {
            // The begin time is written into the adapter's time provider here as well as through
            // setStartTime in advanceStartTime.
            if (adapter.timeProvider != null) {
                adapter.timeProvider.startTime = beginTime;
            }
            adapter.notifyDataSetChanged();
        }
        // When hasNext is false, the footer is told there is no more data and then shows the
        // all-data-shown text through loadMoreError.
        smrvListView.loadMoreFinish(!hasNext, hasNext);
        if (!hasNext) {
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
        }
        boolean isShowNoData = (entities == null || entities.size() <= 0);
        smrvListView.setVisibility(isShowNoData ? View.GONE : View.VISIBLE);
        componentNoData.setVisibility(isShowNoData ? View.VISIBLE : View.GONE);
        // Schedules the tick; the scan below cancels it again unless at least one entry is in
        // auctioning status, so countdowns only advance while something is being auctioned.
        advanceStartTime();
        if (entities != null && entities.size() > 0) {
            boolean hasAuctioning = false;
            for (NFTPageAuctionEntity entity : entities) {
                if (entity != null && ProductStatusEnum.AUCTIONING.getName().equals(entity.getStatus())) {
                    hasAuctioning = true;
                    break;
                }
            }
            if (hasAuctioning) {
                return;
            }
        }
        removeHandlerCallbacks(handler);
    }

    @Override
    public void onDismissLoading() {
        dismissLoading();
    }

    public void loadFirstPage() {
        pageNum = 1;
        filter = ProductFilterEnum.GMT_MODIFY;
        // The query is the field's text, or an empty string when the field is empty; the remaining
        // arguments match those sent by onLoadMore.
        presenter.loadPageAuctions(tvComponentActionBarTitle != null && tvComponentActionBarTitle.getText() != null && !StringUtils.isEmpty(tvComponentActionBarTitle) ? tvComponentActionBarTitle.getText().toString() : "",
                pageNum, pageSize, filter, true, "0", "", "", "", true);
    }

    /**
     * Static entry point that the handler's anonymous class calls with the outer activity.
     */
    public static void handleTick(FindSearchActivity activity) {
        activity.advanceStartTime();
    }

    /**
     * 推进开始时间
     */
    public final void advanceStartTime() {
        // Pending ticks are removed first, so repeated calls from showPageAuctions and the handler
        // leave at most one message queued.
        removeHandlerCallbacks(handler);
        if (adapter != null) {
            adapter.setStartTime(startTime);
        }
        // Clamps instead of overflowing: at Long.MAX_VALUE - 500 the value becomes Long.MAX_VALUE
        // and ticking stops. Otherwise the adapter receives the current value before the
        // increment, so 5000 is shown now, the field becomes 6000, and the next tick pushes 6000
        // one second later.
        if (startTime > Long.MAX_VALUE - 1000) {
            startTime = Long.MAX_VALUE;
            if (adapter != null) {
                adapter.setStartTime(startTime);
            }
        } else {
            startTime += 1000;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(1000, 1000);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK passes the success on to this screen's caller,
        // reloads page one and posts two refresh events.
        if (requestCode == 10021 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadFirstPage();
            EventBus.getDefault().post(new FreshEvent(10001));
            StringUtils.postEventFlag(10005, EventBus.getDefault());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo msgEvent) {
        // Closes the screen only when the event's text equals this class's simple name.
        String className = FindSearchActivity.class.getSimpleName();
        if (msgEvent.text.equals(className)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(FreshEvent msgEvent) {
        // Any other flag is ignored.
        if (msgEvent != null && 10005 == msgEvent.getEvent_flag()) {
            Logger.d("收到一个刷新事件通知----find_fragment");
            loadFirstPage();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared right away; the reload itself reports through onLoading and
        // onDismissLoading.
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        loadFirstPage();
    }

    @OnClick({R.id.ivComponentActionBarRightTextMenu, R.id.ivComponentActionBarClear})
    public void onViewClicked(View view) {
        // The clear button empties the query and hides itself without searching; the right menu
        // closes the screen.
        switch (view.getId()) {
            case R.id.ivComponentActionBarClear:
                if (tvComponentActionBarTitle != null) {
                    tvComponentActionBarTitle.setText("");
                }
                if (ivComponentActionBarClear != null) {
                    ivComponentActionBarClear.setVisibility(View.GONE);
                }
                break;
            case R.id.ivComponentActionBarRightTextMenu:
                finish();
                break;
            default:
                loadFirstPage();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so the presenter gets the next page; onError rolls it back
        // if the load fails.
        pageNum++;
        filter = ProductFilterEnum.GMT_MODIFY;
        presenter.loadPageAuctions(tvComponentActionBarTitle != null && tvComponentActionBarTitle.getText() != null && !StringUtils.isEmpty(tvComponentActionBarTitle) ? tvComponentActionBarTitle.getText().toString() : "",
                pageNum, pageSize, filter, true, "0", "", "", "", true);
    }
}
