package app.nft.client.activity.account.listener;

import com.gallatix.ubanquan.activity.new_main.account.ResetTradePasswordActivity;

import client.app.auction.detail.focus.InputLineFocusListener;

/**
 * Colours the line of the confirm-password field (activity.setTradePasswordConfInputView) while the input has focus.
 */
public class ConfInputFocusListener extends InputLineFocusListener {

    public ConfInputFocusListener(ResetTradePasswordActivity activity) {
        super(activity.setTradePasswordConfInputView);
    }
}
