/*
 * Connects the settings screen to the download service and starts the APK download once bound. On
 * connection it keeps the service binder on the activity if none is held yet. It then builds a
 * download task from the given URL and size, with a SettingDownloadProgressListener for on-screen
 * feedback and a notification config, and passes the task to that binder. On disconnection it
 * clears the stored binder.
 */
package app.settings.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.SettingActivity;
import com.gallatix.ubanquan.download.service.DownloadService;

import app.client.core.download.task.DownloadNotificationConfig;
import app.client.core.download.task.DownloadTask;

public class SettingDownloadServiceConnection implements ServiceConnection {

    public final SettingActivity activity;
    public final String apkUrl;
    public final long fileSize;

    public SettingDownloadServiceConnection(SettingActivity activity, String apkUrl, long fileSize) {
        this.activity = activity;
        this.apkUrl = apkUrl;
        this.fileSize = fileSize;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // An existing binder is kept. The passed service is cast and stored only when the activity
        // holds none.
        if (activity.downloadBinder == null) {
            activity.downloadBinder = (DownloadService.DownloadBinder) service;
        }

        if (activity.downloadBinder != null) {
            DownloadTask task = new DownloadTask();
            task.url = apkUrl;
            // The file and folder names are fixed, so every download from this connection uses the
            // same names.
            task.fileName = "example.apk";
            task.folderName = "example";
            task.fileSize = fileSize;
            task.listener = new SettingDownloadProgressListener(activity);
            task.authority = "com.hnicae.hyg.fileprovider";
            // notification shown while the update is downloading
            DownloadNotificationConfig config = new DownloadNotificationConfig();
            config.notificationId = 1000;
            config.channelId = "download";
            config.channelName = "service";
            config.showNotification = true;
            config.autoInstall = true;
            config.forceUpdate = false;
            config.startTitle = activity.getString(R.string.start_title_download);
            config.downloadingTitle = activity.getString(R.string.start_title_downloading);
            config.finishTitle = activity.getString(R.string.start_title_download_finish);
            config.startContent = activity.getString(R.string.start_content_download);
            config.downloadingContent = activity.getString(R.string.start_content_downloading);
            config.finishContent = activity.getString(R.string.start_content_download_finish);
            config.iconRes = R.drawable.ic_launcher;
            task.notificationConfig = config;
            // The field is copied to a local, so the null check and the call use the same
            // reference.
            DownloadService.DownloadBinder binder = activity.downloadBinder;
            if (binder != null) {
                binder.startDownload(task);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing it lets the next onServiceConnected store the new binder instead of keeping the
        // old one.
        activity.downloadBinder = null;
    }
}
