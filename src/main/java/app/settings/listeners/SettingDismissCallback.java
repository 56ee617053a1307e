/*
 * Dismiss callback for the settings screen's environment-switch dialog. It clears the activity's
 * evnSwitcherDialog reference, so the activity no longer holds the dismissed dialog.
 */
package app.settings.listeners;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.mine.SettingActivity;

public class SettingDismissCallback implements Callback {

    public final SettingActivity activity;

    public SettingDismissCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if(activity.evnSwitcherDialog != null) {
            activity.evnSwitcherDialog = null;
        }
    }
}
