/*
 * Builds a centred single-button hint dialog whose title, message, button text and button colour
 * come from public fields, each with a fallback resource. buildConfig sets a fixed 270 dp width.
 * initView reads the fields once and fills the views, so a field changed after the view is built
 * is not shown. A confirm click closes the dialog and then notifies the callback field.
 */
package app.dialog.hint;

import android.content.Context;
import android.text.SpannableString;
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

public class HintOneButtonDialog extends BaseDialog implements View.OnClickListener {

    public String title;
    public String message;
    public SpannableString messageSpan; // shown when message is empty
    public String confirmText;
    public int confirmColor;
    public ActionCallback callback;

    /**
     * The context is used only to convert the 270 dp width to pixels. The Callback argument goes
     * into the config and is separate from the ActionCallback field used on confirm.
     */
    public void buildConfig(@NonNull Context context, @NonNull DialogManager manager, @NonNull Callback callback) {
        int w = AppUtils.dpToPx(context, 270F);

        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.style = R.style.Dialog_NoTitle_BottomIn;
        dialogConfig.gravity = Gravity.CENTER;
        dialogConfig.layoutRes = R.layout.dialog_common_one_btn_hint;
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
        // The message text is chosen in this order: a non-empty message, else a non-null
        // messageSpan, else the default warning string. A span is ignored whenever message has
        // text.
        if (!TextUtils.isEmpty(message)) {
            if (hintMsg != null) {
                hintMsg.setText(message);
            }
        } else {
            if (messageSpan == null) {
                if (hintMsg != null) {
                    hintMsg.setText(R.string.warn_hint_content);
                }
            } else {
                if (hintMsg != null) {
                    hintMsg.setText(messageSpan);
                }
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
        // Zero counts as unset, so a colour int of 0 (fully transparent) cannot be requested and
        // falls back to color_main.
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
        if (v.getId() == R.id.confirm) {
            // Dismiss runs before onConfirm, so the callback fires after the dialog has been asked
            // to close. A null callback makes confirm a plain close.
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        }
    }
}
