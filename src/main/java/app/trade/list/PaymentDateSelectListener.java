/*
 * Handles a month picked in the month picker: it sets the trade list end time to the last second
 * of that month and reloads from page 1. The picked timestamp is also kept as earliestMonthTime.
 */
package app.trade.list;

import com.gallatix.ubanquan.activity.mine.transaction.TradeListActivity;

import java.util.Calendar;
import java.util.Date;

import app.date.DateFormatUtil;
import app.client.ui.widget.month.MonthPickerDialog;
import app.client.ui.widget.month.listener.OnMonthSelectedListener;

public class PaymentDateSelectListener implements OnMonthSelectedListener {

    public final TradeListActivity activity;

    public PaymentDateSelectListener(TradeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MonthPickerDialog dialog, long timestamps) {
        Calendar selectedDateCalendar = Calendar.getInstance();
        selectedDateCalendar.setTimeInMillis(timestamps);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamps));
        // Moving to day 1, adding a month and stepping back one day lands on the month's last day
        // at the picked time of day; for a 30-day month, day 30.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // Old rows are cleared and the adapter notified before loading, so entries from the
        // previous month are not shown while the new page loads.
        activity.entries.clear();
        activity.adapter.notifyDataSetChanged();
        activity.pageNum = 1;

        // 所选月份的截止时间
        activity.endTime = calendar.getTimeInMillis() + 86400000L - 60000L + 59000L;
        activity.conditionVPayTime.setText(DateFormatUtil.formatDate(activity.endTime));
        activity.loadTransactionList();

        activity.earliestMonthTime = timestamps;
    }
}
