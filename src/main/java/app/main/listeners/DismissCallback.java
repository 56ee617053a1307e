/*
 * Dismiss callback for the main activity's update dialog. It drops the activity's updateDialog
 * reference and, when built with killProcess true, ends the app's own process.
 */
package app.main.listeners;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.main.MainActivity;

public class DismissCallback implements Callback {

    public final MainActivity activity;
    public final boolean killProcess;

    public DismissCallback(MainActivity activity, boolean killProcess) {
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
