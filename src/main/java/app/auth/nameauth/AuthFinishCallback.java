/*
 * Closes the name-authentication screen with RESULT_OK when the dialog reports success, so the
 * screen that started it can read the result; a plain dismissal does nothing.
 */
package app.auth.nameauth;

import android.app.Activity;

import app.dialog.ActionCallback;

import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthPersonActivity;

public class AuthFinishCallback implements ActionCallback {

    public final NameAuthPersonActivity activity;

    public AuthFinishCallback(NameAuthPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {}

    @Override
    public void finishWithSuccess() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
