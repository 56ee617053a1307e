/*
 * Shows a message with confirm and cancel buttons and forwards the choice to an ActionCallback. It
 * has no title and no config builder of its own. initView fills the message and styles only the
 * confirm button, while the cancel button keeps the text and colour from its layout.
 */
package app.dialog.hint;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.dialog.ActionCallback;
import framework.dialog.base.BaseDialog;

import com.hnicae.hyg.R;

public class MessageConfirmDialog extends BaseDialog implements View.OnClickListener {

    public String message;
    public String confirmText;
    public int confirmColor;
    public ActionCallback callback;

    /**
     * Both buttons dismiss first and then call onCancel or onConfirm. With a null callback, either
     * button only closes the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        } else if (id == R.id.confirm) {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        }
    }

    @Override
    public void initView(View view) {
        TextView hintMsg = view.findViewById(R.id.hintMsg);
        // A null message and an empty message both show the default warning content.
        if (!TextUtils.isEmpty(message)) {
            if (hintMsg != null) {
                hintMsg.setText(message);
            }
        } else {
            if (hintMsg != null) {
                hintMsg.setText(R.string.warn_hint_content);
            }
        }

        TextView confirmTV = view.findViewById(R.id.confirm);
        if (confirmTV != null) {
            confirmTV.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            if (confirmTV != null) {
                confirmTV.setText(confirmText);
            }
        } else {
            if (confirmTV != null) {
                confirmTV.setText(R.string.confirm);
            }
        }
        // Zero means unset and falls back to color_main, so a transparent colour cannot be chosen.
        if (confirmColor != 0) {
            if (confirmTV != null) {
                confirmTV.setTextColor(confirmColor);
            }
        } else {
            if (confirmTV != null) {
                confirmTV.setTextColor(getContext().getResources().getColor(R.color.color_main));
            }
        }

        TextView cancelTV = view.findViewById(R.id.cancel);
        if (cancelTV != null) {
            cancelTV.setOnClickListener(this);
        }
    }
}
