/*
 * List screen with the same title styling and filtered back button as ExampleActivity, plus a
 * vertical swipe-to-refresh layout. It implements both the load-more and the refresh listener
 * interfaces itself. Load-more advances pageIndex, and refresh hides the spinner and puts
 * pageIndex back to the first page. The title and refresh layout are assigned by
 * ExampleListActivity_ViewBinding, and unbinding sets both back to null.
 */
package com.gallatix.ubanquan.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;

import app.common.core.util.click.ClickFilter;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ExampleListActivity extends BaseActivity implements SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;

    private List bodyList = new ArrayList();
    /**
     * Pages count from 1: onRefresh resets to 1 and each onLoadMore adds one, so a refresh
     * followed by two load-mores leaves 3.
     */
    public int pageIndex = 1;

    public ClickFilter clickDebouncer = null;

    @Override
    public void initFields() {
        //取消亮色状态栏
        disableLightStatusBar();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_a_base_list;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void releaseResources() {

    }

    @OnClick({R.id.ivComponentActionBarBack})
    public void onViewClicked(View view) {
        if (clickDebouncer == null) {
            clickDebouncer = new ClickFilter();
        }
        // 过滤重复点击
        if (!clickDebouncer.isValidClick(view)) {
            // A tap the filter rejects ends here before the id switch.
            return;
        }
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        pageIndex++;


    }

    @Override
    public void onRefresh() {
        // srlFresh is null once unbind has cleared it, so the check avoids a NullPointerException.
        // setRefreshing(false) hides the spinner straight away.
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        pageIndex = 1;

    }
}
