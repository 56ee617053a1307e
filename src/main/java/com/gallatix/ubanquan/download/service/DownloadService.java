/*
 * Downloads files for bound clients, one task at a time. A client gets DownloadBinder from onBind
 * and calls startDownload, which queues download on a single worker thread. download streams the
 * HTTP body into a ".part" file, then swaps it into place and calls finished; on any exception it
 * deletes the partial file and reports onError instead. Listener callbacks are posted to the main
 * thread through mainHandler, while notification updates go out directly from the worker. done
 * runs after every task as a hook that subclasses override.
 */
package com.gallatix.ubanquan.download.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.client.core.download.task.DownloadListener;
import app.client.core.download.task.DownloadNotificationConfig;
import app.client.core.download.task.DownloadTask;
import app.util.AppUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Bound service that downloads the app update (MainActivity and SettingActivity bind it and hand
 * it a DownloadTask through DownloadBinder). Each task is fetched over HTTP on a worker thread
 * into AppUtils.getCacheDir(folder)/fileName, through a ".part" file that is renamed once
 * complete. The task's listener hears start, progress, finish and errors on the main thread, and
 * the task's notification config decides the notification shown meanwhile; with autoInstall the
 * finished APK is handed to the package installer.
 */
public class DownloadService extends Service {

    /**
     * Handed to clients by onBind; startDownload only queues the task and returns at once.
     */
    public class DownloadBinder extends Binder {
        public void startDownload(DownloadTask task) {
            DownloadService.this.startDownload(task);
        }
    }

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs tasks in the order they were queued, so two downloads of this service
     * never write at the same time.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Connecting may take up to 30 s and each read may wait up to 60 s; past that the call fails
     * and the task takes the error path.
     */
    final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final DownloadBinder binder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // A download already running is finished; queued ones are dropped.
        executor.shutdown();
        super.onDestroy();
    }

    public void startDownload(final DownloadTask task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(task);
            }
        });
    }

    /** Runs on the worker thread. */
    void download(final DownloadTask task) {
        final DownloadNotificationConfig config = task.notificationConfig;
        String folder = !TextUtils.isEmpty(task.saveDir) ? task.saveDir : task.folderName;
        File dir = new File(AppUtils.getCacheDir(folder));
        final File file = new File(dir, task.fileName);
        // Bytes go to fileName plus ".part" first, so the final name appears only after the whole
        // body has been written.
        File part = new File(dir, task.fileName + ".part");
        final String path = file.getPath();

        post(new Runnable() {
            @Override
            public void run() {
                if (task.listener != null) {
                    task.listener.onStart(task.url, path);
                }
            }
        });
        // The start notification has an indeterminate bar, since no size is known yet.
        notify(config, builder(config, config != null ? config.startTitle : null,
                config != null ? config.startContent : null).setProgress(100, 0, true));

        try {
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            Response response = client.newCall(new Request.Builder().url(task.url).build()).execute();
            try {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + task.url);
                }
                long length = body.contentLength();
                // contentLength() is -1 when the server sends no length, and then task.fileSize is
                // used instead. If that is not positive either, total stays at or below 0 and
                // percent becomes -1.
                final long total = length > 0 ? length : task.fileSize;
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(part);
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // MIN_VALUE matches no percent, so the first chunk is always reported, even
                    // when percent is -1.
                    int lastPercent = Integer.MIN_VALUE;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Progress is reported only when the whole percent changes. With a total
                        // of 2,000,000, percent is 0 after 8,192 bytes and 1 after 20,480 bytes,
                        // and min caps it at 100 if more bytes arrive than expected. With an
                        // unknown total, percent stays -1, so only the first chunk is reported.
                        int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : -1;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final long current = done;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (task.listener != null) {
                                        task.listener.onProgress(task.url, path, (int) current, (int) total);
                                    }
                                }
                            });
                            if (config != null) {
                                String content = config.downloadingContent;
                                if (percent >= 0) {
                                    // For example, downloadingContent "Downloading" at 42 gives
                                    // "Downloading 42%", and a null downloadingContent gives just
                                    // "42%".
                                    content = (content == null ? "" : content + " ") + percent + "%";
                                }
                                NotificationCompat.Builder b = builder(config, config.downloadingTitle, content);
                                if (config.showProgress || config.autoInstall) {
                                    // An unknown percent shows an indeterminate bar at 0 rather
                                    // than a negative value.
                                    b.setProgress(100, Math.max(0, percent), percent < 0);
                                }
                                notify(config, b);
                            }
                        }
                    }
                } finally {
                    out.close();
                }
            } finally {
                response.close();
            }
            // Any earlier file with the same name is removed first so the rename has no existing
            // target; if that delete fails, it counts as a download error.
            if (file.exists() && !file.delete()) {
                throw new IOException("cannot replace " + file);
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot rename " + part);
            }
            finished(task, file);
        } catch (final Exception e) {
            // Any failure, including the IOExceptions thrown above, deletes the partial file,
            // removes the notification and posts onError; nothing is retried.
            part.delete();
            cancelNotification(config);
            post(new Runnable() {
                @Override
                public void run() {
                    if (task.listener != null) {
                        task.listener.onError(e);
                    }
                }
            });
        }
        done(task);
    }

    void finished(final DownloadTask task, final File file) {
        DownloadNotificationConfig config = task.notificationConfig;
        if (config != null) {
            // The finish notification is no longer ongoing, even for a forced update, and it is
            // dismissed on tap only if autoCancel is set.
            NotificationCompat.Builder b = builder(config, config.finishTitle, config.finishContent)
                    .setOngoing(false)
                    .setAutoCancel(config.autoCancel);
            if (config.autoInstall) {
                // With autoInstall, tapping the notification opens the installer for the file.
                // notificationId doubles as the request code, so FLAG_UPDATE_CURRENT replaces an
                // earlier intent that used the same code.
                b.setContentIntent(PendingIntent.getActivity(this, config.notificationId,
                        installIntent(task, file), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            notify(config, b);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (task.listener != null) {
                    task.listener.onFinish(task.url, file.getPath());
                }
                // Installation starts on the main thread right after onFinish, without waiting for
                // a tap on the notification.
                if (task.notificationConfig != null && task.notificationConfig.autoInstall) {
                    AppUtils.installApk(DownloadService.this, task.authority, file);
                }
            }
        });
    }

    /** Called on the worker thread after a task ended, either way. */
    void done(DownloadTask task) {
    }

    Intent installIntent(DownloadTask task, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(this, task.authority, file) : Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    NotificationCompat.Builder builder(DownloadNotificationConfig config, String title, String content) {
        // Without a channelId the builder uses the "download" channel, but notify creates channels
        // only for a non-null channelId.
        String channel = config != null && config.channelId != null ? config.channelId : "download";
        NotificationCompat.Builder b = new NotificationCompat.Builder(this, channel)
                .setContentTitle(title)
                .setContentText(content)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        if (config != null) {
            if (config.iconRes != 0) {
                b.setSmallIcon(config.iconRes);
            }
            // A forced update keeps the progress notifications ongoing, so the user cannot swipe
            // them away.
            b.setOngoing(config.forceUpdate);
        }
        return b;
    }

    void notify(DownloadNotificationConfig config, NotificationCompat.Builder builder) {
        if (config == null || !config.showNotification) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // On Android 8 and later the channel is created once, on first use, with low
            // importance; its name falls back to the id.
            if (manager != null && config.channelId != null
                    && manager.getNotificationChannel(config.channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(config.channelId,
                        config.channelName != null ? config.channelName : config.channelId,
                        NotificationManager.IMPORTANCE_LOW));
            }
        }
        try {
            NotificationManagerCompat.from(this).notify(config.notificationId, builder.build());
        } catch (SecurityException e) {
            // Notifications are not allowed (Android 13+ without the permission): download silently.
            e.printStackTrace();
        }
    }

    void cancelNotification(DownloadNotificationConfig config) {
        if (config != null && config.showNotification) {
            NotificationManagerCompat.from(this).cancel(config.notificationId);
        }
    }

    /**
     * Every listener callback goes through here, so listeners run on the main thread even though
     * download runs on the worker.
     */
    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
