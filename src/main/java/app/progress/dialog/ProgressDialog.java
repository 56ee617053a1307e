/*
 * Displays a fixed-width, non-cancelable progress dialog that is fed byte counts during a
 * transfer. showProgress only fills `config`, which the base dialog uses when shown. initView then
 * binds the bar, and the update methods do nothing until that binding exists.
 */
package app.progress.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

import com.hnicae.hyg.R;

public class ProgressDialog extends BaseDialog {
    public ProgressBar progressBar;

    public void showProgress(@NonNull Context context, @NonNull DialogManager dialogManager, @NonNull Callback callback) {
        // 300 dp converted to pixels for the current screen density.
        int diaWidth = AppUtils.dpToPx(context, 300.0F);
        DialogConfig config = new DialogConfig();
        config.styleRes = R.style.Dialog_NoTitle_BottomIn;
        config.gravity = Gravity.CENTER;
        config.layoutRes = R.layout.dialog_progress;
        config.animationType = 3;
        // Neither back nor outside taps close it, so the caller must dismiss it.
        config.cancelable = false;
        config.cancelOnTouchOutside = false;
        config.fullScreen = false;
        config.width = diaWidth;
        config.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        config.autoDismiss = false;
        config.autoDismissDelay = 2000L;
        config.dialogManager = dialogManager;
        config.callback = callback;
        this.config = config;
    }

    @Override
    public void initView(View v) {
        progressBar = v.findViewById(R.id.pBProgress);
        // A max of 100 lets updateProgress pass a plain percentage.
        progressBar.setMax(100);
    }

    public void updateProgress(long totalBytesRead, long contentLength) {
        // Multiplying before dividing keeps whole-number precision: 512 of 2048 bytes gives 51200
        // / 2048 = 25. contentLength must be non-zero, because a zero divisor throws
        // ArithmeticException.
        int progress = (int) (totalBytesRead * 100 / contentLength);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public void completeProgress() {
        if (progressBar != null) {
            // Sets the bar to full whatever byte count was last reported.
            progressBar.setProgress(100);
        }
    }

    public void resetProgress() {
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }
}
