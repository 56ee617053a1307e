/*
 * Dismiss callback for the settings screen's update dialog. It drops the activity's updateDialog
 * reference and, when built with killProcess true, ends the app's own process.
 */
package app.settings.listeners;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.mine.SettingActivity;

public class SettingExitCallback implements Callback {

    public final boolean killProcess;
    public final SettingActivity activity;

    public SettingExitCallback(SettingActivity activity, boolean killProcess) {
        this.activity = activity;
        this.killProcess = killProcess;
    }

    @Override
    public void onDismiss() {
        if(activity.updateDialog != null) {
            activity.updateDialog = null;
        }
        // Killing the current process also ends the activity, so nothing runs after this call.
        if (killProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
