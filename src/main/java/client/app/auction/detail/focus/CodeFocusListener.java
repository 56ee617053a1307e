package client.app.auction.detail.focus;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;

/**
 * Colours the line of the verification-code row (activity.setTradePasswordPhoneLayoutTop) with the accent colour while the
 * input has focus, and gives it back the plain line colour when the focus leaves.
 */
public class CodeFocusListener implements View.OnFocusChangeListener {

    public final SetTradePasswordActivity activity;

    public CodeFocusListener(SetTradePasswordActivity activity) {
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
