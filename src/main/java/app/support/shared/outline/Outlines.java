package app.support.shared.outline;

import com.google.gson.Gson;

import java.util.HashMap;

import core.support.text.log.StringUtils;

/**
 * Request-log helpers of the NFT detail dialogs; the same as the ones in StringUtils.
 */
public final class Outlines {

    private Outlines() {
    }

    public static StringBuilder newBuilder(String text) {
        return StringUtils.newBuilder(text);
    }

    public static HashMap<String, Object> newParamMap(Object... keysAndValues) {
        return StringUtils.hashMapOf(keysAndValues);
    }

    /** Appends the params as JSON to the label and logs it; returns the whole text. */
    public static String appendParams(Gson gson, Object params, StringBuilder label) {
        return StringUtils.appendJson(gson, params, label);
    }

    public static String concat(String label, String value) {
        return StringUtils.concat(label, value);
    }
}
