package app.client.module.widget.picker.data;

import java.util.Calendar;

/**
 * A moment split into picker columns, in the device's time zone: first is the year, second the
 * month (1-12), third the day of the month, fourth the hour of the day.
 */
public class PickerTime {
    public int first;
    public int second;
    public int third;
    public int fourth;

    public PickerTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        first = calendar.get(Calendar.YEAR);
        second = calendar.get(Calendar.MONTH) + 1;
        third = calendar.get(Calendar.DAY_OF_MONTH);
        fourth = calendar.get(Calendar.HOUR_OF_DAY);
    }
}
