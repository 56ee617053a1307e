/*
 * Receives the real-name-authentication result for the confirm-order screen and branches on its
 * status. Success replays the activity's confirm click, and the default status shows an
 * under-review toast. Failure shows a rejection dialog that offers re-authentication, and any
 * other case shows a prompt to authenticate. Both dialogs live in the shared hintDialog field, and
 * their dismiss listeners clear it.
 */
package app.ui.derivatives;

import android.text.TextUtils;

import app.dialog.hint.HintTwoButtonDialog;
import app.network.view.account.AccountPasswordView;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;
import com.gallatix.ubanquan.local_bean.enums.NameAuthEnum;
import com.gallatix.ubanquan.network.entity.name_auth.NameAuthEntity;

public class NameAuthResultCallback implements AccountPasswordView {

    public final ConfirmOrderActivity activity;

    public NameAuthResultCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading(String message) {
        activity.showLoading(message);
    }

    @Override
    public void onRequestError(int code, String errorCode, String message) {
        activity.showCenterToast(message);
    }

    @Override
    public void dismissLoading() {
        activity.dismissLoading();
    }

    @Override
    public void onNameAuthResult(NameAuthEntity entity) {
        // A null entity or an unrecognised status reaches the final else branch.
        if (entity != null && NameAuthEnum.SUCCEED.getStatus().equals(entity.getStatus())) {
            if (activity.confirmClickListener != null) {
                // The confirm click is replayed with a null view, so that listener must not depend
                // on its view argument.
                activity.confirmClickListener.onClick(null);
            }
        } else if (entity != null && NameAuthEnum.DEFAULT.getStatus().equals(entity.getStatus())) {
            //审核中
            activity.showCenterToast(activity.getString(R.string.real_name_judging_hint));
        } else if (entity != null && NameAuthEnum.FAILURE.getStatus().equals(entity.getStatus())) {
            //审核驳回 重新认证
            if (activity.hintDialog == null) {
                // The dialog is built only when no hint dialog is held, so a result that arrives
                // while one is held is ignored. ConfirmOrderClearDialogListener clears the field
                // on dismiss.
                activity.hintDialog = new HintTwoButtonDialog();
                activity.hintDialog.buildConfig(activity.getApplicationContext(), null, new ConfirmOrderClearDialogListener(activity));
                HintTwoButtonDialog dialog = activity.hintDialog;
                dialog.title = activity.getString(R.string.dialog_name_auth_reject_title);
                // The message formats in the server's refuse reason, or a default reason string
                // when that reason is null or empty.
                dialog.message = activity.getString(
                        R.string.dialog_name_auth_reject_content,
                        !TextUtils.isEmpty(entity.getRefuseReason()) ? entity.getRefuseReason() : activity.getString(R.string.dialog_name_auth_reject_reason)
                );
                dialog.cancelText = activity.getString(R.string.dialog_name_auth_reject_cancel);
                dialog.cancelColor = activity.getResources().getColor(R.color.bg_color_bbbbbb);
                dialog.confirmText = activity.getString(R.string.dialog_name_auth_reject_confirm);
                dialog.confirmColor = activity.getResources().getColor(R.color.color_main);
                // Confirming opens the auth type selection screen with request code 10003.
                dialog.callback = new NameAuthTypeNavigator(activity);
                activity.hintDialog.show(activity.getSupportFragmentManager(), "reject_name_auth");
            }
        } else {
            //无实名认证 去进行认证
            if (activity.hintDialog == null) {
                // Same single-instance rule as the rejection branch. Here
                // NoNameAuthDialogDismissListener clears the field, and NameAuthTypeRouter opens
                // the type selection screen with request code 10003.
                activity.hintDialog = new HintTwoButtonDialog();
                activity.hintDialog.buildConfig(activity.getApplicationContext(), null, new NoNameAuthDialogDismissListener(activity));
                HintTwoButtonDialog dialog = activity.hintDialog;
                dialog.title = activity.getString(R.string.dialog_no_name_auth_title);
                dialog.message = activity.getString(R.string.dialog_no_name_auth_content);
                dialog.cancelText = activity.getString(R.string.dialog_no_name_auth_cancel);
                dialog.cancelColor = activity.getResources().getColor(R.color.bg_color_bbbbbb);
                dialog.confirmText = activity.getString(R.string.dialog_no_name_auth_confirm);
                dialog.confirmColor = activity.getResources().getColor(R.color.color_main);
                dialog.callback = new NameAuthTypeRouter(activity);
                activity.hintDialog.show(activity.getSupportFragmentManager(), "no_name_auth");
            }
        }
    }

}
