/*
 * Shows a paged, pull-to-refresh list of trade records for one item, using the item id taken from
 * the intent. initViews creates the exchange-record presenter, and initData then builds the list
 * and requests page 1. onRefresh and onLoadMore request page 1 or the next page, and the presenter
 * replies through showRecords. showRecords decides from the shared pageNum whether to replace or
 * extend the records list, so pageNum must be updated before each request. releaseResources
 * detaches the presenter.
 */
package com.gallatix.ubanquan.activity.new_main.detail_topage;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.ui.common.adapter.list.bidrecord.NftBidRecordAdapter;
import app.ui.detail.TradeRecordClick;

import base.util.log.Logger;
import app.client.module.contract.nft.auction.record.ExchangeRecordView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;
import com.gallatix.ubanquan.network.presenter.nft.record.ExchangeRecordPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 交易记录
 */
public class DetailTradeRecordActivity extends BaseActivity implements SwipeMenuRecyclerView.LoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ExchangeRecordView {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;
    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    @BindView(R.id.componentNoData)
    public View componentNoData;

    /**
     * Built once with the records list and a TradeRecordClick handler; it redraws whatever
     * showRecords puts into that list.
     */
    public NftBidRecordAdapter adapter;
    /**
     * The same instance the adapter holds; it is only cleared and appended to in place.
     */
    public List<NFTAuctionRecordEntity> records = new ArrayList<>();
    public ExchangeRecordPresenter presenter;

    /**
     * Pages hold 10 rows. pageNum is 1 at start and after refresh, and rises by one per load-more.
     */
    public int pageSize = 10, pageNum = 1;
    public String itemId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_a_base_list;
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initViews() {
        // Created before initData runs, which checks it for null before the first request.
        presenter = new ExchangeRecordPresenter(this);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.auction_detail_trade_record);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        itemId = getIntent().getStringExtra("");
        // A missing or empty id calls finish(); the rest of initData still runs because finish()
        // does not return early.
        if (TextUtils.isEmpty(itemId)) {
            Logger.log("");
            finish();
        }
        srlFresh.setOnRefreshListener(this);
        //添加自定义加载更多View
        final MyLoadMoreView myLoadMoreView = new MyLoadMoreView(this);
        // One footer view serves both as the list footer and as the load-more view that shows
        // paging state.
        smrvListView.addFooterView(myLoadMoreView);
        smrvListView.setLoadMoreView(myLoadMoreView);
        smrvListView.setHasFixedSize(true);
        // With auto load-more on, reaching the end of the list calls onLoadMore.
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLayoutManager(new LinearLayoutManager(this));
        smrvListView.setNestedScrollingEnabled(false);
        //设置加载更多监听
        smrvListView.setLoadMoreListener(this);
        // The null check keeps one adapter bound to the same records list.
        if (adapter == null) {
            adapter = new NftBidRecordAdapter(records, new TradeRecordClick(this));
            smrvListView.setAdapter(adapter);
        }
        // Set to 1 so the first reply clears any earlier rows.
        pageNum = 1;
        if (presenter != null) {
            presenter.loadExchangeRecords(itemId, 1, pageSize, "", true);
        }
    }

    @Override
    public void releaseResources() {
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public void onLoadMore() {
        // Incremented before requesting. For example, pageNum 1 becomes 2, rows 11 to 20 are
        // requested, and showRecords appends them because pageNum is now above 1.
        pageNum++;
        if (presenter != null) {
            presenter.loadExchangeRecords(itemId, pageNum, pageSize, "", true);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showCenterToast(message);
    }

    @Override
    public void showError(int code, String errorCode, String showMsg) {
        // Only the display message is shown; code and errorCode are not used.
        showCenterToast(showMsg);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once; resetting pageNum to 1 makes the reply replace the
        // current rows.
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        pageNum = 1;
        if (presenter != null) {
            presenter.loadExchangeRecords(itemId, 1, pageSize, "", true);
        }
    }

    @Override
    public void showRecords(List<NFTAuctionRecordEntity> detailEntities, boolean isAll, long total) {
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        if (records == null) {
            records = new ArrayList<>();
        }
        // For example, with pageNum 1 a reply of 10 rows leaves exactly 10; with pageNum 2 the
        // next 10 are added, making 20.
        if (pageNum <= 1) {
            records.clear();
        }
        records.addAll(detailEntities);
        adapter.notifyDataSetChanged();
        // The footer gets !isAll as its first flag and isAll as its second.
        smrvListView.loadMoreFinish(!isAll, isAll);
        // When isAll is false, the footer shows the has_show_all_data text through loadMoreError
        // with code 0.
        if (!isAll) {
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
        }
        // With no rows at all, the list is hidden and componentNoData is shown.
        boolean hasRecords = records != null && records.size() > 0;
        smrvListView.setVisibility(hasRecords ? View.VISIBLE : View.GONE);
        componentNoData.setVisibility(hasRecords ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * The back arrow closes the activity.
     */
    @OnClick({R.id.ivComponentActionBarBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivComponentActionBarBack) {
            finish();
        }
    }

}
