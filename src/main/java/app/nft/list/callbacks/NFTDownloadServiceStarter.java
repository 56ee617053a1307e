/*
 * Starts an NFT cover image download when the image-saving flow asks for one. It records the asset
 * as the activity's selected asset and binds to DownloadFileService. In the connection callback it
 * builds a DownloadTask with notification settings and hands it to the service. The binder and the
 * connection are kept on the activity, and the binder is cleared when the service disconnects. The
 * task's listener is an NFTDownloadCallback that reports back to the same activity, and all
 * download work happens inside onServiceConnected.
 */
package app.nft.list.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;
import com.gallatix.ubanquan.download.service.DownloadFileService;
import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;

import java.util.Locale;

import app.client.core.download.task.DownloadNotificationConfig;
import app.core.main.util.obs.ObsUploadTask;
import app.client.core.download.task.DownloadTask;
import app.share.download.BitmapSaver;
import app.util.AppUtils;
import base.util.log.Logger;

public class NFTDownloadServiceStarter implements BitmapSaver.DownloadServiceStartListener {
    public final NFTListActivity activity;
    public final NFTAssetListEntity asset;

    public NFTDownloadServiceStarter(NFTListActivity activity, NFTAssetListEntity asset) {
        this.activity = activity;
        this.asset = asset;
    }

    @Override
    public void onStart() {
        // This must be set before binding, because the connection callback reads the image and
        // serial number from the activity's selected asset, not from this object's field.
        activity.selectedAsset = asset;
        Intent intent = new Intent(activity.getApplicationContext(), DownloadFileService.class);
        activity.serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A binder from an earlier connection is kept; the new one is only stored when
                // none is held.
                if (activity.downloadBinder == null) {
                    activity.downloadBinder = (DownloadFileService.DownloadBinder) service;
                }

                // The file in the environment's object storage (the API stand-in in tests).
                String url = ObsUploadTask.objectUrl(AppUtils.getEnvName(activity.getApplicationContext()), activity.selectedAsset.getCoverImg());
                // Captured once so the file name and the rest of the task use one asset even if
                // the activity's field changes afterwards.
                NFTAssetListEntity selectedAsset = activity.selectedAsset;
                if (activity.downloadBinder != null) {
                    // Download kicks off
                    activity.selectedAsset = selectedAsset;
                    Logger.log("" + url);
                    DownloadTask task20 = new DownloadTask();
                    task20.url = url;
                    // Example: a serial number of 42 gives the file name "42.png".
                    task20.fileName = String.format(Locale.CHINA, "%s.png", selectedAsset.getSerialNum());
                    task20.saveDir = activity.getString(R.string.app_name_dir);
                    // Progress, finish and error of this task drive the loading dialog and the
                    // gallery save in NFTDownloadCallback.
                    task20.listener = new NFTDownloadCallback(activity);
                    task20.authority = "com.hnicae.hyg.fileprovider";

                    // The texts for each notification stage come from string resources.
                    DownloadNotificationConfig notificationConfig = new DownloadNotificationConfig();
                    notificationConfig.notificationId = 1000;
                    notificationConfig.channelId = "download";
                    notificationConfig.channelName = "service";
                    notificationConfig.showNotification = true;
                    notificationConfig.showProgress = true;
                    notificationConfig.autoCancel = false;
                    notificationConfig.startTitle = activity.getString(R.string.start_title_download);
                    notificationConfig.downloadingTitle = activity.getString(R.string.start_title_downloading);
                    notificationConfig.finishTitle = activity.getString(R.string.start_title_download_finish);
                    notificationConfig.startContent = activity.getString(R.string.start_content_download);
                    notificationConfig.downloadingContent = activity.getString(R.string.start_content_downloading);
                    notificationConfig.iconRes = R.drawable.ic_launcher;
                    task20.notificationConfig = notificationConfig;

                    DownloadFileService.DownloadBinder binder = activity.downloadBinder;
                    DownloadFileService.log("binder show");
                    DownloadFileService downloadService = binder.getService();
                    Log.e("AndroidRuntime", "service show");
                    // Each url is only queued once
                    if (!TextUtils.isEmpty(task20.url) && !downloadService.tasks.containsKey(task20.url)) {
                        // With an empty url nothing is queued and no message is shown.
                        downloadService.tasks.put(task20.url, task20);
                        downloadService.startDownload(task20);
                    }

                    Log.e("AndroidRuntime", Thread.currentThread().getName() + "-----------com.example.download");

                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Cleared so the next connection stores the fresh binder instead of keeping the
                // stale one.
                activity.downloadBinder = null;
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running; the connection is kept on the
        // activity because unbinding needs the same object.
        activity.bindService(intent, activity.serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
