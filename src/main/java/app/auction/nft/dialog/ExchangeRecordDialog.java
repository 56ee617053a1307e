/*
 * Shows a full-screen bottom dialog listing an NFT's exchange records, fetched ten per page
 * through ExchangeRecordPresenter. initViews requests page 1. Pull-to-refresh (onRefresh) starts
 * over at page 1, and the list's automatic load-more (onLoadMore) asks for the next page. Replies
 * arrive in onRecordsLoaded, which replaces or extends recordList. On failure, onError and
 * onRequestError undo the page step through onLoadFailed and then forward to the caller's
 * RequestHelper. onDestroyView detaches the presenter when the view is torn down.
 */
package app.auction.nft.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;
import com.gallatix.ubanquan.network.presenter.nft.record.ExchangeRecordPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import nft.detail.auctionrecord.AuctionRecordAdapter;
import app.client.module.contract.nft.auction.record.ExchangeRecordView;
import app.common.lib.net.request.RequestHelper;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

public class ExchangeRecordDialog extends BaseDialog implements View.OnClickListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ExchangeRecordView {
    public SwipeRefreshLayout refreshLayout;
    public SwipeMenuRecyclerView recyclerView;
    public TextView emptyHint;
    public AuctionRecordAdapter adapter;
    /**
     * Shared with the adapter, so replies change this list in place rather than replacing it.
     */
    public List<NFTAuctionRecordEntity> recordList = new ArrayList<>();
    public int pageSize = 10;
    /**
     * 1-based number of the last requested page; onRecordsLoaded reads it to choose between
     * replacing and appending.
     */
    public int pageIndex = 1;
    public ExchangeRecordPresenter presenter;
    public String nftId;
    public RequestHelper callback;

    public ExchangeRecordDialog(String nftId, RequestHelper callback) {
        this.nftId = nftId;
        this.callback = callback;
    }
    @Override
    public void initViews(View view) {
        presenter = new ExchangeRecordPresenter(this, this);
        ((ImageView)view.findViewById(R.id.nftClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.rootHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.nftFresh);
        refreshLayout.setOnRefreshListener(this);
        emptyHint = (TextView)view.findViewById(R.id.noDataHint);
        recyclerView = (SwipeMenuRecyclerView)view.findViewById(R.id.nftExchangeList);
        MyLoadMoreView loadMoreView = new MyLoadMoreView(BaseApplication.instance);
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.instance));
        recyclerView.setNestedScrollingEnabled(false);
        // Auto load-more makes the list call onLoadMore when it reaches its end, with the footer
        // showing the loading state.
        recyclerView.setAutoLoadMore(true);
        recyclerView.setLoadMoreListener(this);
        adapter = new AuctionRecordAdapter(recordList, new AuctionRecordItemListener(this));
        recyclerView.setAdapter(adapter);
        setEmptyState(true);

        pageIndex = 1;
        if (presenter != null) {
            // This presenter takes the page index before the page size, the reverse of the income
            // presenter's call.
            presenter.loadExchangeRecords(this.nftId, pageIndex, pageSize, "", true);
        }
    }

    public void setDialogParams(@NonNull DialogManager manager, @NonNull Callback dialogCallback) {
        DialogConfig config = new DialogConfig();
        config.styleResId = R.style.Dialog_NoTitle_BottomIn;
        config.gravity = Gravity.BOTTOM;
        config.layoutResId = R.layout.dialog_v170_auction_detail_nft_exchange_list;
        config.animatorRes = 3;
        config.outsideCanceledAble = false;
        config.backPressAble = true;
        config.dimGrayBackground = false;
        config.dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        config.dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        config.hasDismissListener = false;
        config.autoDismissDelayTime = 2000;
        config.listener = null;
        config.dialogCallback = dialogCallback;
        this.config = config;
    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the request, so the reply is treated as a later page and
        // appended. After page 2 this asks for page 3, and a failure steps it back to 2 in
        // onLoadFailed.
        pageIndex++;
        if (presenter != null) {
            presenter.loadExchangeRecords(nftId, pageIndex, pageSize, "", true);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onRecordsLoaded clear the list before adding the fresh first page.
        this.pageIndex = 1;
        if (presenter != null) {
            presenter.loadExchangeRecords(nftId, pageIndex, pageSize, "", true);
        }
    }

    @Override
    public void onRecordsLoaded(List<NFTAuctionRecordEntity> records, boolean hasMore, long totalNum) {
        // The spinner is stopped for every reply, whether it came from a refresh, a load-more or
        // the first load.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (recordList == null) { recordList = new ArrayList<>(); }
        if (pageIndex <= 1) { recordList.clear(); }
        recordList.addAll(records);
        adapter.notifyDataSetChanged();
        if (recyclerView != null) {
            // When hasMore is false, the footer is marked finished and then shows the
            // has_show_all_data text.
            recyclerView.loadMoreFinish(!hasMore, hasMore);
        }
        if (!hasMore && recyclerView != null) { recyclerView.loadMoreError(0, getString(R.string.has_show_all_data)); }
        setEmptyState(recordList == null || recordList.size() <= 0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onError(String message) {
        onLoadFailed();
        if (this.callback != null) {
            this.callback.onError(message);
        }
    }

    @Override
    public void onRequestError(int code, String errorCode, String message) {
        // Same rollback as onError, with code, errorCode and message forwarded unchanged.
        onLoadFailed();
        if (this.callback != null) {
            this.callback.onRequestError(code, errorCode, message);
        }
    }

    /**
     * Stops the refresh spinner. A failed later page steps pageIndex back and ends the footer's
     * loading, so reaching the end asks for that page again; a failed page 1 leaves the footer
     * as the last loaded page set it.
     */
    private void onLoadFailed() {
        if (refreshLayout != null) { refreshLayout.setRefreshing(false); }
        if (pageIndex > 1) {
            pageIndex--;
            if (recyclerView != null) { recyclerView.loadMoreFinish(false, true); }
        }
    }

    @Override
    public void onCancelled() {
        if (this.callback != null) {
            this.callback.onCancelled();
        }
    }

    /**
     * Shows exactly one of the list and the empty hint; it is called with true in initViews until
     * the first reply arrives.
     */
    public final void setEmptyState(boolean isEmpty) {
        if (recyclerView != null) { recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE); }
        if (emptyHint != null) { emptyHint.setVisibility(isEmpty ? View.VISIBLE : View.GONE); }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) { presenter.detachView(); }
    }
}
