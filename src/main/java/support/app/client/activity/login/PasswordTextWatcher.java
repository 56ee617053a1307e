package support.app.client.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.gallatix.ubanquan.activity.login.LoginActivity;

/**
 * Re-checks the login form after each edit of the code field, so the submit button is enabled
 * only while the phone is valid and a code has been typed.
 */
public class PasswordTextWatcher implements TextWatcher {

    public final LoginActivity activity;

    public PasswordTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        LoginActivity.refreshSubmitState(activity);
    }
}
