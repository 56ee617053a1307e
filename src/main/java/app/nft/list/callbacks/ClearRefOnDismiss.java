package app.nft.list.callbacks;

import lib.dialog.listener.Callback;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;

/**
 * 提供彈窗關閉時的回調
 */
public class ClearRefOnDismiss implements Callback {

    private final NFTListActivity activity;

    /**
     * Keeps the activity so that closing the dialog can clear the activity's popup reference.
     */
    public ClearRefOnDismiss(NFTListActivity activity) {
        this.activity = activity;
    }

    /**
     * Drops the activity's optionsDialog reference when the dialog closes. If it is already null,
     * nothing changes.
     */
    @Override
    public void onDismiss() {
        if (activity.optionsDialog != null) {
            activity.optionsDialog = null;
        }
    }

}
