/*
 * Holds a reference to the logout-send activity and implements that activity's Callback interface,
 * adding no methods of its own.
 */
package app.mine.logoutaccount;

import com.gallatix.ubanquan.activity.mine.logout_account.LogOutAccountSendActivity;

public class LogOutAccountCallback implements LogOutAccountSendActivity.Callback {
    public final LogOutAccountSendActivity activity;

    public LogOutAccountCallback(LogOutAccountSendActivity activity) {
        this.activity = activity;
    }


}
