/*
 * Button actions for the no-name-auth prompt. The primary action opens the auth type selection
 * screen with request code 10003, the same code NameAuthTypeNavigator uses, and the secondary
 * action does nothing.
 */
package app.ui.derivatives;

import app.dialog.ActionCallback;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthTypeSelectActivity;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;

public class NameAuthTypeRouter implements ActionCallback {

    public final ConfirmOrderActivity activity;

    public NameAuthTypeRouter(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimary() {
        activity.navigate(null, NameAuthTypeSelectActivity.class, 10003);
    }

    @Override
    public void onSecondary() {

    }

}
