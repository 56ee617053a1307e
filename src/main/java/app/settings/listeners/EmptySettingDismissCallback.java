/*
 * No-op dismiss callback for settings-screen dialogs. The activity argument is neither stored nor
 * used, and onDismiss is empty.
 */
package app.settings.listeners;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.mine.SettingActivity;

public class EmptySettingDismissCallback implements Callback {

    public EmptySettingDismissCallback(SettingActivity activity) {
    }

    @Override
    public void onDismiss() {

    }
}
