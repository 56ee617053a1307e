package app.project.module.ui.mine.nameauth;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany2Activity;

/**
 * Dismiss callback of the "name auth succeeded" dialog of the company screen: forgets the dialog,
 * so showAuthSuccessDialog can build it again.
 */
public class DialogBuildCallback implements Callback {

    public final NameAuthCompany2Activity activity;

    public DialogBuildCallback(NameAuthCompany2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        if (activity.authSuccessDialog != null) {
            activity.authSuccessDialog = null;
        }
    }
}
