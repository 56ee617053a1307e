/*
 * Shows a paged list of vouchers requested with status USED, with the same layout, presenter type
 * and paging cursor as the unused-voucher screen. initViews builds the presenter, initData sets up
 * the list and asks for page 1, and results arrive in showVouchers or showError. pageIndex starts
 * at 1, rises in onLoadMore, returns to 1 on refresh and drops back by one when a later page
 * fails. The back button is the only click this screen handles, and the empty-state link stays
 * hidden.
 */
package com.gallatix.ubanquan.activity.new_main.account.voucher;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.account.voucher.VoucherInvalidClick;
import app.voucher.list.VoucherInvalidAdapter;
import app.base.BaseActivity;
import app.main.core.ui.view.voucher.VoucherListView;
import app.common.core.util.click.ClickFilter;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.enums.voucher.VoucherStatusEnum;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;
import com.gallatix.ubanquan.network.presenter.voucher.VoucherListPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VoucherInvalidActivity extends BaseActivity implements SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, VoucherListView {
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.componentNoData)
    public View componentNoData;
    @BindView(R.id.tvEmptyData2)
    public TextView tvEmptyData2;
    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;
    public VoucherInvalidAdapter adapter;
    public ClickFilter clickFilter;
    /**
     * Passed to the adapter by reference, so showVouchers changes it in place.
     */
    public List<VoucherListEntity> vouchers = new ArrayList<>();
    public int pageSize = 10;
    /**
     * Page most recently requested; while it is 1, the next result replaces the list instead of
     * extending it.
     */
    public int pageIndex = 1;
    public VoucherListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_voucher_list;
    }

    @Override
    public void releaseResources() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void initViews() {
        // initData requests the first page only if this has already run.
        presenter = new VoucherListPresenter(this, this);
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.voucher_invalid_list_title);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        if (tvEmptyData2 != null) {
            // The layout's link to this same screen is kept hidden, and showVouchers never shows
            // it.
            tvEmptyData2.setVisibility(View.GONE);
        }
        srlFresh.setOnRefreshListener(this);
        // Uses the footer's default style and has no click handler, unlike the unused-voucher
        // list.
        MyLoadMoreView mMyLoadMoreView = new MyLoadMoreView(this);
        smrvListView.addFooterView(mMyLoadMoreView);
        smrvListView.setLoadMoreView(mMyLoadMoreView);
        smrvListView.setHasFixedSize(true);
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLayoutManager(new LinearLayoutManager(this));
        smrvListView.setNestedScrollingEnabled(false);
        smrvListView.setLoadMoreListener(this);
        // Guarded so a repeated initData keeps the existing adapter and its list.
        if (adapter == null) {
            adapter = new VoucherInvalidAdapter(vouchers, new VoucherInvalidClick(VoucherInvalidActivity.this));
            smrvListView.setAdapter(adapter);
        }
        // Reset so the first result replaces any rows left from before.
        pageIndex = 1;
        if (presenter != null)
            presenter.loadVouchers(pageSize, pageIndex, VoucherStatusEnum.USED, true);
    }

    @Override
    public void showLoadingDialog() {
        showLoading("");
    }

    @Override
    public void showMessage(String message) {
        showCenterToast(message);
    }

    @Override
    public void showError(int code, String errorCode, String originalMsg) {
        showCenterToast(originalMsg);
        // If page 2 fails, pageIndex goes back to 1 and the next scroll asks for page 2 again;
        // after a failed first page nothing is rolled back.
        if (pageIndex > 1) {
            pageIndex -= 1;
            smrvListView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void showVouchers(List<VoucherListEntity> vouchers, int requestPageIndex, boolean isGetData, long total) {
        if (srlFresh != null) srlFresh.setRefreshing(false);
        if (this.vouchers == null) this.vouchers = new ArrayList<>();
        // Uses the activity's pageIndex, not requestPageIndex: page 1 replaces the rows, later
        // pages append to them.
        if (pageIndex <= 1) this.vouchers.clear();
        this.vouchers.addAll(vouchers);
        adapter.notifyDataSetChanged();
        // Without more data the footer is marked finished, and loadMoreError shows the
        // all-data-shown text in it.
        smrvListView.loadMoreFinish(!isGetData, isGetData);
        if (!isGetData) {
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
        }
        // Checked on the accumulated list, so an empty later page keeps earlier rows on screen.
        boolean isEmpty = this.vouchers == null || this.vouchers.size() <= 0;
        smrvListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        componentNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ivComponentActionBarBack})
    public void onViewClicked(View view) {
        // Built on first use; clicks it rejects never reach the switch.
        if (clickFilter == null) {
            clickFilter = new ClickFilter();
        }
        if (!clickFilter.check(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                VoucherInvalidActivity.this.finish();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request and rolled back by showError on failure.
        pageIndex = pageIndex + 1;
        if (presenter != null)
            presenter.loadVouchers(pageSize, pageIndex, VoucherStatusEnum.USED, true);
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once; pageIndex 1 makes the reply replace the list.
        if (srlFresh != null) srlFresh.setRefreshing(false);
        pageIndex = 1;
        if (presenter != null)
            presenter.loadVouchers(pageSize, pageIndex, VoucherStatusEnum.USED, true);
    }
}
