/*
 * Sets its own bottom-sheet layout in onCreate, and initView then builds two NumberPickers from
 * the picker config. Year and month are compared as one month count (key), so the start month is
 * clamped between the bounds in a single step. Changing the year re-runs limitMonths to narrow the
 * month column, and confirm reads both columns back through selectedMillis.
 */
package app.client.ui.widget.month;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

import app.client.module.widget.picker.config.MonthPickerConfig;
import app.client.module.widget.picker.data.PickerTime;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;

import com.hnicae.hyg.R;

/**
 * Bottom dialog with a year column and a month column limited to config.minTime..maxTime.
 * Confirm tells the config's listeners the first moment (00:00 on day 1) of the picked month and
 * closes; however the dialog goes away, resetCallback and dismissListener are told.
 */
public class MonthPickerDialog extends BaseDialog {

    /**
     * Told when the picker goes away. Screens name the hook onDismiss or onFilterReset; the
     * dialog calls onDismiss, which by default passes on to onFilterReset.
     */
    public interface MonthPickerDismissListener {
        /**
         * By default the dialog's call is passed on to onFilterReset, so a screen that overrides
         * only that hook still hears the dismissal.
         */
        default void onDismiss() {
            onFilterReset();
        }

        default void onFilterReset() {
        }
    }

    /** The picker's own settings; the dialog layout settings are in BaseDialog's config. */
    public MonthPickerConfig config;
    /**
     * Both fields are told in onDismiss, but when they hold the same object it is told only once.
     */
    public MonthPickerDismissListener resetCallback;
    public MonthPickerDismissListener dismissListener;

    public NumberPicker yearPicker;
    public NumberPicker monthPicker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // With no config set before showing, the defaults apply: the current month is both bounds
        // and the start.
        if (config == null) {
            config = new MonthPickerConfig();
        }
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.themeResId = R.style.Dialog_NoTitle_BottomIn;
        dialogConfig.gravity = Gravity.BOTTOM;
        dialogConfig.layoutResId = R.layout.dialog_month_picker;
        dialogConfig.cancelable = true;
        dialogConfig.canceledOnTouchOutside = true;
        dialogConfig.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogConfig.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        super.config = dialogConfig;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View v) {
        if (config.backgroundColor != 0) {
            v.setBackgroundColor(config.backgroundColor);
        }
        yearPicker = v.findViewById(R.id.monthPickerYear);
        monthPicker = v.findViewById(R.id.monthPickerMonth);
        PickerTime now = new PickerTime(System.currentTimeMillis());
        // A missing bound falls back to the current month, and a missing selection starts at max.
        final PickerTime min = config.minTime != null ? config.minTime : now;
        final PickerTime max = config.maxTime != null ? config.maxTime : now;
        PickerTime start = config.selectedTime != null ? config.selectedTime : max;
        // Example: a start of 2025-06 is 2025*12+5 = 24305. With min 2024-01 (24288) and max
        // 2025-03 (24302) it clamps to 24302. That gives year 24302/12 = 2025 and month 24302%12+1
        // = 3.
        int startKey = clamp(key(start), key(min), key(max));

        yearPicker.setMinValue(min.first);
        yearPicker.setMaxValue(Math.max(min.first, max.first));
        yearPicker.setValue(startKey / 12);
        yearPicker.setWrapSelectorWheel(config.cyclic);
        monthPicker.setWrapSelectorWheel(config.cyclic);
        // This must run after the year is set, because the allowed months depend on the year. It
        // also runs before the month value is set, so that value lands inside the narrowed range.
        limitMonths(min, max);
        monthPicker.setValue(startKey % 12 + 1);
        style(yearPicker);
        style(monthPicker);
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitMonths(min, max);
            }
        });

        TextView confirm = v.findViewById(R.id.monthPickerConfirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long millis = selectedMillis();
                if (config.dateSetListener != null) {
                    config.dateSetListener.onMonthSelected(MonthPickerDialog.this, millis);
                }
                // Skipped when it is the same object as dateSetListener, so one listener is not
                // told twice.
                if (config.monthSelectedListener != null && config.monthSelectedListener != config.dateSetListener) {
                    config.monthSelectedListener.onMonthSelected(MonthPickerDialog.this, millis);
                }
                dismiss();
            }
        });
        TextView cancel = v.findViewById(R.id.monthPickerCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /** 00:00 on the first day of the month the columns show. */
    public long selectedMillis() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including milliseconds, so the result is exactly midnight on
        // day 1. Calendar months are 0-based, hence the -1.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (resetCallback != null) {
            resetCallback.onDismiss();
        }
        if (dismissListener != null && dismissListener != resetCallback) {
            dismissListener.onDismiss();
        }
    }

    /** Months before min in min's year and after max in max's year cannot be picked. */
    void limitMonths(PickerTime min, PickerTime max) {
        int year = yearPicker.getValue();
        int first = year == min.first ? min.second : 1;
        int last = year == max.first ? max.second : 12;
        // Example: min 2024-04, year 2024 and month 2 showing give first 4, last 12 and value 4.
        // If first exceeds last, the column shrinks to the single month first.
        int value = clamp(monthPicker.getValue(), first, Math.max(first, last));
        monthPicker.setMinValue(first);
        monthPicker.setMaxValue(Math.max(first, last));
        monthPicker.setValue(value);
    }

    void style(NumberPicker picker) {
        // NumberPicker's setTextColor and setTextSize exist only from API 29 (Q), so older devices
        // keep the default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (config.textColor != 0) {
                picker.setTextColor(config.textColor);
            }
            if (config.textSize > 0) {
                // setTextSize takes pixels, so the sp value is scaled by scaledDensity.
                picker.setTextSize(config.textSize * getResources().getDisplayMetrics().scaledDensity);
            }
        }
    }

    /**
     * Counts months since year 0, so months of different years compare in order: 2024-12 is 24299
     * and 2025-01 is 24300.
     */
    static int key(PickerTime time) {
        return time.first * 12 + (time.second - 1);
    }

    static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }
}
