/*
 * Dismiss callback that clears the logout screen's hintDialog reference when that dialog closes,
 * so the activity does not keep holding a dismissed dialog.
 */
package app.mine.logoutaccount;

import app.client.ui.popup.DismissCallback;
import com.gallatix.ubanquan.activity.mine.logout_account.LogOutAccountSendActivity;

public class LogOutAccountFieldClearer implements DismissCallback {
    public final LogOutAccountSendActivity activity;

    public LogOutAccountFieldClearer(LogOutAccountSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.hintDialog != null) {
            activity.hintDialog = null;
        }
    }
}
