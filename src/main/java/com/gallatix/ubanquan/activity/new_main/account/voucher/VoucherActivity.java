/*
 * Shows a paged list of unused vouchers in a swipe-to-refresh list with an auto load-more footer.
 * initViews creates the presenter, initData sets up the views and asks for page 1, and the
 * presenter answers through showVouchers or showError. pageIndex is the shared paging cursor:
 * onRefresh resets it to 1, onLoadMore advances it before the request, and showError steps it back
 * after a later page fails. When the list ends up empty, a placeholder and a link to the
 * invalid-voucher screen take the list's place.
 */
package com.gallatix.ubanquan.activity.new_main.account.voucher;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.account.voucher.VoucherClickListener;
import app.ui.account.voucher.VoucherStatusClick;
import app.voucher.list.VoucherAdapter;
import app.base.BaseActivity;
import app.click.ClickGuard;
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

public class VoucherActivity extends BaseActivity implements SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, VoucherListView {
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.componentNoData)
    public View componentNoData;
    @BindView(R.id.tvEmptyData)
    public TextView tvEmptyData;
    @BindView(R.id.tvEmptyData2)
    public TextView tvEmptyData2;
    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;
    /**
     * Built once in initData around the vouchers list itself, so that list must be changed in
     * place for the adapter to see new rows.
     */
    public VoucherAdapter adapter;
    public ClickFilter clickFilter;
    public ClickGuard clickGuard;
    public List<VoucherListEntity> vouchers = new ArrayList<>();
    /**
     * Rows asked for per request.
     */
    public int pageSize = 10;
    /**
     * 1-based page most recently requested; showVouchers reads it to decide whether to replace or
     * append rows.
     */
    public int pageIndex = 1;
    public VoucherListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_voucher_list;
    }

    @Override
    public void releaseResources() {
        if (presenter != null) presenter.detachView();
    }

    @Override
    public void initViews() {
        // Must exist before initData runs, because initData skips the first load when presenter is
        // null.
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
            tvComponentActionBarTitle.setText(R.string.voucher_list_title);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        if (tvEmptyData != null) {
            tvEmptyData.setVisibility(View.GONE);
            tvEmptyData.setText(R.string.voucher_list_to_invalid2);
            tvEmptyData.setTextColor(getResources().getColor(R.color.color_847cff));
        }
        if (tvEmptyData2 != null) {
            tvEmptyData2.setVisibility(View.GONE);
            tvEmptyData2.setText(R.string.voucher_list_to_invalid2);
            tvEmptyData2.setTextColor(getResources().getColor(R.color.color_847cff));
        }
        srlFresh.setOnRefreshListener(this);
        int mColor = Color.parseColor("#1641c9");
        MyLoadMoreView mMyLoadMoreView = new MyLoadMoreView(this, null);
        mMyLoadMoreView.textColor = mColor;
        mMyLoadMoreView.textSize = 12;
        mMyLoadMoreView.init();
        // The same view serves as list footer and load-more indicator, and taps on it go to
        // VoucherClickListener.
        smrvListView.addFooterView(mMyLoadMoreView);
        smrvListView.setLoadMoreView(mMyLoadMoreView);
        mMyLoadMoreView.setOnClickListener(new VoucherClickListener(this, mMyLoadMoreView));
        smrvListView.setHasFixedSize(true);
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLayoutManager(new LinearLayoutManager(this));
        smrvListView.setNestedScrollingEnabled(false);
        smrvListView.setLoadMoreListener(this);
        // Guarded so a repeated initData keeps the existing adapter and its backing list.
        if (adapter == null) {
            adapter = new VoucherAdapter(vouchers, new VoucherStatusClick(VoucherActivity.this));
            smrvListView.setAdapter(adapter);
        }
        // Reset before the first request so showVouchers replaces any old rows instead of
        // appending to them.
        pageIndex = 1;
        if (presenter != null)
            presenter.loadVouchers(pageSize, pageIndex, VoucherStatusEnum.UN_USED, true);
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
        // Only later pages roll back: if page 3 fails, pageIndex returns to 2 so the next
        // onLoadMore asks for page 3 again; a failed first page leaves pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex -= 1;
            smrvListView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void showVouchers(List<VoucherListEntity> vouchers, int requestPageIndex, boolean isGetData, long total) {
        if (srlFresh != null) srlFresh.setRefreshing(false);
        if (this.vouchers == null) this.vouchers = new ArrayList<>();
        // Tests the activity's pageIndex, not requestPageIndex: page 1 replaces the rows and later
        // pages append, so after pages 1 and 2 at 10 per page the list holds up to 20 rows.
        if (pageIndex <= 1) this.vouchers.clear();
        this.vouchers.addAll(vouchers);
        adapter.notifyDataSetChanged();
        // When isGetData is false the footer is marked empty with nothing more to load, and
        // loadMoreError then puts the end-of-list text in it.
        smrvListView.loadMoreFinish(!isGetData, isGetData);
        if (!isGetData) {
            smrvListView.loadMoreError(0, getString(R.string.voucher_list_to_invalid));
        }
        // Emptiness is judged on the whole accumulated list, so an empty later page keeps earlier
        // rows visible.
        boolean isEmpty = this.vouchers == null || this.vouchers.size() <= 0;
        smrvListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        componentNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // tvEmptyData2 links to the invalid-voucher screen and is shown only together with the
        // placeholder.
        tvEmptyData2.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.tvEmptyData2})
    public void onViewClicked(View view) {
        // Created on the first click and reused afterwards; clicks the filter rejects are dropped
        // before the switch.
        if (clickFilter == null) {
            clickFilter = new ClickFilter();
        }
        if (!clickFilter.check(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                VoucherActivity.this.finish();
                break;
            case R.id.tvEmptyData2:
                // Opens the list of used vouchers.
                navigate(null, VoucherInvalidActivity.class, -1);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; showError undoes this step if the request fails.
        pageIndex = pageIndex + 1;
        if (presenter != null)
            presenter.loadVouchers(pageSize, pageIndex, VoucherStatusEnum.UN_USED, true);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once instead of waiting for the response; resetting pageIndex
        // to 1 makes showVouchers replace the list.
        if (srlFresh != null) srlFresh.setRefreshing(false);
        pageIndex = 1;
        if (presenter != null)
            presenter.loadVouchers(pageSize, pageIndex, VoucherStatusEnum.UN_USED, true);
    }
}
