package app.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds in the device time zone. The (label, time) forms fill the label's
 * %1$s with the full date and time.
 */
public final class DateFormatUtil {

    public static final String DATE_TIME_SECONDS = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String DATE = "yyyy-MM-dd";
    public static final String YEAR_MONTH = "yyyy-MM";
    public static final String COMPACT_MILLIS = "yyyyMMddHHmmssSSS";

    private DateFormatUtil() {
    }

    /** Time with pattern; SimpleDateFormat is not thread safe, so each call makes its own. */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String format(long millis) {
        return format(millis, DATE_TIME_SECONDS);
    }

    /** The label with %1$s replaced by format(millis). */
    public static String format(String label, long millis) {
        return String.format(label, format(millis));
    }

    public static String formatLabeled(String label, long millis) {
        return format(label, millis);
    }

    public static String formatTime(long millis) {
        return format(millis);
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatDateTime(long millis) {
        return format(millis, DATE_TIME);
    }

    /** yyyy-MM-dd */
    public static String formatDate(long millis) {
        return format(millis, DATE);
    }

    /** yyyy-MM */
    public static String formatYearMonth(long millis) {
        return format(millis, YEAR_MONTH);
    }

    /** yyyyMMddHHmmssSSS, e.g. for unique file names. */
    public static String formatMillis(long millis) {
        return format(millis, COMPACT_MILLIS);
    }
}
