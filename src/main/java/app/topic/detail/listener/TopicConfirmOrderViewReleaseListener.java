/*
 * Drops the activity's reference to its password dialog when that dialog is dismissed, so the
 * field reads null afterwards.
 */
package app.topic.detail.listener;

import com.gallatix.ubanquan.activity.new_main.topic.TopicConfirmOrderDetailActivity;

import lib.dialog.listener.Callback;

/**
 * Callback for TopicConfirmOrderDetailActivity that releases the password dialog.
 */
public class TopicConfirmOrderViewReleaseListener implements Callback {

    /**
     * The activity whose passwordDialog field this callback clears.
     */
    public final TopicConfirmOrderDetailActivity activity;

    public TopicConfirmOrderViewReleaseListener(TopicConfirmOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.passwordDialog != null) {
            activity.passwordDialog = null;
        }
    }
}
