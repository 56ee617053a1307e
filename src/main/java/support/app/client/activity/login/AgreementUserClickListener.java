/*
 * A tap on the linked span is passed to the login activity it holds, which starts the user
 * agreement page; the listener keeps no other state.
 */
package support.app.client.activity.login;

import android.view.View;

import com.gallatix.ubanquan.activity.login.LoginActivity;
import com.gallatix.ubanquan.activity.mine.agreement.UserAgreementActivity;

import app.client.ui.common.span.ClickableSpanLink;

/**
 * The "user agreement" link under the login form: opens the agreement page.
 */
public class AgreementUserClickListener implements ClickableSpanLink.ClickableSpanListener {

    public final LoginActivity activity;

    public AgreementUserClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The call matches the privacy link: no bundle and request code -1, with only the target
        // class different.
        activity.navigate(null, UserAgreementActivity.class, -1);
    }
}
