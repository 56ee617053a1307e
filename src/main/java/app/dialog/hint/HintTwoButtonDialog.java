/*
 * Builds a centred 270 dp hint dialog with confirm and cancel buttons, each with its own text
 * field, colour field and fallback resources. buildConfig stores the window settings on the base
 * class. initView copies the public fields into the views once, and onClick maps each button to
 * the matching ActionCallback method after dismissing. Unlike the single-button hint, it has no
 * styled-text message option.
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

public class HintTwoButtonDialog extends BaseDialog implements View.OnClickListener {

    public String title;
    public String message;
    public String confirmText;
    public int confirmColor;
    public String cancelText;
    public int cancelColor;
    /**
     * Separate from the Callback passed to buildConfig; this one receives onConfirm and onCancel
     * from the buttons.
     */
    public ActionCallback callback;

    public void buildConfig(@NonNull Context context, @NonNull DialogManager manager, @NonNull Callback callback) {
        int w = AppUtils.dpToPx(context, 270F);

        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.style = R.style.Dialog_NoTitle_BottomIn;
        dialogConfig.gravity = Gravity.CENTER;
        dialogConfig.layoutRes = R.layout.dialog_common_hint;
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
        // TextUtils.isEmpty treats null and an empty string alike, so either one shows the default
        // title.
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
        // A colour of 0 is the unset marker, so fully transparent text is not possible here. The
        // confirm default is color_main.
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
        if (!TextUtils.isEmpty(cancelText)) {
            if (cancelTV != null) {
                cancelTV.setText(cancelText);
            }
        } else {
            if (cancelTV != null) {
                cancelTV.setText(R.string.cancel);
            }
        }
        // The same zero rule applies to cancel, but its default is the grey bg_color_bbbbbb rather
        // than color_main.
        if (cancelColor != 0) {
            if (cancelTV != null) {
                cancelTV.setTextColor(cancelColor);
            }
        } else {
            if (cancelTV != null) {
                cancelTV.setTextColor(getContext().getResources().getColor(R.color.bg_color_bbbbbb));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id; any other id does
        // nothing.
        int id = v.getId();
        if (id == R.id.cancel) {
            // Each branch dismisses first and then notifies, so a callback that opens another
            // dialog runs after this one has been asked to close.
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
}
