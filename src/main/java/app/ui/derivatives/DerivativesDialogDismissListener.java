package app.ui.derivatives;

import com.gallatix.ubanquan.activity.new_main.find.DerivativesActivity;

import base.ui.listener.Callback;

public class DerivativesDialogDismissListener implements Callback {

    public DerivativesDialogDismissListener(DerivativesActivity activity) {
        this.activity = activity;
    }

    public final DerivativesActivity activity;

    @Override
    public void onDismiss() {
        if (activity.currentDialog != null)
            activity.currentDialog = null;
    }

}
