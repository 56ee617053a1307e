package client.app.auction.detail.focus;

import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;

/**
 * Colours the line of the password field (activity.setTradePasswordPassInputView) while the input has focus.
 */
public class PassFocusListener extends InputLineFocusListener {

    public PassFocusListener(SetTradePasswordActivity activity) {
        super(activity.setTradePasswordPassInputView);
    }
}
