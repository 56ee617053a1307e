/*
 * Dismiss callback that nulls the activity's sellDialog field, so the sell option can open a new
 * dialog and SellDetailTextUpdater finds none afterwards.
 */
package app.nft.list.callbacks;

import lib.dialog.listener.Callback;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;

/**
 * 售卖弹窗关闭时，清除 activity 中的弹窗引用
 */
public class ClearSellDetailRef implements Callback {

    private final NFTListActivity activity;

    public ClearSellDetailRef(NFTListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.sellDialog != null) {
            activity.sellDialog = null;
        }
    }
}
