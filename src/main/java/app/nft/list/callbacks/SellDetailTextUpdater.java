/*
 * Runs as the sell dialog's show callback and fills the dialog's five content lines with one of
 * two text sets, chosen by the transaction mode given at construction. It reads
 * activity.sellDialog at call time, so once ClearSellDetailRef has nulled that field it changes
 * nothing.
 */
package app.nft.list.callbacks;

import framework.dialog.support.DialogManager;
import app.nft.sell.SellDialog;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;

/**
 * 售卖弹窗显示时，按交易方式更新弹窗文案
 */
public class SellDetailTextUpdater implements DialogManager {

    private final NFTListActivity activity;
    private final String mode;

    public SellDetailTextUpdater(NFTListActivity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void refreshTexts() {
        // The dialog is read from the activity rather than stored here, so this always acts on the
        // dialog the activity currently holds.
        SellDialog sellDialog = activity.sellDialog;
        if (sellDialog != null) {
            // [a] 即时售卖
            if (mode.equals(SellDialog.SellTiming.IMMEDIATE.name())) {
                sellDialog.setTextIfNotEmpty(sellDialog.contentText1, sellDialog.getString(R.string.dialog_nft_detail_for_sell_msg9));
                sellDialog.setTextIfNotEmpty(sellDialog.contentText2, sellDialog.getString(R.string.dialog_nft_detail_for_sell_msg10));
                sellDialog.setTextIfNotEmpty(sellDialog.contentText3, sellDialog.getString(R.string.dialog_nft_detail_for_sell_msg11));
                sellDialog.setTextIfNotEmpty(sellDialog.contentText4, sellDialog.getString(R.string.dialog_nft_detail_for_sell_msg12));
                sellDialog.setTextIfNotEmpty(sellDialog.contentText5, sellDialog.getString(R.string.dialog_nft_detail_for_sell_msg13));

            }
            // [b] 其他交易方式
            else {
                // Any other mode string, including IMMEDIATE in a different letter case, gets
                // messages 2 to 6.
                sellDialog.setTextIfNotEmpty(sellDialog.contentText1, sellDialog.getString(R.string.dialog_nft_detail_for_sell_msg2));
                sellDialog.setTextIfNotEmpty(sellDialog.contentText2, sellDialog.getString(R.string.dialog_nft_detail_for_sell_msg3));
                sellDialog.setTextIfNotEmpty(sellDialog.contentText3, sellDialog.getString(R.string.dialog_nft_detail_for_sell_msg4));
                sellDialog.setTextIfNotEmpty(sellDialog.contentText4, sellDialog.getString(R.string.dialog_nft_detail_for_sell_msg5));
                sellDialog.setTextIfNotEmpty(sellDialog.contentText5, sellDialog.getString(R.string.dialog_nft_detail_for_sell_msg6));

            }
        }
    }
}
