/*
 * Reports how much of each response body has been read to the ProgressListener registered for that
 * request's URL. Callers register and remove listeners in a static map keyed by URL. intercept
 * wraps the body of any matching response in ProgressBody, which counts bytes as the consumer
 * reads them. It posts each new percentage to the main thread. Responses with no listener or no
 * body pass through unchanged.
 */
package com.gallatix.ubanquan.utils.glide;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * OkHttp interceptor that reports how much of an image has been downloaded to the
 * ProgressListener registered for its URL (GlideUtil registers one per load and removes it when
 * the load ends). It reports only for requests made through an OkHttpClient that has this
 * interceptor.
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * The map is shared by every interceptor instance and thread. Lookup is by exact URL string,
     * so a listener gets reports only if its key equals the request URL's toString(). A second
     * listener for the same URL replaces the first.
     */
    static final Map<String, ProgressListener> LISTENERS = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        // A null URL or listener is ignored, since ConcurrentHashMap rejects null keys and values.
        if (url != null && listener != null) {
            LISTENERS.put(url, listener);
        }
    }

    public static void removeListener(String url) {
        if (url != null) {
            LISTENERS.remove(url);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request proceeds first; only the finished response's body is swapped, so reading
        // stays lazy.
        Response response = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        ProgressListener listener = LISTENERS.get(url);
        if (listener == null || response.body() == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
    }

    /** Counts the bytes read from the body and posts each new percentage on the main thread. */
    static class ProgressBody extends ResponseBody {
        final ResponseBody body;
        final ProgressListener listener;
        /**
         * A main-looper Handler makes onProgress run on the UI thread, whichever OkHttp thread
         * reads the body.
         */
        final Handler handler = new Handler(Looper.getMainLooper());
        BufferedSource source;

        ProgressBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The source is built once and cached, so repeated source() calls share one byte
            // counter.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read;
                    int lastPercent = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        // n is -1 at the end of the stream.
                        long n = super.read(sink, byteCount);
                        long total = contentLength();
                        read += n == -1 ? 0 : n;
                        // With total 2000 and 500 bytes read, this gives 25. With an unknown
                        // length (-1) the percent stays put until the end, which gives 100. The
                        // multiply is in long, so large bodies do not overflow.
                        final int percent = n == -1 ? 100 : total > 0 ? (int) (read * 100 / total) : lastPercent;
                        // Only changes are posted, so at most one post per percent step.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(percent);
                                }
                            });
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
