/*
 * Shows a loading spinner inside a fixed 125dp square, with an optional hint line. setListeners
 * builds the complete dialog config, so call it before the dialog is shown. bindView makes the
 * progress bar visible and shows hintText only when it is non-empty. showDialog simply forwards to
 * show.
 */
package app.ui.dialog.loading;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.util.AppUtils;

import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;

public class SizedLoadingDialog extends BaseDialog {


    /**
     * Read only in bindView, so set it before the view is bound. Setting it afterwards does not
     * refresh the hint.
     */
    public String hintText;
    public TextView hintView;
    public boolean cancelable = true;

    public void setListeners(DialogManager manager, @NonNull Callback callback) {
        // The field is read once here. Set cancelable before setListeners runs, because later changes
        // never reach this config. The one flag drives all three cancel paths.
        boolean cancelable = this.cancelable;
        // Width and height both come from the same 125dp, converted to pixels for the screen
        // density. On a density of 2.0 this gives 250 by 250 pixels.
        int width = AppUtils.dpToPx(BaseApplication.instance, 125.0F);
        int height = AppUtils.dpToPx(BaseApplication.instance, 125.0F);
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.theme = R.style.Dialog_NoTitle_AlphaIn2;
        dialogConfig.gravity = Gravity.CENTER;
        dialogConfig.layoutRes = R.layout.dialog_loading;
        dialogConfig.animStyle = 3;
        dialogConfig.cancelable = cancelable;
        dialogConfig.canceledOnTouchOutside = cancelable;
        dialogConfig.canceledOnBack = cancelable;
        dialogConfig.width = width;
        dialogConfig.height = height;
        dialogConfig.fillScreen = false;
        dialogConfig.dismissDelay = 2000L;
        dialogConfig.listener = null;
        // The caller's callback is stored in the config; the listener is left null.
        dialogConfig.callback = callback;
        // Any config set earlier is discarded and replaced by this one.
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
        // TextUtils.isEmpty is true for both null and "". The hint then goes GONE, so it leaves no
        // blank gap under the spinner.
        if (TextUtils.isEmpty(hintText)) {
            if (hintView != null) {
                hintView.setVisibility(View.GONE);
            }
        } else {
            if (hintView != null) {
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(hintText);
            }
        }
    }

    public void showDialog(FragmentManager manager, String tag){
        // Forwards to show, with no extra checks of its own.
        super.show(manager, tag);
    }
}
