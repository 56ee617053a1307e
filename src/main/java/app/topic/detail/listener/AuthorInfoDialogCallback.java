package app.topic.detail.listener;

import lib.dialog.listener.Callback;

import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

/**
 * Dismiss callback of the author info sheet opened from the holder list: clears
 * activity.extraDialog2, so the next tap on an author can open the sheet again.
 */
public class AuthorInfoDialogCallback implements Callback {

    public final TopicNewDetailActivity activity;

    public AuthorInfoDialogCallback(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.extraDialog2 != null) {
            activity.extraDialog2 = null;
        }
    }
}
