/*
 * Shows a paged list of income records for one auction, identified by an ID read from the
 * launching intent. initViews creates the presenter, and initData sets up the title,
 * pull-to-refresh, the load-more footer and the adapter, then asks for page 1. Refresh and
 * load-more send further requests through the same presenter. Results come back through
 * onAuctionIncomeLoaded, which replaces the list on page 1 and appends to it on later pages, while
 * onRequestError moves the page counter back. The shared pageIndex links each request to how its
 * result is merged.
 */
package com.gallatix.ubanquan.activity.new_main.action;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.ui.action.AuctionIncomeItemClick;
import nft.detail.auctionincome.AuctionIncomeAdapter;
import app.client.module.contract.nft.auction.AuctionIncomeView;
import app.common.core.util.click.ClickFilter;
import app.click.ClickGuard;
import base.util.log.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.nft.auction_income.AuctionIncomeEntity;
import com.gallatix.ubanquan.network.presenter.nft.NFTAuctionIncomePresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener, load-more listener and presenter view, so every list callback
 * lands on this one instance.
 */
public class AuctionDetailIncomeActivity extends BaseActivity implements SwipeMenuRecyclerView.LoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        AuctionIncomeView {
    @BindView(R.id.componentNoData)
    public View componentNoData;
    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    public ClickFilter clickFilter;
    public ClickGuard clickGuard;
    public NFTAuctionIncomePresenter presenter;
    public String auctionId;
    // Data
    public int pageSize = 30;
    /**
     * One-based number of the last page requested; while it is 1, the next result replaces the
     * rows instead of being appended.
     */
    public int pageIndex = 1;
    /**
     * Backing list handed to the adapter in initData; results are cleared from and added to it in
     * place rather than by assigning a new list.
     */
    public List<AuctionIncomeEntity> incomeList = new ArrayList<>();

    public AuctionIncomeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auction_detail_income;
    }

    @Override
    public void initViews() {
        this.presenter = new NFTAuctionIncomePresenter(this, this);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void releaseResources() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request so the result handler knows to append. With
        // pageIndex at 2 this asks for page 3, and onRequestError sets it back to 2 if that
        // request fails.
        ++pageIndex;
        int pageSize = this.pageSize;
        int pageIndex = this.pageIndex;
        if (presenter != null) {
            presenter.loadAuctionIncome(pageSize, pageIndex, auctionId, true);
        }
    }

    @Override
    public void onRefresh() {
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        // Resetting to 1 here makes onAuctionIncomeLoaded clear the old rows before adding the
        // fresh first page.
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadAuctionIncome(pageSize, 1, auctionId, true);
        }
    }

    @Override
    public void onAuctionIncomeLoaded(List<AuctionIncomeEntity> list, boolean hasMore, long totalCount) {
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        if (incomeList == null) {
            incomeList = new ArrayList<>();
        }
        // Clearing only on page 1 means a refresh replaces the rows, while load-more results are
        // added after the rows already shown.
        if (pageIndex <= 1) {
            incomeList.clear();
        }
        incomeList.addAll(list);
        adapter.notifyDataSetChanged();
        // The footer is told whether more pages exist; when none do, it shows the all-data-shown
        // text through loadMoreError.
        smrvListView.loadMoreFinish(!hasMore, hasMore);
        if (!hasMore) {
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
        }
        // The empty state is judged after merging, so a first page with no rows shows the no-data
        // view and hides the list.
        boolean isTheVoid = (incomeList == null || incomeList.size() <= 0);
        smrvListView.setVisibility(isTheVoid ? View.GONE : View.VISIBLE);
        componentNoData.setVisibility(isTheVoid ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShowLoading(String message) {
        showLoading(message);
    }

    @Override
    public void onHideLoading() {
        dismissLoading();
    }

    @Override
    public void onRequestError(int code, String errorCode, String errorMsg) {
        // A failed later page is asked for again at the next load-more.
        if (pageIndex > 1) {
            pageIndex -= 1;
            smrvListView.loadMoreFinish(false, true);
        }
        showCenterToast(errorMsg);
    }

    @OnClick({R.id.ivComponentActionBarBack})
    public void onViewClicked(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickFilter();
        }
        // Clicks that the filter rejects are dropped before any action runs.
        if (!clickFilter.allowClick(view)) return;

        if (view.getId() == R.id.ivComponentActionBarBack) {
            finish();
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.auction_income_list_title);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        // Action ID
        auctionId = getIntent().getStringExtra("");
        // Without an auction ID the screen is closed.
        if (TextUtils.isEmpty(auctionId)) {
            Logger.log("");
            finish();
        }

        // 监听下拉刷新
        srlFresh.setOnRefreshListener(this);

        // 封装上拉加载更多
        MyLoadMoreView loadMoreView = new MyLoadMoreView(this);
        smrvListView.addFooterView(loadMoreView);
        smrvListView.setLoadMoreView(loadMoreView);
        smrvListView.setHasFixedSize(true);
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLayoutManager(new LinearLayoutManager(this));
        smrvListView.setNestedScrollingEnabled(false);
        // 上拉加载更多
        smrvListView.setLoadMoreListener(this);
        if (adapter == null) {
            adapter = new AuctionIncomeAdapter(incomeList, new AuctionIncomeItemClick(this));
            smrvListView.setAdapter(adapter);
        }

        pageIndex = 1;
        // The first page is requested only if initViews has already created the presenter;
        // otherwise no request is sent from here.
        if (presenter != null) {
            // 发起数据请求
            presenter.loadAuctionIncome(pageSize, pageIndex, auctionId, true);
        }
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }
}
