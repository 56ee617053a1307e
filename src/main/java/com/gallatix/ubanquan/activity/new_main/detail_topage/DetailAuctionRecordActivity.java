/*
 * Shows a paged, pull-to-refresh list of bid records for one item, using the item id and status
 * taken from the intent. initViews creates the presenter, and initData then sets up the list and
 * requests page 1. onRefresh requests page 1 again and onLoadMore requests the next page; the
 * presenter answers through showRecords. Whether showRecords clears the shared records list or
 * appends to it depends on pageNum, so pageNum must be set before each request. releaseResources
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
import app.nft.auction.record.BidRecordAdapter;
import app.ui.detail.BidRecordClick;

import base.util.log.Logger;
import app.main.common.mvp.view.nft.record.BidRecordView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.nft.bid_record.BidRecordEntity;
import com.gallatix.ubanquan.network.presenter.nft.record.BidRecordPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 竞拍记录
 */
public class DetailAuctionRecordActivity extends BaseActivity implements SwipeMenuRecyclerView.LoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, BidRecordView {


    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;
    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    @BindView(R.id.componentNoData)
    public View componentNoData;

    /**
     * Created once around the records list; showRecords changes that same list in place, and
     * notifyDataSetChanged then makes the adapter redraw it.
     */
    public BidRecordAdapter adapter;
    public List<BidRecordEntity> records = new ArrayList<>();
    public BidRecordPresenter presenter;

    /**
     * Each request asks for 30 rows. pageNum starts at 1 and holds the last page requested, so
     * after two load-more calls it is 3.
     */
    public int pageSize = 30, pageNum = 1;
    public String itemId;
    /**
     * Read from the intent and passed unchanged to the adapter.
     */
    public String status;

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
        // Created here so initData, which runs later and checks for null, can request the first
        // page.
        presenter = new BidRecordPresenter(this);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if(tvComponentActionBarTitle != null){
            tvComponentActionBarTitle.setText(R.string.auction_detail_auction_record);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        itemId = getIntent().getStringExtra("");
        status = getIntent().getStringExtra("status");
        // A missing or empty id calls finish(); finish() only schedules closing, so the rest of
        // initData still runs.
        if (TextUtils.isEmpty(itemId)) {
            Logger.log("");
            finish();
        }
        srlFresh.setOnRefreshListener(this);
        //添加自定义加载更多View
        final MyLoadMoreView myLoadMoreView = new MyLoadMoreView(this);
        // The same footer view is added to the list and registered as its load-more view, so load
        // state shows below the last row.
        smrvListView.addFooterView(myLoadMoreView);
        smrvListView.setLoadMoreView(myLoadMoreView);
        smrvListView.setHasFixedSize(true);
        // With auto load-more on, scrolling to the end of the list triggers onLoadMore.
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLayoutManager(new LinearLayoutManager(this));
        smrvListView.setNestedScrollingEnabled(false);
        //设置加载更多监听
        smrvListView.setLoadMoreListener(this);
        // The null check keeps one adapter and one backing list even if initData runs again.
        if (adapter == null) {
            adapter = new BidRecordAdapter(records,status,new BidRecordClick(this));
            smrvListView.setAdapter(adapter);
        }
        // Resetting to 1 makes showRecords clear old rows before adding the first page.
        pageNum = 1;
        if (presenter != null) {
            presenter.loadBidRecords(itemId, 1, pageSize, "", true);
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
        // Incremented before the request, so showRecords sees pageNum > 1 and appends. For
        // example, pageNum 1 becomes 2, page 2 with 30 rows is requested, and the list grows from
        // 30 to 60 rows.
        pageNum++;
        if (presenter != null) {
            presenter.loadBidRecords(itemId, pageNum, pageSize, "", true);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showCenterToast(message);
    }

    /**
     * Only showMsg is shown; code and errorCode are not used.
     */
    @Override
    public void showError(int code, String errorCode, String showMsg) {
        showCenterToast(showMsg);
    }

    @Override
    public void onRefresh() {
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        pageNum = 1;
        if (presenter != null) {
            presenter.loadBidRecords(itemId, 1, pageSize, "", true);
        }
    }

    @Override
    public void showRecords(List<BidRecordEntity> detailEntities, boolean isAll, long total) {
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        if (records == null) {
            records = new ArrayList<>();
        }
        // For example, with pageNum 1 the old rows are cleared and 30 new rows are added; with
        // pageNum 2 the 30 rows stay and the next page is added after them.
        if (pageNum <= 1) {
            records.clear();
        }
        records.addAll(detailEntities);
        adapter.notifyDataSetChanged();
        // isAll is passed inverted as the first flag and as given as the second.
        smrvListView.loadMoreFinish(!isAll, isAll);
        // When isAll is false, the footer shows the has_show_all_data text through loadMoreError
        // with code 0.
        if (!isAll) {
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
        }
        // An empty first page hides the list and shows componentNoData instead.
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
