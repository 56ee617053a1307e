package lib.app.main.activity.home.topic;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

/**
 * Dismiss callback of the "no name auth" hint. nameAuthDialog is shared with the rejected-auth hint and
 * neither is built while it is set, so it is cleared when the hint closes.
 */
public class TopicNewDetailNoNameAuthBuildListener implements Callback {

    public final TopicNewDetailActivity activity;

    public TopicNewDetailNoNameAuthBuildListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.nameAuthDialog != null) {
            activity.nameAuthDialog = null;
        }
    }
}
