/*
 * Shows a centred 270 dp dialog with a title, a content message and a single confirm button, all
 * filled from public fields with fallback resources. buildConfig stores the window settings and
 * initView copies the fields into the views once. A confirm click dismisses the dialog and then
 * calls confirmListener.
 */
package app.dialog.hint;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dialog.ActionCallback;
import app.util.AppUtils;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

import com.hnicae.hyg.R;

public class NameAuthSuccessDialog extends BaseDialog implements View.OnClickListener {

    public String title;
    public String content;
    public String confirmText;
    public int confirmColor;
    /**
     * Only its onConfirm is ever called. It is separate from the Callback handed to buildConfig.
     */
    public ActionCallback confirmListener;

    public void buildConfig(@NonNull Context context, @NonNull DialogManager manager, @NonNull Callback callback) {
        int w = AppUtils.dpToPx(context, 270F);

        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.style = R.style.Dialog_NoTitle_BottomIn;
        dialogConfig.gravity = Gravity.CENTER;
        dialogConfig.layoutRes = R.layout.dialog_name_auth_submit_success;
        dialogConfig.dialogStyle = 3;
        dialogConfig.cancelable = false;
        dialogConfig.canceledOnTouchOutside = false;
        dialogConfig.dimEnabled = false;
        dialogConfig.width = w;
        dialogConfig.height = -2;
        dialogConfig.autoDismiss = false;
        dialogConfig.autoDismissMs = 2000L;
        dialogConfig.tag = null;
        dialogConfig.callback = callback;
        config = dialogConfig;
    }

    @Override
    public void initView(View view) {
        TextView hintTitle = view.findViewById(R.id.hintTitle);
        // An empty or null title falls back to the generic warning title, the same resource the
        // other hint dialogs use.
        if (!TextUtils.isEmpty(title)) {
            if (hintTitle != null) {
                hintTitle.setText(title);
            }
        } else {
            if (hintTitle != null) {
                hintTitle.setText(R.string.warn_hint);
            }
        }

        TextView hintMsg = view.findViewById(R.id.hintMsg);
        // The content field, not a message field, feeds the message view. Empty or null content
        // shows the default warning text.
        if (!TextUtils.isEmpty(content)) {
            if (hintMsg != null) {
                hintMsg.setText(content);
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
        // Zero marks the colour as unset and selects color_main instead.
        if (confirmColor != 0) {
            if (confirmTV != null) {
                confirmTV.setTextColor(confirmColor);
            }
        } else {
            if (confirmTV != null) {
                confirmTV.setTextColor(getContext().getResources().getColor(R.color.color_main));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any click other than confirm is ignored. Dismiss comes before the listener call, and a
        // null confirmListener makes confirm just close the dialog.
        if (id == R.id.confirm) {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }
    }
}
