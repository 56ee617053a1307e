package support.app.client.activity.login;

import com.gallatix.ubanquan.activity.login.LoginActivity;

import lib.dialog.listener.Callback;

/**
 * Dismiss of the login agreement dialog: drops the activity's reference, so the next submit
 * without the box ticked asks again.
 */
public class AgreementDialogCancelListener implements Callback {

    public final LoginActivity activity;

    public AgreementDialogCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.agreementDialog != null) {
            activity.agreementDialog = null;
        }
    }
}
