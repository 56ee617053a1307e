package lib.app.main.activity.home.topic;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

/**
 * Dismiss callback of the "trade password not set" hint: clears passwordNotSetDialog, so a later
 * purchase attempt can show it again.
 */
public class TopicNewDetailPasswordBuildListener implements Callback {

    public final TopicNewDetailActivity activity;

    public TopicNewDetailPasswordBuildListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.passwordNotSetDialog != null) {
            activity.passwordNotSetDialog = null;
        }
    }
}
