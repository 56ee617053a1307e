package app.nft.client.activity.account.listener;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.account.ResetTradePasswordActivity;

/**
 * Colours the line of the verification-code row (activity.setTradePasswordPhoneLayoutTop) with the accent colour while the
 * input has focus, and gives it back the plain line colour when the focus leaves.
 */
public class CodeInputFocusListener implements View.OnFocusChangeListener {

    public final ResetTradePasswordActivity activity;

    public CodeInputFocusListener(ResetTradePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (activity.setTradePasswordPhoneLayoutTop != null) {
            activity.setTradePasswordPhoneLayoutTop.setBackgroundColor(activity.getResources()
                    .getColor(hasFocus ? R.color.color_847cff : R.color.color_eeeeee));
        }
    }
}
