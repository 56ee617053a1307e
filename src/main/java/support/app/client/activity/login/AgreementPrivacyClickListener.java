/*
 * Tapping the linked span calls back into the login activity the listener was built with, which
 * starts the privacy page; the listener keeps no other state.
 */
package support.app.client.activity.login;

import android.view.View;

import com.gallatix.ubanquan.activity.login.LoginActivity;
import com.gallatix.ubanquan.activity.mine.agreement.PrivacyAgreementActivity;

import app.client.ui.common.span.ClickableSpanLink;

/**
 * The "privacy policy" link under the login form: opens the privacy page.
 */
public class AgreementPrivacyClickListener implements ClickableSpanLink.ClickableSpanListener {

    public final LoginActivity activity;

    public AgreementPrivacyClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No extras are passed and the request code is -1, the same call the user-agreement link
        // makes.
        activity.navigate(null, PrivacyAgreementActivity.class, -1);
    }
}
