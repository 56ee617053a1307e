package app.net.client;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Picks the server of each request. An API method names its host with a {@code url:<name>}
 * header (e.g. {@code @Headers({"url:main"})}); the header is removed and the scheme, host and
 * port of the URL are replaced by those of {@code ApiClient.baseUrls.get(name)}. Requests without
 * the header, or with a name that has no (valid) entry, keep their URL.
 */
public class RequestHost implements Interceptor {

    public static final String HEADER_HOST = "url";

    public final ApiClient apiClient;

    public RequestHost(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String name = request.header(HEADER_HOST);
        if (name == null) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder().removeHeader(HEADER_HOST);
        Map<String, String> baseUrls = ApiClient.baseUrls;
        String base = baseUrls != null ? baseUrls.get(name.trim()) : null;
        HttpUrl baseUrl = base != null ? HttpUrl.parse(base) : null;
        if (baseUrl != null) {
            builder.url(request.url().newBuilder()
                    .scheme(baseUrl.scheme())
                    .host(baseUrl.host())
                    .port(baseUrl.port())
                    .build());
        }
        return chain.proceed(builder.build());
    }
}
