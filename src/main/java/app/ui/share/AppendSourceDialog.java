/*
 * Bottom dialog offering two sources, Shot and Gallery. Picking one reports it to listener, if
 * set, and then dismisses. The close row dismisses without reporting. buildConfig fills config
 * with the layout, theme, bottom gravity and the dismiss callback.
 */
package app.ui.share;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

import com.hnicae.hyg.R;

public class AppendSourceDialog extends BaseDialog
{

    /**
     * Sets a full-width, content-high window that is neither cancelable nor closed by outside
     * touches. autoDismiss is false, and the delay is 2 × 1000 = 2000 ms.
     */
    public void buildConfig(@NonNull DialogManager manager, @NonNull Callback callback) {
        config = new DialogConfig();
        config.themeRes = R.style.Dialog_NoTitle_BottomIn;
        config.gravity = Gravity.BOTTOM;
        config.layoutRes = R.layout.dialog_append_source;
        config.showMode = 3;
        config.cancelable = false;
        config.canceledOnTouchOutside = false;
        config.fullScreen = false;
        config.width = ViewGroup.LayoutParams.MATCH_PARENT;
        config.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        config.autoDismiss = false;
        config.autoDismissDelay = 2 * 1000;
        config.extra = null;
        config.dismissCallback = callback;
    }

    public interface OptionListener
    {
        void onOptionSelected(ShareOption option);
    }

    public enum ShareOption
    {
        Shot,
        Gallery
    }

    /**
     * Optional; when null, option taps only dismiss.
     */
    public OptionListener listener;

    @Override
    public void bindView(View v) {
        TextView tvShot = v.findViewById(R.id.tvShot);
        // Each view is null-checked, so a layout without one of these ids just skips that row's
        // text and click handling.
        if (tvShot != null) {
            tvShot.setText(R.string.shot);
        }

        TextView tvGallery = v.findViewById(R.id.tvGallery);
        if (tvGallery != null) {
            tvGallery.setText(R.string.gallery);
        }

        LinearLayout llClose = v.findViewById(R.id.llClose);

        if (tvShot != null) {
            tvShot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs before dismiss, so it receives the choice while the dialog
                    // is still showing.
                    if (listener != null) {
                        listener.onOptionSelected(ShareOption.Shot);
                    }
                    AppendSourceDialog.this.dismiss();
                }
            });
        }

        if (tvGallery != null) {
            tvGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onOptionSelected(ShareOption.Gallery);
                    }
                    AppendSourceDialog.this.dismiss();
                }
            });
        }

        if (llClose != null) {
            llClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppendSourceDialog.this.dismiss();
                }
            });
        }
    }
}
