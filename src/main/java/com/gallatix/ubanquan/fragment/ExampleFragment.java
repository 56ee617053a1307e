package com.gallatix.ubanquan.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.net.mvp.api.base.ApiView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Receives pull-to-refresh, list load-more and API view callbacks; the class body declares no
 * handlers, so it is abstract and a subclass supplies onRefresh and onLoadMore.
 */
public abstract class ExampleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, ApiView {
}
