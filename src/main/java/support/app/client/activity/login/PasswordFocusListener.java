package support.app.client.activity.login;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.login.LoginActivity;

/**
 * Colours the underline of the code field (loginVPassword) with the main colour while the field has focus,
 * and back to the plain line colour when it loses it.
 */
public class PasswordFocusListener implements View.OnFocusChangeListener {

    public final LoginActivity activity;

    public PasswordFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (activity.loginVPassword != null) {
            activity.loginVPassword.setBackgroundColor(activity.getResources()
                    .getColor(hasFocus ? R.color.color_main : R.color.color_eeeeee));
        }
    }
}
