/*
 * Shows a paged list of derivatives for one item, identified by the serialNum extra, with
 * pull-to-refresh and automatic load-more. initViews creates the two presenters. initData reads
 * the extras, fires the first request and wires the list to an adapter over the shared derivatives
 * list. loadDerivatives builds an encrypted request for the current pageNum. onDerivativesLoaded
 * replaces the list on page 1 and appends on later pages, onError rolls pageNum back after a
 * failed later page, and releaseResources detaches both presenters.
 */
package com.gallatix.ubanquan.activity.new_main.find;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;
import app.ui.derivatives.DerivativesItemClickListener;
import app.base.BaseActivity;
import app.nft.share.PosterBuyDialog;
import app.nft.share.SharePosterDialog;
import app.nft.share.ShareDialog;
import app.client.core.adapter.nft.DerivativesAdapter;
import core.framework.mvp.data.json.JsonUtils;
import app.common.lib.net.request.RequestHelper;
import core.support.text.log.StringUtils;
import app.client.core.data.json.mapper.LenientJsonMapper;
import app.main.core.network.base.ApiCallback;
import app.client.core.net.callback.nft.DerivativesRequestCallback;
import app.client.core.net.view.nft.NFTDetailView;
import app.client.core.net.view.config.ConfigurationView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTPageDerivativeByNftIdEntity;
import com.gallatix.ubanquan.network.presenter.config.ConfigurationPresenter;
import com.gallatix.ubanquan.network.presenter.nft.NFTDetailPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DerivativesActivity extends BaseActivity implements ConfigurationView, NFTDetailView, SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.activity_rlDerivativesRefresh)
    public SwipeRefreshLayout activity_rlDerivativesRefresh;
    @BindView(R.id.activity_rvDerivativesList)
    public SwipeMenuRecyclerView activity_rvDerivativesList;
    @BindView(R.id.componentNoData)
    public View componentNoData;

    public NFTDetailPresenter nftDetailPresenter;

    public String serialNum;
    /**
     * 1-based page index. onLoadMore advances it before requesting and onRefresh resets it to 1.
     */
    public int pageNum = 1;
    /**
     * Rows requested per page, sent in both the log map and the request body.
     */
    public int pageSize = 50;
    /**
     * The same list instance is handed to the adapter, so rows added here appear after
     * notifyDataSetChanged.
     */
    public List<NFTPageDerivativeByNftIdEntity> derivatives;
    public DerivativesAdapter adapter;

    public PosterBuyDialog pageHelper;
    public SharePosterDialog viewHelper;
    public ConfigurationPresenter configurationPresenter;
    public String ubqMiniShopUserName;
    public String auctionDetailType;
    public NFTPageDerivativeByNftIdEntity selectedDerivative;
    public ShareDialog placeholderHolder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_derivatives;
    }

    @Override
    public void initViews() {
        nftDetailPresenter = new NFTDetailPresenter(this);
        configurationPresenter = new ConfigurationPresenter(this, this);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvComponentActionBarTitle.setText(getString(R.string.nft_fragment_find_detail_title_derivatives));
        if (configurationPresenter != null) {
            configurationPresenter.loadConfiguration(false);
        }
        derivatives = new ArrayList<>();
        activity_rlDerivativesRefresh.setOnRefreshListener(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, serialNum stays null and no page is ever requested, because
        // loadDerivatives checks it.
        if (bundle != null) {
            serialNum = bundle.getString("serialNum");
            auctionDetailType = bundle.getString("auction_detail_activity_type");
            loadDerivatives();
        }
        // The adapter wraps the derivatives list created above; onDerivativesLoaded fills that
        // same instance in place.
        adapter = new DerivativesAdapter(derivatives, new DerivativesItemClickListener(this));
        MyLoadMoreView myLoadMoreView = new MyLoadMoreView(this);
        activity_rvDerivativesList.addFooterView(myLoadMoreView);
        activity_rvDerivativesList.setLoadMoreView(myLoadMoreView);
        activity_rvDerivativesList.setHasFixedSize(true);
        // With auto load-more on, the listener set below drives paging through onLoadMore.
        activity_rvDerivativesList.setAutoLoadMore(true);
        activity_rvDerivativesList.setLayoutManager(new LinearLayoutManager(this));
        activity_rvDerivativesList.setNestedScrollingEnabled(false);
        activity_rvDerivativesList.setLoadMoreListener(this);
        activity_rvDerivativesList.setAdapter(adapter);
    }

    /**
     * Nothing is sent unless serialNum is set and a login entity exists.
     */
    public final void loadDerivatives() {
        if (serialNum != null) {
            NFTDetailPresenter presenter = nftDetailPresenter;
            LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
            if (loginEntity != null) {
                // Plain copy of the parameters for the request log
                HashMap<String, Object> params = new HashMap<>();
                params.put("pageNum", pageNum);
                params.put("pageSize", pageSize);
                params.put("serialNum", serialNum);
                params.put("userId", loginEntity.getUserId());
                ApiCallback api = presenter.api;
                // The request body mirrors the log map. It is serialized with Gson and passed
                // through AppUtils.encrypt. The other arguments are the content type, the
                // platform, the device model, the device id and the user's token.
                HashMap<String, Object> body = new HashMap<>();
                body.put("pageNum", pageNum);
                body.put("pageSize", pageSize);
                body.put("serialNum", serialNum);
                // The login entity is read a second time to supply the body's user id and the
                // token.
                LoginEntity requestLogin = AppUtils.getLoginEntity(BaseApplication.instance);
                body.put("userId", requestLogin.getUserId());
                Observable<BaseBean<List<NFTPageDerivativeByNftIdEntity>>> observable = api.service.pageDerivativeByNftId(
                        "application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getDeviceId(BaseApplication.instance), requestLogin.getToken(),
                        AppUtils.encrypt(JsonUtils.gson.toJson(body)));
                RequestHelper helper = presenter.getRequestHelper();
                // Log text: the endpoint path followed by the JSON of params. It is handed to the
                // callback together with the presenter and the request helper.
                StringBuilder log = StringUtils.newBuilder("POST /api/opactivity/derivatives/pageDerivativeByNftId \u53c2\u6570\uff1a");
                String logMessage = StringUtils.appendJson(LenientJsonMapper.instance, params, log);
                presenter.subscribe(observable, new DerivativesRequestCallback(presenter, helper, true, "", logMessage));
            }
        }
    }

    /**
     * Merges one page into derivatives. Page 1 (pageNum <= 1) replaces the contents and any later
     * page appends. For example, after pages 1 and 2 of 50 rows each the list holds 100; a refresh
     * resets pageNum to 1, and the next result clears the list first. An empty total shows the
     * no-data view instead of the refresh layout.
     */
    @Override
    public void onDerivativesLoaded(List<NFTPageDerivativeByNftIdEntity> derivativesList, boolean hasMore) {
        if (activity_rlDerivativesRefresh != null) {
            activity_rlDerivativesRefresh.setRefreshing(false);
        }
        if (derivatives == null) {
            derivatives = new ArrayList<>();
        }
        if (pageNum <= 1) {
            derivatives.clear();
        }
        derivatives.addAll(derivativesList);
        if (derivatives.size() == 0) {
            componentNoData.setVisibility(View.VISIBLE);
            activity_rlDerivativesRefresh.setVisibility(View.GONE);
        } else {
            activity_rlDerivativesRefresh.setVisibility(View.VISIBLE);
            componentNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // Tells the list whether more pages exist. When hasMore is false, the footer then shows
        // the all-data-shown message through loadMoreError with code 0.
        activity_rvDerivativesList.loadMoreFinish(!hasMore, hasMore);
        if (!hasMore) {
            activity_rvDerivativesList.loadMoreError(0, getString(R.string.has_show_all_data));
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
    public void onError(String s) {
        dismissLoading();
        showCenterToast(s);
    }

    /**
     * Only a failed later page rolls pageNum back, e.g. from 3 to 2, so the next load-more asks
     * for page 3 again. A failed page 1 just shows the message.
     */
    @Override
    public void onError(int code, String errorCode, String message) {
        showCenterToast(message);
        if (pageNum > 1) {
            pageNum--;
            activity_rvDerivativesList.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onUserInfoLoaded(BaseBean bean) {
        ubqMiniShopUserName = bean.getUbqMiniShopUserName();
    }

    /**
     * Both the title and the back icon are bound, but only back does anything: it closes the
     * screen.
     */
    @OnClick({R.id.ivComponentActionBarBack, R.id.tvComponentActionBarTitle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
        }
    }

    /**
     * Advances before loading so the request asks for the next page.
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        loadDerivatives();
    }

    @Override
    public void releaseResources() {
        if (nftDetailPresenter != null) {
            nftDetailPresenter.detachView();
        }
        if (configurationPresenter != null) {
            configurationPresenter.detachView();
        }
    }

    /**
     * The spinner stops immediately, not when data arrives. The page-1 request that follows makes
     * onDerivativesLoaded replace the list.
     */
    @Override
    public void onRefresh() {
        if (activity_rlDerivativesRefresh != null) {
            activity_rlDerivativesRefresh.setRefreshing(false);
        }
        pageNum = 1;
        loadDerivatives();
    }
}
