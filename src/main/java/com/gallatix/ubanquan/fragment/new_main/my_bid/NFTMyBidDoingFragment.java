/*
 * Shows a paged, pull-to-refresh list of bid records that MyBidRecordPresenter loads with the list
 * filter 0, and keeps a ticking server clock for the rows. initView wires up the list, the footer
 * and the adapter, then requests page 1. The presenter answers through onLoadSuccess or onError,
 * which replace or extend bidRecords and correct the page counter. Each success stores the server
 * time and, while the list has rows, starts a one-second Handler loop in scheduleRefresh that
 * pushes the current time to the adapter and then advances it. releaseResources undoes the
 * EventBus registration made in initView and also stops the loop.
 */
package com.gallatix.ubanquan.fragment.new_main.my_bid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import shared.project.app.listener.nft.bid.MyBidDoingListener;
import app.nft.mybid.adapter.MyBidDoingProvider;
import app.nft.mybid.adapter.MyBidDoingAdapter;
import shared.project.app.mvp.nft.bid.record.MyBidRecordView;
import app.click.ClickGuard;
import core.support.text.log.StringUtils;
import base.util.log.Logger;

import butterknife.BindView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.event.fresh_data.FreshEvent;
import com.gallatix.ubanquan.network.entity.nft.my_bidrecord.MyBidRecordEntity;
import com.gallatix.ubanquan.network.presenter.nft.my_bidrecord.MyBidRecordPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞拍中
 */
public class NFTMyBidDoingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, MyBidRecordView {

    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    /**
     * Created in initPresenter; every load goes through loadBidRecords(page, pageSize, 0, true),
     * and results come back to this fragment as the MyBidRecordView.
     */
    public MyBidRecordPresenter presenter;

    public MyBidDoingAdapter adapter;

    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;

    @BindView(R.id.componentNoData)
    public View componentNoData;

    public ClickGuard guard = new ClickGuard();

    /**
     * Handed to the adapter when initView builds it; onLoadSuccess clears it for page 1 and
     * appends later pages to it in place.
     */
    public List<MyBidRecordEntity> bidRecords = new ArrayList<>();

    /**
     * Ten rows per request, and page numbers start at 1; onLoadMore raises page before requesting
     * and onError lowers it again after a failed later page.
     */
    public int pageSize = 10;
    public int page = 1;
    /**
     * Main-looper handler whose every message, whatever its what value, runs scheduleRefresh;
     * scheduleRefresh posts the next message, so together they form the one-second tick loop.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            scheduleRefresh();
        }
    };
    /**
     * Set from each successful load, then advanced by 1000 on each tick, whose delay is 1000 ms,
     * so it is kept in milliseconds; for example, a load returning 5000 shows 5000, and 6000 one
     * second later.
     */
    public long serverTime;

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when data arrives; the reload itself starts
        // again from page 1.
        if (srlFresh != null)
            srlFresh.setRefreshing(false);

        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        // Raise the page first so the presenter gets the next number: after pages 1 and 2 it asks
        // for 3.
        page++;
        presenter.loadBidRecords(page, pageSize, 0, true);
    }

    @Override
    public void onShowMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onError(int what, String code, String msg) {
        // A failed load-more gives its page back and frees the footer, so the next scroll asks
        // for it again.
        if (page > 1) {
            page--;
            if (smrvListView != null)
                smrvListView.loadMoreError(what, msg);
        }
        // The error message is shown for every failure, whether on the first page or a later one.
        showError(msg);
    }

    /**
     * No loading state is drawn here; the pull spinner is already stopped in onRefresh.
     */
    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadSuccess(List<MyBidRecordEntity> entities, boolean hasMore, long serverTime) {
        // Stored before the list update so that scheduleRefresh below starts counting from the
        // value the server just sent.
        this.serverTime = serverTime;

        if (srlFresh != null)
            srlFresh.setRefreshing(false);

        if (bidRecords == null)
            bidRecords = new ArrayList<>();

        // Page 1 replaces the old rows, so a refresh does not duplicate them; later pages are
        // appended.
        if (page <= 1)
            bidRecords.clear();

        bidRecords.addAll(entities);
        // The provider's serverTime is set directly, before notifyDataSetChanged, so rows bound by
        // that call already see the new time; scheduleRefresh then also passes it through
        // adapter.setServerTime.
        MyBidDoingProvider countdown = adapter.provider;
        if (countdown != null)
            countdown.serverTime = serverTime;
        adapter.notifyDataSetChanged();
        // The first flag is !hasMore and the second hasMore; when nothing is left, loadMoreError
        // is reused with code 0 to put the has_show_all_data string in the footer.
        smrvListView.loadMoreFinish(!hasMore, hasMore);

        if (!hasMore)
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));

        // The flag is true when the list is empty, and it swaps the list for componentNoData.
        boolean isShowNoNetView = bidRecords == null || bidRecords.size() <= 0;
        smrvListView.setVisibility(isShowNoNetView ? View.GONE : View.VISIBLE);
        componentNoData.setVisibility(isShowNoNetView ? View.VISIBLE : View.GONE);

        // The clock ticks only while rows exist; an empty result stops any running loop.
        if (bidRecords != null && bidRecords.size() > 0)
            scheduleRefresh();
        else
            removeCallbacks(handler);
    }

    @Override
    public void onRetry() {
        reload();
    }

    @Override
    public void initPresenter() {
        presenter = new MyBidRecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nft_my_bid_doing;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // Paired with unregister in releaseResources; onFreshEvent receives posts only between the
        // two calls.
        EventBus.getDefault().register(this);
        srlFresh.setOnRefreshListener(this);

        // One MyLoadMoreView serves as both the footer row and the load-more view; with auto-load
        // on, scrolling to it calls onLoadMore.
        MyLoadMoreView loadMoreView = new MyLoadMoreView(getContext());
        smrvListView.addFooterView(loadMoreView);
        smrvListView.setLoadMoreView(loadMoreView);
        smrvListView.setHasFixedSize(true);
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLayoutManager(new LinearLayoutManager(getContext()));
        smrvListView.setNestedScrollingEnabled(false);
        smrvListView.setLoadMoreListener(this);

        // The adapter is built only once, around bidRecords and a MyBidDoingListener for this
        // fragment.
        if (adapter == null) {
            adapter = new MyBidDoingAdapter(bidRecords, new MyBidDoingListener(NFTMyBidDoingFragment.this));
            smrvListView.setAdapter(adapter);
        }

        // Each view creation starts from page 1.
        loadFirstPage();
    }

    public void loadFirstPage() {
        Logger.log("----------------Doing Fragment");
        //重置页码，每次获得最新数据
        page = 1;
        presenter.loadBidRecords(page, pageSize, 0, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on request code 10021 with RESULT_OK: it marks the host activity RESULT_OK,
        // reloads page 1, then posts FreshEvent 10001 and sends event 10005 on the default bus.
        // 10001 is not the 10002 that onFreshEvent handles, so this post does not reload this
        // fragment a second time.
        if (requestCode == 10021 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            loadFirstPage();
            EventBus.getDefault().post(new FreshEvent(10001));
            StringUtils.sendEvent(10005, EventBus.getDefault());
        }
    }

    /**
     * Delivered on the main thread; a null event or any flag other than 10002 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(FreshEvent event) {
        if (event != null) {
            if (10002 == event.getEvent_flag()) {
                loadFirstPage();
            }
        }
    }

    @Override
    public void releaseResources() {
        // Tears down in the reverse order of setup: the presenter link, then the EventBus
        // subscription, then the tick loop.
        if (presenter != null)
            presenter.detachView();
        EventBus.getDefault().unregister(this);
        removeCallbacks(handler);
    }

    //执行定时任务
    public final void scheduleRefresh() {
        // removeCallbacks runs before each new post; the same call is what stops the loop on an
        // empty list and on release.
        removeCallbacks(handler);
        if (null != adapter) {
            // The adapter gets the current value first; the increment below is what the next tick
            // will show.
            adapter.setServerTime(serverTime);
        }

        // Once serverTime exceeds Long.MAX_VALUE - 1000, adding 1000 would wrap to a negative
        // value, so it is pinned at Long.MAX_VALUE and pushed to the adapter, and no further
        // message is posted, which ends the loop.
        if (serverTime > (Long.MAX_VALUE - 1000)) {
            serverTime = Long.MAX_VALUE;
            if (null != adapter) {
                adapter.setServerTime(serverTime);
            }
        } else {
            serverTime += 1000;
            if (handler != null) {
                // The message has what 1000 and a 1000 ms delay; handleMessage ignores what, so
                // only the delay sets the tick period.
                handler.sendEmptyMessageDelayed(1000, 1000);
            }
        }
    }
}
