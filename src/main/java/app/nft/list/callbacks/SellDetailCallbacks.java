/*
 * Sell dialog callback bound to the list activity; it overrides nothing, so SellCallback's own
 * defaults are all it supplies.
 */
package app.nft.list.callbacks;

import app.nft.sell.SellDialog;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;

/**
 * 售卖弹窗的回调
 */
public class SellDetailCallbacks implements SellDialog.SellCallback {

    public final NFTListActivity activity;

    public SellDetailCallbacks(NFTListActivity activity) {
        this.activity = activity;
    }

}
