/*
 * Builds one OkHttp client from a ClientBuilder's timeouts, interceptors, TLS and connection
 * settings, then a Retrofit instance that sends every call through that client. The constructor
 * does all the work, so both fields are set once it returns, and create only forwards to Retrofit.
 * A key store or algorithm error while looking up the default trust manager leaves the constructor
 * as a checked exception.
 */
package app.lib.network.core.client;

import app.lib.network.core.config.ClientBuilder;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.KeyStoreException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The OkHttp client and the Retrofit instance built from one ClientBuilder. Services come from
 * {@link #create}; their methods return RxJava 2 types.
 */
public class NetworkClient {

    public OkHttpClient okHttpClient;
    public Retrofit retrofit;

    public NetworkClient(ClientBuilder builder) throws KeyStoreException, NoSuchAlgorithmException {
        OkHttpClient.Builder http = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(builder.retryOnConnectionFailure);
        // OkHttp runs application interceptors in the order they are added, so host goes first and
        // the list follows in order; a null list adds nothing.
        if (builder.host != null) {
            http.addInterceptor(builder.host);
        }
        if (builder.interceptors != null) {
            for (Interceptor interceptor : builder.interceptors) {
                http.addInterceptor(interceptor);
            }
        }
        if (builder.sslContext != null) {
            // OkHttp wants an X509TrustManager beside the socket factory, so the platform default
            // found below is paired with the context's factory.
            http.sslSocketFactory(builder.sslContext.getSocketFactory(), defaultTrustManager());
        }
        if (builder.connectionSpec != null) {
            // Plain http stays allowed, for hosts (and test servers) without TLS.
            http.connectionSpecs(Arrays.asList(builder.connectionSpec, ConnectionSpec.CLEARTEXT));
        }
        okHttpClient = http.build();

        // Retrofit rejects a missing base URL, so a null baseUrl falls back to DEFAULT_BASE_URL.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(builder.baseUrl != null ? builder.baseUrl : ClientBuilder.DEFAULT_BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Without a converter factory only Retrofit's built-in converters apply.
        if (builder.converterFactory != null) {
            retrofitBuilder.addConverterFactory(builder.converterFactory);
        }
        retrofit = retrofitBuilder.build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * The platform's default trust manager, the one an SSLContext initialised with null trust
     * managers uses too.
     */
    private static X509TrustManager defaultTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        // The first X509TrustManager the factory yields is returned; if none is found, the
        // exception lists the managers that were returned instead.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager in " + Arrays.toString(factory.getTrustManagers()));
    }
}
