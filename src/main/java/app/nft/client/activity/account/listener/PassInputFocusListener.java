package app.nft.client.activity.account.listener;

import com.gallatix.ubanquan.activity.new_main.account.ResetTradePasswordActivity;

import client.app.auction.detail.focus.InputLineFocusListener;

/**
 * Colours the line of the new-password field (activity.setTradePasswordPassInputView) while the input has focus.
 */
public class PassInputFocusListener extends InputLineFocusListener {

    public PassInputFocusListener(ResetTradePasswordActivity activity) {
        super(activity.setTradePasswordPassInputView);
    }
}
