/*
 * Shows the user's blind boxes in a pull-to-refresh list. initView wires up the refresh layout,
 * the load-more footer and the adapter, then asks the presenter for the first page. Results arrive
 * through the BlindBoxView callbacks, where showBlindBoxes swaps in the new items and toggles
 * between the list and the no-data view. A pull to refresh, or an OK result for request code
 * 10021, reloads from page one. loadFirstPage calls into presenter, so initPresenter must run
 * before initView or any refresh.
 */
package com.gallatix.ubanquan.fragment.new_main.my_blind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.util.log.Logger;
import app.nft.blindbox.GroupedBlindBoxAdapter;
import app.base.BaseFragment;
import app.core.ui.event.click.listener.ItemClickListener;
import app.core.ui.contract.nft.blindbox.view.BlindBoxView;

import butterknife.BindView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxNewOpenResultEntityEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSGroupEntity;
import com.gallatix.ubanquan.network.presenter.nft.blind_box.DiscoverViewMyBlindBoxSPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NFTMyBlindWaitFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, BlindBoxView {

    @BindView(R.id.componentNoData)
    public View componentNoData;

    public DiscoverViewMyBlindBoxSPresenter presenter;

    public GroupedBlindBoxAdapter adapter;

    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;

    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;

    public List<DiscoverViewMyBlindBoxSGroupEntity> groupList = new ArrayList<>();

    /**
     * Backing data for the adapter, refilled with the latest result by showBlindBoxes.
     */
    public List<DiscoverViewMyBlindBoxSEntity> blindBoxList = new ArrayList<>();

    /**
     * Set to 1 by loadFirstPage and raised by one on each onLoadMore.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nft_my_blind_success;
    }

    @Override
    public void releasePresenter() {
        // The null check lets release run even when initPresenter never did.
        MyBasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new DiscoverViewMyBlindBoxSPresenter(this, this);
    }

    @Override
    public void initView(View view, Bundle bundle) {
        srlFresh.setOnRefreshListener(this);
        // One view serves as both the list footer and the load-more indicator, built with the
        // application context.
        MyLoadMoreView loadMoreView = new MyLoadMoreView(BaseApplication.instance);
        smrvListView.addFooterView(loadMoreView);
        smrvListView.setLoadMoreView(loadMoreView);
        smrvListView.setHasFixedSize(true);
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLayoutManager(new LinearLayoutManager(BaseApplication.instance));
        smrvListView.setNestedScrollingEnabled(false);
        smrvListView.setLoadMoreListener(this);
        // Built only on the first call, over blindBoxList, with a click listener tied to this
        // fragment.
        if (adapter == null) {
            adapter = new GroupedBlindBoxAdapter(blindBoxList, new ItemClickListener(this));
            smrvListView.setAdapter(adapter);
        }
        // Starts the first request as soon as the view is set up.
        loadFirstPage();
    }
    //刷新
    @Override
    public void onRefresh() {
        // The view fields are null after unbind, so the check guards a refresh that arrives late.
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        loadFirstPage();
    }
    //加载更多
    @Override
    public void onLoadMore() {
        // Advances the page counter only, with no request made here.
        pageIndex++;
    }
    //加载第一页
    public void loadFirstPage() {
        Logger.log("----------------Success Fragment");
        // Resets paging before the request so later load-more counts start again from 1.
        pageIndex = 1;
        presenter.loadMyBlindBoxes("1", true);
    }


    @Override
    public void onFailure(String message) {
        showFailureMessage(message);
    }

    @Override
    public void onErrorCode(int code, String errorCode, String message) {
        showErrorMessage(message);
    }

    @Override
    public void showBlindBoxes(List<DiscoverViewMyBlindBoxSEntity> result) {
        // Stops the spinner whether or not the refresh gesture started this load.
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        if (blindBoxList == null) {
            blindBoxList = new ArrayList<>();
        }
        // Replaces the contents rather than appending, so the list shows exactly `result`: 3 items
        // followed by a result of 5 shows 5. A null `result` would throw at addAll.
        blindBoxList.clear();
        groupList.clear();
        blindBoxList.clear();
        blindBoxList.addAll(result);
        adapter.notifyDataSetChanged();
        // An empty result hides the list and shows componentNoData. One or more items reverses
        // that.
        boolean isEmpty = (this.blindBoxList == null || this.blindBoxList.size() <= 0);
        smrvListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        componentNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onOpenResult(List<String> blindBoxIdList, List<BlindBoxNewOpenResultEntityEntity> openResultList) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onRetry() {
        // Delegates to the base class retry.
        this.retry();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from the first page only when the activity started with 10021 returns RESULT_OK.
        if (requestCode == 10021 && resultCode == Activity.RESULT_OK) {
            loadFirstPage();
        }
    }
}
