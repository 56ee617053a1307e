/*
 * Shows a paged, two-column staggered list of auctions with pull-to-refresh and automatic
 * load-more, loading pages through AuctionListPresenter, which answers through onDataLoaded or
 * onRequestError. pageIndex is the shared page cursor: refreshList sets it to 1, onLoadMore raises
 * it before each request, and onRequestError lowers it again when a later page fails. Each
 * successful load stores the server time and starts a main-thread handler that, once a second,
 * passes that time to the adapter and adds 1000 to it. EventBus events can reload the list or
 * close the screen.
 */
package com.gallatix.ubanquan.activity.new_main.main_list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.nft.auction.adapter.NewMainAuctionAdapter;
import app.nft.auction.adapter.NewMainAuctionProvider;
import app.base.BaseActivity;
import app.core.main.mvp.view.auction.list.AuctionListView;
import app.ui.auctionlist.AuctionListItemClickListener;
import app.ui.auctionlist.AuctionListScrollListener;
import app.ui.action.model.AuctionIncomeInfo;
import base.util.log.Logger;
import core.support.text.log.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.event.fresh_data.FreshEvent;
import com.gallatix.ubanquan.network.entity.new_main.NewMainAuctionEntity;
import com.gallatix.ubanquan.network.presenter.new_main.auction_list.AuctionListPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍卖列表Activity
 */
public class MainPageAuctionListActivity extends BaseActivity implements SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        AuctionListView {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.componentNoData)
    public View componentNoData;
    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;

    public StaggeredGridLayoutManager layoutManager;
    public NewMainAuctionAdapter adapter;
    public AuctionListPresenter presenter;
    /**
     * The adapter is built with this same list object, so onDataLoaded fills it in place and then
     * only has to notify the adapter.
     */
    public List<NewMainAuctionEntity> auctionList = new ArrayList<>();
    /**
     * Each request asks for this many items. Pages are counted from 1.
     */
    public int pageSize = 10;
    public int pageIndex = 1;
    /**
     * Milliseconds of server time. It is set on each load and moved forward by 1000 on each tick.
     */
    public long lastTimestamp;

    /**
     * handleMessage ignores what the message carries, so every delivered message runs exactly one
     * tick.
     */
    public Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            MainPageAuctionListActivity.handleRefreshTick(MainPageAuctionListActivity.this);
        }
    };

    /**
     * Unregisters from the bus, detaches the presenter and drops any pending tick, so the screen
     * stops getting callbacks after release.
     */
    @Override
    public void releaseResources() {
        unregisterEventBus();
        if (null != presenter) {
            presenter.detachView();
        }
        removeHandlerCallbacks(refreshHandler);
    }

    // Pushes the current server time to the adapter and advances it by one second each tick
    public final void scheduleRefresh() {
        // Any queued tick is dropped first, so that a call made by a new data load does not run
        // beside a tick that is already scheduled.
        removeHandlerCallbacks(refreshHandler);
        if (adapter != null) {
            adapter.setServerTime(lastTimestamp);
        }
        // Clamps to Long.MAX_VALUE to avoid overflow: with lastTimestamp = MAX - 500, adding 1000
        // would wrap around to a negative value. This branch also sends no new message, so the
        // ticking stops there.
        if (lastTimestamp > Long.MAX_VALUE - 1000L) {
            lastTimestamp = Long.MAX_VALUE;
            if (adapter != null) {
                adapter.setServerTime(Long.MAX_VALUE);
            }
        } else {
            lastTimestamp += 1000L;
            if (refreshHandler != null) {
                // The what value of 1000 does not matter to handleMessage. The second 1000 is the
                // delay in milliseconds.
                refreshHandler.sendEmptyMessageDelayed(1000, 1000);
            }
        }
    }

    @Override
    public void onDataLoaded(List<NewMainAuctionEntity> list, boolean isFinished, long serverTime) {
        lastTimestamp = serverTime;

        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }

        if (auctionList == null) {
            auctionList = new ArrayList<>();
        }

        // Page 1 replaces the contents and later pages append. For example, with 20 items shown,
        // loading page 3 adds its 10 items after them.
        if (pageIndex <= 1) {
            auctionList.clear();
        }
        auctionList.addAll(list);

        if (layoutManager != null) {
            // The list content changed underneath the staggered layout, so its cached span
            // positions are thrown away and worked out again.
            layoutManager.invalidateSpanAssignments();
        }

        if (adapter != null) {
            NewMainAuctionProvider provider = adapter.provider;
            if (provider != null) {
                // The provider gets the same server time that lastTimestamp was just set to, so
                // both start from the value of this load.
                provider.serverTime = serverTime;
            }
            adapter.notifyDataSetChanged();
        }

        smrvListView.loadMoreFinish(!isFinished, isFinished);
        if (!isFinished) {
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
        }

        // An empty result shows the no-data view in place of the list.
        boolean hideNoDataUi = auctionList != null && auctionList.size() > 0;
        smrvListView.setVisibility(hideNoDataUi ? View.VISIBLE : View.GONE);
        componentNoData.setVisibility(hideNoDataUi ? View.GONE : View.VISIBLE);

        // The clock runs only while there are items to show and is stopped when the list is empty.
        if (auctionList != null && auctionList.size() > 0) {
            scheduleRefresh();
        } else {
            removeHandlerCallbacks(refreshHandler);
        }
    }

    /**
     * Closes the screen only when the event's text equals this class's simple name,
     * "MainPageAuctionListActivity".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo auctionIncomeInfo) {
        if (auctionIncomeInfo.text.equals(MainPageAuctionListActivity.class.getSimpleName())) {
            finish();
        }
    }

    /**
     * The page number goes up before the request. If the request fails, onRequestError brings it
     * back down.
     */
    @Override
    public void onLoadMore() {
        pageIndex += 1;
        if (presenter != null) {
            presenter.loadAuctionList(pageSize, pageIndex, true);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration comes first, so refresh events are already received while the views are
        // being set up.
        registerEventBus();

        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.auction_list_title);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }

        srlFresh.setOnRefreshListener(this);

        MyLoadMoreView loadMoreView = new MyLoadMoreView(this);
        smrvListView.addFooterView(loadMoreView);
        smrvListView.setLoadMoreView(loadMoreView);
        smrvListView.setAutoLoadMore(true);

        // Two vertical columns. GAP_HANDLING_NONE keeps items where they were placed rather than
        // moving them to close gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        smrvListView.setLayoutManager(layoutManager);

        smrvListView.setNestedScrollingEnabled(false);
        smrvListView.setLoadMoreListener(this);
        smrvListView.addOnScrollListener(new AuctionListScrollListener(this));

        // The adapter is created only once and keeps a reference to auctionList.
        if (adapter == null) {
            adapter = new NewMainAuctionAdapter(auctionList, new AuctionListItemClickListener(this));
            smrvListView.setAdapter(adapter);
        }

        // This depends on initViews having made the presenter already. If it has not, the null
        // check turns this first load into a no-op.
        refreshList();
    }

    /**
     * Lets the handler run scheduleRefresh on the activity it belongs to.
     */
    public static void handleRefreshTick(MainPageAuctionListActivity activity) {
        activity.scheduleRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_auction_list;
    }

    @Override
    public void initViews() {
        presenter = new AuctionListPresenter(this);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    /**
     * For example, if page 3 fails, pageIndex goes back to 2 and load-more is marked finished, so
     * the next load-more asks for page 3 again. A failure on page 1 leaves the index at 1 and only
     * shows a toast.
     */
    @Override
    public void onRequestError(int requestCode, String resultCode, String message) {
        if (pageIndex > 1) {
            pageIndex -= 1;
            smrvListView.loadMoreFinish(false, true);
        }
        showCenterToast(message);
    }

    public void refreshList() {
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadAuctionList(pageSize, pageIndex, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 10021 matters. It passes OK on to this screen's caller,
        // reloads page 1 and posts refresh events with flags 10001 and 10005.
        if (requestCode == 10021 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            refreshList();

            EventBus.getDefault().post(new FreshEvent(10001));
            StringUtils.postFreshEvent(10005, EventBus.getDefault());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(FreshEvent freshEvent) {
        // Only flag 10003 reloads the list. A null event or any other flag is ignored.
        if (null != freshEvent && 10003 == freshEvent.getEvent_flag()) {
            Logger.d("收到一个刷新事件通知----main_new_auction_list");

            refreshList();
        }
    }

    /**
     * The spinner is stopped at once rather than when the data comes back, and then page 1 is
     * requested again.
     */
    @Override
    public void onRefresh() {
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        refreshList();
    }

    /**
     * Both the back and the title are bound here, but only the back closes the screen. A tap on
     * the title does nothing.
     */
    @OnClick({R.id.ivComponentActionBarBack, R.id.tvComponentActionBarTitle})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivComponentActionBarBack) {
            finish();
        }
    }

    /**
     * Any pending loading indicator is dismissed here.
     */
    @Override
    public void showLoading() {
        dismissLoading();
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }
}
