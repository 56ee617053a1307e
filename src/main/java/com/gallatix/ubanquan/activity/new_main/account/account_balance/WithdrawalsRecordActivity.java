/*
 * Shows the user's withdrawal history as a paged, month-grouped list with an optional month
 * filter. Page requests go through AccountListWithdrawsPresenter. Answers arrive in
 * onRecordsLoaded, which flattens each page's month groups into header rows and detail rows inside
 * the shared records list that the adapter renders. pageIndex and monthEndTime are the shared
 * paging state. The first load, pull-to-refresh and a month pick reset them to page 1. Load-more
 * advances the page, and onError rolls it back. The month picker is created on demand, and a
 * dismiss listener clears it so the next tap can open a new one.
 */
package com.gallatix.ubanquan.activity.new_main.account.account_balance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.ui.account.balance.WithdrawalsRecordItemClick;
import app.date.DateFormatUtil;
import app.client.ui.adapter.withdrawal.WithdrawalsRecordAdapter;
import app.core.main.mvp.view.account.WithdrawalsView;
import app.client.ui.widget.month.MonthPickerDialog;
import app.client.module.widget.picker.config.MonthPickerConfig;
import app.client.module.widget.picker.data.PickerMode;
import app.client.module.widget.picker.data.PickerTime;
import app.client.ui.widget.month.listener.OnMonthSelectedListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.account.WithdrawalsRecordEntity;
import com.gallatix.ubanquan.network.entity.account.WithdrawalsResultRecordEntity;
import com.gallatix.ubanquan.network.presenter.account.AccountListWithdrawsPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.status.StatusLayout;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * description  提现记录
 */
public class WithdrawalsRecordActivity extends BaseActivity implements WithdrawalsView,
        SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
    @BindView(R.id.slComponentActionBarStatus)
    public StatusLayout slComponentActionBarStatus;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.componentActionRecycleView)
    public SwipeMenuRecyclerView componentActionRecycleView;
    @BindView(R.id.componentNoData)
    public View componentNoData;
    @BindView(R.id.component_nodata_refresh)
    public VerticalSwipeRefreshLayout component_nodata_refresh;
    @BindView(R.id.record_tvDate)
    public TextView record_tvDate;//搜索筛选
    @BindView(R.id.record_llDateLayout)
    public LinearLayout record_llDateLayout;//筛选按键
    /**
     * Created in initViews and detached in releaseResources; every load goes through it.
     */
    public AccountListWithdrawsPresenter presenter;
    public WithdrawalsRecordAdapter adapter;

    /**
     * 1-based page number. Page 1 clears records when its answer arrives, and any later page
     * appends.
     */
    public int pageIndex = 1;//页码
    public int pageSize = 10;//页面条数
    /**
     * End of the chosen month, or 0 when no month is picked; load-more reuses it so that later
     * pages keep the same filter.
     */
    public long monthEndTime = 0;//月份结束时间
    /**
     * The adapter is built around this very list, so rows appear only after it is mutated here and
     * notifyDataSetChanged is called.
     */
    public List<WithdrawalsResultRecordEntity> records = new ArrayList<>();//总的数据

    public MonthPickerDialog monthPicker;
    /**
     * Timestamp the picker opens on; -1 until the first response or a month pick sets it.
     */
    public long selectedMonth = -1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    public void initViews() {
        presenter = new AccountListWithdrawsPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvComponentActionBarTitle.setText(getString(R.string.withdraw_record_title));
        component_nodata_refresh.setOnRefreshListener(this);
        List<WithdrawalsRecordEntity.WithdrawsVOSDTO> allData = new ArrayList<>();
        // The date label starts at the current time even though the first request carries no month
        // filter.
        record_tvDate.setText(DateFormatUtil.formatDate(new Date().getTime()));
        //加载更多
        MyLoadMoreView myLoadMoreView = new MyLoadMoreView(this);
        componentActionRecycleView.addFooterView(myLoadMoreView);
        componentActionRecycleView.setLoadMoreView(myLoadMoreView);
        // Auto load-more calls onLoadMore when the footer scrolls into view.
        componentActionRecycleView.setAutoLoadMore(true);
        componentActionRecycleView.setLayoutManager(new LinearLayoutManager(this));
        componentActionRecycleView.setNestedScrollingEnabled(false);
        componentActionRecycleView.setLoadMoreListener(this);
        componentActionRecycleView.setFocusableInTouchMode(false);
        componentActionRecycleView.requestFocus();
        //创建adapter
        if (adapter == null) {
            adapter = new WithdrawalsRecordAdapter(records, new WithdrawalsRecordItemClick(this));
        }
        componentActionRecycleView.setAdapter(adapter);
        pageIndex = 1;
        // An end time of 0 is the same value monthEndTime holds before any month is picked.
        loadRecords(0);

    }

    /**
     * The recycler view and the no-data view swap visibility, and the date filter row follows the
     * no-data view.
     */
    public final void updateEmptyState(boolean isEmpty) {
        componentActionRecycleView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        componentNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        record_llDateLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }


    public final void loadRecords(long endTime) {
        presenter.listWithdraws(pageIndex, pageSize, endTime, true);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onLoadStart(String title) {
        showLoading(title);
    }

    @Override
    public void onRecordsLoaded(List<WithdrawalsRecordEntity> bean, boolean merge) {
        // A first-page answer replaces the old rows; clearing and notifying first keeps the
        // adapter from showing stale positions.
        if (pageIndex == 1) {
            records.clear();
            adapter.notifyDataSetChanged();
        }
        // merge is passed as the has-more flag; when it is false, the footer shows the
        // all-data-shown text instead of loading again.
        componentActionRecycleView.loadMoreFinish(!merge, merge);
        if (!merge) {
            componentActionRecycleView.loadMoreError(0, getString(R.string.has_show_all_data));
        }
        // Dates of header rows already shown; only the last one matters, for matching against this
        // page's groups.
        List<String> strings = new ArrayList();
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getDate() != null) {
                strings.add(records.get(i).getDate());
            }
        }
        for (int i = 0; i < bean.size(); i++) {
            for (int is = 0; is < bean.get(i).getWithdrawsVOS().size(); is++) {
                if (is == 0) {
                    // The first group of each response sets selectedMonth, so the picker opens on
                    // the newest loaded month; if parsing fails, it stays 0.
                    if (i == 0) {
                        String dateOne = bean.get(i).getDate();//yyyy-MM
                        Long timelong = 0L;
                        try {
                            SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM");
                            timelong = smp.parse(dateOne).getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        selectedMonth = timelong;
                    }
                    // A header row is skipped only when the group's month equals the last header
                    // shown before this page arrived. A group that continues a month across pages
                    // therefore gets no second header.
                    if (strings.size() > 0) {
                        if (!strings.get(strings.size() - 1).equals(bean.get(i).getDate())) {
                            WithdrawalsResultRecordEntity item1 = new WithdrawalsResultRecordEntity();
                            item1.setDate(bean.get(i).getDate());
                            records.add(item1);
                        }
                    } else {
                        WithdrawalsResultRecordEntity item1 = new WithdrawalsResultRecordEntity();
                        item1.setDate(bean.get(i).getDate());
                        records.add(item1);
                    }
                }
                WithdrawalsRecordEntity.WithdrawsVOSDTO result = bean.get(i).getWithdrawsVOS().get(is);
                WithdrawalsResultRecordEntity item = new WithdrawalsResultRecordEntity();
                // A null date marks a detail row, while header rows carry only a date.
                item.setDate(null);
                item.setAuditBusinessJson(result.getAuditBusinessJson());
                item.setAuditStatus(result.getAuditStatus());
                item.setBalance(result.getBalance());
                item.setBizId(result.getBizId());
                item.setBizType(result.getBizType());
                item.setBizTypeDescribe(result.getBizTypeDescribe());
                item.setCreateTime(result.getCreateTime());
                item.setUserBusinessJson(result.getUserBusinessJson());
                item.setYearMonth(result.getYearMonth());
                // lineLast marks the final entry of each month group, e.g. entry 2 of a 3-entry
                // group.
                if (is == bean.get(i).getWithdrawsVOS().size() - 1) {//线条
                    item.setLineLast(true);
                } else {
                    item.setLineLast(false);
                }
                // last is set on only one row: the final entry of the final group, and only when
                // merge says no more pages follow.
                if (i == bean.size() - 1 && !merge && is == bean.get(i).getWithdrawsVOS().size() - 1) {//最后一条数据
                    item.setLast(true);
                } else {
                    item.setLast(false);
                }
                records.add(item);
            }
        }
        if (records.size() > 0) {
            updateEmptyState(false);
        } else {
            updateEmptyState(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        this.dismissLoading();
    }

    @Override
    public void onError(int code, String errorCode, String message) {
        showCenterToast(message);
        // A failed later page steps pageIndex back, so the next load-more asks for the same page
        // again; a first-page failure only shows the toast.
        if (pageIndex > 1) {
            pageIndex -= 1;
            componentActionRecycleView.loadMoreError(code, message);
        }
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.record_llDateLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            case R.id.record_llDateLayout:
                //月份筛选
                showMonthPicker();
                break;
        }
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    /**
     * Static entry point that just delegates to showMonthPicker.
     */
    public static void openMonthPicker(WithdrawalsRecordActivity activity) {
        activity.showMonthPicker();
    }

    public final void showMonthPicker() {
        // The null check stops a second dialog while one is showing; the dismiss listener below
        // resets the field.
        if (monthPicker == null) {
            MonthPickerConfig pickerConfig = new MonthPickerConfig();
            pickerConfig.mode = PickerMode.YEAR_MONTH;
            pickerConfig.textColor = getResources().getColor(R.color.white);
            pickerConfig.textSize = 18;
            // Opens on the month of the newest loaded group, or on the last picked month.
            pickerConfig.selectedTime = new PickerTime(selectedMonth);
            pickerConfig.showDay = false;
            // The earliest selectable month is a fixed constant, and the latest is the current
            // time.
            pickerConfig.minTime = new PickerTime(1630425600000L);
            pickerConfig.maxTime = new PickerTime(new Date().getTime());
            pickerConfig.monthSelectedListener = new OnMonthSelectedListener() {
                @Override
                public void onMonthSelected(MonthPickerDialog dialog, long millisecond) {
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTimeInMillis(millisecond);
                    // Moving to day 1, adding a month, then subtracting a day lands on the last
                    // day of the picked month. A pick in a 30-day month becomes day 30 at the same
                    // time of day.
                    Calendar ca = Calendar.getInstance();
                    ca.setTime(new Date(millisecond));
                    ca.set(Calendar.DAY_OF_MONTH, 1);
                    ca.add(Calendar.MONTH, 1);
                    ca.add(Calendar.DAY_OF_MONTH, -1);
                    // Adds 86,400,000 − 60,000 + 59,000 = 86,399,000 ms (23:59:59), keeping the
                    // time of day from millisecond. From midnight this gives 23:59:59 on the
                    // month's last day.
                    monthEndTime = ca.getTimeInMillis() + 60 * 60 * 24 * 1000 - 60 * 1000 + 59000;
                    // The new filter starts from page 1 with an emptied list, so rows from another
                    // month don't stay visible while the request runs.
                    pageIndex = 1;
                    records.clear();
                    adapter.notifyDataSetChanged();
                    selectedMonth = millisecond;
                    record_tvDate.setText(DateFormatUtil.formatDate(millisecond));
                    loadRecords(monthEndTime);
                }
            };
            monthPicker = new MonthPickerDialog();
            monthPicker.config = pickerConfig;
            // Clearing monthPicker on dismiss lets the next tap build a new dialog with the
            // current selectedMonth.
            monthPicker.dismissListener = new MonthPickerDialog.MonthPickerDismissListener() {
                @Override
                public void onDismiss() {
                    if (monthPicker != null) {
                        monthPicker = null;
                    }
                }
            };
            monthPicker.show(getSupportFragmentManager(), "time");
        }
    }

    @Override
    public void onLoadMore() {
        // Advance first, so the request asks for the next page; onError undoes this if the request
        // fails.
        pageIndex += 1;
        loadRecords(monthEndTime);
    }

    @Override
    public void releaseResources() {
        if (null != presenter) presenter.detachView();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, and the loading dialog from onLoadStart covers the
        // request instead.
        if (component_nodata_refresh != null)
            component_nodata_refresh.setRefreshing(false);
        // Refresh drops the month filter and reloads the first page without an end time, but
        // record_tvDate keeps its current text.
        monthEndTime = 0;
        pageIndex = 1;
        loadRecords(0);
    }
}
