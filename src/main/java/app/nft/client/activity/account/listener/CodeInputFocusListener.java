package app.nft.client.activity.account.listener;

import com.gallatix.ubanquan.activity.new_main.account.ResetTradePasswordActivity;

import client.app.auction.detail.focus.InputLineFocusListener;

/**
 * Colours the line of the verification-code row (activity.setTradePasswordPhoneLayoutTop) while the input has focus.
 */
public class CodeInputFocusListener extends InputLineFocusListener {

    public CodeInputFocusListener(ResetTradePasswordActivity activity) {
        super(activity.setTradePasswordPhoneLayoutTop);
    }
}
