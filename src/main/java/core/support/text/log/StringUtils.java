package core.support.text.log;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallatix.ubanquan.local_bean.event.fresh_data.FreshEvent;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.AuctionDetailNewEntity;
import com.gallatix.ubanquan.local_bean.preview.PreviewInfoEntity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import base.util.log.Logger;

/**
 * Small helpers the screens share: request-log builders (a label followed by the parameters as
 * JSON, logged through Logger), parameter maps, refresh events, Glide bitmap loads and list-item
 * text. Callers name the same helper in several ways; each group below is one helper.
 */
public final class StringUtils {

    private StringUtils() {
    }

    // ---- A StringBuilder that starts with the given text.

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text == null ? "" : text);
    }

    public static StringBuilder builder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return newBuilder(text);
    }

    public static StringBuilder newLog(String text) {
        return newBuilder(text);
    }

    public static StringBuilder newLogBuilder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder wrapTag(String text) {
        return newBuilder(text);
    }

    public static StringBuilder toLogLabel(String text) {
        return newBuilder(text);
    }

    public static StringBuilder getKey(String text) {
        return newBuilder(text);
    }

    /** The texts one after another in a new builder. */
    public static StringBuilder builderOfAll(String... texts) {
        StringBuilder builder = new StringBuilder();
        for (String text : texts) builder.append(text);
        return builder;
    }

    public static StringBuilder joinToBuilder(String... texts) {
        return builderOfAll(texts);
    }

    /** label + value as one string. */
    public static String concat(String label, String value) {
        return label + value;
    }

    // ---- Append a value to a log label and log it (debug level).

    public static String appendAndLog(StringBuilder label, String value) {
        return log(label.append(value));
    }

    public static String appendAndBuild(StringBuilder label, String value) {
        return appendAndLog(label, value);
    }

    public static String appendText(StringBuilder label, String value) {
        return appendAndBuild(label, value);
    }

    public static String logInfo(StringBuilder label, String value) {
        return appendAndBuild(label, value);
    }

    public static String logWithLabel(StringBuilder label, String value) {
        return appendAndBuild(label, value);
    }

    public static String saveString(StringBuilder label, String value) {
        return appendAndBuild(label, value);
    }

    // ---- Append the parameters as JSON to the label; the result is the whole text, also logged.

    public static String appendJson(Gson gson, Object params, StringBuilder label) {
        return log(label.append(gson.toJson(params)));
    }

    public static String appendJsonAndLog(Gson gson, Object params, StringBuilder label) {
        return appendJson(gson, params, label);
    }

    public static String appendJsonParamMap(Gson gson, Object params, StringBuilder label) {
        return appendJson(gson, params, label);
    }

    public static String appendJsonParams(Gson gson, Object params, StringBuilder label) {
        return appendJson(gson, params, label);
    }

    public static String appendJsonToString(Gson gson, Object params, StringBuilder label) {
        return appendJson(gson, params, label);
    }

    public static String appendParams(Gson gson, Object params, StringBuilder label) {
        return appendJson(gson, params, label);
    }

    public static String appendParamsToString(Gson gson, Object params, StringBuilder label) {
        return appendJson(gson, params, label);
    }

    public static String buildParamsLog(Gson gson, Object params, StringBuilder label) {
        return appendJson(gson, params, label);
    }

    public static String debugJson(Gson gson, Object params, StringBuilder label) {
        return appendJson(gson, params, label);
    }

    public static String logJson(Gson gson, Object params, StringBuilder label) {
        return appendJson(gson, params, label);
    }

    public static String logParams(Gson gson, Object params, StringBuilder label) {
        return appendJson(gson, params, label);
    }

    public static String toJsonString(Gson gson, Object params, StringBuilder label) {
        return appendJson(gson, params, label);
    }

    public static String toLogString(Gson gson, Object params, StringBuilder label) {
        return appendJson(gson, params, label);
    }

    /** Puts key/value into params and returns a builder starting with label. */
    public static StringBuilder putAndBuild(HashMap<String, Object> params, String key, Object value, String label) {
        params.put(key, value);
        return newBuilder(label);
    }

    // ---- Request parameter maps from key, value, key, value ... pairs.

    public static HashMap<String, Object> hashMapOf(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    public static HashMap<String, Object> mapOf(Object... keysAndValues) {
        return hashMapOf(keysAndValues);
    }

    public static HashMap<String, Object> mapOfPairs(Object... keysAndValues) {
        return hashMapOf(keysAndValues);
    }

    public static HashMap<String, Object> newParams(Object... keysAndValues) {
        return hashMapOf(keysAndValues);
    }

    public static HashMap<String, Object> singleEntryMap(Object... keysAndValues) {
        return hashMapOf(keysAndValues);
    }

    public static HashMap<String, Object> twoEntryMap(Object... keysAndValues) {
        return hashMapOf(keysAndValues);
    }

    // ---- Post a FreshEvent with the flag on the bus.

    public static void postEvent(int flag, EventBus bus) {
        bus.post(new FreshEvent(flag));
    }

    public static void postEventCode(int flag, EventBus bus) {
        postEvent(flag, bus);
    }

    public static void postEventFlag(int flag, EventBus bus) {
        postEvent(flag, bus);
    }

    public static void postFreshEvent(int flag, EventBus bus) {
        postEvent(flag, bus);
    }

    public static void sendEvent(int flag, EventBus bus) {
        postEvent(flag, bus);
    }

    // ---- Glide: the image at url decoded as a bitmap, ready for into(target).

    public static BitmapTypeRequest<String> loadBitmap(Context context, String url) {
        return Glide.with(context).load(url).asBitmap();
    }

    public static BitmapTypeRequest<String> loadImage(Context context, String url) {
        return loadBitmap(context, url);
    }

    public static BitmapTypeRequest<String> loadAppImage(Context context, String url) {
        return loadBitmap(context, url);
    }

    public static BitmapTypeRequest<String> loadImageFromContext(Context context, String url) {
        return loadBitmap(context, url);
    }

    // ---- List items: sets String.format(format, args) on target, returns the holder's view id.

    public static View formatText(String format, Object[] args, TextView target, BaseViewHolder holder, int viewId) {
        if (target != null) target.setText(String.format(format, args));
        return holder.getView(viewId);
    }

    public static View formatTextAndGetView(String format, Object[] args, TextView target, BaseViewHolder holder, int viewId) {
        return formatText(format, args, target, holder, viewId);
    }

    public static View setFormattedText(String format, Object[] args, TextView target, BaseViewHolder holder, int viewId) {
        return formatText(format, args, target, holder, viewId);
    }

    // ---- Misc.

    private static String log(StringBuilder builder) {
        String text = builder.toString();
        Logger.debug(text);
        return text;
    }

    /** True when the view shows no text (or is null). */
    public static boolean isEmpty(TextView view) {
        return view == null || TextUtils.isEmpty(view.getText());
    }

    public static boolean isEmptyText(TextView view) {
        return isEmpty(view);
    }

    /** A preview item of the file type (0 image, 1 audio, 2 video). */
    public static PreviewInfoEntity createPreviewInfo(int fileType) {
        PreviewInfoEntity info = new PreviewInfoEntity();
        info.setFileType(fileType);
        return info;
    }

    /** supFileType of the detail's file; 0 when any part is missing. */
    public static int getFileType(AuctionDetailNewEntity entity) {
        if (entity == null || entity.getAuctionDetailFileVO() == null
                || entity.getAuctionDetailFileVO().getFileVO() == null) {
            return 0;
        }
        return entity.getAuctionDetailFileVO().getFileVO().getSupFileType();
    }
}
