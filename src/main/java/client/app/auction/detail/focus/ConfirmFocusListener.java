package client.app.auction.detail.focus;

import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;

/**
 * Colours the line of the confirm-password field (activity.setTradePasswordConfInputView) while the input has focus.
 */
public class ConfirmFocusListener extends InputLineFocusListener {

    public ConfirmFocusListener(SetTradePasswordActivity activity) {
        super(activity.setTradePasswordConfInputView);
    }
}
