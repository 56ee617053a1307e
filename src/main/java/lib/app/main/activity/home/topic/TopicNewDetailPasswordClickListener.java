package lib.app.main.activity.home.topic;

import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;
import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

import app.dialog.ActionCallback;

/**
 * Answer of the "trade password not set" hint on the topic detail page: confirming opens the
 * set-password page under request code 10029, on whose result the page checks the password state
 * again; cancel does nothing.
 */
public class TopicNewDetailPasswordClickListener implements ActionCallback {

    public final TopicNewDetailActivity activity;

    public TopicNewDetailPasswordClickListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.navigate(null, SetTradePasswordActivity.class, 10029);
    }

    @Override
    public void onCancel() {
    }
}
