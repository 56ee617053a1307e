package client.app.auction.detail.focus;

import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;

/**
 * Colours the line of the verification-code row (activity.setTradePasswordPhoneLayoutTop) while the input has focus.
 */
public class CodeFocusListener extends InputLineFocusListener {

    public CodeFocusListener(SetTradePasswordActivity activity) {
        super(activity.setTradePasswordPhoneLayoutTop);
    }
}
