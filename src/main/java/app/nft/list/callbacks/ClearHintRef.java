package app.nft.list.callbacks;

import lib.dialog.listener.Callback;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;

/**
 * 弹框关闭时，删除弹框生命周期维持
 */
public class ClearHintRef implements Callback {

    private final NFTListActivity activity;

    public ClearHintRef(NFTListActivity activity) {
        this.activity = activity;
    }

    /**
     * Nulls purchaseNotesDialog on dismiss. After that, HintTitleUpdater finds no dialog and does
     * nothing.
     */
    @Override
    public void onDismiss() {
        if (activity.purchaseNotesDialog != null) {
            activity.purchaseNotesDialog = null;
        }
    }

}
