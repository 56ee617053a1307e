/*
 * Single-button confirmation dialog. bindView finds the confirm view, styles it with the main
 * colour and the withdraw-confirm text, and registers the dialog itself as the click listener, so
 * tapping it dismisses the dialog.
 */
package app.mine.logoutaccount;

import android.view.View;
import android.widget.TextView;

import framework.dialog.base.BaseDialog;
import com.hnicae.hyg.R;

public class LogOutConfirmDialog extends BaseDialog implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Clicks on any other view are ignored.
        if (view.getId() == R.id.confirm) {
            dismiss();
        }
    }

    @Override
    public void bindView(View v) {
        TextView confirm = (TextView) v.findViewById(R.id.confirm);
        if (confirm != null) {
            confirm.setOnClickListener(this);
            confirm.setTextColor(getContext().getResources().getColor(R.color.color_main));
            confirm.setText(R.string.dialog_nft_withdraw_confirm);
        }
    }
}
