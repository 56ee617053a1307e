package lib.app.main.activity.home.topic;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

/**
 * Dismiss callback of the "name auth rejected" hint. nameAuthDialog is shared with the no-name-auth hint
 * and neither is built while it is set, so it is cleared when the hint closes.
 */
public class TopicNewDetailRejectBuildListener implements Callback {

    public final TopicNewDetailActivity activity;

    public TopicNewDetailRejectBuildListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.nameAuthDialog != null) {
            activity.nameAuthDialog = null;
        }
    }
}
