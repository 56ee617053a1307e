/*
 * Shows a paged, filterable list of account transactions grouped by month, with two dropdown
 * filter tabs and a month picker. Tab clicks post message codes to a main-thread handler, which
 * opens and closes the popups, tracks which one is open, and posts code 104 to recolor the tab
 * icons and texts. loadTransactionList sends the current page, the page size and any filters that
 * are not at their defaults as a JSON body. onTransactionListLoaded flattens each returned month
 * group into a header row plus item rows in entries and refreshes the adapter. Swipe refresh
 * resets the filters and reloads page 1, while load-more advances pageNum and steps it back when a
 * later page fails.
 */
package com.gallatix.ubanquan.activity.mine.transaction;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.trade.list.PayTypePopupDismissListener;
import app.trade.list.PayTypeSelectListener;
import app.trade.list.PaymentDateSelectListener;
import app.trade.list.TradeFilterResetCallback;
import app.trade.list.TradeTypePopupDismissListener;
import app.trade.list.TradeTypeSelectListener;
import app.trade.list.TransactionItemClickListener;
import app.ui.transaction.TransactionAdapter;
import app.base.BaseActivity;
import app.main.core.network.base.ApiCallback;
import app.client.module.network.observer.transaction.TransactionListObserver;
import app.client.module.network.view.transaction.ResultListener;
import app.client.module.popup.PayTypePopupWindow;
import app.client.module.popup.TradeTypePopupWindow;
import app.client.ui.widget.month.MonthPickerDialog;
import app.client.module.widget.picker.config.MonthPickerConfig;
import app.client.module.widget.picker.data.PickerMode;
import app.client.module.widget.picker.data.PickerTime;
import app.core.common.util.CommonUtils;
import app.common.lib.net.request.RequestHelper;
import app.framework.core.display.metrics.density.DensityUtils;
import app.date.DateFormatUtil;
import core.framework.mvp.data.json.JsonUtils;
import core.support.text.log.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.trade.PayTypeForListEnum;
import com.gallatix.ubanquan.local_bean.enums.trade.TradeTypeForListEnum;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.transaction.TransactionNewListEntity;
import com.gallatix.ubanquan.network.entity.transaction.TransactionResultListEntity;
import com.gallatix.ubanquan.network.presenter.transaction.TransactionPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 交易列表
 */
public class TradeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ResultListener, SwipeMenuRecyclerView.LoadMoreListener {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    @BindView(R.id.componentNoData)
    public View componentNoData;

    @BindView(R.id.conditionLlSelectValue)
    public LinearLayout conditionLlSelectValue;

    /**
     * Month filter row: updateEmptyState shows it only while the empty view is shown, and clicking
     * it posts code 100 to open the month picker.
     */
    @BindView(R.id.conditionVPayTimeLayouts)
    public ConstraintLayout conditionVPayTimeLayout;

    /**
     * 下拉刷新
     */
    @BindView(R.id.srlFresh)
    public VerticalSwipeRefreshLayout srlFresh;

    @BindView(R.id.smrvListView)
    public SwipeMenuRecyclerView smrvListView;

    /**
     * 备选值读取
     */
    @BindView(R.id.conditionVPayTypeValue)
    public TextView conditionVPayTypeValue;
    @BindView(R.id.conditionVTradeTypeValue)
    public TextView conditionVTradeTypeValue;

    /**
     * 备选图标
     */
    @BindView(R.id.conditionVPayTypeIcon)
    public ImageView conditionVPayTypeIcon;
    @BindView(R.id.conditionVTradeTypeIcon)
    public ImageView conditionVTradeTypeIcon;

    /**
     * 筛选弹窗
     */
    public PayTypePopupWindow payTypePopup;
    /**
     * Each popup field stays non-null while its popup is held, and the show methods build a popup
     * only when the field is null. A handler case must null the field before that dropdown can be
     * rebuilt.
     */
    public TradeTypePopupWindow tradeTypePopup;
    /**
     * Held month picker: showTimePicker builds and shows a dialog only while this is null.
     */
    public MonthPickerDialog timePicker;
    /**
     * Set to true by both show methods when a popup is created; onViewClicked reads it.
     */
    public boolean popupShowing = false;
    /**
     * Toggle flags for the two dropdowns. Handler cases 101, 102 and 103 set them so that a second
     * click on the same tab closes its popup, and after any of those cases at most one flag is
     * true.
     */
    public boolean payTypeExpanded = false;
    public boolean tradeTypeExpanded = false;

    /**
     * 月份选择
     */
    @BindView(R.id.conditionVPayTime)
    public TextView conditionVPayTime;
    /**
     * End-of-range filter in milliseconds. 0 means no filter, because getEndTime turns it into
     * null and the endTime key is then left out of the request.
     */
    public long endTime = 0;

    /**
     * 蒙版
     */
    @BindView(R.id.vMainTabDiv3)
    public View vMainTabDiv3;

    /**
     * Page index starting at 1. onLoadMore raises it before requesting, onRequestFailed lowers it
     * after a failed later page, and at 1 onTransactionListLoaded replaces the list instead of
     * appending to it.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    /**
     * 交易列表
     */
    public TransactionAdapter adapter;

    public TransactionPresenter presenter;

    /**
     * Main-looper handler that runs every filter UI action on the UI thread, one message code per
     * action. Codes 100 to 103 call sendTabIndex, which posts 104, so tab highlighting changes on
     * a later pass after the current case has finished.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // Code 104 carries the tab index in obj. 0 raises the conditionVPayType icon and
                // colors its text, 1 does the same for conditionVTradeType, and any other value
                // resets both tabs.
                case 104:
                    int state = (int) msg.obj;
                    if (conditionVPayTypeIcon != null) {
                        conditionVPayTypeIcon.setImageResource(state == 0 ? R.drawable.icon_buy_info_sangle_up : R.drawable.icon_buy_info_sangle);
                    }
                    if (conditionVTradeTypeIcon != null) {
                        conditionVTradeTypeIcon.setImageResource(state == 1 ? R.drawable.icon_buy_info_sangle_up : R.drawable.icon_buy_info_sangle);
                    }

                    setTabTextColor(TradeListActivity.this, conditionVPayTypeValue, state == 0);
                    setTabTextColor(TradeListActivity.this, conditionVTradeTypeValue, state == 1);
                    break;

                // Code 100: dismiss both dropdowns, clear the highlight with index 2 (it matches
                // neither tab), then open the month picker if none is held. The toggle flags are
                // left as they are.
                case 100:
                    dismissPopups();
                    sendTabIndex(TradeListActivity.this, 2);
                    showTimePicker(TradeListActivity.this);
                    break;

                // Code 101: dismiss and drop both popups, clear the highlight and reset both
                // toggle flags, so the next tab click opens its popup instead of closing it.
                case 101:
                    if (payTypePopup != null) {
                        payTypePopup.dismiss();
                        payTypePopup = null;
                    }
                    if (tradeTypePopup != null) {
                        tradeTypePopup.dismiss();
                        tradeTypePopup = null;
                    }
                    sendTabIndex(TradeListActivity.this, -1);

                    payTypeExpanded = false;
                    tradeTypeExpanded = false;
                    break;

                case 102:
                    // Code 102 toggles the pay-type dropdown. A held pay-type popup is dismissed
                    // and dropped first so that showPayTypePopup can build a fresh one.
                    // dismissPopups also dismisses the trade-type popup but keeps its reference.
                    if (payTypePopup != null) {
                        dismissPopups();
                        payTypePopup = null;
                    }
                    // If the dropdown was closed before this click, open it, mark the other one
                    // closed and highlight index 1. If it was open, this click closes it and
                    // clears the highlight.
                    if (!payTypeExpanded) {
                        payTypeExpanded = true;
                        tradeTypeExpanded = false;

                        sendTabIndex(TradeListActivity.this, 1);
                        showPayTypePopup();
                    } else {
                        payTypeExpanded = false;
                        tradeTypeExpanded = false;

                        sendTabIndex(TradeListActivity.this, -1);
                        dismissPopups();
                        payTypePopup = null;
                    }
                    break;

                // Code 103 mirrors 102 for the trade-type dropdown, highlighting index 0 when it
                // opens.
                case 103:
                    if (tradeTypePopup != null) {
                        dismissPopups();
                        tradeTypePopup = null;
                    }
                    if (!tradeTypeExpanded) {
                        tradeTypeExpanded = true;
                        payTypeExpanded = false;

                        sendTabIndex(TradeListActivity.this, 0);
                        showTradeTypePopup();
                    } else {
                        tradeTypeExpanded = false;
                        payTypeExpanded = false;

                        sendTabIndex(TradeListActivity.this, -1);
                        dismissPopups();
                        tradeTypePopup = null;
                    }
                    break;
            }
        }
    };

    /**
     * ALL means no filter: getStatus maps it to null, so no key is sent for it.
     */
    public PayTypeForListEnum selectedPayType = PayTypeForListEnum.ALL;
    public TradeTypeForListEnum selectedTradeType = TradeTypeForListEnum.ALL;

    // 记录最近一次加载数据中首个分组的月份
    public long earliestMonthTime = -1;

    // 列表内值
    public List<TransactionNewListEntity> entries = new ArrayList<>();

    // 展示选中类型
    public static void sendTabIndex(TradeListActivity activity, int index) {
        // Posted rather than applied directly, so the icon and color change runs after the
        // caller's current handler case. Index 0 highlights the conditionVPayType tab, 1 the
        // conditionVTradeType tab, and -1 or 2 neither.
        Message msg = activity.handler.obtainMessage();
        msg.what = 104;
        msg.obj = index;
        activity.handler.sendMessage(msg);
    }

    // 关闭所有显示窗口
    public void dismissPopups() {
        // Dismisses only and leaves both references set, so a caller that wants a popup rebuilt
        // must null the field itself.
        if (payTypePopup != null) {
            payTypePopup.dismiss();
        }
        if (tradeTypePopup != null) {
            tradeTypePopup.dismiss();
        }
    }

    // 显示支付方式弹窗
    private void showPayTypePopup() {
        // The popup is offered these eight natures in this order, together with the currently
        // selected one.
        ArrayList<PayTypeForListEnum> paymentMethods = new ArrayList<>();
        paymentMethods.add(PayTypeForListEnum.ALL);
        paymentMethods.add(PayTypeForListEnum.RECHARGE);
        paymentMethods.add(PayTypeForListEnum.WITHDRAW);
        paymentMethods.add(PayTypeForListEnum.SERVICE);
        paymentMethods.add(PayTypeForListEnum.TRADE);
        paymentMethods.add(PayTypeForListEnum.INCOME);
        paymentMethods.add(PayTypeForListEnum.RETURN);
        paymentMethods.add(PayTypeForListEnum.PRESENTATION);

        // Builds and shows a popup only when none is held, so a repeat call while one exists does
        // nothing, the mask included.
        if (payTypePopup == null) {
            PayTypeSelectListener selectListener = new PayTypeSelectListener(this);
            PayTypePopupDismissListener dismissListener = new PayTypePopupDismissListener(this);

            payTypePopup = new PayTypePopupWindow(
                    this,
                    paymentMethods,
                    selectedPayType,
                    selectListener,
                    dismissListener
            );

            // Anchored below the filter row. The mask vMainTabDiv3 is then sized to the screen
            // height minus 140dp and made visible. For example, on a 2400px-tall screen at density
            // 3, where 140dp is 420px, the mask is 1980px high.
            payTypePopup.showAsDropDown(conditionLlSelectValue);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vMainTabDiv3.getLayoutParams();
            new DisplayMetrics();
            params.height = BaseApplication.instance.getResources().getDisplayMetrics().heightPixels
                    - DensityUtils.dp2px(BaseApplication.instance, 140);
            vMainTabDiv3.setLayoutParams(params);
            vMainTabDiv3.setVisibility(View.VISIBLE);
            popupShowing = true;
        }
    }

    // 显示收支类型
    private void showTradeTypePopup() {
        // Only three income/expense options; the list is built on every call even when no popup is
        // created.
        ArrayList<TradeTypeForListEnum> paymentMethods = new ArrayList<>();
        paymentMethods.add(TradeTypeForListEnum.ALL);
        paymentMethods.add(TradeTypeForListEnum.INCOME);
        paymentMethods.add(TradeTypeForListEnum.EXPEND);

        // Same single-instance rule and mask sizing as showPayTypePopup, anchored to the same
        // filter row.
        if (tradeTypePopup == null) {
            TradeTypeSelectListener selectListener = new TradeTypeSelectListener(this);
            TradeTypePopupDismissListener dismissListener = new TradeTypePopupDismissListener(this);

            tradeTypePopup = new TradeTypePopupWindow(this, paymentMethods, selectedTradeType, selectListener, dismissListener);

            tradeTypePopup.showAsDropDown(conditionLlSelectValue);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vMainTabDiv3.getLayoutParams();
            new DisplayMetrics();
            params.height = BaseApplication.instance.getResources().getDisplayMetrics().heightPixels
                    - DensityUtils.dp2px(BaseApplication.instance, 140);
            vMainTabDiv3.setLayoutParams(params);
            vMainTabDiv3.setVisibility(View.VISIBLE);
            popupShowing = true;
        }
    }

    // 展示月份选择器
    public static void showTimePicker(TradeListActivity activity) {
        // Builds a picker only when none is held. The field is assigned before show, so further
        // calls while it is held do nothing.
        if (activity.timePicker == null) {
            MonthPickerConfig myConfig = new MonthPickerConfig();
            myConfig.mode = PickerMode.YEAR_MONTH;            // 设置 Picker 模式：YEAR_MONTH 表示年月选择
            myConfig.backgroundColor = activity.getResources().getColor(R.color.white);
            myConfig.textSize = 18;
            // Opens on the month of the first group from the latest load, or on -1 if nothing has
            // loaded yet.
            myConfig.selectedTime = new PickerTime(activity.earliestMonthTime);
            myConfig.cyclic = false;
            // The selectable range runs from this fixed lower bound up to the moment the picker is
            // built.
            myConfig.minTime = new PickerTime(1630425600000L);
            long timestampInMilliseconds = new Date().getTime(); // 获取当前日期及时间

            myConfig.maxTime = new PickerTime(timestampInMilliseconds);

            // 设置月份选择的监听器
            myConfig.dateSetListener = new PaymentDateSelectListener(activity);
            MonthPickerDialog myMonthPickerDialog = new MonthPickerDialog();
            // 设置配置
            myMonthPickerDialog.config = myConfig;
            activity.timePicker = myMonthPickerDialog;
            myMonthPickerDialog.resetCallback = new TradeFilterResetCallback(activity);
            activity.timePicker.show(activity.getSupportFragmentManager(), "time");
        }
    }

    // 设置筛选项文字颜色
    public static void setTabTextColor(TradeListActivity activity, TextView textView, boolean isSelected) {
        // Selected tabs use color_main and the others color_333333; a null view is ignored.
        if (textView != null) {
            textView.setTextColor(activity.getResources().getColor(isSelected ? R.color.color_main : R.color.color_333333));
        }
    }

    @Override
    public void initFields() {
    }

    @Override
    public void initViews() {
        // Created here and detached in releaseResources. loadTransactionList uses its api service,
        // its request helper and subscribe.
        presenter = new TransactionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The month label is set only when the title view is bound. It starts at the current
        // year-month while endTime stays 0, so the first request carries no end filter.
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.setting_item_trade_detail);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
            conditionVPayTime.setText(DateFormatUtil.formatYearMonth(new Date().getTime()));

        }

        srlFresh.setOnRefreshListener(this);

        // One MyLoadMoreView serves as both footer and load-more view, so the list's
        // loadMoreFinish and loadMoreError states appear in that footer.
        MyLoadMoreView loadMoreView = new MyLoadMoreView(this);
        smrvListView.addFooterView(loadMoreView);
        smrvListView.setLoadMoreView(loadMoreView);

        smrvListView.setHasFixedSize(true);
        // With auto load-more and the listener set below, the list itself calls onLoadMore when
        // more data is expected.
        smrvListView.setAutoLoadMore(true);
        smrvListView.setLayoutManager(new LinearLayoutManager(this));
        smrvListView.setNestedScrollingEnabled(false);
        smrvListView.setFocusableInTouchMode(false);
        smrvListView.requestFocus();
        smrvListView.setLoadMoreListener(this);

        // The adapter is built only once over entries. Later loads clear and append entries in
        // place and then call notifyDataSetChanged.
        if (adapter == null) {
            adapter = new TransactionAdapter(entries, new TransactionItemClickListener(this));
            smrvListView.setAdapter(adapter);
        }
        // First request: page 1, with no filters and no end time.
        loadTransactionList();
    }

    /**
     * 获取交易记录列表
     */
    public void loadTransactionList() {
        // Reads the paging and filter fields at call time, so callers set pageNum and the filters
        // first and then call this. The request is sent through the presenter's api service and
        // subscribed with a TransactionListObserver.
        TransactionPresenter transactionPresenter = presenter;
        int page = pageNum;
        int size = pageSize;
        // ALL filters become null and an endTime of 0 becomes null, so each absent filter is left
        // out of both maps. Empty status strings are dropped the same way by TextUtils.isEmpty.
        String transactionNature = getStatus(selectedPayType);
        String transactionType = getStatus(selectedTradeType);
        Long end = getEndTime(endTime);

        // logParams mirrors params without pageNum and pageSize. It only feeds the request
        // description passed to the observer.
        HashMap<String, Object> logParams = new HashMap<>();
        if (!TextUtils.isEmpty(transactionNature)) {
            logParams.put("transactionNature", transactionNature);
        }
        if (!TextUtils.isEmpty(transactionType)) {
            logParams.put("transactionType", transactionType);
        }
        if (end != null) {
            logParams.put("endTime", end);
        }

        ApiCallback apiCallback = transactionPresenter.api;
        // For example, page 2 with a pay-type filter and no end time gives a body with pageNum 2,
        // pageSize 10 and transactionNature set to that option's status; transactionType and
        // endTime are absent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", size);
        if (!TextUtils.isEmpty(transactionNature)) {
            params.put("transactionNature", transactionNature);
        }
        if (!TextUtils.isEmpty(transactionType)) {
            params.put("transactionType", transactionType);
        }
        if (end != null) {
            params.put("endTime", end);
        }
        StringBuilder paramsLog = StringUtils.newBuilder("\u53c2\u6570\uff1a");
        StringUtils.appendJson(JsonUtils.gson, params, paramsLog);
        // The token is sent as an empty string when no login entity is stored.
        LoginEntity loginEntity = CommonUtils.getLoginEntity(BaseApplication.instance);
        // Headers: JSON content type, platform "Android", device model, app version name and
        // token. The body is params serialized with the shared Gson.
        Observable<BaseBean<List<TransactionResultListEntity>>> observable = apiCallback.service.pageTransactionFlowByApp(
                "application/json;charset=UTF-8",
                "Android",
                Build.MODEL,
                CommonUtils.getVersionName(BaseApplication.instance),
                loginEntity != null ? loginEntity.getToken() : "",
                CommonUtils.toRequestBody(JsonUtils.gson.toJson(params)));
        RequestHelper requestHelper = transactionPresenter.getRequestHelper();
        StringBuilder requestLog = StringUtils.newBuilder("POST /api/opclearing/account/pageTransactionFlowByApp \u53c2\u6570\uff1a");
        String requestDescription = StringUtils.appendJsonToString(JsonUtils.gson, logParams, requestLog);
        transactionPresenter.subscribe(observable,
                new TransactionListObserver(transactionPresenter, requestHelper, true, "", requestDescription));
    }

    /**
     * 转换状态
     */
    private String getStatus(PayTypeForListEnum type) {
        // Returns null for ALL, which loadTransactionList treats as no filter; any other option
        // yields its status string.
        return type == PayTypeForListEnum.ALL ? null : type.getStatus();
    }

    /**
     * 转换状态
     */
    private String getStatus(TradeTypeForListEnum type) {
        // Same rule for the income/expense type: ALL yields null, so transactionType is omitted.
        return type == TradeTypeForListEnum.ALL ? null : type.getStatus();
    }

    /**
     * 转换结束时间
     */
    private Long getEndTime(long endTime) {
        // Boxes 0 to null so that 0 means no end time; any other value, negatives included, is
        // sent as is.
        return endTime != 0 ? endTime : null;
    }

    @Override
    public void releaseResources() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        showCenterToast(msg);
    }

    @Override
    public void onRequestFailed(int code, String errorCode, String message) {
        // Only a failed later page is rolled back: pageNum steps back so the next load-more asks
        // for the same page again, and the footer is marked as not empty with more to load. A
        // failed first page leaves pageNum at 1 and the footer untouched.
        showCenterToast(message);
        if (pageNum > 1) {
            pageNum -= 1;
            smrvListView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onLoadStarted() {
        dismissLoading();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void onTransactionListLoaded(List<TransactionResultListEntity> data, boolean hasMore) {
        // A null list is ignored entirely, leaving the list, the footer and the refresh indicator
        // as they were.
        if (data == null) {
            return;
        }

        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }

        if (entries == null) {
            entries = new ArrayList<>();
        }

        // Visibility follows this page and, when loading more, the entries already shown. An
        // empty first page, or an empty later page with nothing listed, switches to the empty view.
        if (data.size() > 0 || (pageNum > 1 && !entries.isEmpty())) {
            updateEmptyState(false);
        } else {
            // entries still holds the rows from before this load at this point. A refresh that
            // returns nothing therefore shows the empty view, whatever was listed before.
            updateEmptyState(true);
        }
        // 加载完毕
        smrvListView.loadMoreFinish(!hasMore, hasMore);

        // 显示所有数据
        if (!hasMore) {
            // With no further pages, the footer shows the all-data-shown text through
            // loadMoreError with code 0.
            smrvListView.loadMoreError(0, getString(R.string.has_show_all_data));
        }

        // 刷新
        if (pageNum == 1) {
            // Cleared only after the visibility check above, which therefore looked at the
            // previous contents.
            entries.clear();
        }

        // Header rows are the only entries with a date, because item rows get null. dateSet
        // collects the existing header dates so that a group continuing the last listed month
        // across a page boundary gets no second header.
        ArrayList<String> dateSet = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getDate() != null) {
                dateSet.add(entries.get(i).getDate());
            }
        }

        // Example: month A's header is already listed, and this page returns month A with 3 items
        // and then month B with 2. Month A adds no header and 3 rows; month B adds its header and
        // 2 rows. dateSet is not updated in this loop, so every group is compared with the last
        // header from before this page.
        for (int i = 0; i < data.size(); i++) {
            List<TransactionResultListEntity.TransactionVOSDTO> transactionVOS = data.get(i).getTransactionVOS();
            // A group with no items adds neither a header nor any rows, and as the first group it
            // leaves earliestMonthTime unchanged.
            for (int j = 0; j < transactionVOS.size(); j++) {

                if (j == 0) {
                    // Only the first group of each page sets earliestMonthTime, by parsing its
                    // "yyyy-MM" date in the default time zone to the start of that month. A date
                    // that fails to parse sets it to 0.
                    if (i == 0) {
                        String s = data.get(i).getDate();
                        long timestamp = 0;
                        try {
                            // 定义日期格式
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                            // 解析字符串为 Date 对象
                            Date date = sdf.parse(s);
                            timestamp = date.getTime();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        earliestMonthTime = timestamp;
                    }

                    if (dateSet.size() > 0) {
                        if (!dateSet.get(dateSet.size() - 1).equals(data.get(i).getDate())) {
                            TransactionNewListEntity transactionNewList = new TransactionNewListEntity();
                            transactionNewList.setDate(data.get(i).getDate());
                            entries.add(transactionNewList);
                        }
                    } else {
                        TransactionNewListEntity transactionNewList = new TransactionNewListEntity();
                        transactionNewList.setDate(data.get(i).getDate());
                        entries.add(transactionNewList);
                    }
                }

                TransactionResultListEntity.TransactionVOSDTO transactionVOSDTO = transactionVOS.get(j);
                TransactionNewListEntity transactionNewList = new TransactionNewListEntity();

                // A null date marks the row as an item rather than a header and keeps it out of
                // dateSet on later pages.
                transactionNewList.setDate(null);
                transactionNewList.setBeneficiary(transactionVOSDTO.getBeneficiary());
                transactionNewList.setTransactionNo(transactionVOSDTO.getTransactionNo());
                transactionNewList.setTransactionType(transactionVOSDTO.getTransactionType());
                transactionNewList.setDescription(transactionVOSDTO.getDescription());
                transactionNewList.setPaymentType(transactionVOSDTO.getPaymentType());
                transactionNewList.setSource(transactionVOSDTO.getSource());
                transactionNewList.setUserId(transactionVOSDTO.getUserId());
                transactionNewList.setGmtCreate(transactionVOSDTO.getGmtCreate());

                transactionNewList.setSubject(transactionVOSDTO.getSubject());
                transactionNewList.setAccount(transactionVOSDTO.getAccount());
                transactionNewList.setTotalAmount(transactionVOSDTO.getTotalAmount());
                transactionNewList.setName(transactionVOSDTO.getName());
                transactionNewList.setAccount(transactionVOSDTO.getAccount());
                transactionNewList.setBeneficiaryAccount(transactionVOSDTO.getBeneficiaryAccount());

                transactionNewList.setTableName(transactionVOSDTO.getTableName());
                transactionNewList.setOpenInvoice(transactionVOSDTO.getOpenInvoice());

                transactionNewList.setMerchant(transactionVOSDTO.getMerchant());
                transactionNewList.setPaymentDescription(transactionVOSDTO.getPaymentDescription());
                transactionNewList.setTransactionNature(transactionVOSDTO.getTransactionNature());
                transactionNewList.setYearMonth(transactionVOSDTO.getYearMonth());
                transactionNewList.setIncomeType(transactionVOSDTO.getIncomeType());
                transactionNewList.setAmount(transactionVOSDTO.getAmount());
                // 判断是否为同类型的最后
                if (j == transactionVOS.size() - 1) {
                    transactionNewList.setLineLast(true);

                } else {
                    transactionNewList.setLineLast(false);
                }
                // 判断是否为总的最后
                if (!hasMore && i == data.size() - 1 && j == transactionVOS.size() - 1) {
                    transactionNewList.setLast(true);
                } else {
                    transactionNewList.setLast(false);
                }
                entries.add(transactionNewList);
            }
        }
        // Full rebind after the appends; entries now holds headers and items in the order the
        // server returned them.
        adapter.notifyDataSetChanged();
    }

    // 根据列表内是否有数据，切换列表与空数据视图
    public final void updateEmptyState(boolean isEmpty) {
        // The list and refresh layout swap with the no-data view, and the month filter row is
        // shown only together with the no-data view.
        smrvListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        componentNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        conditionVPayTimeLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        srlFresh.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; onRequestFailed rolls it back if that page fails.
        pageNum += 1;
        loadTransactionList();
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once rather than when data arrives. The reload runs with both type
        // filters at ALL, no end time and page 1, which makes onTransactionListLoaded replace
        // entries.
        if (srlFresh != null) {
            srlFresh.setRefreshing(false);
        }
        selectedPayType = PayTypeForListEnum.ALL;
        selectedTradeType = TradeTypeForListEnum.ALL;
        endTime = 0;
        pageNum = 1;

        // Both tab labels return to their all-option texts; the month label is not changed here.
        conditionVTradeTypeValue.setText(getString(R.string.trade_all_transaction_types));
        conditionVPayTypeValue.setText(getString(R.string.trade_nature_of_all_transactions));
        loadTransactionList();
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.conditionVPayType, R.id.conditionVTradeType, R.id.componentActionBar, R.id.conditionVPayTimeLayouts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            // Posts 103, which toggles the trade-type dropdown and highlights index 0, this tab's
            // own icon and text. The mask is hidden first; because the message runs later, the
            // show path makes the mask visible again when it builds a popup.
            case R.id.conditionVPayType:
                vMainTabDiv3.setVisibility(View.GONE);
                handler.sendEmptyMessage(103);
                if (popupShowing) {
                    vMainTabDiv3.setVisibility(View.GONE);
                }
                break;
            // Posts 102, which toggles the pay-type dropdown and highlights index 1, this tab's
            // own icon and text.
            case R.id.conditionVTradeType:
                vMainTabDiv3.setVisibility(View.GONE);
                handler.sendEmptyMessage(102);
                if (popupShowing) {
                    vMainTabDiv3.setVisibility(View.GONE);
                }
                break;
            // Tapping the action bar posts 101, which closes both dropdowns and resets their
            // toggle state.
            case R.id.componentActionBar:
                handler.sendEmptyMessage(101);
                break;
            // Posts 100, which closes the dropdowns and opens the month picker.
            case R.id.conditionVPayTimeLayouts:
                handler.sendEmptyMessage(100);
                break;
            default:
                break;
        }
    }
}
