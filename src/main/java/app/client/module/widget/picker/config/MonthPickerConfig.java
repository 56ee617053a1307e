package app.client.module.widget.picker.config;

import androidx.annotation.ColorInt;

import app.client.module.widget.picker.data.PickerMode;
import app.client.module.widget.picker.data.PickerTime;
import app.client.ui.widget.month.listener.OnMonthSelectedListener;

/**
 * What a MonthPickerDialog shows and whom it tells. Colours of 0 keep the theme's.
 */
public class MonthPickerConfig {
    public PickerMode mode = PickerMode.YEAR_MONTH;
    @ColorInt
    public int backgroundColor;
    @ColorInt
    public int textColor;
    /** In sp; 0 keeps the default. */
    public float textSize;
    /** The month shown first; clamped to minTime..maxTime. */
    public PickerTime selectedTime;
    public PickerTime minTime;
    public PickerTime maxTime;
    /** Whether the columns wrap around from the last value to the first. */
    public boolean cyclic;
    /** Whether a day column is shown after the month (a YEAR_MONTH picker has none). */
    public boolean showDay;
    /** Both are told the picked month; screens set one or the other. */
    public OnMonthSelectedListener dateSetListener;
    public OnMonthSelectedListener monthSelectedListener;
}
