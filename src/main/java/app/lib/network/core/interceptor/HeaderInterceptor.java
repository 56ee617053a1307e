package app.lib.network.core.interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a fixed set of headers to every request. A header the request already carries (set
 * through an API method parameter) is kept.
 */
public class HeaderInterceptor implements Interceptor {

    public final Map<String, String> headers;

    /** The map is copied; null means no headers. */
    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers != null ? new HashMap<>(headers) : new HashMap<String, String>();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && request.header(entry.getKey()) == null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
