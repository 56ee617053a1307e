/*
 * Action callback that ignores the given activity; both its primary and secondary actions do
 * nothing, so neither action changes any state.
 */
package app.ui.account.balance;

import app.dialog.ActionCallback;
import com.gallatix.ubanquan.activity.new_main.account.account_balance.NFTCommonActivity;

public class NftEmptyListener implements ActionCallback {

    public NftEmptyListener(NFTCommonActivity activity) {
    }

    @Override
    public void onPrimary() {

    }

    @Override
    public void onSecondary() {

    }

}
