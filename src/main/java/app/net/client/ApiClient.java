/*
 * Builds one configured NetworkClient per ApiClient from a TLS context, a connection spec
 * extending OkHttp's modern TLS suites, four interceptors, a Gson-based JSON converter and fixed
 * timeouts, all handed to ClientBuilder. The shared instance lives in ClientHolder and is created
 * the first time that holder is touched. The constructor reads the static commonHeaders map, so it
 * must be assigned before that point. Any exception while building is caught and printed, which
 * leaves client null.
 */
package app.net.client;

import app.lib.network.core.client.NetworkClient;
import app.lib.network.core.config.ClientBuilder;

import app.lib.network.core.converter.gson.JsonConverterFactory;
import app.lib.network.core.interceptor.CommonHeadersInterceptor;
import app.lib.network.core.interceptor.HeaderInterceptor;
import app.lib.network.core.interceptor.RequestInterceptor;
import app.lib.network.core.interceptor.ResponseInterceptor;
import app.util.AppUtils;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;

public class ApiClient {
    public static Map<String, String> commonHeaders;

    /**
     * Server per host name, e.g. "main"; RequestHost reads it on every request, so replacing the
     * map (BaseApplication.initBaseUrls) takes effect at once.
     */
    public static Map<String, String> baseUrls;

    /**
     * Holder idiom: the JVM initializes this class, and so runs the constructor, on the first
     * access to instance, not when ApiClient itself loads.
     */
    public static class ClientHolder {
        public static ApiClient instance = new ApiClient(null);
    }

    public NetworkClient client;

    public ApiClient(RequestHost host) {
        try {
            // Passing null key and trust managers makes the context use the platform defaults.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());

            RequestHost requestHost = new RequestHost(this);
            // The suite list starts from MODERN_TLS and appends two ECDHE_ECDSA CBC suites, so
            // servers that offer only those can still negotiate.
            ArrayList<CipherSuite> cipherSuites = new ArrayList<>();
            cipherSuites.addAll(ConnectionSpec.MODERN_TLS.cipherSuites());
            cipherSuites.add(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA);
            cipherSuites.add(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA);

            ConnectionSpec connectionSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .cipherSuites(cipherSuites.toArray(new CipherSuite[0]))
                    .build();
            // Fixed per-client header map carrying the requestChannel value, kept apart from the
            // shared commonHeaders.
            Map<String, String> headers = new HashMap<>();
            headers.put("requestChannel", "HYG_ANDROID");
            HeaderInterceptor headerInterceptor = new HeaderInterceptor(headers);

            ArrayList<Interceptor> interceptors = new ArrayList<>();
            interceptors.add(headerInterceptor);
            // Receives whatever map commonHeaders refers to when this constructor runs.
            interceptors.add(new CommonHeadersInterceptor(commonHeaders));
            interceptors.add(new RequestInterceptor());
            interceptors.add(new ResponseInterceptor(false));

            Gson gson = AppUtils.createGson();
            // Throwing here lands in the catch below, so a null Gson leaves client null.
            if (gson == null) {
                throw new NullPointerException("gson == null");
            }
            JsonConverterFactory converterFactory = new JsonConverterFactory(gson);
            ClientBuilder builder = new ClientBuilder(null);
            builder.interceptors = interceptors;
            builder.sslContext = sslContext;
            builder.host = requestHost;
            if (connectionSpec != null) {
                builder.connectionSpec = connectionSpec;
            }
            builder.connectTimeout = 30;
            builder.readTimeout = 30;
            builder.writeTimeout = 30;
            builder.retryOnConnectionFailure = true;
            builder.converterFactory = converterFactory;
            client = new NetworkClient(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
