/*
 * Presents an update prompt that lists change-log lines, with an optional cancel button and a
 * checkbox row. Callers set forceUpdate, showCheckHint, updateLogs, storeMode and confirmListener
 * before the view is built. initView fills the log text and decides whether the cancel button,
 * divider and checkbox row are shown. On cancel, a ticked box saves storeMode to shared
 * preferences under a key tied to the environment and user. On confirm, the dialog closes unless
 * the update is forced, and the click goes to confirmListener.
 */
package app.dialog.hint;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.util.List;

public class VersionUpdateDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Written to shared preferences as-is when cancel is pressed with the checkbox ticked; nothing
     * in this class reads it.
     */
    public int storeMode;
    public boolean forceUpdate;
    public View.OnClickListener confirmListener;
    public List<String> updateLogs;
    /**
     * Assigned in initView from the layout. It stays null until the view is built, and while it is
     * null, cancel skips the save.
     */
    public CheckBox noRemindCheck;

    public boolean showCheckHint = false;

    public void buildConfig(@NonNull Context context, @NonNull DialogManager manager, @NonNull Callback callback) {
        int w = AppUtils.dpToPx(context, 300F);

        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.style = R.style.Dialog_NoTitle_BottomIn;
        dialogConfig.gravity = Gravity.CENTER;
        dialogConfig.layoutRes = R.layout.dialog_version_update;
        dialogConfig.dialogStyle = 3;
        dialogConfig.cancelable = false;
        dialogConfig.canceledOnTouchOutside = true;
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
        TextView cancel = view.findViewById(R.id.cancel);
        if (cancel != null) {
            cancel.setOnClickListener(this);
        }
        ImageView imgLine = view.findViewById(R.id.img_line);
        TextView confirm = view.findViewById(R.id.confirm);
        if (confirm != null) {
            confirm.setOnClickListener(this);
        }
        noRemindCheck = view.findViewById(R.id.cbCheck);
        LinearLayout llCheckHint = view.findViewById(R.id.llCheckHint);
        if (llCheckHint != null) {
            llCheckHint.setVisibility(View.GONE);
        }
        TextView hintMsgContent = view.findViewById(R.id.hintMsgContent);
        StringBuilder updateLogsBuilder = new StringBuilder();

        // Each line gets a trailing newline, so ["a", "b"] becomes "a\nb\n". A null or empty list
        // shows the default message instead.
        if (updateLogs != null && updateLogs.size() > 0) {
            int size = updateLogs.size();
            for (int i = 0; i < size; i++) {
                updateLogsBuilder.append(updateLogs.get(i)).append("\n");
            }
            if (hintMsgContent != null) {
                hintMsgContent.setText(updateLogsBuilder.toString());
            }
        } else {
            // default msg info
            if (hintMsgContent != null) {
                hintMsgContent.setText(R.string.version_date_hint_default);
            }
        }

        // A forced update hides the cancel button, the divider and the checkbox row, so confirm is
        // the only button left. In the other case the divider keeps whatever visibility the layout
        // gives it.
        if (forceUpdate) {
            if (cancel != null) {
                cancel.setVisibility(View.GONE);
            }
            if (imgLine != null) {
                imgLine.setVisibility(View.GONE);
            }
            if (llCheckHint != null) {
                llCheckHint.setVisibility(View.GONE);
            }
        } else {
            if (cancel != null) {
                cancel.setVisibility(View.VISIBLE);
            }
            if (showCheckHint) {
                if (llCheckHint != null) {
                    llCheckHint.setVisibility(View.VISIBLE);
                }
            } else {
                if (llCheckHint != null) {
                    llCheckHint.setVisibility(View.GONE);
                }
            }
        }

        if (llCheckHint != null) {
            // Tapping anywhere in the row toggles the checkbox, not just the box itself.
            llCheckHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noRemindCheck != null) {
                        noRemindCheck.setChecked(!noRemindCheck.isChecked());
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.cancel) {
            dismiss();

            // The key is the lower-cased name of the environment value plus the user id, or
            // nothing when no login entity is stored. For a name of TEST and user id 42 the key is
            // test42, so the choice is kept per environment and per user.
            if (noRemindCheck != null && noRemindCheck.isChecked()) {
                BaseApplication application = BaseApplication.instance;
                LoginEntity entity = AppUtils.loadLoginEntity(application);
                AppUtils.putSharedInt(application, "version",
                        AppUtils.getEnv(application).name().toLowerCase() + (entity != null ? entity.getUserId() : ""), storeMode);
            }
        } else if (id == R.id.confirm) {
            // A forced update keeps the dialog open after confirm. The listener still receives the
            // confirm view.
            if (!forceUpdate) {
                dismiss();
            }
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from the base show is printed and swallowed, so a show that the
        // fragment manager refuses does not crash the caller.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
