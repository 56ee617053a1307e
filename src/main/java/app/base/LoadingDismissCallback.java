/*
 * Dismiss callback that showLoading attaches; it clears the activity's loadingDialog field so the
 * next showLoading call builds a new dialog.
 */
package app.base;

import lib.dialog.listener.Callback;

public class LoadingDismissCallback implements Callback {

    public final BaseActivity activity;

    public LoadingDismissCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog = null;
        }
    }
}
