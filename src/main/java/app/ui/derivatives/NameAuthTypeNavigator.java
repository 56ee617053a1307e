/*
 * Button actions for the name-auth rejection dialog. The primary action opens the auth type
 * selection screen for a result, with request code 10003 and no extras, and the secondary action
 * does nothing.
 */
package app.ui.derivatives;

import app.dialog.ActionCallback;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthTypeSelectActivity;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;

public class NameAuthTypeNavigator implements ActionCallback {

    public final ConfirmOrderActivity activity;

    public NameAuthTypeNavigator(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimary() {
        //重新认证
        activity.navigate(null, NameAuthTypeSelectActivity.class, 10003);
    }

    @Override
    public void onSecondary() {

    }

}
