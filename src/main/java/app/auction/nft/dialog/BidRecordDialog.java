/*
 * Bottom sheet that lists the bid records of one auction, loaded page by page through
 * BidRecordPresenter. initView builds the presenter and the list, then requests page 1. onLoadMore
 * and onRefresh move pageIndex and request again. The dialog is passed to the presenter as its
 * view and receives results in onRecordsLoaded, onError and onFailure. Errors undo a failed page
 * step and go on to the caller's RequestHelper, and the presenter is detached in onDestroyView.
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
import com.gallatix.ubanquan.network.entity.nft.bid_record.BidRecordEntity;
import com.gallatix.ubanquan.network.presenter.nft.record.BidRecordPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import app.main.common.mvp.view.nft.record.BidRecordView;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;
import app.common.lib.net.request.RequestHelper;
import nft.detail.bidrecord.BidRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 出价记录
 */
public class BidRecordDialog extends BaseDialog implements View.OnClickListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BidRecordView {
    //--------- 网络请求 ---------
    public BidRecordPresenter presenter;
    /**
     * Receives the error, failure and cancel notifications this dialog passes on; may be null.
     */
    public RequestHelper callback;

    //--------- 业务参数 ---------
    public String auctionId;  // 作品id
    public String status;  // 作品状态
    public int pageSize = 10;  // 每页多少条数据
    /**
     * 1-based; onRecordsLoaded reads it to choose between clearing and appending, so it must name
     * the page the pending response belongs to.
     */
    public int pageIndex = 1;  // 当前页码
    /**
     * recordAdapter is built on this list, so the list is changed in place and the adapter
     * notified rather than the list being replaced.
     */
    public List<BidRecordEntity> records = new ArrayList<>();  // 出价记录数据
    public BidRecordAdapter recordAdapter;  // 出价数据适配器

    //--------- UI 控件 ---------
    public SwipeRefreshLayout refreshLayout;  // 刷新控件
    public SwipeMenuRecyclerView recordList;  // 出价记录控件
    public TextView emptyHint;  // 出价记录为空时提示

    public BidRecordDialog(String auctionId, String status, RequestHelper callback) {
        this.auctionId = auctionId;
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void initView(View view) {
        presenter = new BidRecordPresenter(BidRecordDialog.this, BidRecordDialog.this);

        // 关闭按钮
        ImageView close = (ImageView) view.findViewById(R.id.nftClose);
        // close and rootHolder are used without null checks, so the layout must contain both ids.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BidRecordDialog.this.dismiss();
            }
        });

        View rootHolder = view.findViewById(R.id.rootHolder);
        rootHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BidRecordDialog.this.dismiss();
            }
        });

        // 刷新控件
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.nftFresh);
        refreshLayout.setOnRefreshListener(BidRecordDialog.this);

        // 提示空
        emptyHint = (TextView) view.findViewById(R.id.noDataHint);

        // 出价记录
        recordList = (SwipeMenuRecyclerView) view.findViewById(R.id.nftDelayList);
        MyLoadMoreView loadMoreView = new MyLoadMoreView(BaseApplication.instance);
        // The same MyLoadMoreView is both the footer and the view told about load-more state.
        recordList.addFooterView(loadMoreView); // 添加为Footer。
        recordList.setLoadMoreView(loadMoreView); // 设置LoadMoreView更新监听。
        recordList.setLayoutManager(new LinearLayoutManager(BaseApplication.instance));
        recordList.setNestedScrollingEnabled(false);
        recordList.setAutoLoadMore(true);// 设置自动加载更多。
        recordList.setLoadMoreListener(this);// 加载更多的监听。
        // Built on records itself, so later changes to that list show after notifyDataSetChanged.
        recordAdapter = new BidRecordAdapter(records, status, new BidRecordBinder(BidRecordDialog.this));
        recordList.setAdapter(recordAdapter);
        // The empty hint shows until the first page arrives.
        setEmptyState(true);

        // Reset so that the first response counts as page 1 and clears records.
        pageIndex = 1;
        if (null != presenter) {
            presenter.loadBidRecords(auctionId, pageIndex, pageSize, "", true);
        }
    }

    /**
     * 出价记录数据加载成功回调
     */
    @Override
    public void onRecordsLoaded(List<BidRecordEntity> data, boolean hasNext, long total) {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        if (records == null) records = new ArrayList<>();
        // Page 1 replaces the list and later pages append to it; for example, 10 records on page
        // 1, then onLoadMore sets page 2 and its 10 records make 20.
        if (pageIndex <= 1) records.clear();
        records.addAll(data);
        recordAdapter.notifyDataSetChanged();
        // Receives hasNext both inverted and as it is; when no next page exists, the footer also
        // shows the has_show_all_data string through loadMoreError with code 0.
        recordList.loadMoreFinish(!hasNext, hasNext);
        if (!hasNext) {
            recordList.loadMoreError(0, getString(R.string.has_show_all_data));
        }

        // Visibility follows the accumulated list rather than this page's data, so an empty later
        // page keeps the earlier rows visible.
        if(null == records || records.size() <= 0) {
            setEmptyState(true);
        } else {
            setEmptyState(false);
        }
    }

    @Override
    public void onError(String errorMsg) {
        onPageFailed();
        if (callback != null) callback.onError(errorMsg);
    }

    @Override
    public void onFailure(int code, String errorCode, String showMsg) {
        onPageFailed();
        if (callback != null) callback.onFailure(code, errorCode, showMsg);
    }

    /**
     * A failed later page steps pageIndex back and ends the footer's loading, so reaching the end
     * asks for that page again.
     */
    private void onPageFailed() {
        // A page-1 failure leaves pageIndex and the footer unchanged; only the forwarded callback
        // reports it.
        if (pageIndex > 1) {
            pageIndex -= 1;
            if (null != recordList) recordList.loadMoreFinish(false, true);
        }
    }

    //-------- 加载更多 --------
    @Override
    public void onLoadMore() {
        // Raised before the request so that onRecordsLoaded appends instead of clearing;
        // onPageFailed lowers it again on error.
        pageIndex += 1;
        if (null != presenter) presenter.loadBidRecords(auctionId, pageIndex, pageSize, "", true);
    }

    //-------- 下拉刷新 --------
    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when the data arrives.
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        // Resetting to 1 makes the response replace all the accumulated records.
        pageIndex = 1;
        if (null != presenter) presenter.loadBidRecords(auctionId, pageIndex, pageSize, "", true);
    }

    /**
     * 空数据状态
     */
    public final void setEmptyState(boolean isEmpty) {
        if (null != recordList) recordList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (null != emptyHint) emptyHint.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Same bottom-anchored, full-screen-size setup as the other dialogs, using the delay-list
     * layout and the caller's callback.
     */
    public void configureDialog(@NonNull DialogManager dialogManager, @NonNull Callback callback) {
        // 配置弹框样式
        DialogConfig config = new DialogConfig();
        config.themeResId = R.style.Dialog_NoTitle_BottomIn;
        config.gravity = Gravity.BOTTOM;
        config.layoutResId = R.layout.dialog_v170_auction_detail_nft_delay_list;
        config.showMode = 3;
        config.cancelableOutside = false;
        config.cancelable = true;
        config.fullScreen = false;
        config.width = ViewGroup.LayoutParams.MATCH_PARENT;
        config.height = ViewGroup.LayoutParams.MATCH_PARENT;
        config.autoDismiss = false;
        config.autoDismissMillis = 2000L;
        config.tag = null;
        config.callback = callback;
        this.config = config;
    }

    /**
     * Passes the cancellation on to the caller's RequestHelper when one was given.
     */
    @Override
    public void onCancelled() {
        if (callback != null) callback.onCancelled();
    }

    /**
     * view销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter created in initView; the next initView creates a new one.
        if (null != presenter) presenter.detachView();
    }
}
