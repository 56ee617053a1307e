/*
 * Clears the activity's shareTypeDialog field when a dismissal is reported, so later checks see
 * null.
 */
package app.topic.detail.listener;

import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

import lib.dialog.listener.Callback;

public class TopicNewDetailFirstPanelClearListener implements Callback {

    /**
     * The activity whose shareTypeDialog field is cleared.
     */
    public final TopicNewDetailActivity activity;

    public TopicNewDetailFirstPanelClearListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.shareTypeDialog != null) {
            activity.shareTypeDialog = null;
        }
    }
}
