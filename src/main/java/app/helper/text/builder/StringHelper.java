package app.helper.text.builder;

import com.google.gson.Gson;

import java.util.HashMap;

import core.support.text.log.StringUtils;

/**
 * Request-log helpers of the withdraw audit page; the same as the ones in StringUtils.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static StringBuilder newBuilder(String text) {
        return StringUtils.newBuilder(text);
    }

    public static HashMap<String, Object> mapOf(Object... keysAndValues) {
        return StringUtils.hashMapOf(keysAndValues);
    }

    /** Appends the params as JSON to the label and logs it; returns the whole text. */
    public static String appendJson(Gson gson, Object params, StringBuilder label) {
        return StringUtils.appendJson(gson, params, label);
    }

    public static String toJsonString(Gson gson, Object params, StringBuilder label) {
        return StringUtils.appendJson(gson, params, label);
    }
}
