package support.app.client.activity.login;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.login.LoginActivity;

/**
 * Colours the underline of the phone field (loginVPhone) with the main colour while the field has focus,
 * and back to the plain line colour when it loses it.
 */
public class PhoneFocusListener implements View.OnFocusChangeListener {

    public final LoginActivity activity;

    public PhoneFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (activity.loginVPhone != null) {
            activity.loginVPhone.setBackgroundColor(activity.getResources()
                    .getColor(hasFocus ? R.color.color_main : R.color.color_eeeeee));
        }
    }
}
