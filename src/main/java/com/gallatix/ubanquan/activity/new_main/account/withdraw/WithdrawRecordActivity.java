/*
 * Lists withdraw records in pages of ten, with pull-to-refresh and automatic load-more at the end
 * of the list. initViews creates the presenter, and initData sets up the list and asks for page 1.
 * The presenter answers through the WithdrawRecordView callbacks: onRecordsLoaded replaces or
 * extends the shared records list, and onRequestFailed rolls back the page counter. pageNum is the
 * state they share. onRefresh and initData reset it to 1, onLoadMore advances it, and its value
 * when a result arrives decides whether old rows are cleared. releaseResources detaches the
 * presenter.
 */
package com.gallatix.ubanquan.activity.new_main.account.withdraw;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.ui.account.withdraw.WithdrawRecordClick;

import app.common.core.util.click.ClickFilter;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.account.WithdrawRecordEntity;
import com.gallatix.ubanquan.network.presenter.withdraw.WithdrawRecordPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import app.common.core.contract.account.withdraw.WithdrawRecordView;

import ui.withdraw.WithdrawRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordActivity extends BaseActivity implements SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, WithdrawRecordView {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    @BindView(R.id.componentNoData)
    public View componentNoData;
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;

    public WithdrawRecordAdapter adapter;
    /**
     * The adapter is built on this list, and the view callbacks change it in place before
     * notifying the adapter.
     */
    public List<WithdrawRecordEntity> records = new ArrayList<>();
    public WithdrawRecordPresenter presenter;
    public int pageSize = 10;
    /**
     * The page number is 1-based. A value above 1 means a load-more page was requested, which both
     * onRequestFailed and onRecordsLoaded check.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_record_list;
    }

    @Override
    public void initFields() {
        this.disableLightStatusBar();
    }

    @Override
    public void initViews() {
        // The presenter is created before initData uses it. The null checks elsewhere skip
        // requests if it is absent.
        this.presenter = new WithdrawRecordPresenter(this, this);
    }

    @Override
    public void releaseResources() {
        if(this.presenter != null){
            this.presenter.detachView();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (this.tvComponentActionBarTitle != null) {
            this.tvComponentActionBarTitle.setText(R.string.withdraw_record_title);
            this.tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            this.tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        this.srlFresh.setOnRefreshListener(this);


        // 添加滚动到底部会自动请求加载更多布局。
        MyLoadMoreView loadView = new MyLoadMoreView(this);
        // The same view acts as footer and as load-more indicator, so the list can update its text
        // and state.
        smrvListView.addFooterView(loadView);
        smrvListView.setLoadMoreView(loadView);
        // 如果每个Item高度确定，设置它将提高性能。
        smrvListView.setHasFixedSize(true);
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the list does not pass its scroll on to a scrolling parent.
        smrvListView.setNestedScrollingEnabled(false);
        smrvListView.setLoadMoreListener(this);
        // The adapter is created once. A later initData call keeps the existing adapter and list.
        if(this.adapter == null){
            this.adapter = new WithdrawRecordAdapter(this.records, new WithdrawRecordClick(this));
            smrvListView.setAdapter(adapter);
        }
        // The first request always asks for page 1, so onRecordsLoaded clears any rows already
        // present.
        this.pageNum = 1;
        if(this.presenter != null){
            this.presenter.loadWithdrawRecords(this.pageSize, this.pageNum, true);
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request, so the presenter is asked for the next page.
        // After page 1, for example, this call requests page 2 with size 10.
        this.pageNum ++;
        if(this.presenter != null){
            this.presenter.loadWithdrawRecords(this.pageSize, this.pageNum, true);
        }
    }

    @Override
    public void onLoadingStarted(String msg) {
        this.showLoading(msg);
    }

    @Override
    public void onLoadingFinished() {
        this.dismissLoading();
    }

    @Override
    public void onRequestFailed(int code, String errorCode, String msg) {
        this.showCenterToast(msg);
        // A failed load-more keeps the same page for the next attempt.
        if (this.pageNum > 1) {
            this.pageNum--;
            // These are the same flags onRecordsLoaded passes when hasNext is true, so the list
            // stays ready to try loading more.
            this.smrvListView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onRecordsLoaded(List<WithdrawRecordEntity> records, boolean hasNext, long count) {
        if (this.srlFresh != null) {
            this.srlFresh.setRefreshing(false);
        }
        // If the public list was set to null, it is recreated so addAll below has a target.
        if(this.records == null){
            this.records = new ArrayList<>();
        }
        // 起始页面，清理掉原来的数据.
        if(this.pageNum <= 1){ this.records.clear(); }
        // A page-1 result replaces the rows and later pages append. For example, page 1 returning
        // 10 rows and page 2 returning 3 leaves 13 rows.
        this.records.addAll(records);
        this.adapter.notifyDataSetChanged();
        // The two flags are always opposites. With hasNext true the list is told more can load,
        // and with false it is told the data has ended.
        this.smrvListView.loadMoreFinish(!hasNext, hasNext);

        if (!hasNext) {
            // On the last page the footer shows the all-data-shown text, with 0 as its code.
            this.smrvListView.loadMoreError(0, this.getString(R.string.has_show_all_data));
        }
        // 显示空白页面。
        boolean nullListView = true;
        // An empty result on page 1 hides the list and shows the no-data view. An empty later page
        // keeps the earlier rows visible.
        if(this.records == null || this.records.size() <= 0){ nullListView = true; }
        else{ nullListView = false; }
        this.smrvListView.setVisibility(nullListView ? View.GONE : View.VISIBLE);
        this.componentNoData.setVisibility(nullListView ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // 重新请求列表数据。
        if (this.srlFresh != null) {
            // The spinner is stopped at once, and onRecordsLoaded stops it again when the reload
            // arrives.
            this.srlFresh.setRefreshing(false);
        }
        // Resetting to page 1 makes the next result replace the current rows.
        this.pageNum = 1;
        if(this.presenter != null){
            this.presenter.loadWithdrawRecords(this.pageSize, this.pageNum, true);
        }
    }

    public ClickFilter clickGuard;
    @OnClick(R.id.ivComponentActionBarBack)
    public void onViewClicked(View view) {
        // The click filter is created on first use and kept. Clicks it rejects are dropped before
        // the finish call.
        if (null == this.clickGuard) {
            this.clickGuard = new ClickFilter();
        }
        if (!this.clickGuard.isClickAllowed(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                this.finish();
                break;
        }
    }
}
