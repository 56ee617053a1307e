package lib.app.main.activity.home.topic;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

/**
 * Dismiss listener of the holder (author list) sheet: forgets activity.authorDialog once it is closed.
 */
public class TopicNewDetailHolderDismissListener implements Callback {

    public final TopicNewDetailActivity activity;

    public TopicNewDetailHolderDismissListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.authorDialog != null) {
            activity.authorDialog = null;
        }
    }
}
