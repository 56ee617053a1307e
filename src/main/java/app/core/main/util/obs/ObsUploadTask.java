package app.core.main.util.obs;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.obs.services.model.CompleteMultipartUploadResult;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.upload.UploadCallback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * One object-storage job, started with execute() and reported to an UploadCallback on the main
 * thread.
 * <ul>
 * <li>With a file: uploads it as the object objectKey of bucketName by an HTTP PUT of the file to
 * the object URL, reporting progress while the bytes go out. A 2xx answer is reported through
 * onSuccess with a CompleteMultipartUploadResult (bucket, key, ETag, location and URL, version id,
 * HTTP status); anything else through onFailure.</li>
 * <li>Without a file: resolves the readable URL of an existing object (the user's avatar) and
 * hands it to onAvatarUrl.</li>
 * </ul>
 */
public class ObsUploadTask implements Runnable {

    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public final File file;
    public final String objectKey;
    public final String bucketName;
    public final UploadCallback callback;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ObsUploadTask(File file, String objectKey, String bucketName, UploadCallback callback) {
        this.file = file;
        this.objectKey = objectKey;
        this.bucketName = bucketName;
        this.callback = callback;
    }

    /** Resolves the URL of an object that is already stored. */
    public ObsUploadTask(String objectKey, String bucketName, UploadCallback callback) {
        this(null, objectKey, bucketName, callback);
    }

    /**
     * The URL of an object. When the system property "hyg.api.main" names a server (the API
     * stand-in, in tests and the start command), objects live there path-style as
     * SERVER/bucket/key; otherwise on the bucket's own storage host.
     */
    public static String objectUrl(String bucketName, String objectKey) {
        String server = System.getProperty("hyg.api.main");
        if (!TextUtils.isEmpty(server)) {
            return server + "/" + bucketName + "/" + objectKey;
        }
        return "https://" + bucketName + ".obs.example/" + objectKey;
    }

    public void execute() {
        EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        if (file == null) {
            resolveUrl();
        } else {
            upload();
        }
    }

    void resolveUrl() {
        if (TextUtils.isEmpty(objectKey) || TextUtils.isEmpty(bucketName)) {
            fail(null, "no object key or bucket");
            return;
        }
        final String url = objectUrl(bucketName, objectKey);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAvatarUrl(url);
            }
        });
    }

    void upload() {
        final String url;
        try {
            url = objectUrl(bucketName, objectKey);
            if (TextUtils.isEmpty(objectKey) || !file.isFile()) {
                throw new IOException("nothing to upload: " + file);
            }
        } catch (IOException e) {
            fail(null, e.getMessage());
            return;
        }
        final String path = file.getAbsolutePath();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(path);
            }
        });
        Request request = new Request.Builder().url(url).put(new ProgressBody(file)).build();
        try {
            Response response = CLIENT.newCall(request).execute();
            try {
                if (!response.isSuccessful()) {
                    fail(null, "HTTP " + response.code() + " for " + url);
                    return;
                }
                final int status = response.code();
                final Map<String, Object> headers = new HashMap<>();
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                final CompleteMultipartUploadResult result = new CompleteMultipartUploadResult(
                        bucketName, objectKey, response.header("ETag"), url,
                        response.header("x-obs-version-id"), url) {
                    {
                        setStatusCode(status);
                        setResponseHeaders(headers);
                    }
                };
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadResult(result);
                        callback.onSuccess(result, url);
                    }
                });
            } finally {
                response.close();
            }
        } catch (IOException e) {
            fail(null, e.getMessage());
        }
    }

    void fail(final Object result, final String reason) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(reason);
                callback.onFailure(result);
            }
        });
    }

    void post(Runnable runnable) {
        if (callback != null) {
            mainHandler.post(runnable);
        }
    }

    /** The file as a request body that reports each chunk it writes. */
    class ProgressBody extends RequestBody {
        final File source;

        ProgressBody(File source) {
            this.source = source;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return source.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = source.length();
            long sent = 0;
            long start = SystemClock.elapsedRealtime();
            long last = start;
            long lastSent = 0;
            int lastPercent = -1;
            Source in = Okio.source(source);
            try {
                long n;
                while ((n = in.read(sink.buffer(), 8192)) != -1) {
                    sink.flush();
                    sent += n;
                    long now = SystemClock.elapsedRealtime();
                    int percent = total > 0 ? (int) (sent * 100 / total) : 100;
                    if (percent != lastPercent) {
                        final long transferred = sent;
                        final long speed = (sent - lastSent) * 1000 / Math.max(1, now - last);
                        final long avgSpeed = sent * 1000 / Math.max(1, now - start);
                        final String text = percent + "%";
                        lastPercent = percent;
                        last = now;
                        lastSent = sent;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(transferred, total, speed, avgSpeed);
                                callback.onUploadPercent(text);
                            }
                        });
                    }
                }
            } finally {
                in.close();
            }
        }
    }
}
