/*
 * Click handler that starts the APK update from the settings screen. It requests the
 * storage/install permission through a BitmapSaver. From that saver's start callback, it binds the
 * download service with the URL and file size it holds.
 */
package app.settings.listeners;

import android.view.View;

import app.share.download.BitmapSaver;
import app.client.core.util.permission.PermissionType;

import com.gallatix.ubanquan.activity.mine.SettingActivity;

public class SettingInstallClickListener implements View.OnClickListener {

    public final SettingActivity activity;
    public final String apkUrl;
    public final long fileSize;

    public SettingInstallClickListener(SettingActivity activity, String apkUrl, long fileSize) {
        this.activity = activity;
        this.apkUrl = apkUrl;
        this.fileSize = fileSize;
    }

    @Override
    public void onClick(View v) {
        final BitmapSaver saver = new BitmapSaver();
        saver.listener = new BitmapSaver.DownloadServiceStartListener() {
            @Override
            public void onStart() {
                SettingActivity.bindDownloadService(activity, apkUrl, fileSize);
            }
        };
        // Binding happens only inside the saver's callback, so no download starts unless that
        // callback fires.
        saver.requestPermission(activity, PermissionType.TYEE_STORAGE_INSTALL);
    }
}
