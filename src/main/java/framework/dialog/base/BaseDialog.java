package framework.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import framework.dialog.support.DialogManager;

/**
 * Dialog fragment driven by {@link #config}: inflates its layout, applies theme, gravity, size,
 * the cancel flags and full screen, and dismisses itself after the delay when autoDismiss is set.
 * Subclasses bind their views in one of initView, bindView, initViews or bindViews (all are
 * called, in that order, once the view exists). The config's listeners are told as described in
 * DialogConfig.
 */
public abstract class BaseDialog extends DialogFragment {

    public DialogConfig config;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable autoDismissTask = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) dismissAllowingStateLoss();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config is not saved, so a dialog the system re-creates without it closes itself.
        if (config == null && savedInstanceState != null) dismissAllowingStateLoss();
        if (config == null) config = new DialogConfig();
        setStyle(DialogFragment.STYLE_NO_TITLE, config.themeResId());
        setCancelable(config.isCancelable());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layout = config.layoutResId();
        if (layout == 0) return super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        bindView(view);
        initViews(view);
        bindViews(view);
        for (Object listener : config.listeners()) {
            if (listener instanceof DialogManager) ((DialogManager) listener).onViewCreated();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        // Dialog.setCanceledOnTouchOutside(true) also makes the dialog cancelable, so it is only
        // applied to a cancelable dialog.
        if (config.isCancelable()) dialog.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside());
        Window window = dialog.getWindow();
        if (window != null) {
            // The layouts draw their own background (rounded corners and all), so the window's
            // is cleared along with its padding.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            if (config.gravity != 0) window.setGravity(config.gravity);
            if (config.isFullScreen()) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                int width = config.width() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : config.width();
                int height = config.height() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : config.height();
                window.setLayout(width, height);
            }
            if (config.isDimmed()) window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (config.isAutoDismiss()) {
            handler.removeCallbacks(autoDismissTask);
            handler.postDelayed(autoDismissTask, config.autoDismissMillis());
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        handler.removeCallbacks(autoDismissTask);
        for (Object listener : config.listeners()) {
            if (listener instanceof lib.dialog.listener.Callback) {
                ((lib.dialog.listener.Callback) listener).onCallback();
            } else if (listener instanceof app.callback.Callback) {
                ((app.callback.Callback) listener).onClear();
            }
        }
    }

    /** Binds the inflated view; override in a subclass. */
    public void initView(View view) {
    }

    public void bindView(View view) {
    }

    public void initViews(View view) {
    }

    public void bindViews(View view) {
    }
}
