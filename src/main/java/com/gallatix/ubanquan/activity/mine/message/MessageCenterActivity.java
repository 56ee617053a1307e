/*
 * Shows the user's message list with pull-to-refresh and paged load-more, and lets the user mark
 * all messages read. initData builds the list and requests page 1. onRefresh and onLoadMore ask
 * the presenter for a page. Results come back through showMessageList or onError, which share
 * pageNum and loadingMore to decide whether to replace the list, append to it or roll back a page.
 * The mark-all-read menu posts to the server through the presenter's API service, and success sets
 * RESULT_OK for the caller.
 */
package com.gallatix.ubanquan.activity.mine.message;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mine.message.MessageItemBinder;
import app.message.center.MessageAdapter;
import app.base.BaseActivity;
import app.main.core.network.base.ApiCallback;
import app.biz.main.network.observer.message.MarkCallback;
import app.biz.main.network.view.message.MessageListView;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.message.MessageListEntity;
import com.gallatix.ubanquan.network.presenter.message.MessageListPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 【我-消息中心】
 * */
public class MessageCenterActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener, MessageListView {

    /**
     * Backing list handed to the adapter; later steps clear and append to it in place, so the
     * adapter keeps seeing the same list.
     */
    public List<MessageListEntity> messages = new ArrayList<>();
    public MessageListPresenter presenter;
    public MessageAdapter adapter;
    /**
     * Number of messages requested per page.
     */
    public int pageSize = 10;
    /**
     * 1-based page of the last request; page 1 means the next result replaces the list rather than
     * appending to it.
     */
    public int pageNum = 1;
    /** True while a load-more request is out; only its failure gives the page number back. */
    public boolean loadingMore = false;

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;
    @BindView(R.id.componentNoData)
    public View componentNoData;

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initViews() {
        // The presenter must exist before initData, which sends the first request through it.
        presenter = new MessageListPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.message_center);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }

        // This activity handles both pull-to-refresh and reaching the end of the list.
        srlFresh.setOnRefreshListener(this);
        MyLoadMoreView footerLoadMore = new MyLoadMoreView(this);
        // The same footer view is shown at the list's end and registered as the load-more view, so
        // the load-more and end-of-data calls below act on it.
        smrvListView.addFooterView(footerLoadMore);
        smrvListView.setLoadMoreView(footerLoadMore);
        smrvListView.setHasFixedSize(true);
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLayoutManager(new LinearLayoutManager(this));
        smrvListView.setNestedScrollingEnabled(false);
        smrvListView.setLoadMoreListener(this);

        // The adapter is built only once, over the messages list.
        if(adapter == null){
            adapter  = new MessageAdapter(messages, new MessageItemBinder(this));
            smrvListView.setAdapter(adapter);
        }

        // Start from page 1 so the first result replaces whatever the list holds.
        pageNum = 1;
        presenter.getMessageList(pageNum, pageSize, true);
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.tvComponentActionBarRightTextMenu, R.id.tvComponentActionBarTitle})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivComponentActionBarBack) {
            finish();
        }
        else if (id == R.id.tvComponentActionBarRightTextMenu) {
            // Ask the server to mark every message as read
            ApiCallback api = presenter.apiCallback;
            // The body is an empty JSON object; the user is identified by the token header, or by
            // an empty string when no login is stored.
            HashMap<String, Object> params = new HashMap<>();
            LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
            // Headers go in the order the service method takes them: content type, platform,
            // device model, app version and token.
            presenter.subscribe(api.apiService.markMessageRead("application/json;charset=UTF-8", "Android",
                            Build.MODEL, AppUtils.getVersionName(BaseApplication.instance),
                            loginEntity != null ? loginEntity.getToken() : "",
                            AppUtils.toRequestBody(JsonUtils.gson.toJson(params))),
                    new MarkCallback(presenter, presenter.getContext(), true, "",
                            "POST /api/opservcenter/opsc/message/mark "));
        }
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void showToast(String message) {
        showCenterToast(message);
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void onRefresh() {
        // Hides the pull spinner at once; showMessageList hides it again when data arrives.
        if(srlFresh != null){
            srlFresh.setRefreshing(false);
        }
        // Resetting to 1 makes the response replace the list; for example, after paging to 3, a
        // refresh fetches page 1 and drops pages 2 and 3.
        pageNum = 1;
        presenter.getMessageList(pageNum, pageSize, true);
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the request and given back if it fails; showMessageList
        // reads it to decide between replacing and appending.
        loadingMore = true;
        // Pre-increment requests the next page; for example, 1 becomes 2 and page 2 is requested.
        presenter.getMessageList(++ pageNum, pageSize, true);
    }

    @Override
    public void showMessageList(List<MessageListEntity> messageList, boolean hasMore) {
        loadingMore = false;
        if(srlFresh != null){
            srlFresh.setRefreshing(false);
        }
        if (messages == null) {
            this.messages = new ArrayList<>();
        }
        int firstPage = 1;
        // Page 1 replaces the list and later pages append: after a refresh pageNum is 1 and the
        // old rows are cleared, and after one load-more it is 2 and the new rows follow the first
        // 10.
        if (pageNum <= firstPage) {
            messages.clear();
        }
        messages.addAll(messageList);
        adapter.notifyDataSetChanged();
        // Passes !hasMore as the first flag and hasMore as the second; when no more pages exist,
        // the footer then shows the all-shown text.
        smrvListView.loadMoreFinish(!hasMore, hasMore);
        if(!hasMore){
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
        }

        // Swaps the list and the empty-data view by whether any message is held, counting earlier
        // pages.
        boolean isShowVisits = messages != null && messages.size() > 0;
        smrvListView.setVisibility(isShowVisits ? View.VISIBLE : View.GONE);
        componentNoData.setVisibility(isShowVisits ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(int code, String errCode, String message) {
        // A failed load-more gives its page number back and frees the footer, so reaching the end
        // again asks for the same page. A failed mark-all-read also comes here and leaves both.
        if (loadingMore && pageNum > 1) {
            pageNum--;
            smrvListView.loadMoreFinish(false, true);
        }
        // Cleared on every error, so a later failure from refresh or mark-all-read does not roll
        // back a page.
        loadingMore = false;
        showCenterToast(message);
    }

    @Override
    public void onMarkAllReadSuccess() {
        // RESULT_OK tells the screen that opened this one that the messages were marked read.
        setResult(RESULT_OK);
        showCenterToast(getString(R.string.mark_unread_all));
    }

    @Override
    public void releaseResources() {
        // The null check covers teardown before initViews has created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
