/*
 * Shows a fixed-size download progress dialog: a percentage message and an icon drawn by a
 * RoundProgressDrawable whose level tracks progress. initView builds the drawable, stops its
 * animation and sets a starting level. setProgress later updates both the text and the drawable
 * level from a 0–100 percent.
 */
package app.dialog.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.util.AppUtils;
import app.widget.drawable.RoundProgressDrawable;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

import com.hnicae.hyg.R;

public class VersionProgressDialog extends BaseDialog implements View.OnClickListener {

    /**
     * These view fields are public and filled in initView. They stay null until the view exists,
     * so setProgress does nothing before then.
     */
    public TextView messageView;
    public ImageView iconView;
    public RoundProgressDrawable progressDrawable;

    public void buildConfig(@NonNull Context context, @NonNull DialogManager manager, @NonNull Callback callback) {
        int w = AppUtils.dpToPx(context, 194F);
        int h = AppUtils.dpToPx(context, 225F);

        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.style = R.style.Dialog_NoTitle_BottomIn;
        dialogConfig.gravity = Gravity.CENTER;
        dialogConfig.layoutRes = R.layout.dialog_version_progress;
        dialogConfig.dialogStyle = 3;
        dialogConfig.cancelable = false;
        dialogConfig.canceledOnTouchOutside = false;
        dialogConfig.dimEnabled = false;
        dialogConfig.width = w;
        dialogConfig.height = h;
        dialogConfig.autoDismiss = false;
        dialogConfig.autoDismissMs = 2000L;
        dialogConfig.tag = null;
        dialogConfig.callback = callback;
        config = dialogConfig;
    }

    @Override
    public void initView(View view) {
        messageView = view.findViewById(R.id.hintMsg);
        iconView = view.findViewById(R.id.hintIcon);

        if (messageView != null) {
            messageView.setText(getString(R.string.version_progress_data, 0));
        }

        progressDrawable = new RoundProgressDrawable(getContext(), R.drawable.bg_round_0_update_progress_cover);
        progressDrawable.animationEnabled = false;
        // stop a running animation and show the initial level
        ValueAnimator animator = progressDrawable.animator;
        if (animator != null) {
            // The drawable is itself the update listener, so removing it before cancel keeps the
            // animator from pushing more levels into it.
            animator.removeUpdateListener(progressDrawable);
            progressDrawable.animator.cancel();
        }
        int length = progressDrawable.length;
        // The level uses the 0–10000 drawable scale with integer division. For example, length
        // 100, offset 20 and spacing 25 give 80 * 10000 / 125 = 6400.
        progressDrawable.setLevel((length - progressDrawable.offset) * 10000 / (length + progressDrawable.spacing));

        if (iconView != null) {
            iconView.setImageDrawable(progressDrawable);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method touches views, so call it on the main thread. The message always shows the raw
     * percent, even when it is out of range.
     */
    public void setProgress(int percent) {
        if (messageView != null) {
            messageView.setText(getString(R.string.version_progress_data, percent));
        }

        if (iconView != null && progressDrawable != null) {
            // A percent in range maps linearly, so 45 gives level 4500. A negative value shows a
            // small level of 10, and anything above 100 fills the drawable to 10000.
            if (percent >= 0 && percent <= 100) {
                progressDrawable.setLevel(percent * 100);
            } else if (percent < 0){
                progressDrawable.setLevel(10);
            } else {
                progressDrawable.setLevel(10000);
            }
        }
    }
}
