package support.app.client.activity.login;

import com.gallatix.ubanquan.activity.login.LoginActivity;

import app.dialog.ActionCallback;

/**
 * Answer of the login agreement dialog: agreeing ticks the agreement box, so the next tap on
 * submit logs in; declining leaves it unticked.
 */
public class AgreementDialogConfirmListener implements ActionCallback {

    public final LoginActivity activity;

    public AgreementDialogConfirmListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (activity.loginTvAgreementCheck != null) {
            activity.loginTvAgreementCheck.setChecked(true);
        }
    }

    @Override
    public void onCancel() {
    }
}
