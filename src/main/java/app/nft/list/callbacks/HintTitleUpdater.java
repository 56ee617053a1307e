/*
 * Sets the title of the activity's purchase notes dialog from a fixed string resource whenever it
 * is called. It does nothing if the activity no longer holds that dialog or if the dialog's title
 * view is null.
 */
package app.nft.list.callbacks;

import android.widget.TextView;

import framework.dialog.support.DialogManager;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;

/**
 * 网页弹窗显示时设置标题文本
 */
public class HintTitleUpdater implements DialogManager {

    private final NFTListActivity activity;

    public HintTitleUpdater(NFTListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshTexts() {
        if (activity.purchaseNotesDialog != null) {
            String title = activity.getString(R.string.dialog_nft_detail_for_sell_hint4_title);
            TextView titleTextView = activity.purchaseNotesDialog.titleText;
            if (titleTextView != null) {
                titleTextView.setText(title);
            }
        }
    }
}
