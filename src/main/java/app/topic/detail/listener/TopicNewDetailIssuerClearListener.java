/*
 * Clears the activity's issuerDialog field when the dialog is dismissed, so the field is null
 * afterwards.
 */
package app.topic.detail.listener;

import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

import lib.dialog.listener.Callback;

public class TopicNewDetailIssuerClearListener implements Callback {

    /**
     * The activity whose issuerDialog field is cleared.
     */
    public final TopicNewDetailActivity activity;

    public TopicNewDetailIssuerClearListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.issuerDialog != null) {
            activity.issuerDialog = null;
        }
    }
}
