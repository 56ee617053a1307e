/*
 * Turns a share choice into a storage-permission save followed by the share. Each handled choice
 * first checks the activity's share info, then gives a new BitmapSaver the matching share listener
 * and asks it to save with the storage permission type.
 */
package app.topic.detail.listener;

import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

import app.share.download.BitmapSaver;
import app.client.core.util.permission.PermissionType;
import app.share.type.dialog.ShareTypeDialog;

/**
 * ShareTypeDialog.OnShareListener for TopicNewDetailActivity.
 * Requests the storage permission and then runs the matching WeChat share.
 */
public class TopicNewDetailPermissionListener implements ShareTypeDialog.OnShareListener {

    public final TopicNewDetailActivity activity;

    public TopicNewDetailPermissionListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareSelected(ShareTypeDialog.ShareType shareType) {
        PermissionType permissionGroup = PermissionType.TYEE_STORAGE;
        // The branch depends on ordinal, so reordering ShareType's constants changes the mapping:
        // 1 uses the timeline listener, 0 uses the session listener, and any other ordinal does
        // nothing.
        switch (shareType.ordinal()) {
            case 1:
                // When checkShareInfo returns false, nothing is saved or shared.
                if (TopicNewDetailActivity.checkShareInfo(activity)) {
                    BitmapSaver timelineSaver = new BitmapSaver();
                    // The saver gets its listener before save is called, so the listener is
                    // already in place for anything save triggers.
                    timelineSaver.listener = new TopicNewDetailShareTimelineListener(activity);
                    timelineSaver.save(activity, permissionGroup);
                }
                break;
            case 0:
                if (TopicNewDetailActivity.checkShareInfo(activity)) {
                    BitmapSaver sessionSaver = new BitmapSaver();
                    sessionSaver.listener = new TopicNewDetailShareSessionListener(activity);
                    sessionSaver.save(activity, permissionGroup);
                }
                break;
        }
    }
}
