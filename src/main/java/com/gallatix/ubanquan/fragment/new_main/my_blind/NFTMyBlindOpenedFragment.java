/*
 * Pages through the user's blind boxes from BlindBoxPresenter with filter "2", ten rows per page,
 * with pull-to-refresh and auto load-more. pageIndex and loadingMore are shared between the
 * requests (loadData, onLoadMore) and the callbacks. A page-one response replaces the list and a
 * later page appends. A failed load-more steps pageIndex back, so the same page is requested
 * again, and a FreshEvent with flag 10007 reloads from page one.
 */
package com.gallatix.ubanquan.fragment.new_main.my_blind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.nft.blindbox.OpenedBlindBoxAdapter;
import app.base.BaseFragment;
import app.fragment.blind.OpenedItemProvider;
import app.click.ClickGuard;
import app.core.ui.contract.nft.blindbox.view.BlindBoxView;

import core.support.text.log.StringUtils;

import base.util.log.Logger;

import butterknife.BindView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.event.fresh_data.FreshEvent;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxEntity;
import com.gallatix.ubanquan.network.presenter.nft.blind_box.BlindBoxPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NFTMyBlindOpenedFragment
    extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener,
    SwipeMenuRecyclerView.LoadMoreListener,
    BlindBoxView {

  @BindView(R.id.srlFresh)
  public VerticalSwipeRefreshLayout srlFresh;

  @BindView(R.id.smrvListView) public SwipeMenuRecyclerView smrvListView;
  @BindView(R.id.componentNoData) public View componentNoData;

  public BlindBoxPresenter presenter;


  //初始化每页能显示的条数
  public int pageSize = 10;
  /**
   * 1-based number of the page last requested.
   */
  public int pageIndex = 1;

  /**
   * True only from onLoadMore until its response or error; tells onError to undo the page step and
   * release the footer.
   */
  private boolean loadingMore;



  public ClickGuard helper = new ClickGuard();
  public List<BlindBoxEntity> blindBoxList = new ArrayList<>();

  public OpenedBlindBoxAdapter adapter;

  @Override
  public void registerBus() {
    EventBus.getDefault().register(this);
  }



  @Override
  public int getLayoutId() {
    return R.layout.fragment_nft_my_blind_fail;
  }




  @Override
  public void initData() {

    prepareData();
  }


  @Override
  public void initPresenter() {
    presenter = new BlindBoxPresenter(this, this);
  }

  @Override public void initView(View view, Bundle savedInstanceState) {
    //设置下拉刷新
    srlFresh.setOnRefreshListener(this);
    MyLoadMoreView myLoadMoreView = new MyLoadMoreView(getContext());
    smrvListView.addFooterView(myLoadMoreView);
    smrvListView.setLoadMoreView(myLoadMoreView);
    smrvListView.setHasFixedSize(true);
    smrvListView.setAutoLoadMore(true);
    smrvListView.setLayoutManager(new LinearLayoutManager(getContext()));
    smrvListView.setNestedScrollingEnabled(false);
    //下拉加载更多
    smrvListView.setLoadMoreListener(this);
    //创建适配器
    if (adapter == null) {
      adapter = new OpenedBlindBoxAdapter(blindBoxList, new OpenedItemProvider(this));

      smrvListView.setAdapter(adapter);
    }
    loadData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFreshEvent(FreshEvent event) {
    // Null events and any other flag are ignored.
    if (event != null && 10007 == event.getEvent_flag()) {
      Logger.debug("收到一个刷新事件通知----open_blind_box");
      loadData();
    }
  }

  /**
   * Resetting loadingMore here means an error on this reload will not roll back pageIndex or touch
   * the footer.
   */
  public void loadData() {
    Logger.info("----------------Fail Fragment");
    pageIndex = 1;
    loadingMore = false;
    presenter.loadBlindBoxes(1, pageSize, "2", true);
  }

  @Override public void onError(int type, String errorCode, String msg) {
    showError(msg);
    // Example: if the load-more for page 3 fails, pageIndex drops to 2, so the next scroll asks
    // for page 3 again. A page-one error leaves both pageIndex and the footer as they are.
    if (loadingMore) {
      loadingMore = false;
      if (pageIndex > 1) {
        pageIndex -= 1;
      }
      smrvListView.loadMoreFinish(false, true);
    }

  }

  @Override public void onMessage(String message) {
    showMessage(message);
  }


  @Override
  public void onRefresh() {
    if (srlFresh != null) {
      srlFresh.setRefreshing(false);
    }
    //重新加载数据
    loadData();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes RESULT_OK (-1) on to the host activity's own caller, then reloads and posts refresh
    // events 10001 and 10005.
    if (requestCode == 10021 && resultCode == -1) {
      getActivity().setResult(-1);
      loadData();
      EventBus.getDefault().post(new FreshEvent(10001));
      StringUtils.postFreshEvent(10005, EventBus.getDefault());
    }
  }

  /**
   * Example: after page 1, a scroll to the end sets pageIndex to 2 and requests rows 11–20.
   */
  @Override public void onLoadMore() {
    //加载下一页数据
    pageIndex += 1;
    loadingMore = true;
    presenter.loadBlindBoxes(pageIndex, pageSize, "2", true);
  }

  @Override public void onBlindBoxListLoaded(List<BlindBoxEntity> data, boolean hasMore, long total) {
    loadingMore = false;
    if (srlFresh != null) {
      srlFresh.setRefreshing(false);
    }
    if (blindBoxList == null) {
      blindBoxList = new ArrayList<>();
    }
    // pageIndex of 1 or less marks a first-page response, which replaces the list. Later pages
    // append: page 2 adds its rows to the ten already shown.
    if (this.pageIndex <= 1) {
      blindBoxList.clear();
    }
    blindBoxList.addAll(data);
    adapter.notifyDataSetChanged();
    smrvListView.loadMoreFinish(!hasMore, hasMore);
    //如果没有更多数据了，显示已显示全部记录
    if (!hasMore) {
      // On the last page the footer shows the "has_show_all_data" string, passed through
      // loadMoreError with code 0.
      smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
    }
    // The empty view shows only when the accumulated list is empty, which can happen only after a
    // page-one response.
    boolean showNoData = blindBoxList == null || blindBoxList.size() <= 0;
    smrvListView.setVisibility(showNoData ? View.GONE : View.VISIBLE);
    componentNoData.setVisibility(showNoData ? View.VISIBLE : View.GONE);
  }

  @Override public void onRelease() {
    if (presenter != null){
      presenter.detachView();
    }
    EventBus.getDefault().unregister(this);
  }
}
