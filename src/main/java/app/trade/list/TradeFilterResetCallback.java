/*
 * When the month picker reports a filter reset, passes -1 to sendTabIndex and drops the activity's
 * timePicker reference by setting it to null.
 */
package app.trade.list;

import com.gallatix.ubanquan.activity.mine.transaction.TradeListActivity;

import app.client.ui.widget.month.MonthPickerDialog;

public class TradeFilterResetCallback implements MonthPickerDialog.MonthPickerDismissListener {

    public final TradeListActivity activity;

    public TradeFilterResetCallback(TradeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterReset() {
        TradeListActivity.sendTabIndex(activity, -1);
        if (activity.timePicker != null) {
            activity.timePicker = null;
        }
    }
}
