package app.nft.client.activity.account.listener;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.account.ResetTradePasswordActivity;

/**
 * Colours the line of the confirm-password field (activity.setTradePasswordConfInputView) with the accent colour while the
 * input has focus, and gives it back the plain line colour when the focus leaves.
 */
public class ConfInputFocusListener implements View.OnFocusChangeListener {

    public final ResetTradePasswordActivity activity;

    public ConfInputFocusListener(ResetTradePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (activity.setTradePasswordConfInputView != null) {
            activity.setTradePasswordConfInputView.setBackgroundColor(activity.getResources()
                    .getColor(hasFocus ? R.color.color_847cff : R.color.color_eeeeee));
        }
    }
}
