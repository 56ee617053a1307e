package base.util.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * App log. Messages go to android.util.Log under one tag while {@link #enabled} is true (the
 * application turns it off at start-up for release). The format methods turn a throwable into
 * its stack trace text whether or not logging is enabled.
 */
public final class Logger {

    public static final String TAG = "Logger";

    public static boolean enabled = true;

    private Logger() {
    }

    public static void verbose(String msg) {
        if (enabled) Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        if (enabled) Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void print(String msg) {
        d(msg);
    }

    public static void a(String msg) {
        d(msg);
    }

    public static void info(String msg) {
        if (enabled) Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        if (enabled) Log.w(TAG, String.valueOf(msg));
    }

    /** The stack trace of t as text; "" for null. */
    public static String formatThrowable(Throwable t) {
        if (t == null) return "";
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        t.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }

    public static String formatError(Throwable t) {
        return formatThrowable(t);
    }

    public static String getErrorMessage(Throwable t) {
        return formatThrowable(t);
    }

    public static String getExceptionText(Throwable t) {
        return formatThrowable(t);
    }

    public static String b(Throwable t) {
        return formatThrowable(t);
    }
}
