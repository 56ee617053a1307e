/*
 * Acts on a real-name authentication lookup made for AuctionDetailNew2Activity. An approved status
 * resumes the activity's buy click listener, a pending one shows a toast, a rejected one opens a
 * resubmit dialog, and every other outcome shows the activity's no-auth dialog. The loading
 * callbacks forward to the activity's loading indicator. The reject dialog is cleared on dismiss
 * by ClearRSecond2Task and opens the auth type screen on confirm through StartNameAuthSelectB2.
 */
package app.auction.detail;

import android.text.TextUtils;

import app.dialog.hint.HintTwoButtonDialog;
import app.network.view.account.AccountPasswordView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNew2Activity;
import com.gallatix.ubanquan.local_bean.enums.NameAuthEnum;
import com.gallatix.ubanquan.network.entity.name_auth.NameAuthEntity;

public class NameAuthCallback2 implements AccountPasswordView {
    public final AuctionDetailNew2Activity activity;

    public NameAuthCallback2(AuctionDetailNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading(String msg) {
        activity.showLoading(msg);
    }

    @Override
    public void onNameAuthResult(NameAuthEntity data) {
        // Each branch checks data for null separately, so a null result fails all three status
        // tests and falls to the final else.
        if (data != null && NameAuthEnum.SUCCEED.getStatus().equals(data.getStatus())) { // 实名认证通过了
            // 跳转去提交竞拍
            if (activity.buyListener != null) {
                // Calls the stored buy click listener directly with a null view, so approval
                // continues down the same path a tap would take.
                activity.buyListener.onClick(null);
            }
        } else if (data != null && NameAuthEnum.DEFAULT.getStatus().equals(data.getStatus())) { // 实名认证审核中
            activity.showCenterToast(activity.getString(R.string.real_name_judging_hint));
        } else if (data != null && NameAuthEnum.FAILURE.getStatus().equals(data.getStatus())) { // 实名认证被驳回了
            // 弹框驳回重提交
            if (activity.rejectDialog == null) {
                activity.rejectDialog = new HintTwoButtonDialog();
                activity.rejectDialog.buildConfig(activity.getApplicationContext(), null, new ClearRSecond2Task(activity));
                String title = activity.getString(R.string.dialog_name_auth_reject_title);
                // A null or empty refuse reason is replaced by the default reason string before it
                // is formatted into the message.
                String message = activity.getString(R.string.dialog_name_auth_reject_content,
                        !TextUtils.isEmpty(data.getRefuseReason()) ? data.getRefuseReason() : activity.getString(R.string.dialog_name_auth_reject_reason)
                );
                activity.rejectDialog.title = title;
                activity.rejectDialog.message = message;
                String cancelText = activity.getString(R.string.dialog_name_auth_reject_cancel);
                int cancelTextColor = activity.getResources().getColor(R.color.bg_color_bbbbbb);
                activity.rejectDialog.cancelText = cancelText;
                activity.rejectDialog.cancelColor = cancelTextColor;
                String confirmText = activity.getString(R.string.dialog_name_auth_reject_confirm);
                int confirmTextColor = activity.getResources().getColor(R.color.color_main);
                activity.rejectDialog.confirmText = confirmText;
                activity.rejectDialog.confirmColor = confirmTextColor;
                // Confirming navigates to NameAuthTypeSelectActivity with request code 10003.
                // Cancelling does nothing.
                activity.rejectDialog.callback = new StartNameAuthSelectB2(activity);
                activity.rejectDialog.show(activity.getSupportFragmentManager(), "reject_name_auth");
            }
        } else { // 实名认证未提交-弹框-进行实名认证
            // Every other status, including a null result, is handled as an auth that was never
            // submitted.
            AuctionDetailNew2Activity.showNoNameAuthDialog(activity);
        }
    }

    @Override
    public void onError(int code, String errorMsgCode, String errorMessage) {
        // Error code 010035 leads to the same no-auth dialog as an unsubmitted auth. Every other
        // error just shows its message as a toast.
        if ("010035".equals(errorMsgCode)) {
            AuctionDetailNew2Activity.showNoNameAuthDialog(activity);
        } else {
            activity.showCenterToast(errorMessage);
        }
    }

    @Override
    public void onDismissLoading() {
        activity.dismissLoading();
    }
}
