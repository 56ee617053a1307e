/*
 * Shows a bottom sheet with four environment rows and a close row, and reports the chosen EnvType
 * to a listener the caller supplies. A caller fills the config through buildConfig and sets
 * listener. When the base dialog inflates the layout, initView attaches a click handler to each
 * row. A row click hands that row's fixed EnvType to the listener and then dismisses; the close
 * row only dismisses.
 */
package app.dialog.env;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.core.config.env.EnvType;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

import com.hnicae.hyg.R;

public class EnvSwitchDialog extends BaseDialog {

    /**
     * Read when a row is clicked, not when the view is built, so it can be set or replaced while
     * the dialog is open. If it is null, a row click just closes the dialog.
     */
    public EnvSelectListener listener;

    /**
     * Each call stores a new config on the base class and puts the supplied callback into it. The
     * width of -1 and height of -2 equal the Android layout values for filling the parent width
     * and wrapping the content height.
     */
    public void buildConfig(@NonNull DialogManager manager, @NonNull Callback callback) {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.style = R.style.Dialog_NoTitle_BottomIn;
        dialogConfig.gravity = Gravity.BOTTOM;
        dialogConfig.layoutRes = R.layout.dialog_evn_switch;
        dialogConfig.dialogStyle = 3;
        dialogConfig.cancelable = false;
        dialogConfig.canceledOnTouchOutside = true;
        dialogConfig.dimEnabled = false;
        dialogConfig.width = -1;
        dialogConfig.height = -2;
        dialogConfig.autoDismiss = false;
        dialogConfig.autoDismissMs = 2000L;
        dialogConfig.tag = null;
        dialogConfig.callback = callback;
        config = dialogConfig;
    }

    @Override
    public void initView(View view) {
        TextView tvProd = view.findViewById(R.id.tvTypeProd);
        TextView tvPre = view.findViewById(R.id.tvTypePre);
        TextView tvTest = view.findViewById(R.id.tvTypeTest);
        TextView tvDev = view.findViewById(R.id.tvTypeDev);
        // Every lookup is null-checked below, so a layout that lacks one of these ids leaves that
        // row without a handler instead of failing.
        LinearLayout closeLayout = view.findViewById(R.id.llClose);
        if (tvProd != null) {
            tvProd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEnvSelected(EnvType.PROD);
                    }
                    // The listener runs before dismiss, so it sees the dialog still showing. The
                    // other three rows follow the same order.
                    dismiss();
                }
            });
        }
        if (tvPre != null) {
            tvPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEnvSelected(EnvType.PRE);
                    }
                    dismiss();
                }
            });
        }
        if (tvTest != null) {
            tvTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEnvSelected(EnvType.TEST);
                    }
                    dismiss();
                }
            });
        }
        if (tvDev != null) {
            tvDev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEnvSelected(EnvType.DEV);
                    }
                    dismiss();
                }
            });
        }
        if (closeLayout != null) {
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public interface EnvSelectListener {
        void onEnvSelected(EnvType envType);
    }
}
