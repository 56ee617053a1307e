/*
 * Asks the user to confirm logging off the account, and on confirm sends the entered one-time code
 * for validation. bindView fills in the texts, hides the icon and attaches this class as the click
 * handler. A click on confirm casts listener to LogOutAccountCallback and reads the code from its
 * activity. An empty code shows a toast. Otherwise a validateCode request is built through the
 * presenter's ApiCallback and sent with a ValidateCodeObserver. listener has to be set before
 * confirm is clicked.
 */
package app.ui.dialog.logoff;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import app.mine.logoutaccount.LogOutAccountCallback;
import app.main.core.network.base.ApiCallback;
import app.client.feature.network.presenter.nft.password.ValidateCodeObserver;
import app.util.AppUtils;

import core.support.text.log.StringUtils;
import core.framework.mvp.data.json.JsonUtils;
import framework.dialog.base.BaseDialog;
import app.common.lib.net.request.RequestHelper;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.logout_account.LogOutAccountSendActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.presenter.nft.password.AccountPasswordPresenter;

import io.reactivex.Observable;

import java.util.HashMap;

public class LogOffDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Must actually be a LogOutAccountCallback, because onClick casts it to that type. Any other
     * type throws ClassCastException on confirm.
     */
    public LogOutAccountSendActivity.Callback listener;
    public TextView iconView;
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // The dialog closes before the code is checked. An empty code therefore shows its
                // toast after the dialog has already gone.
                dismiss();
                LogOutAccountCallback callback = (LogOutAccountCallback) listener;
                // Only a length of zero is rejected, so a code made of spaces is still sent.
                if (callback.activity.activityTvInputPhoneCode.getText().toString().length() == 0) {
                    AppUtils.showToast(BaseApplication.instance,
                            callback.activity.getString(R.string.nft_set_trade_password_hint4));
                } else {
                    LogOutAccountSendActivity activity = callback.activity;
                    AccountPasswordPresenter presenter = activity.accountPasswordPresenter;
                    String code = activity.activityTvInputPhoneCode.getText().toString();
                    // The "source" entry appears only in the logged request description. The body
                    // that is sent, params, holds just oncePassword.
                    HashMap logParams = StringUtils.hashMapOf("source", "demo", "oncePassword", code);
                    ApiCallback api = presenter.api;
                    HashMap params = StringUtils.hashMapOf("oncePassword", code);
                    StringBuilder paramLog = StringUtils.newBuilder("参数：");
                    StringUtils.appendJson(JsonUtils.gson, params, paramLog);
                    LoginEntity login = AppUtils.getLoginEntity(BaseApplication.instance);
                    // Headers in order: JSON content type, the platform "Android", the device
                    // model, the device id, and the login token. When no login entity exists, ""
                    // is sent as the token.
                    Observable<BaseBean> observable = api.service.validateCode("application/json;charset=UTF-8",
                            "Android", Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance),
                            login != null ? login.getToken() : "", params);
                    RequestHelper helper = presenter.getRequestHelper();
                    StringBuilder requestLog = StringUtils.newBuilder("POST /api/opuser/validateCode 参数：(demo)");
                    // The text built here describes the request. It is handed to the observer
                    // together with the presenter and its request helper.
                    String requestDesc = StringUtils.appendJsonToString(JsonUtils.gson, logParams, requestLog);
                    presenter.request(observable, new ValidateCodeObserver(presenter, helper, true, "", requestDesc));
                }
                break;
        }
    }


    @Override
    public void bindView(View view) {
        view.findViewById(R.id.cancel).setOnClickListener(LogOffDialog.this);
        iconView = view.findViewById(R.id.hintIcon);
        messageView = view.findViewById(R.id.hintMsg);
        cancelView = view.findViewById(R.id.cancel);
        confirmView = view.findViewById(R.id.confirm);
        if (cancelView != null) {
            cancelView.setText(R.string.dialog_log_off_cancel);
        }
        if (confirmView != null) {
            confirmView.setText(R.string.dialog_log_off_confirm);
        }

        if (iconView != null) {
            // The icon view is hidden, so only the message and the two buttons are shown.
            iconView.setVisibility(View.GONE);
        }
        if (messageView != null) {
            messageView.setText(R.string.dialog_log_off_context);
        }
        if (cancelView != null) {
            cancelView.setTextColor(BaseApplication.instance.getResources().getColor(R.color.color_847cff));
        }

        if (confirmView != null) {
            confirmView.setOnClickListener(LogOffDialog.this);
        }
        if (cancelView != null) {
            cancelView.setOnClickListener(LogOffDialog.this);
        }
    }
}
