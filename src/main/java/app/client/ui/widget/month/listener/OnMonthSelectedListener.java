package app.client.ui.widget.month.listener;

import app.client.ui.widget.month.MonthPickerDialog;

/**
 * Told which month was picked in a MonthPickerDialog. The picker calls
 * {@link #onMonthSelected}; listeners written against the older name override
 * {@link #onDateSelected}, which onMonthSelected forwards to unless it is overridden itself.
 */
public interface OnMonthSelectedListener {

    /**
     * @param millisecond a time inside the picked month, in epoch milliseconds
     */
    default void onMonthSelected(MonthPickerDialog dialog, long millisecond) {
        onDateSelected(dialog, millisecond);
    }

    default void onDateSelected(MonthPickerDialog dialog, long millisecond) {
    }
}
