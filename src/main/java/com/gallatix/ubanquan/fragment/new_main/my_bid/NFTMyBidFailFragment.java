/*
 * Shows a paged, pull-to-refresh list of bid records that MyBidRecordPresenter loads with the list
 * filter 1, displayed through MyBidDoneAdapter with a MyBidFailListener. initView sets up the list
 * and the footer and requests page 1; onLoadSuccess or onError then replace or extend bidRecords
 * and correct the page counter. It keeps no server clock, and the serverTime passed to
 * onLoadSuccess goes unused. releaseResources undoes the EventBus registration made in initView.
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
import shared.project.app.listener.nft.bid.MyBidFailListener;
import app.nft.mybid.adapter.MyBidDoneAdapter;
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
 * 竞拍失败
 */
public class NFTMyBidFailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, MyBidRecordView {

    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    /**
     * Created in initPresenter; every request passes the filter value 1.
     */
    public MyBidRecordPresenter presenter;

    public MyBidDoneAdapter adapter;

    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;

    @BindView(R.id.componentNoData)
    public View componentNoData;

    public ClickGuard guard = new ClickGuard();

    /**
     * Given to the adapter when it is built; cleared for page 1 and appended to in place for later
     * pages.
     */
    public List<MyBidRecordEntity> bidRecords = new ArrayList<>();

    /**
     * Ten rows per request; page starts at 1, goes up on load-more and comes back down after a
     * failed later page.
     */
    public int pageSize = 10;
    public int page = 1;

    @Override
    public void onRefresh() {
        // The spinner stops immediately, and data reloads from page 1 afterwards.
        if (srlFresh != null)
            srlFresh.setRefreshing(false);

        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so after pages 1 and 2 the presenter is asked for
        // 3.
        page++;
        presenter.loadBidRecords(page, pageSize, 1, true);
    }

    @Override
    public void onShowMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onError(int what, String code, String msg) {
        // Only a failed later page rolls back: if page 3 fails, page returns to 2 and the footer
        // shows the error, so the next scroll retries 3. A failed page 1 leaves page at 1.
        if (page > 1) {
            page--;
            if (smrvListView != null)
                smrvListView.loadMoreError(what, msg);
        }
        // The message is shown in every failure case.
        showError(msg);
    }

    @Override
    public void onLoadStart() {

    }

    /**
     * The serverTime argument is not used in this list.
     */
    @Override
    public void onLoadSuccess(List<MyBidRecordEntity> entities, boolean hasMore, long serverTime) {

        if (srlFresh != null)
            srlFresh.setRefreshing(false);

        if (bidRecords == null)
            bidRecords = new ArrayList<>();

        // Page 1 clears the old rows first, so a refresh replaces them instead of duplicating
        // them.
        if (page <= 1)
            bidRecords.clear();

        bidRecords.addAll(entities);
        adapter.notifyDataSetChanged();
        // Passes !hasMore, then hasMore; at the end of the data the footer is reused through
        // loadMoreError to show has_show_all_data.
        smrvListView.loadMoreFinish(!hasMore, hasMore);

        if (!hasMore)
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));

        // The flag is true when the list is empty, and it swaps the list for componentNoData.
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
        return R.layout.fragment_nft_my_bid_fail;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // Paired with unregister in releaseResources.
        EventBus.getDefault().register(this);
        srlFresh.setOnRefreshListener(this);

        // One MyLoadMoreView acts as both footer and load-more view; with auto-load on, reaching
        // it calls onLoadMore.
        MyLoadMoreView loadMoreView = new MyLoadMoreView(getContext());
        smrvListView.addFooterView(loadMoreView);
        smrvListView.setLoadMoreView(loadMoreView);
        smrvListView.setHasFixedSize(true);
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLayoutManager(new LinearLayoutManager(getContext()));
        smrvListView.setNestedScrollingEnabled(false);
        smrvListView.setLoadMoreListener(this);

        // Built only once, around bidRecords.
        if (adapter == null) {
            adapter = new MyBidDoneAdapter(bidRecords, new MyBidFailListener(NFTMyBidFailFragment.this));
            smrvListView.setAdapter(adapter);
        }

        loadFirstPage();
    }

    public void loadFirstPage() {
        Logger.log("----------------Fail Fragment");
        //重置页码，每次获得最新数据
        page = 1;
        presenter.loadBidRecords(page, pageSize, 1, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10021 with RESULT_OK marks the host activity RESULT_OK, reloads page 1, and
        // then posts FreshEvent 10001 and sends event 10005 on the default bus. This fragment's
        // own handler reacts to 10002, so the 10001 post does not reload it again.
        if (requestCode == 10021 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            loadFirstPage();
            EventBus.getDefault().post(new FreshEvent(10001));
            StringUtils.sendEvent(10005, EventBus.getDefault());
        }
    }

    /**
     * Delivered on the main thread; only flag 10002 reloads, and null or other flags are ignored.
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
        // Detaches the presenter and unregisters from the bus; this list has no timer to stop.
        if (presenter != null)
            presenter.detachView();
        EventBus.getDefault().unregister(this);
    }
}
