/*
 * Dismiss callback for the company screen's source-type dialog that drops the activity's reference
 * to the dialog once it closes, so the activity no longer holds a dismissed dialog.
 */
package app.auth.nameauth;

import app.client.ui.popup.DismissCallback;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany1Activity;

public class NameAuthCompanyFieldClearer implements DismissCallback {
    public final NameAuthCompany1Activity activity;

    public NameAuthCompanyFieldClearer(NameAuthCompany1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.sourceTypeDialog != null) {
            activity.sourceTypeDialog = null;
        }
    }
}
