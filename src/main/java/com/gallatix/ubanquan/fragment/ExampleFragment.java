package com.gallatix.ubanquan.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.core.common.mvp.view.ApiView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Receives pull-to-refresh, list load-more and API view callbacks; the class body declares no
 * handlers.
 */
public class ExampleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, ApiView {
}
