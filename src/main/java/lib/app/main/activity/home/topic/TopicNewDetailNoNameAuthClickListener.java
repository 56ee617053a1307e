package lib.app.main.activity.home.topic;

import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthTypeSelectActivity;
import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

import app.dialog.ActionCallback;

/**
 * Answer of the "no name auth" hint on the topic detail page: confirming opens the name-auth
 * type choice under request code 10003, on whose result the page reloads; cancel does nothing.
 */
public class TopicNewDetailNoNameAuthClickListener implements ActionCallback {

    public final TopicNewDetailActivity activity;

    public TopicNewDetailNoNameAuthClickListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.navigate(null, NameAuthTypeSelectActivity.class, 10003);
    }

    @Override
    public void onCancel() {
    }
}
