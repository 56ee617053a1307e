/*
 * Shows a full-screen bottom dialog with an NFT's auction income: a total and an average rate
 * supplied by the caller, then income records fetched page by page through
 * NFTAuctionIncomePresenter. initViews wires the views, shows the empty hint and requests page 1.
 * Later pages are requested when the outer NestedScrollView is scrolled to its bottom, not by a
 * load-more listener on the list. Results arrive in onIncomeLoaded, which merges the page into
 * incomeList. The error callbacks step pageIndex back and forward the failure to the caller's
 * RequestHelper.
 */
package app.auction.nft.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.nft.auction_income.AuctionIncomeEntity;
import com.gallatix.ubanquan.network.presenter.nft.NFTAuctionIncomePresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import nft.detail.auctionincome.AuctionIncomeAdapter;
import app.client.module.contract.nft.auction.AuctionIncomeView;
import app.common.lib.net.request.RequestHelper;
import base.util.log.Logger;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

public class AuctionIncomeDialog extends BaseDialog implements View.OnClickListener, AuctionIncomeView {
    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    public List<AuctionIncomeEntity> incomeList = new ArrayList<>();

    public SwipeMenuRecyclerView recyclerView;
    public TextView emptyHint;
    public AuctionIncomeAdapter adapter;
    public int pageSize = 10;
    /**
     * 1-based number of the last requested page. It is advanced before a request is sent, and the
     * error callbacks step it back.
     */
    public int pageIndex = 1;
    public NFTAuctionIncomePresenter presenter;
    /**
     * Set by the last successful load; the scroll listener asks for a further page only while it
     * is true.
     */
    public boolean hasMore;
    public String nftId;
    /**
     * earnSum and averageRate are in hundredths and are divided by 100 for display: earnSum 12345
     * is formatted from 123.45, and averageRate 250 from 2.5.
     */
    public long earnSum;
    public long averageRate;
    public RequestHelper callback;

    public AuctionIncomeDialog(String nftId, long earnSum, long averageRate, RequestHelper callback) {
        this.nftId = nftId;
        this.earnSum = earnSum;
        this.averageRate = averageRate;
        this.callback = callback;
    }
    @Override
    public void initViews(final View view) {
        presenter = new NFTAuctionIncomePresenter(this, this);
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
        (( TextView)view.findViewById(R.id.nftEarnSumValue)).setText(BaseApplication.instance.getString(R.string.common_price_decimal_2_point_with_unit, ((double)this.earnSum/100d)));
        ((TextView)view.findViewById(R.id.nftEarnAverageRateValue)).setText(BaseApplication.instance.getString(R.string.common_rate_string, ((double)averageRate / 100d)));
        recyclerView = (SwipeMenuRecyclerView)view.findViewById(R.id.nftEarningList);
        emptyHint = (TextView)view.findViewById(R.id.noDataHint);
        MyLoadMoreView loadMoreView = new MyLoadMoreView(BaseApplication.instance);
        // The footer is both added to the list and registered as its load-more view, so the
        // loadMoreFinish and loadMoreError calls in onIncomeLoaded render into it.
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.instance));
        // With nested scrolling off, the list scrolls together with the outer NestedScrollView,
        // whose position drives paging below.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AuctionIncomeAdapter(incomeList, new AuctionIncomeItemListener(this));
        recyclerView.setAdapter(adapter);
        // The empty hint stays visible until onIncomeLoaded decides again.
        setEmptyState(true);

        pageIndex = 1;
        if (presenter != null) {
            presenter.loadAuctionIncome(pageSize, pageIndex, this.nftId, true);
        }

        NestedScrollView nsv = (NestedScrollView)view.findViewById(R.id.rootNsv);
        // Paging is driven by reaching the bottom of the outer scroll view
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only at the exact bottom, where the offset equals content height minus
                // viewport height; a 3000-pixel child in a 1200-pixel view triggers at scrollY
                // 1800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // If nothing has loaded yet, or page 1 came back empty, page 1 is requested
                    // again each time the bottom is reached.
                    if (incomeList == null || incomeList.size() < 1) {
                        Logger.log("滑动 --- firstPage");
                        pageIndex = 1;
                        if (presenter != null) {
                            presenter.loadAuctionIncome(pageSize, pageIndex, nftId, true);
                        }
                    } else if (incomeList != null && incomeList.size() == pageIndex*pageSize && hasMore) {
                        Logger.log("滑动 --- nextPage");
                        pageIndex++;
                        if (presenter != null) {
                            presenter.loadAuctionIncome(pageSize, pageIndex, nftId, true);
                        }
                    } else {
                        Logger.log("滑动 --- 禁止操作");
                    }
                }
            }
        });
    }

    public void setDialogParams(@NonNull DialogManager manager, @NonNull Callback dialogCallback) {
        DialogConfig config = new DialogConfig();
        config.styleResId = R.style.Dialog_NoTitle_BottomIn;
        config.gravity = Gravity.BOTTOM;
        config.layoutResId = R.layout.dialog_v170_auction_detail_nft_earning;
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
    public void onIncomeLoaded(List<AuctionIncomeEntity> incomes, boolean hasMore, long totalIncome) {
        this.hasMore = hasMore;
        if (incomeList == null) { incomeList = new ArrayList<AuctionIncomeEntity>(); }
        // A reply for page 1 replaces the list; replies for later pages append to it.
        if (pageIndex <= 1) { incomeList.clear(); }
        incomeList.addAll(incomes);
        adapter.notifyDataSetChanged();
        recyclerView.loadMoreFinish(!hasMore, hasMore);
        // When no more data remains, the footer shows the has_show_all_data text.
        if (!hasMore) { recyclerView.loadMoreError(0, getString(R.string.has_show_all_data)); }
        setEmptyState(incomeList == null || incomeList.size() <= 0);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Errors go to the caller's RequestHelper. They are dropped when no helper was given. A failed
     * later page steps pageIndex back, so reaching the bottom asks for that page again.
     */
    @Override
    public void onError(String message) {
        if (pageIndex > 1) { pageIndex--; }
        if (this.callback != null) {
            this.callback.onError(message);
        }
    }

    /**
     * Same rollback and forwarding as onError, passing code, errorCode and message through
     * unchanged.
     */
    @Override
    public void onRequestError(int code, String errorCode, String message) {
        if (pageIndex > 1) { pageIndex--; }
        if (this.callback != null) {
            this.callback.onRequestError(code, errorCode, message);
        }
    }

    @Override
    public void onCancelled() {
        if (this.callback != null) {
            this.callback.onCancelled();
        }
    }

    /**
     * Shows exactly one of the list and the empty hint; either view may still be null if initViews
     * has not found it yet.
     */
    public final void setEmptyState(boolean isEmpty) {
        if (recyclerView != null) {
            recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        if (emptyHint != null) {
            emptyHint.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }
}
