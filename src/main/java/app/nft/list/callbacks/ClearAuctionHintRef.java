/*
 * Dismiss callback that sets the activity's hintDialog field back to null, so NftActionHandler can
 * build a new take-off-sale dialog on the next request.
 */
package app.nft.list.callbacks;

import lib.dialog.listener.Callback;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;

/**
 * 弹窗消失的回调，清除 activity 中的下架提示弹窗引用
 */
public class ClearAuctionHintRef implements Callback {

    private final NFTListActivity activity;

    public ClearAuctionHintRef(NFTListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.hintDialog != null) {
            activity.hintDialog = null;
        }
    }
}
