/*
 * Handles the name-auth prompt on the detail page: cancelling does nothing, and choosing to
 * authenticate opens NameAuthTypeSelectActivity.
 */
package app.topic.detail.listener;

import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthTypeSelectActivity;
import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

import app.dialog.ActionCallback;

/**
 * ActionCallback for TopicNewDetailActivity that opens NameAuthTypeSelectActivity.
 */
public class TopicNewDetailNameAuthListener implements ActionCallback {

    public final TopicNewDetailActivity activity;

    public TopicNewDetailNameAuthListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void openNameAuth() {
        // No extras are passed, and 10003 goes to navigate unchanged as the code for this launch.
        activity.navigate(null, NameAuthTypeSelectActivity.class, 10003);
    }
}
