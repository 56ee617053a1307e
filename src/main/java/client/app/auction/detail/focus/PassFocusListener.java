package client.app.auction.detail.focus;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;

/**
 * Colours the line of the password field (activity.setTradePasswordPassInputView) with the accent colour while the
 * input has focus, and gives it back the plain line colour when the focus leaves.
 */
public class PassFocusListener implements View.OnFocusChangeListener {

    public final SetTradePasswordActivity activity;

    public PassFocusListener(SetTradePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (activity.setTradePasswordPassInputView != null) {
            activity.setTradePasswordPassInputView.setBackgroundColor(activity.getResources()
                    .getColor(hasFocus ? R.color.color_847cff : R.color.color_eeeeee));
        }
    }
}
