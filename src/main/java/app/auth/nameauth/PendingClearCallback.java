/*
 * Clears the activity's confirmDialog field when the dialog reports release, so the activity stops
 * referencing it; an already null field is left alone.
 */
package app.auth.nameauth;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthPersonActivity;

public class PendingClearCallback implements Callback {

    public final NameAuthPersonActivity activity;

    public PendingClearCallback(NameAuthPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        if (activity.confirmDialog != null) {
            activity.confirmDialog = null;
        }
    }
}
