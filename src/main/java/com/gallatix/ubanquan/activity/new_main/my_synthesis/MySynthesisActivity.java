/*
 * Shows the user's synthesis entries as a paged list, loaded through TelvedexListPresenter in
 * pages of pageSize. onStart and pull-to-refresh reset to page 1 and clear the list, load-more
 * advances the page, and the presenter answers through onDataLoaded or onError. onDataLoaded
 * replaces the rows on page 1 and appends them otherwise, and onError steps the page back after a
 * failed load-more. Tapping an entry that has a set number opens BlindBoxSynthesisActivity. The
 * help icon opens a web popup, and a BlindBoxSynthesisProgressFragment posted on EventBus closes
 * the screen with result 10032.
 */
package com.gallatix.ubanquan.activity.new_main.my_synthesis;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;
import app.dialog.webpopup.WebPopupDialog;
import app.client.ui.adapter.ItemClickCallback;
import app.nft.mysynthesis.TelvedexAdapter;
import app.main.core.mvp.view.synthesis.SynthesisListView;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.fragment.blind_box.BlindBoxSynthesisProgressFragment;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexListDataEntity;
import com.gallatix.ubanquan.network.presenter.my_synthesis.TelvedexListPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的合成
 */
public class MySynthesisActivity extends BaseActivity implements SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener,  SynthesisListView {

    // 标题
    @BindView(R.id.my_synthesis_title)
    public TextView my_synthesis_title;

    /**
     * Created lazily by refreshAdapter; while it is null, the list has not been configured yet.
     */
    public TelvedexAdapter adapter;
    /**
     * Created in initData and handed to the adapter once. Clearing and appending happen on this
     * same list so the adapter sees every change.
     */
    public List<TelvedexListDataEntity> entities;

    /**
     * Set in initPresenter. onStart calls it without a null check.
     */
    public TelvedexListPresenter presenter;

    // 页码
    public int pageIndex = 1;
    // 每页的数量
    public int pageSize = 10;
    /**
     * Passed to every loadList call. Nothing in this class updates it from hasNextPage.
     */
    public boolean hasMore = true;

    @BindView(R.id.activity_ivMySynthesisHelp)
    public ImageView activityIvMySynthesisHelp;


    /**
     * Non-null only while the help popup is open; onDismiss sets it back to null.
     */
    public WebPopupDialog helpDialog;


    // 下拉刷新
    @BindView(R.id.activity_srlMySynthesisFresh)
    public VerticalSwipeRefreshLayout activitySrlMySynthesisFresh;

    // 列表数据
    @BindView(R.id.activity_smrMySynthesisListView)
    public SwipeMenuRecyclerView activitySmrMySynthesisListView;



    @OnClick({R.id.activity_llMySynthesisFinish, R.id.activity_ivMySynthesisHelp})
   public void onClick(View v){
        switch(v.getId()){
            case R.id.activity_llMySynthesisFinish: {// 销毁
                finish();
                break;
            }
            case R.id.activity_ivMySynthesisHelp: {// 合成帮助
                // Appends the fixed copywriting path and query to the H5 base URL returned for the
                // application context.
                String url = String.format("%s/native/copyWriting?str=synthesisHelp", AppUtils.getH5BaseUrl(getApplicationContext()));
                helpDialog = new WebPopupDialog();
                helpDialog.url = url;
                // The title is set in onShow because titleText can be null before the dialog's
                // view exists. Both null checks guard that case.
                helpDialog.showPopup(this, new DialogManager() {
                    @Override
                    public void onShow() {
                        if (helpDialog != null) {
                            String title = getString(R.string.mysynthesis_use_help_tiitle);
                            if (helpDialog.titleText != null) {
                                helpDialog.titleText.setText(title);
                            }
                        }
                    }
                }, new Callback() {
                    @Override
                    public void onDismiss() {
                        if (helpDialog != null) {
                            helpDialog = null;
                        }
                    }
                });
                // The dialog is shown through the support fragment manager under this fixed tag.
                helpDialog.show(getSupportFragmentManager(), "activity_clPurchaseNotes");
                break;
            }
        }
    }

    /**
     * Advances the page before requesting it. If loadList throws, the exception is printed and the
     * page index stays advanced.
     */
    @Override
    public void onLoadMore() {
        try {
            pageIndex += 1;
            presenter.loadList(pageIndex, pageSize, hasMore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
    }

    /**
     * Undoes initPresenter and registerEventBus: it detaches the presenter and unregisters this
     * subscriber.
     */
    @Override
    public void releaseResources() {
        if (null != presenter) {
            presenter.detachView();
        }
        unregisterEventBus();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must exist before the first refreshAdapter call, which passes this list to the new
        // adapter.
        entities = new ArrayList<>();
        activitySrlMySynthesisFresh.setOnRefreshListener(this);
        if (my_synthesis_title != null) {
            my_synthesis_title.setText(R.string.my_synthesis_title);
            my_synthesis_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            my_synthesis_title.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_synthesis;
    }

    @Override
    public void initPresenter() {
        presenter = new TelvedexListPresenter(this);
    }

    @Override
    public void onMessage(String message) {
        showLoading(message);
    }

    /**
     * Example: page 1 with 10 entries leaves 10 rows, and page 2 with 4 entries brings the list to
     * 14. totalSize and currentTimeMillis are not read here.
     */
    @Override
    public void onDataLoaded(List<TelvedexListDataEntity> entityList,int totalSize, boolean hasNextPage, long currentTimeMillis) {
        try {
            if (pageIndex == 1) {
                entities.clear();
            }
            stopRefreshing();
            entities.addAll(entityList);
            refreshAdapter();
            try {
                // With no next page, the list reports the data as finished. The footer then shows
                // the has_show_all_data text through loadMoreError with code 0.
                activitySmrMySynthesisListView.loadMoreFinish(!hasNextPage, hasNextPage);
                if (!hasNextPage) {
                    activitySmrMySynthesisListView.loadMoreError(0, getString(R.string.has_show_all_data));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int code, String errorCode, String message) {
        // A failed load-more goes back to the last loaded page and lets the list ask for the
        // same page again when it reaches the end.
        if (pageIndex > 1) {
            pageIndex -= 1;
            if (activitySmrMySynthesisListView != null) {
                activitySmrMySynthesisListView.loadMoreError(code, message);
            }
        }
        // Runs for every error, including a failed page 1, which keeps its page index.
        stopRefreshing();
        showCenterToast(message);
    }

    /**
     * The null check covers calls that arrive after the layout has been unbound. Any exception is
     * only printed.
     */
    public final void stopRefreshing() {
        try {
            if (activitySrlMySynthesisFresh != null) {
                activitySrlMySynthesisFresh.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call builds the adapter and configures the list once: footer, layout manager, auto
     * load-more and listener. Later calls only notify, so the footer is never added twice.
     */
    public final void refreshAdapter() {
        try {
            if (adapter == null) {
                adapter = new TelvedexAdapter(entities, new ItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object, int position, int type, View view) {
                        // Assumes the adapter always passes a TelvedexListDataEntity. Any other
                        // object type would throw ClassCastException.
                        TelvedexListDataEntity temp = (TelvedexListDataEntity)object;
                        // Entries without a set number ignore the tap.
                        if (temp.getSetNo() != null){
                            Bundle bundle = new Bundle();
                            bundle.putString("data", temp.getSetNo());
                            bundle.putString("topicName", temp.getName());
                            navigate(bundle, BlindBoxSynthesisActivity.class, -1);
                        }
                    }
                });
                final MyLoadMoreView loadMoreView = new MyLoadMoreView(this);
                activitySmrMySynthesisListView.addFooterView(loadMoreView);
                activitySmrMySynthesisListView.setLoadMoreView(loadMoreView);
                activitySmrMySynthesisListView.setHasFixedSize(true);
                activitySmrMySynthesisListView.setAutoLoadMore(true);
                activitySmrMySynthesisListView.setLayoutManager(new LinearLayoutManager(this));
                activitySmrMySynthesisListView.setNestedScrollingEnabled(false);
                activitySmrMySynthesisListView.setLoadMoreListener(this);
                activitySmrMySynthesisListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Any posted BlindBoxSynthesisProgressFragment instance ends this screen with result 10032,
     * whatever the instance holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLoginEvent(BlindBoxSynthesisProgressFragment orderContentViewModel) {
        try {
            setResult(10032);
            // 结束本页面
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Old rows disappear at once because the list is cleared and notified before the request. The
     * spinner is stopped right after the request is sent, and onDataLoaded or onError stop it
     * again.
     */
    @Override
    public void onRefresh() {
        try {
            pageIndex = 1;
            if(entities!=null)
            entities.clear();
            refreshAdapter();
            presenter.loadList(pageIndex, pageSize, hasMore);
            stopRefreshing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs each time the screen becomes visible, for example on return from
     * BlindBoxSynthesisActivity, and always reloads from page 1. Unlike onRefresh, it is not
     * wrapped in try, so a null presenter would throw here.
     */
    @Override
    public void onStart() {
        super.onStart();
        pageIndex = 1;
        if(entities!=null)
            entities.clear();
        refreshAdapter();
        presenter.loadList(pageIndex, pageSize, hasMore);
        stopRefreshing();
    }

    /**
     * Only dismisses the loading indicator that onMessage showed; it does not request data again.
     */
    @Override
    public void onRetry() {
        dismissLoading();
    }

    @Override
    public void registerEventBus() {
        subscribeEventBus();
    }
}
