package app.project.module.ui.mine.nameauth;

import android.app.Activity;

import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany2Activity;

import app.dialog.ActionCallback;

/**
 * Confirm of the company real-name success dialog: the page finishes with RESULT_OK, so the
 * page that opened it (request code 10003) refreshes.
 */
public class AuthSuccessCallback implements ActionCallback {

    public final NameAuthCompany2Activity activity;

    public AuthSuccessCallback(NameAuthCompany2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
