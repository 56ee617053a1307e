package support.app.client.activity.login;

import com.gallatix.ubanquan.activity.login.LoginActivity;

/**
 * Re-checks the login form after each edit of the code field, as PhoneTextWatcher does for the
 * phone field.
 */
public class PasswordTextWatcher extends PhoneTextWatcher {

    public PasswordTextWatcher(LoginActivity activity) {
        super(activity);
    }
}
