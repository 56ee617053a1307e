/*
 * Shows a paged list of themes and the account's item count and total value, refilled by pulling
 * down, by scrolling to the list end and by app-wide refresh events. initData wires the list and
 * then loads the first page and the balance through two presenters, whose results return through
 * onThemesLoaded, onAccountBalanceLoaded and onError. The pageIndex field is shared by all paging
 * paths: loadFirstPage resets it, onLoadMore raises it before requesting, and onError lowers it
 * again when a later page fails. The adapter is built around the same themes list that
 * onThemesLoaded clears and appends to in place.
 */
package com.gallatix.ubanquan.activity.new_main.nfts;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.util.AppUtils;
import app.click.ClickGuard;
import app.widget.span.StyledTextSpan;
import app.nft.list.callbacks.NFTItemClickListener;
import app.nft.theme.list.NftThemeListAdapter;
import app.nft.theme.view.NFTsThemeListView;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import app.ui.action.model.AuctionIncomeInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.event.fresh_data.FreshEvent;
import com.gallatix.ubanquan.network.entity.nft.account_balance.AccountBalanceInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;
import com.gallatix.ubanquan.network.presenter.nft.account_balance.AccountBalancePresenter;
import com.gallatix.ubanquan.network.presenter.theme.NFTsThemeListPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import core.support.text.log.StringUtils;
import base.util.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NFTActivity extends BaseActivity implements
        SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        NFTsThemeListView, AccountBalanceView {
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.nftsNumber)
    public TextView nftsNumber;
    @BindView(R.id.nftsUnit)
    public TextView nftsUnit;
    @BindView(R.id.componentNoData)
    public View componentNoData;
    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;

    public NFTsThemeListPresenter themeListPresenter;
    public AccountBalancePresenter accountBalancePresenter;

    public NftThemeListAdapter adapter;
    public List<NFTsThemeEntity> themes = new ArrayList<>();
    /**
     * pageIndex starts at 1; pageSize is how many themes each request asks for.
     */
    public int pageSize = 10, pageIndex = 1;
    public Typeface dinTypeface;
    public AssetManager assetManager;
    public ClickGuard stateHolder = new ClickGuard();

    @Override
    public int getLayoutId() {
        return R.layout.activity_nfts;
    }

    @Override
    public void initViews() {
        themeListPresenter = new NFTsThemeListPresenter(this, this);
        accountBalancePresenter = new AccountBalancePresenter(this);
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        registerEventBus();
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.nfts_title);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        assetManager = getAssets();
        // Loaded before the showProduct calls at the end of initData, because their spans draw
        // with this typeface.
        dinTypeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        if (srlFresh != null) {
            srlFresh.setOnRefreshListener(this);
        }
        //加载更多View
        MyLoadMoreView loadMoreView = new MyLoadMoreView(this);
        if (smrvListView != null) {
            smrvListView.addFooterView(loadMoreView);
            smrvListView.setLoadMoreView(loadMoreView);
            smrvListView.setHasFixedSize(true);
            // With auto load-more on, reaching the footer calls onLoadMore through the listener
            // set below.
            smrvListView.setAutoLoadMore(true);
            smrvListView.setLayoutManager(new LinearLayoutManager(this));
            smrvListView.setNestedScrollingEnabled(false);
            smrvListView.setLoadMoreListener(this);
        }

        if (adapter == null) {
            // Built only once, around the themes list, and attached to the list view only here.
            adapter = new NftThemeListAdapter(themes, new NFTItemClickListener(this));
            smrvListView.setAdapter(adapter);
        }
        loadFirstPage();
        // Zero placeholders show until onAccountBalanceLoaded replaces them.
        showProductValue(0L);
        showProductCount(0L);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void releaseResources() {
        unregisterEventBus();
        if (themeListPresenter != null) {
            // Only the theme presenter is detached; the balance presenter is left as it is.
            themeListPresenter.detachView();
        }
    }

    @Override
    public void showLoading() {
        // Rather than showing a spinner, any open loading indicator is dismissed.
        dismissLoading();
    }

    @Override
    public void onError(int code, String errorCode, String message) {
        // 10000 tags the theme page request. A failed load-more goes back to the last loaded page
        // and lets the list ask for the same page again when it reaches the end.
        if (code == 10000 && pageIndex > 1) {
            pageIndex--;
            if (smrvListView != null) {
                smrvListView.loadMoreError(code, message);
            }
        }
        // Every error, whatever its code, is also shown as a toast.
        showCenterToast(message);
    }

    public void loadFirstPage() {
        // Resetting to 1 makes onThemesLoaded clear the old list before adding the reply.
        pageIndex = 1;
        if (themeListPresenter != null) {
            themeListPresenter.loadNFTsThemePage(pageSize, pageIndex, true);
        }
        if (accountBalancePresenter != null) {
            // The balance is reloaded with every first-page load, including pull-to-refresh and
            // refresh events.
            accountBalancePresenter.loadAccountBalance(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the reply is appended, for example going from 1 to 2;
        // onError steps it back if the request fails.
        pageIndex++;
        if (themeListPresenter != null) {
            themeListPresenter.loadNFTsThemePage(pageSize, pageIndex, true);
        }
    }

    @Override
    public void onRefresh() {
        if (srlFresh != null) {
            // The spinner is hidden right away; onThemesLoaded hides it again when data arrives.
            srlFresh.setRefreshing(false);
        }
        loadFirstPage();
    }

    @Override
    public void onThemesLoaded(List<NFTsThemeEntity> themes, int pageIndex, boolean hasMore, long pageSize) {
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        if (this.themes == null) {
            this.themes = new ArrayList<>();
        }
        // Chooses between clearing and appending from the field, not from the pageIndex argument:
        // a reply while the field is 1 replaces the list, and later pages add to it.
        if (this.pageIndex <= 1) {
            this.themes.clear();
        }
        this.themes.addAll(themes);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Ends the load-more state; when nothing more is left, the footer then shows the
        // all-loaded message through loadMoreError with code 0.
        smrvListView.loadMoreFinish(!hasMore, hasMore);
        if (!hasMore) {
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
        }
        //判断是否有数据显示空缺图----------------------------------
        boolean nodata = this.themes == null || this.themes.size() <= 0;
        // The list and the empty-state view swap visibility, so exactly one of them shows.
        smrvListView.setVisibility(nodata ? View.GONE : View.VISIBLE);
        componentNoData.setVisibility(nodata ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAccountBalanceLoaded(AccountBalanceInfoEntity balance) {
        long balance_product_count = 0, balance_product_value = 0;
        // A null balance or a null wallet leaves both numbers at 0.
        if (balance != null && balance.getChainWalletVO() != null) {
            balance_product_count = balance.getChainWalletVO().getProductCount();
            balance_product_value = balance.getChainWalletVO().getProductCountValue();
        }
        showProductCount(balance_product_count);
        showProductValue(balance_product_value);
    }


    @OnClick({R.id.ivComponentActionBarBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(FreshEvent event) {
        if (event != null) {
            // Only refresh events flagged 10004 reload the list; other flags are ignored.
            if (10004 == event.getEvent_flag()) {
                Logger.d("\u6536\u5230\u4e00\u4e2a\u5237\u65b0\u4e8b\u4ef6\u901a\u77e5----nfts_list");
                loadFirstPage();

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo freshEvent) {
        // An event whose text matches this marker closes the screen.
        if (freshEvent.text.equals("NFTListActivity")) {
            finish();
        }
    }

    @Override
    public void onMessage(String msg) {
        showLoading(msg);
    }


    /**
     * Draws the count in large digits followed by a one-character unit suffix in small type: for
     * 25 the text is three characters, with 0 to 2 at 30 dp and 2 to 3 at 12 dp.
     */
    public final void showProductCount(long balance_product_count) {
        if (nftsNumber != null) {
            String countStr = String.valueOf(balance_product_count);
            int countStrLength = countStr.length();
            SpannableString countSpan = new SpannableString(String.format(Locale.CHINA, "%s\u4e2a", countStr));
            StyledTextSpan totalCountSpan = new StyledTextSpan(getApplicationContext(), R.color.white,
                    false, false, AppUtils.dpToPx(getApplicationContext(), 30),
                    dinTypeface, null);
            countSpan.setSpan(totalCountSpan,
                    0, countStrLength, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            StyledTextSpan totalUnitSpan = new StyledTextSpan(getApplicationContext(), R.color.white,
                    false, false, AppUtils.dpToPx(getApplicationContext(), 12),
                    dinTypeface, null);
            countSpan.setSpan(totalUnitSpan,
                    countStrLength, countSpan.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            nftsNumber.setText(countSpan);
        }
    }

    public final void showProductValue(long balance_product_value) {
        if (nftsUnit != null) {
            // The value arrives in hundredths, so 12345 becomes 123.45.
            double value = balance_product_value / 100.0;
            // Locale.CHINA keeps a dot as the decimal separator, and %.2f always ends with the
            // point and two digits, so the last three characters are the fraction that the span
            // ranges below rely on.
            SpannableString unitSpan = new SpannableString(String.format(Locale.CHINA, "\u00a5%.2f", value));
            StyledTextSpan totalCountSpan = new StyledTextSpan(getApplicationContext(), R.color.white,
                    false, false, AppUtils.dpToPx(getApplicationContext(), 14),
                    dinTypeface, null);
            unitSpan.setSpan(totalCountSpan,
                    0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            StyledTextSpan totalUnitSpan = new StyledTextSpan(getApplicationContext(), R.color.white,
                    false, false, AppUtils.dpToPx(getApplicationContext(), 30),
                    dinTypeface, null);
            // For 12345 the text has 7 characters: the symbol at index 0 is 14 dp, digits 1 to 4
            // are 30 dp, and the final .45 is 14 dp.
            unitSpan.setSpan(totalUnitSpan,
                    1, unitSpan.length() - 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            StyledTextSpan totalCountSpan1 = new StyledTextSpan(getApplicationContext(), R.color.white,
                    false, false, AppUtils.dpToPx(getApplicationContext(), 14),
                    dinTypeface, null);
            unitSpan.setSpan(totalCountSpan1,
                    unitSpan.length() - 3, unitSpan.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            nftsUnit.setText(unitSpan);
        }
    }

    @Override
    public void onActivityResult(int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10021:
                if (Activity.RESULT_OK == resultCode) {
                    // Passes success back to the screen that opened this one, then reloads this
                    // list and asks other screens to refresh through flags 10001 and 10005.
                    setResult(Activity.RESULT_OK);
                    //刷新数据
                    loadFirstPage();
                    EventBus.getDefault().post(new FreshEvent(10001));
                    StringUtils.postEvent(10005, EventBus.getDefault());
                }
                break;
        }
    }
}
