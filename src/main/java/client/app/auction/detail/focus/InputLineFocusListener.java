package client.app.auction.detail.focus;

import android.view.View;

import com.hnicae.hyg.R;

/**
 * Colours the line under an input with the accent colour while the input has focus, and gives it
 * back the plain line colour when the focus leaves.
 */
public class InputLineFocusListener implements View.OnFocusChangeListener {

    public final View line;

    public InputLineFocusListener(View line) {
        this.line = line;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (line != null) {
            line.setBackgroundColor(line.getResources().getColor(hasFocus ? R.color.color_847cff : R.color.color_eeeeee));
        }
    }
}
