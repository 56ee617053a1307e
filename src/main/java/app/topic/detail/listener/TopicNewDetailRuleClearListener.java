/*
 * Clears the activity's ruleDialog field when the dialog is dismissed, so the field is null
 * afterwards.
 */
package app.topic.detail.listener;

import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

import lib.dialog.listener.Callback;

public class TopicNewDetailRuleClearListener implements Callback {

    /**
     * The activity whose ruleDialog field is cleared.
     */
    public final TopicNewDetailActivity activity;

    public TopicNewDetailRuleClearListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.ruleDialog != null) {
            activity.ruleDialog = null;
        }
    }
}
