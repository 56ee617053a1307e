/*
 * Dismiss callback that clears the logout screen's tipDialog reference when that dialog closes; it
 * changes no other state of the activity.
 */
package app.mine.logoutaccount;

import app.client.ui.popup.DismissCallback;
import com.gallatix.ubanquan.activity.mine.logout_account.LogOutAccountSendActivity;

public class LogOutAccountTimerClearer implements DismissCallback {
    public final LogOutAccountSendActivity activity;

    public LogOutAccountTimerClearer(LogOutAccountSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.tipDialog != null) {
            activity.tipDialog = null;
        }

    }
}
