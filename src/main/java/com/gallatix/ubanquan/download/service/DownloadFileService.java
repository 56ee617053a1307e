package com.gallatix.ubanquan.download.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.client.core.download.task.DownloadTask;

/**
 * Bound service that downloads NFT files (NFTListActivity binds it). It downloads as
 * DownloadService does and keeps the tasks under way in tasks, keyed by url, so a screen can
 * avoid queueing the same file twice; a task leaves the map when it ends.
 */
public class DownloadFileService extends DownloadService {

    public class DownloadBinder extends Binder {
        public DownloadFileService getService() {
            return DownloadFileService.this;
        }
    }

    public final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    private final DownloadBinder fileBinder = new DownloadBinder();

    public static void log(String message) {
        Log.d("DownloadFileService", message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return fileBinder;
    }

    @Override
    void done(DownloadTask task) {
        if (task.url != null) {
            tasks.remove(task.url);
        }
    }
}
