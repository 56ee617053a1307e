/*
 * Lists the privileges allocated to one auction, identified by the auctionNo extra, with
 * pull-to-refresh and an empty-state view. initData reads auctionNo and installs the refresh
 * listener. onResume prepares the list and requests privileges each time the screen resumes, and
 * onPrivilegesLoaded replaces the whole list with each result. onError leaves some failures
 * unshown, and releaseResources detaches the presenter.
 */
package com.gallatix.ubanquan.activity.new_main.find;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;
import app.ui.derivatives.RightsDetailClickListener;
import app.base.BaseActivity;
import app.find.privilege.PrivilegeAdapter;
import app.client.ui.adapter.ItemClickCallback;
import app.client.core.net.view.privilege.PrivilegeView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.v_151.CommonJsBridgeActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.find.AllocatePrivilegesEntity;
import com.gallatix.ubanquan.network.presenter.find.FindAllocatePrivilegesPresenter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RightsInterestsActivity extends BaseActivity implements PrivilegeView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.activity_swConfirmOrderList)
    public SwipeMenuRecyclerView activity_swConfirmOrderList;
    @BindView(R.id.componentNoData)
    public View componentNoData;
    @BindView(R.id.activity_tvConfirmOrderContent)
    public TextView activityTvConfirmOrderContent;
    @BindView(R.id.activity_righetInterestsRefresh)
    public SwipeRefreshLayout activityRighetInterestsRefresh;

    @BindView(R.id.vMainTabDiv)
    public View vMainTabDiv;

    /**
     * Read from the extras in initData. While it is null, neither onResume nor onRefresh requests
     * anything.
     */
    public String auctionNo;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    public List<AllocatePrivilegesEntity> allocatePrivileges;
    public PrivilegeAdapter adapter;
    public FindAllocatePrivilegesPresenter rightsPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rights_interests;
    }


    @Override
    public void releaseResources() {
        if (rightsPresenter != null) {
            rightsPresenter.detachView();
        }
    }

    /**
     * Runs on every resume, so the privileges are fetched again each time the screen comes back.
     * The null checks keep one list and one adapter across resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (allocatePrivileges == null) {
            allocatePrivileges = new ArrayList<>();
        }
        activityTvConfirmOrderContent.setText(getString(R.string.find_rightsinterests_content));
        activity_swConfirmOrderList.setHasFixedSize(true);
        activity_swConfirmOrderList.setLayoutManager(new LinearLayoutManager(this));
        activity_swConfirmOrderList.setNestedScrollingEnabled(false);
        // The adapter is created once here with RightsDetailClickListener; later results only
        // notify it.
        if (adapter == null) {
            adapter = new PrivilegeAdapter(allocatePrivileges, new RightsDetailClickListener(this));
            activity_swConfirmOrderList.setAdapter(adapter);
        }
        if (auctionNo != null) {
            rightsPresenter.loadAllocatePrivileges(auctionNo, true);
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initViews() {
        rightsPresenter = new FindAllocatePrivilegesPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvComponentActionBarTitle.setText(getString(R.string.find_rightsInterests_title));
        Bundle bundle = getIntent().getExtras();
        activityRighetInterestsRefresh.setOnRefreshListener(this);
        if (bundle != null) {
            auctionNo = bundle.getString("auctionNo");
        }
    }

    /**
     * A null result shows the empty state and returns without touching the list or the refresh
     * indicator. Otherwise the contents are replaced wholesale; for example, 3 old rows and 2 new
     * ones leave 2.
     */
    @Override
    public void onPrivilegesLoaded(List<AllocatePrivilegesEntity> privileges) {
        if (privileges == null) {
            showEmptyState(true);
            return;
        }
        if (privileges.size() == 0) {
            showEmptyState(true);
        } else {
            showEmptyState(false);
        }
        activityRighetInterestsRefresh.setRefreshing(false);
        if (allocatePrivileges == null) {
            allocatePrivileges = new ArrayList<>();
        }
        allocatePrivileges.clear();
        allocatePrivileges.addAll(privileges);
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }else{
            adapter = new PrivilegeAdapter(allocatePrivileges, new ItemClickCallback() {
                @Override
                public void onItemClicked(Object item, int adapterPosition, int position, View view) {
                    AllocatePrivilegesEntity ituRights = (AllocatePrivilegesEntity) item;
                    Bundle bundle = new Bundle();
                    bundle.putString("title",RightsInterestsActivity.this.getString(R.string.nft_right_detail));
                    bundle.putString("url",String.format("%s/privilegeInfo/%s", AppUtils.getH5BaseUrl(BaseApplication.instance),ituRights.getDomainPrivilegeNo()));
                    RightsInterestsActivity.this.navigate(bundle, CommonJsBridgeActivity.class, 10033);
                }
            });
            activity_swConfirmOrderList.setAdapter(adapter);
        }
    }

    @Override
    public void hideLoading() {
        this.dismissLoading();
    }

    @Override
    public void showProgress() {
        showLoading(null);
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        showCenterToast(message);
    }

    @Override
    public void onError(int code, String codeNum, String message) {
        activityRighetInterestsRefresh.setRefreshing(false);
        // Errors with code 000003, or whose message contains the text null, are not shown; all
        // others are toasted. codeNum and message must both be non-null here.
        if (!codeNum.equals("000003") && !message.contains("null")){
            showCenterToast(message);
        }
    }


    /**
     * Switches between the list and the no-data view, so exactly one of them is visible.
     */
    public final void showEmptyState(boolean empty) {
        activity_swConfirmOrderList.setVisibility(empty ? View.GONE : View.VISIBLE);
        componentNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.tvComponentActionBarTitle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            // Title taps are bound but do nothing.
            case R.id.tvComponentActionBarTitle:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once, and the refresh then re-requests the same auction's
        // privileges.
        activityRighetInterestsRefresh.setRefreshing(false);
        if (auctionNo != null) {
            rightsPresenter.loadAllocatePrivileges(auctionNo, true);
        }
    }
}
