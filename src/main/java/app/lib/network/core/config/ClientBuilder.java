package app.lib.network.core.config;

import java.util.ArrayList;

import javax.net.ssl.SSLContext;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import retrofit2.Converter;

/**
 * Settings for a NetworkClient, filled in field by field. Timeouts are in seconds; a null field
 * leaves OkHttp's default in place.
 */
public class ClientBuilder {
    /** Base URL given to Retrofit; null uses {@link #DEFAULT_BASE_URL}. */
    public String baseUrl;
    /** Added to OkHttp in list order, after {@link #host}. */
    public ArrayList<Interceptor> interceptors = new ArrayList<>();
    /** Runs before the other interceptors, so they see the request's final URL. */
    public Interceptor host;
    public SSLContext sslContext;
    public ConnectionSpec connectionSpec;
    public long connectTimeout = 10;
    public long readTimeout = 10;
    public long writeTimeout = 10;
    public boolean retryOnConnectionFailure = true;
    public Converter.Factory converterFactory;

    /**
     * Placeholder base: the API paths are absolute, and the host interceptor puts the real
     * scheme, host and port in.
     */
    public static final String DEFAULT_BASE_URL = "http://localhost/";

    public ClientBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
