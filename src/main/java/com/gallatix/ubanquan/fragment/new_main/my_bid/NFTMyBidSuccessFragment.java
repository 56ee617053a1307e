/*
 * Shows a paged, pull-to-refresh list of bid records that MyBidRecordPresenter loads with the list
 * filter 2, displayed through MyBidMultipleAdapter with a MyBidSuccessListener. initView prepares
 * the list and the footer and asks for page 1; the presenter's onLoadSuccess or onError then
 * replaces or extends bidRecords and fixes the page counter. No server clock is kept here, and the
 * serverTime handed to onLoadSuccess is dropped. releaseResources reverses the EventBus
 * registration from initView.
 */
package com.gallatix.ubanquan.fragment.new_main.my_bid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import shared.project.app.listener.nft.bid.MyBidSuccessListener;
import app.nft.mybid.adapter.MyBidMultipleAdapter;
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
 * 竞拍成功
 */
public class NFTMyBidSuccessFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, MyBidRecordView {

    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    /**
     * Created in initPresenter; every request passes the filter value 2.
     */
    public MyBidRecordPresenter presenter;

    public MyBidMultipleAdapter adapter;

    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;

    @BindView(R.id.componentNoData)
    public View componentNoData;

    public ClickGuard guard = new ClickGuard();

    /**
     * Passed to the adapter at construction; cleared when page 1 arrives and grown in place by
     * later pages.
     */
    public List<MyBidRecordEntity> bidRecords = new ArrayList<>();

    /**
     * Ten rows per request; page is 1-based, rises on load-more and drops back after a later page
     * fails.
     */
    public int pageSize = 10;
    public int page = 1;

    @Override
    public void onRefresh() {
        // The refresh indicator is stopped right away, before page 1 is requested again.
        if (srlFresh != null)
            srlFresh.setRefreshing(false);

        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented first, so a list holding pages 1 to 4 next asks for page 5.
        page++;
        presenter.loadBidRecords(page, pageSize, 2, true);
    }

    @Override
    public void onShowMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onError(int what, String code, String msg) {
        // Only a failed page above 1 rolls back: a failed page 5 sets page to 4 and marks the
        // footer with the error, so scrolling requests 5 again. A failed first load keeps page at
        // 1.
        if (page > 1) {
            page--;
            if (smrvListView != null)
                smrvListView.loadMoreError(what, msg);
        }
        // The error is shown whether or not the page rolled back.
        showError(msg);
    }

    @Override
    public void onLoadStart() {

    }

    /**
     * serverTime is received but not kept in this list.
     */
    @Override
    public void onLoadSuccess(List<MyBidRecordEntity> entities, boolean hasMore, long serverTime) {

        if (srlFresh != null)
            srlFresh.setRefreshing(false);

        if (bidRecords == null)
            bidRecords = new ArrayList<>();

        // A first-page result replaces the rows, so pulling to refresh does not stack duplicates.
        if (page <= 1)
            bidRecords.clear();

        bidRecords.addAll(entities);
        adapter.notifyDataSetChanged();
        // The flags are !hasMore and hasMore; when no more rows remain, loadMoreError with code 0
        // shows has_show_all_data in the footer.
        smrvListView.loadMoreFinish(!hasMore, hasMore);

        if (!hasMore)
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));

        // True when no rows remain, in which case componentNoData replaces the list.
        boolean isShowNoNetView = bidRecords == null || bidRecords.size() <= 0;
        smrvListView.setVisibility(isShowNoNetView ? View.GONE : View.VISIBLE);
        componentNoData.setVisibility(isShowNoNetView ? View.VISIBLE : View.GONE);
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
        return R.layout.fragment_nft_my_bid_success;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Matched by unregister in releaseResources.
        EventBus.getDefault().register(this);
        srlFresh.setOnRefreshListener(this);

        // The same MyLoadMoreView is both footer and load-more view; with auto-load on, scrolling
        // to it triggers onLoadMore.
        MyLoadMoreView loadMoreView = new MyLoadMoreView(getContext());
        smrvListView.addFooterView(loadMoreView);
        smrvListView.setLoadMoreView(loadMoreView);
        smrvListView.setHasFixedSize(true);
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLayoutManager(new LinearLayoutManager(getContext()));
        smrvListView.setNestedScrollingEnabled(false);
        smrvListView.setLoadMoreListener(this);

        // Created only when absent, wrapping bidRecords and a MyBidSuccessListener for this
        // fragment.
        if (adapter == null) {
            adapter = new MyBidMultipleAdapter(bidRecords, new MyBidSuccessListener(NFTMyBidSuccessFragment.this));
            smrvListView.setAdapter(adapter);
        }

        // Each view setup begins at page 1.
        loadFirstPage();
    }

    public void loadFirstPage() {
        Logger.log("----------------Success Fragment");
        //重置页码，每次获得最新数据
        page = 1;
        presenter.loadBidRecords(page, pageSize, 2, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On request code 10021 with RESULT_OK, the host activity's result becomes RESULT_OK, page
        // 1 reloads, FreshEvent 10001 is posted and event 10005 is sent on the default bus.
        // onFreshEvent here reacts only to 10002, so the posted 10001 causes no second reload.
        if (requestCode == 10021 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            loadFirstPage();
            EventBus.getDefault().post(new FreshEvent(10001));
            StringUtils.sendEvent(10005, EventBus.getDefault());
        }
    }

    /**
     * Runs on the main thread; a null event or any flag but 10002 does nothing.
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
        // Releases the presenter and the bus subscription; there is no tick loop in this list.
        if (presenter != null)
            presenter.detachView();
        EventBus.getDefault().unregister(this);
    }
}
