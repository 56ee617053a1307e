/*
 * Shows a paged, pull-to-refresh list of themes. initView sets up the list with an auto load-more
 * footer and asks the presenter for page 1, onLoadMore asks for the next page and onRefresh for
 * the first, and answers come back through onThemesLoaded or onRequestFailed. currentPage is the
 * shared cursor: it is advanced before a load-more request, rolled back when one fails, and
 * decides in onThemesLoaded whether results replace or extend the list. Requests are skipped while
 * themePresenter is null, so initPresenter has to run before initView for the first page to load.
 */
package com.gallatix.ubanquan.fragment.new_main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.topic.item.NftThemeListAdapter;
import app.base.BaseFragment;
import app.click.ClickGuard;
import app.listener.TopicItemClickListener;
import app.core.ui.mvp.view.theme.ThemeListView;
import app.core.ui.widget.dialog.CommonDialog;

import butterknife.BindView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.nft.theme.NFTThemeEntity;
import com.gallatix.ubanquan.network.presenter.theme.ThemeListPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener,
        ThemeListView {

    @BindView(R.id.topic_smrvListView)
    public SwipeMenuRecyclerView topicSmrvListView;
    @BindView(R.id.topic_srlFresh)
    public VerticalSwipeRefreshLayout topicSrlFresh;
    @BindView(R.id.topic_componentNoData)
    public View topic_componentNoData;
    @BindView(R.id.topicCover)
    public ImageView topicCover;

    /**
     * Each request asks for this many themes.
     */
    public int pageSize = 10;
    /**
     * 1-based number of the page requested or last loaded.
     */
    public int currentPage = 1;

    /**
     * Backing list given to the adapter. It is edited in place and each edit is followed by
     * notifyDataSetChanged.
     */
    public List<NFTThemeEntity> themes = new ArrayList<>();
    public NftThemeListAdapter adapter;
    public ThemeListPresenter themePresenter;
    public CommonDialog dialog;
    /** Guards theme taps against repeats; TopicItemClickListener creates it on the first tap. */
    public ClickGuard loadingDialog;

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // The first page is requested in initView; the presenter detaches itself on destroy.
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    public void releaseResources() {
        release();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        topicSrlFresh.setOnRefreshListener(this);

        //加载更多的控件
        final MyLoadMoreView loadMoreView = new MyLoadMoreView(getContext());

        // Guarded so setup is skipped when the list view is not bound.
        if (topicSmrvListView != null) {
            topicSmrvListView.addFooterView(loadMoreView);// 添加为Footer。
            topicSmrvListView.setLoadMoreView(loadMoreView);// 设置LoadMoreView更新监听。
            topicSmrvListView.setHasFixedSize(true);//设置具有固定的大小
            // With auto load-more on, reaching the footer calls onLoadMore.
            topicSmrvListView.setAutoLoadMore(true);//满屏时候自动加载更多。
            topicSmrvListView.setLayoutManager(new LinearLayoutManager(getContext()));
            topicSmrvListView.setNestedScrollingEnabled(false);
            topicSmrvListView.setLoadMoreListener(this);// 加载更多的监听。
        }

        // The adapter is created only once, so a later initView call keeps the existing list and
        // adapter.
        if (adapter == null) {
            adapter = new NftThemeListAdapter(themes, new TopicItemClickListener(this));
            //给RecyclerView对象配置适配器
            if (topicSmrvListView != null) {
                topicSmrvListView.setAdapter(adapter);
            }
        }

        // Reset so the response counts as a first page and replaces the list.
        currentPage = 1;
        if (themePresenter != null) {
            themePresenter.loadThemePage(pageSize, currentPage, true);
        }
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request: from page 2, the next scroll to the footer sends page 3,
        // and onThemesLoaded then appends because currentPage is above 1.
        currentPage++;
        if (themePresenter != null) {
            themePresenter.loadThemePage(pageSize, currentPage, true);
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // The spinner is hidden at once, so no progress is shown while page 1 reloads.
        hideRefreshing();
        currentPage = 1;
        if (themePresenter != null) {
            themePresenter.loadThemePage(pageSize, currentPage, true);
        }
    }

    @Override
    public void initPresenter() {
        themePresenter = new ThemeListPresenter(this, this);
        dialog = new CommonDialog();
    }

    @Override
    public void onMessage(String message) {
        showMessage(message);
    }

    @Override
    public void onRequestFailed(int code, String errorCode, String message) {
        hideRefreshing();
        // A failed load-more gives its page back and frees the footer, so reaching the end asks
        // for that page again.
        if (currentPage > 1) {
            currentPage--;
            if (topicSmrvListView != null) {
                topicSmrvListView.loadMoreError(code, message);
            }
        }
        showError(message);
    }

    @Override
    public void onThemesLoaded(List<NFTThemeEntity> entities, int totalCount, boolean hasMore, long serverTime) {
        if (topicCover != null) {
            topicCover.setVisibility(View.GONE);
        }

        hideRefreshing();
        if (themes == null) {
            themes = new ArrayList<>();
        }
        // A first-page result replaces the list and a later page is appended, so ten themes on
        // page 2 grow a ten-item list to twenty.
        if (currentPage <= 1) {
            themes.clear();
        }
        themes.addAll(entities);
        adapter.notifyDataSetChanged();

        // Tells the footer whether more pages remain, so it either stays ready for another load or
        // stops.
        topicSmrvListView.loadMoreFinish(!hasMore, hasMore);
        if (!hasMore) {
            // On the last page the footer's error slot is reused with code 0 to show the
            // all-data-shown text.
            topicSmrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
        }

        // Emptiness is judged on the whole accumulated list, not just the page received, so an
        // empty later page keeps earlier items visible.
        boolean isEmpty;
        if (themes != null && themes.size() > 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (topicSmrvListView != null) {
            topicSmrvListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        if (topic_componentNoData != null) {
            topic_componentNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Null-checked so it does nothing when the refresh layout is not bound.
     */
    public final void hideRefreshing() {
        if (topicSrlFresh != null) {
            topicSrlFresh.setRefreshing(false);
        }
    }
}
