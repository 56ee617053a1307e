package app.lib.network.core.interceptor;

import base.util.log.Logger;

import com.gallatix.ubanquan.local_bean.event.ReLoginEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Looks at every reply for a lost login: HTTP 401, or a JSON envelope (BaseBean) whose code is
 * {@link #CODE_NOT_LOGGED_IN}. Then a ReLoginEvent is posted, which makes the visible activity
 * offer a new login. The reply itself goes on to the caller unchanged.
 */
public class ResponseInterceptor implements Interceptor {

    public static final int HTTP_UNAUTHORIZED = 401;
    /** BaseBean code of a request whose token is missing or expired. */
    public static final String CODE_NOT_LOGGED_IN = "401";
    /** Replies larger than this are not inspected. */
    public static final long MAX_PEEK_BYTES = 1024 * 1024;

    /** When true, each reply body is written to the log. */
    public final boolean logBody;

    public ResponseInterceptor(boolean logBody) {
        this.logBody = logBody;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        boolean notLoggedIn = response.code() == HTTP_UNAUTHORIZED;
        ResponseBody body = response.body();
        if (!notLoggedIn && body != null && isJson(body.contentType())) {
            String text = response.peekBody(MAX_PEEK_BYTES).string();
            if (logBody) {
                Logger.log(response.request().url() + " <- " + text);
            }
            notLoggedIn = CODE_NOT_LOGGED_IN.equals(readCode(text));
        }
        if (notLoggedIn) {
            EventBus.getDefault().post(new ReLoginEvent());
        }
        return response;
    }

    private static boolean isJson(MediaType type) {
        return type == null || "json".equalsIgnoreCase(type.subtype());
    }

    /** The top-level "code" of a JSON object, or null when the text is not one. */
    private static String readCode(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                JsonElement code = object.get("code");
                if (code != null && code.isJsonPrimitive()) {
                    return code.getAsString();
                }
            }
        } catch (RuntimeException ignored) {
            // Not JSON: nothing to check.
        }
        return null;
    }
}
