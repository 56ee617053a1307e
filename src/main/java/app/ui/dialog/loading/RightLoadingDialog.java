/*
 * Shows a centered loading spinner, with an optional hint line under it. setCallbacks builds the
 * whole dialog config, so it has to run before the dialog is shown. bindView then makes the
 * progress bar visible and shows the hint only when message holds text. showSafely passes straight
 * through to show.
 */
package app.ui.dialog.loading;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

import com.hnicae.hyg.R;

public class RightLoadingDialog extends BaseDialog {


    /**
     * Read only in bindView, so it must be set before the view is bound. Later changes do not
     * update the hint.
     */
    public String message;
    public TextView hintView;
    public boolean cancelable = true;

    public void setCallbacks(DialogManager manager, @NonNull Callback callback) {
        // The field is read once. Set cancelable before setCallbacks runs, because later changes
        // never reach this config.
        boolean cancelable = this.cancelable;
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.theme = R.style.Dialog_NoTitle_AlphaIn2;
        dialogConfig.gravity = Gravity.CENTER;
        dialogConfig.layoutRes = R.layout.dialog_right_loading;
        dialogConfig.animStyle = 3;
        dialogConfig.cancelable = cancelable;
        dialogConfig.canceledOnTouchOutside = cancelable;
        dialogConfig.canceledOnBack = cancelable;
        // Both dimensions wrap the content, so the size follows the layout instead of a fixed box.
        dialogConfig.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogConfig.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogConfig.fillScreen = false;
        dialogConfig.dismissDelay = 2000L;
        dialogConfig.listener = null;
        // The caller's callback is stored in the config; no listener is set.
        dialogConfig.callback = callback;
        // This replaces any config the dialog already had.
        config = dialogConfig;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void bindView(View v) {
        // 获取控件对象
        ProgressBar progressBar = v.findViewById(R.id.pbLoading);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        hintView = v.findViewById(R.id.tvLoadingHint);
        // TextUtils.isEmpty is true for null as well as for "". In either case the hint is set to
        // GONE, so it takes no space in the layout.
        if (TextUtils.isEmpty(message)) {
            if (hintView != null) {
                hintView.setVisibility(View.GONE);
            }
        } else {
            if (hintView != null) {
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(message);
            }
        }
    }

    public void showSafely(FragmentManager manager, String tag){
        // Forwards straight to show, with no extra checks in this method.
        super.show(manager, tag);
    }
}
