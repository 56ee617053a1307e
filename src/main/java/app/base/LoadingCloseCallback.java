/*
 * Dismiss callback that clears the activity's loadingDialog field, so the next showLoading builds
 * a new dialog.
 */
package app.base;

import lib.dialog.listener.Callback;

public class LoadingCloseCallback implements Callback {

    public final BaseActivity _this;

    public LoadingCloseCallback(BaseActivity _this) {
        this._this = _this;

    }

    @Override
    public void onDismiss() {
        if (_this.loadingDialog != null) {
            _this.loadingDialog = null;
        }
    }
}
