/*
 * Shows a paged list of NFT assets for the theme passed in the launching intent, fetched by an
 * asset presenter and drawn by an adapter inside a swipe-refresh, load-more list. Pull-to-refresh,
 * sell and unsell success, an OK result from the auction detail screen and a refresh bus event all
 * restart from page one through loadFirstPage. Reaching the list end bumps the page and fetches
 * the next one, and onError rolls the page back if that fetch fails. While any loaded asset is
 * auctioning, a main-thread handler ticks once a second, advancing a server-seeded clock and
 * pushing it into the adapter.
 */
package com.gallatix.ubanquan.activity.new_main.nfts;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;
import app.nft.list.callbacks.NFTMenuClickListener;
import app.nft.list.callbacks.HintTitleUpdater;
import app.nft.list.callbacks.ClearHintRef;
import app.ui.action.model.AuctionIncomeInfo;
import app.ui.nft.NftAdapter;
import app.base.BaseActivity;
import app.ui.audio.MusicPlayerDialog;
import app.dialog.hint.HintOneButtonDialog;
import app.dialog.webpopup.WebPopupDialog;
import app.nft.sell.SellDialog;
import app.nft.options.OptionsDialog;
import app.dialog.ActionCallback;
import app.main.core.mvp.view.nft.asset.NFTAssetView;
import app.main.core.mvp.view.nft.NFTAuctionView;
import app.click.ClickGuard;
import lib.dialog.listener.Callback;
import base.util.log.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.download.service.DownloadFileService;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.local_bean.event.fresh_data.FreshEvent;
import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;
import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;
import com.gallatix.ubanquan.network.presenter.nft.NFTAuctionPresenter;
import com.gallatix.ubanquan.network.presenter.nft.nfts.NFTAssetPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own load-more and refresh listener and the view for both presenters, so
 * presenter callbacks land directly in the methods below.
 */
public class NFTListActivity extends BaseActivity implements SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener, NFTAssetView, NFTAuctionView {
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.componentNoData)
    public View componentNoData;
    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;

    public NftAdapter nftAdapter;
    public NFTAssetListEntity selectedAsset;
    public OptionsDialog.OptionType optionType;
    public String auctionNo;
    public String label;
    public MusicPlayerDialog musicPlayerDialog;
    public WebPopupDialog purchaseNotesDialog;
    public SellDialog sellDialog;
    public HintOneButtonDialog unsellDialog;
    public OptionsDialog optionsDialog;
    public NFTAssetPresenter assetPresenter;
    public NFTsThemeEntity themeEntity;
    public NFTAssetListEntity assetEntity;
    public NFTAuctionPresenter auctionPresenter;
    public ClickGuard clickGuard = new ClickGuard();
    public List<NFTAssetListEntity> assets = new ArrayList<>();
    /**
     * page is 1-based and is sent with pageSize 10 on every request.
     */
    public int pageSize = 10, page = 1;
    /**
     * Clock value seeded from the server time of the latest load and raised by 1000 per tick; at 0
     * or below, onAssetsLoaded does not start the countdown.
     */
    public long countdownMillis = 0;
    public DownloadFileService.DownloadBinder downloadBinder;
    public ServiceConnection serviceConnection;
    public HintOneButtonDialog hintDialog;
    /**
     * True only while a next-page request is outstanding, which lets onError tell a failed next
     * page from other failures.
     */
    public boolean loadingMore = false;

    /**
     * Every message, whatever its code, runs one tick; startCountdown posts the next message, so
     * ticks continue until the callbacks are removed.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            tick(NFTListActivity.this);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_nfts_list;
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initViews() {
        assetPresenter = new NFTAssetPresenter(this, this);
        auctionPresenter = new NFTAuctionPresenter(this);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        if (auctionPresenter != null) {
            auctionPresenter.detachView();
        }
        if (assetPresenter != null) {
            assetPresenter.detachView();
        }
        // Stops the tick chain so no further messages reach this activity after release.
        removeHandlerCallbacks(handler);
        // 释放下载 Service
        final Intent intent = new Intent(getApplicationContext(), DownloadFileService.class);
        // With a live binding, unbinding is done; without one, the service is stopped directly.
        if (null != serviceConnection) {
            unbindService(serviceConnection);
            serviceConnection = null;
        } else {
            stopService(intent);
        }
    }

    public static void tick(NFTListActivity activity) {
        activity.startCountdown();
    }

    /**
     * Pending messages are removed first, so calls from onAssetsLoaded and from the handler never
     * run two one-second chains side by side. The adapter gets the current value before it is
     * raised, so it sees nowTime first and nowTime + 1000 on the next tick.
     */
    public final void startCountdown() {
        // 避免重复执行 handler.postDelayed
        removeHandlerCallbacks(handler);

        if (nftAdapter != null) {
            nftAdapter.updateNowBid(countdownMillis);
        }

        // Overflow guard: at Long.MAX_VALUE - 500, adding 1000 would wrap negative, so the clock
        // is clamped to the maximum, pushed once more and no further tick is posted.
        if (countdownMillis > Long.MAX_VALUE - 1000) {
            countdownMillis = Long.MAX_VALUE;

            // 更新item的计时
            if (nftAdapter != null) {
                nftAdapter.updateNowBid(countdownMillis);
            }

        } else {
            countdownMillis += 1000;

            if (handler != null) {
                // The message code 1000 is only a marker; the 1000 ms delay gives one tick per
                // second.
                handler.sendEmptyMessageDelayed(1000, 1000);
            }
        }
    }

    public final void showSaleHintDialog() {
        // Only one hint dialog exists at a time; the dismiss callback clears the reference so a
        // later call can build a new one.
        if (hintDialog == null) {
            hintDialog = new HintOneButtonDialog();
            hintDialog.buildConfig(getApplicationContext(), null, new Callback() {
                @Override
                public void onDismiss() {
                    if (hintDialog != null) {
                        hintDialog = null;
                    }
                }
            });
            hintDialog.title = getString(R.string.dialog_nft_action_hint_sale_title);
            hintDialog.message = getString(R.string.dialog_nft_action_hint_sale_content);
            hintDialog.confirmText = getString(R.string.dialog_nft_action_hint_sale_confirm);
            hintDialog.confirmColor = getResources().getColor(R.color.color_847cff);
            hintDialog.callback = new ActionCallback() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            };
            hintDialog.show(getSupportFragmentManager(), "nfts_download_hint");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo auctionIncomeInfo) {
        // Closes this screen when a posted AuctionIncomeInfo carries this class's simple name as
        // its text.
        if (auctionIncomeInfo.text.equals(NFTListActivity.class.getSimpleName())) {
            finish();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so onAssetsLoaded sees page > 1 and appends
        // instead of replacing.
        page += 1;
        loadingMore = true;
        if (assetPresenter != null) {
            assetPresenter.fetchAssets(pageSize, page, false, themeEntity != null ? themeEntity.getThemeKey() : "", true);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once; the reload then goes through loadFirstPage.
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        loadFirstPage();
    }

    @Override
    public void onAssetsLoaded(List<NFTAssetListEntity> data, boolean hasMore, long nowTime) {
        // Each response resets the clock to the server time, replacing whatever the ticks had
        // advanced it to.
        countdownMillis = nowTime;
        loadingMore = false;

        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }

        if (assets == null) {
            assets = new ArrayList<>();
        }

        // Page 1 replaces the list and later pages append; a refresh after three pages clears 30
        // rows and then adds the first 10.
        if (page <= 1) {
            assets.clear();
        }

        assets.addAll(data);

        boolean hasAuctioning = false;
        for (NFTAssetListEntity asset : assets) {
            if (asset != null && ProductStatusEnum.AUCTIONING.getName().equals(asset.getStatus())) {
                hasAuctioning = true;
                break;
            }
        }

        // update start time
        if (nftAdapter.auctioningProvider != null) {
            // Auctioning rows get the same server time as their start, matching the clock reset
            // above.
            nftAdapter.auctioningProvider.startTime = nowTime;
        }

        nftAdapter.notifyDataSetChanged();

        // The countdown runs only when an auctioning asset exists and the clock is positive;
        // otherwise any running tick chain is stopped.
        if (hasAuctioning) {
            if (countdownMillis > 0) {
                startCountdown();
            }
        } else {
            removeHandlerCallbacks(handler);
        }

        // Without more pages the load-more footer is closed and shows the all-data-shown text.
        smrvListView.loadMoreFinish(!hasMore, hasMore);
        if (!hasMore) {
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
        }
        final boolean hasData = assets != null && assets.size() > 0;
        smrvListView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        // An empty list hides the list view and shows the no-data view in its place.
        componentNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onShowLoading(String msg) {
        showLoading(msg);
    }

    @Override
    public void onDismissLoading() {
        dismissLoading();
    }

    @Override
    public void onError(int code, String errorCode, String errMsg) {
        // Only next-page failures touch the page counter: a failed page 3 puts page back to 2, so
        // the next onLoadMore raises it to 3 again.
        if (loadingMore) {
            loadingMore = false;
            if (page > 1) {
                page -= 1;
            }
            // Lets the list ask for the same page again when it reaches the end.
            if (smrvListView != null) {
                smrvListView.loadMoreError(code, errMsg);
            }
        }
        // The error message is toasted for every failure, paged or not.
        showCenterToast(errMsg);
    }

    @Override
    public void onSellSuccess(String auctionId) {
        showCenterToast(getString(R.string.sell_success));
        setResult(RESULT_OK);
        loadFirstPage();

        // navi to detail
        final Bundle bundle = new Bundle();
        bundle.putString("id", auctionId);
        bundle.putString("auction_detail_activity_type", NFTListActivity.class.getSimpleName());
        navigate(bundle, AuctionDetailNewActivity.class, 10021);
    }

    @Override
    public void onUnsellSuccess(String assetId) {
        showCenterToast(getString(R.string.unsell_success));
        loadFirstPage();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        registerEventBus();
        // get bundle data
        themeEntity = (NFTsThemeEntity) getIntent().getSerializableExtra("bean");
        // finish() does not end this method, so the setup below still runs, which is why
        // themeEntity is null-checked again further down.
        if (themeEntity == null || TextUtils.isEmpty(themeEntity.getThemeKey())) {
            finish();
        }
        // set title data
        if (tvComponentActionBarTitle != null) {
            // The title falls back to the default NFT title when the theme name is missing.
            tvComponentActionBarTitle.setText((themeEntity != null && !TextUtils.isEmpty(themeEntity.getThemeName())) ? themeEntity.getThemeName() : getString(R.string.nfts_title));
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        // setup SwipeRefreshLayout
        if (srlFresh != null) {
            srlFresh.setOnRefreshListener(this);
        }
        // setup SwipeMenuRecyclerView
        final MyLoadMoreView loadMoreView = new MyLoadMoreView(this);
        if (smrvListView != null) {
            smrvListView.addFooterView(loadMoreView);
            smrvListView.setLoadMoreView(loadMoreView);
            smrvListView.setHasFixedSize(true);
            smrvListView.setAutoLoadMore(true);
            smrvListView.setLayoutManager(new LinearLayoutManager(this));
            smrvListView.setNestedScrollingEnabled(false);
            smrvListView.setLoadMoreListener(this);
        }
        // setup adapter
        if (nftAdapter == null) {
            // The adapter is created once, over the assets list, with a menu click listener built
            // around this activity.
            nftAdapter = new NftAdapter(assets, new NFTMenuClickListener(this));
            smrvListView.setAdapter(nftAdapter);
        }
        // fetch data
        loadFirstPage();
    }

    @OnClick({R.id.ivComponentActionBarBack})
    public void onViewClicked(View view) {
        int vid = view.getId();
        if (vid == R.id.ivComponentActionBarBack) {
            finish();
        }
    }

    public static void showPurchaseNotes(NFTListActivity activity) {
        activity.purchaseNotesDialog = new WebPopupDialog();
        // The page URL is the app's H5 base URL plus a fixed path whose query selects the terms
        // copy.
        final String url = String.format("%s/native/copyWriting?str=nftTermsService", AppUtils.getH5BaseUrl(BaseApplication.instance));
        activity.purchaseNotesDialog.url = url;
        activity.purchaseNotesDialog.showPopup(activity, new HintTitleUpdater(activity), new ClearHintRef(activity));
        activity.purchaseNotesDialog.show(activity.getSupportFragmentManager(), "activity_clPurchaseNotes");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the detail screen opened in onSellSuccess gets here; it passes OK
        // on to this screen's caller, reloads, and posts refresh flags 10001 and 10005 for other
        // screens.
        if (requestCode == 10021 && resultCode == RESULT_OK) {
            // setResultOK
            setResult(RESULT_OK);
            // loadFirstPage
            loadFirstPage();
            // notify other pages to refresh
            EventBus.getDefault().post(new FreshEvent(10001));
            EventBus.getDefault().post(new FreshEvent(10005));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(FreshEvent event) {
        if (event == null) return;
        // Only flag 10004 reloads this list; other flags are ignored.
        if (10004 == event.getEvent_flag()) {
            Logger.d("收到一个刷新事件通知----nfts_list");
            loadFirstPage();
        }
    }

    /**
     * loadingMore is cleared so a failure of this first-page request does not roll the page
     * counter back.
     */
    public void loadFirstPage() {
        page = 1;
        loadingMore = false;
        if (assetPresenter != null) {
            assetPresenter.fetchAssets(pageSize, page, false, themeEntity != null ? themeEntity.getThemeKey() : "", true);
        }
    }
}
