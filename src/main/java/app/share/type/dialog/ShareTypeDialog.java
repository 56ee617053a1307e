/*
 * Bottom sheet offering two share targets. initConfig prepares the layout and placement. initView
 * wires each option to close the sheet and pass its ShareType to notifySelected, which fans the
 * choice out to whichever of the three listener fields are non-null.
 */
package app.share.type.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

import com.hnicae.hyg.R;

/**
 * 分享方式弹窗
 */
public class ShareTypeDialog extends BaseDialog {
    /**
     * Optional; screens set it under one of these three names, and every one set is told. When
     * none is set, tapping an option only closes the dialog.
     */
    public OnShareListener listener, selectListener, confirmPermissionListener;

    /**
     * Must run before the dialog is shown, since it builds the config the base dialog reads. It
     * anchors the sheet to the bottom at full screen width, with a height that fits its content.
     */
    public void initConfig(@NonNull DialogManager dialogManager, @NonNull Callback callback) {
        DialogConfig config = new DialogConfig();
        config.styleRes = R.style.Dialog_NoTitle_BottomIn;
        config.gravity = Gravity.BOTTOM;
        config.layoutRes = R.layout.dialog_share_type_theme;
        config.animationType = 3;
        config.cancelable = false;
        // Outside taps close the sheet.
        config.cancelOnTouchOutside = true;
        config.fullScreen = false;
        config.width = ViewGroup.LayoutParams.MATCH_PARENT;
        config.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        config.autoDismiss = false;
        config.autoDismissDelay = 2000L;
        config.dialogManager = null;
        config.callback = callback;
        this.config = config;
    }

    @Override
    public void initView(View v) {
        LinearLayout weChatCycle = v.findViewById(R.id.shareWeChatCycle);
        weChatCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before any listener runs, whatever the listener then does.
                dismiss();
                notifySelected(ShareType.WeChatCycle);
            }
        });

        LinearLayout weChatFriend = v.findViewById(R.id.shareWeChatFriend);
        weChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                notifySelected(ShareType.WeChatFriend);
            }
        });
    }

    /**
     * Calls each non-null listener in field order: listener, then selectListener, then
     * confirmPermissionListener. The same object stored in two fields is called twice.
     */
    public void notifySelected(ShareType type) {
        for (OnShareListener l : new OnShareListener[]{listener, selectListener, confirmPermissionListener}) {
            if (l != null) {
                l.onShareSelected(type);
            }
        }
    }

    public enum ShareType {
        WeChatFriend, // 微信好友
        WeChatCycle, // 微信朋友圈
    }

    public interface OnShareListener {

        void onShareSelected(ShareType type);
    }
}
