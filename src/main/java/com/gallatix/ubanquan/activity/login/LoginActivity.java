/*
 * Runs the phone-plus-SMS-code sign-in screen and, in lazyLoad, skips straight to MainActivity
 * when a stored login's token has not timed out. The phone and code fields drive the submit
 * button's enabled state, and the send-code label doubles as the state of a 60-second countdown
 * run by timerHandler. A submit click checks the network, the input and the agreement checkbox,
 * then builds a JSON body and hands the request to loginPresenter. The presenters report back
 * through the LoginView and SendCodeView callbacks, and a successful login saves the entity and
 * opens MainActivity. releaseResources stops the countdown and detaches both presenters.
 */
package com.gallatix.ubanquan.activity.login;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import support.app.client.activity.login.AgreementDialogCancelListener;
import support.app.client.activity.login.AgreementDialogConfirmListener;
import support.app.client.activity.login.AgreementPrivacyClickListener;
import support.app.client.activity.login.AgreementUserClickListener;
import support.app.client.activity.login.EnvSwitchClickListener;
import support.app.client.activity.login.EnvSwitchSelectListener;
import support.app.client.activity.login.PasswordFocusListener;
import support.app.client.activity.login.PasswordTextWatcher;
import support.app.client.activity.login.PhoneFocusListener;
import support.app.client.activity.login.PhoneTextWatcher;
import app.base.BaseActivity;
import app.dialog.env.EnvSwitchDialog;
import app.dialog.hint.HintTwoButtonDialog;
import app.main.core.network.base.ApiCallback;
import app.login.callback.LoginCallback;
import lib.client.core.network.account.login.LoginView;
import app.client.core.ui.view.code.SendCodeView;
import app.main.core.manager.stack.PageTracker;
import app.client.ui.common.span.ClickableSpanLink;
import core.framework.mvp.data.json.JsonUtils;
import app.common.lib.net.request.RequestHelper;
import app.util.AppUtils;
import core.support.text.log.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.presenter.login.LoginPresenter;
import com.gallatix.ubanquan.network.presenter.sms.SmsPresenter;

import io.reactivex.Observable;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements LoginView, SendCodeView {

    /**
     * Bound by LoginActivity_ViewBinding, which nulls these fields on unbind, so several methods
     * look the view up again with findViewById before using it.
     */
    @BindView(R.id.loginEtPhone)
    public EditText loginEtPhone;
    @BindView(R.id.loginEtPassword)
    public EditText loginEtPassword;
    @BindView(R.id.loginTvSendCode)
    public TextView loginTvSendCode;
    @BindView(R.id.loginTvSubmit)
    public TextView loginTvComplete;
    @BindView(R.id.loginTvAgreement)
    public TextView loginTvAgreement;
    @BindView(R.id.loginTvAgreementCheck)
    public CheckBox loginTvAgreementCheck;
    @BindView(R.id.loginVPhone)
    public View loginVPhone;
    @BindView(R.id.loginVPassword)
    public View loginVPassword;
    /**
     * Both presenters are created in initViews and detached in releaseResources.
     */
    public LoginPresenter loginPresenter;
    public SmsPresenter smsPresenter;

    /**
     * Created on the first submit with the agreement box unchecked and then kept, so later
     * unchecked submits show nothing new.
     */
    public HintTwoButtonDialog agreementDialog;

    /**
     * msg.what carries the seconds left. Each positive tick shows that number and posts what - 1
     * one second later, and a tick of 0 or less restores the resend text. For example,
     * sendEmptyMessage(60) shows 60, 59 … 1, then the resend label about 60 seconds later.
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what <= 0) {
                if (null != loginTvSendCode) {
                    loginTvSendCode.setText(R.string.resend);
                    loginTvSendCode.setTextColor(getResources().getColor(R.color.color_main));
                }
            } else {
                if (null != loginTvSendCode) {
                    loginTvSendCode.setText(getString(R.string.resend_time, msg.what));
                    loginTvSendCode.setTextColor(getResources().getColor(R.color.color_sub));
                }
                // The re-post is the only thing that keeps the countdown going, so cancelling this
                // handler's callbacks stops it at the current number.
                if (null != timerHandler) {
                    timerHandler.sendEmptyMessageDelayed(msg.what - 1, 1000L);
                }
            }
        }
    };

    /**
     * Created on the first qualifying tap on the app name and never reset, so the dialog is built
     * and shown only once per activity.
     */
    public EnvSwitchDialog envSwitchDialog = null;

    /**
     * 刷新提交按钮状态
     */
    public static void refreshSubmitState(LoginActivity activity) {
        // Static and takes the activity, so it can be called with only an activity reference. It
        // restores any nulled view fields before reading them.
        if (null == activity.loginEtPhone) {
            activity.loginEtPhone = activity.findViewById(R.id.loginEtPhone);
        }
        if (null == activity.loginEtPassword) {
            activity.loginEtPassword = activity.findViewById(R.id.loginEtPassword);
        }
        if (null == activity.loginTvComplete) {
            activity.loginTvComplete = activity.findViewById(R.id.loginTvSubmit);
        }
        // Submit is enabled only when the phone is non-empty and passes isValidPhone and the code
        // field is non-empty. Otherwise it is disabled and gets the light background.
        if (StringUtils.isEmpty(activity.loginEtPhone)
                || !AppUtils.isValidPhone(activity.loginEtPhone.getText().toString())
                || StringUtils.isEmpty(activity.loginEtPassword)) {
            if (null != activity.loginTvComplete) {
                activity.loginTvComplete.setEnabled(false);
            }
            activity.loginTvComplete.setBackgroundResource(R.drawable.bg_round_4_color_dddddd);
        } else {
            if (null != activity.loginTvComplete) {
                activity.loginTvComplete.setEnabled(true);
            }
            activity.loginTvComplete.setBackgroundResource(R.drawable.bg_round_4_color_333333);
        }
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
        // Turns on the inherited double-back-press-to-exit behaviour for this screen.
        doubleBackToExit = true;
    }

    @Override
    public void initViews() {
        loginPresenter = new LoginPresenter(this);
        smsPresenter = new SmsPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void lazyLoad() {
        // The offsets assume a fixed layout of the register_agreement text: 0–9 grey lead-in, 9–15
        // the user-agreement link, 15–16 a grey separator, 16 to the end the privacy link.
        // Changing that string's wording means moving these indices.
        SpannableString spannableString = new SpannableString(getString(R.string.register_agreement));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_b5b9c4)),
                0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpanLink(this,
                        R.color.color_main,
                        new AgreementUserClickListener(this)),
                9, 15,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_b5b9c4)),
                15, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpanLink(this,
                        R.color.color_main,
                        new AgreementPrivacyClickListener(this)),
                16, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (null != loginTvAgreement) {
            loginTvAgreement.setText(spannableString);
        }
        if (null != loginTvAgreement) {
            // Without LinkMovementMethod the ClickableSpanLink spans would be drawn but would not
            // react to taps.
            loginTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (null != loginTvComplete) {
            // Starts disabled, because the watchers re-evaluate the button only after the text
            // changes.
            loginTvComplete.setEnabled(false);
        }
        if (null != loginEtPhone) {
            loginEtPhone.addTextChangedListener(new PhoneTextWatcher(this));
        }
        if (null != loginEtPassword) {
            loginEtPassword.addTextChangedListener(new PasswordTextWatcher(this));
        }
        if (null != loginEtPhone) {
            loginEtPhone.setOnFocusChangeListener(new PhoneFocusListener(this));
        }
        if (null != loginEtPassword) {
            loginEtPassword.setOnFocusChangeListener(new PasswordFocusListener(this));
        }
        final LoginEntity loginEntity = AppUtils.loadLoginEntity(this);
        // A saved, unexpired login skips this screen. The listeners above are still attached
        // first, but finish() closes the activity right after navigating.
        if (null != loginEntity && !loginEntity.isTokenTimeout()) {
            // 已经登录过＋TOKEN未过期＝直接进入首页
            navigate(null, MainActivity.class, -1);
            finish();
        }
    }

    @OnClick({R.id.loginTvAppName,
            R.id.loginTvSendCode,
            R.id.loginTvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginTvAppName:
                // Environment switching is offered only when the version name contains "test" or
                // "dev". An empty or null version name skips it.
                if (!TextUtils.isEmpty(AppUtils.getVersionName(this)) && (AppUtils.getVersionName(this).contains("test") || AppUtils.getVersionName(this).contains("dev"))) {
                    // 包含环境切换
                    if (null == envSwitchDialog) {
                        envSwitchDialog = new EnvSwitchDialog();
                        envSwitchDialog.buildConfig(null, new EnvSwitchClickListener(this));
                        envSwitchDialog.listener = new EnvSwitchSelectListener(this);
                        envSwitchDialog.show(getSupportFragmentManager(), "evn_switcher");
                    }
                }
                break;
            // Validation runs in order: network, empty phone, invalid phone, then countdown state.
            // The first failure shows its toast and stops the request.
            case R.id.loginTvSendCode:
                if (checkNetwork()) {
                    boolean shouldCheck = true;
                    if (null == loginEtPhone) {
                        loginEtPhone = findViewById(R.id.loginEtPhone);
                    }
                    if (AppUtils.isEmpty(loginEtPhone.getText().toString())) {
                        shouldCheck = false;
                        showCenterToast(getString(R.string.please_input_phone));
                    } else if (!AppUtils.isValidPhone(loginEtPhone.getText().toString())) {
                        shouldCheck = false;
                        showCenterToast(getString(R.string.please_input_valid_phone));
                    } else {
                        if (null == loginTvSendCode) {
                            loginTvSendCode = findViewById(R.id.loginTvSendCode);
                        }
                        // 只有：重新发送的UI状态下，可以发起短信验证码获取
                        if (!getString(R.string.resend).equals(loginTvSendCode.getText().toString())) {
                            shouldCheck = false;
                            showCenterToast(getString(R.string.sms_count_down_not_finish));
                        }
                    }
                    if (shouldCheck) {
                        if (null != smsPresenter) {
                            if (null != loginEtPhone) {
                                smsPresenter.sendCode(loginEtPhone.getText().toString(), true);
                            }
                        }
                    }
                }
                break;
            // Same phone checks as send-code, followed by a non-empty check on the code field
            // (loginEtPassword holds the one-time code).
            case R.id.loginTvSubmit:
                if (checkNetwork()) {
                    boolean shouldCheck = true;
                    if (null == loginEtPhone) {
                        loginEtPhone = findViewById(R.id.loginEtPhone);
                    }
                    if (AppUtils.isEmpty(loginEtPhone.getText().toString())) {
                        shouldCheck = false;
                        showCenterToast(getString(R.string.please_input_phone));
                    } else if (!AppUtils.isValidPhone(loginEtPhone.getText().toString())) {
                        shouldCheck = false;
                        showCenterToast(getString(R.string.please_input_valid_phone));
                    } else {
                        if (null == loginEtPassword) {
                            loginEtPassword = findViewById(R.id.loginEtPassword);
                        }
                        if (AppUtils.isEmpty(loginEtPassword.getText().toString())) {
                            shouldCheck = false;
                            showCenterToast(getString(R.string.please_input_code));
                        }
                    }
                    if (shouldCheck) {
                        boolean agreed = false;
                        // If the box is unchecked, the request is not sent on this click. The
                        // agreement dialog appears only when none has been created yet, and its
                        // confirm and cancel listeners take it from there.
                        if (null != loginTvAgreementCheck && loginTvAgreementCheck.isChecked()) {
                            agreed = true;
                        } else if (null == agreementDialog) {
                            agreementDialog = new HintTwoButtonDialog();
                            agreementDialog.buildConfig(getApplicationContext(), null, new AgreementDialogCancelListener(this));
                            agreementDialog.title = getString(R.string.dialog_login_agreement_title);
                            agreementDialog.message = getString(R.string.dialog_login_agreement_content);
                            agreementDialog.cancelText = getString(R.string.dialog_login_agreement_cancel);
                            agreementDialog.cancelColor = getResources().getColor(R.color.bg_color_bbbbbb);
                            agreementDialog.confirmText = getString(R.string.dialog_login_agreement_confirm);
                            agreementDialog.confirmColor = getResources().getColor(R.color.color_main);
                            agreementDialog.callback = new AgreementDialogConfirmListener(this);
                            agreementDialog.show(getSupportFragmentManager(), "login_agreement_dialog");
                        }
                        if (agreed) {
                            if (null != loginPresenter) {
                                if (null != loginEtPhone && null != loginEtPassword) {
                                    String phone = loginEtPhone.getText().toString();
                                    String oncePassword = loginEtPassword.getText().toString();
                                    // 日志用参数
                                    HashMap<String, Object> logParams = new HashMap<>();
                                    logParams.put("addPrefix", Boolean.TRUE);
                                    logParams.put("source", "ubq_app");
                                    HashMap<String, Object> logSubject = new HashMap<>();
                                    logSubject.put("oncePassword", oncePassword);
                                    logSubject.put("phone", phone);
                                    logParams.put("userSubject", logSubject);
                                    ApiCallback apiCallback = loginPresenter.apiCallback;
                                    // 请求体参数
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("addPrefix", Boolean.TRUE);
                                    params.put("source", "ubq_app");
                                    HashMap<String, Object> subject = new HashMap<>();
                                    subject.put("oncePassword", oncePassword);
                                    subject.put("phone", phone);
                                    params.put("userSubject", subject);
                                    StringBuilder paramBuilder = new StringBuilder().append("参数：");
                                    StringUtils.appendJson(JsonUtils.gson, params, paramBuilder);
                                    // Sends the JSON body through AppUtils.encodeBody, with
                                    // headers for content type, the platform string "Android", the
                                    // device model and the app version name.
                                    Observable<BaseBean<LoginEntity>> observable = apiCallback.service.signUpOrLogin(
                                            "application/json;charset=UTF-8",
                                            "Android", Build.MODEL, AppUtils.getVersionName(BaseApplication.instance),
                                            AppUtils.encodeBody(JsonUtils.gson.toJson(params)));
                                    RequestHelper requestHelper = loginPresenter.getRequestHelper();
                                    StringBuilder logBuilder = StringUtils.newBuilder("POST /api/opuser/signUpOrLogin 参数：");
                                    String requestLog = StringUtils.appendJsonToString(JsonUtils.gson, logParams, logBuilder);
                                    // The presenter subscribes and routes the result to
                                    // LoginCallback, which also gets the request helper and the
                                    // prepared log line.
                                    loginPresenter.subscribe(observable,
                                            new LoginCallback(loginPresenter, requestHelper, true, "", requestLog));
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorMessage(String msg) {

        dismissLoading();
        showCenterToast(msg);

    }

    @Override
    public void onRequestFailed(int requestCode, String errorCode, String message) {
        showCenterToast(message);
    }

    @Override
    public void onSendCodeSuccess() {
        // The countdown starts only when the label still shows the resend text, so a repeated
        // success callback cannot start a second, overlapping countdown chain.
        showCenterToast(getString(R.string.sms_send_success));
        if (null == loginTvSendCode) {
            loginTvSendCode = findViewById(R.id.loginTvSendCode);
        }
        if (getString(R.string.resend).equals(loginTvSendCode.getText().toString())) {
            if (null != timerHandler) {
                timerHandler.sendEmptyMessage(60);
            }
        }
    }

    @Override
    public void onLoginSuccess(LoginEntity loginEntity) {
        // The login is saved before leaving, so the token check in lazyLoad can skip this screen
        // next time.
        AppUtils.saveLogin(this, loginEntity);
        navigate(null, MainActivity.class, -1);
        finish();
    }

    @Override
    public void showReloginDialog() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.ActivityTracker.tracker.onPageResume(this);
    }

    public final boolean checkNetwork() {
        // Treated as offline only when both checks fail. In that case it shows a toast and returns
        // false, so callers abort.
        if (!AppUtils.isNetworkAvailable(this) && !AppUtils.isWifiAvailable(this)) {
            showCenterToast(getString(R.string.login_no_net_hint));
            return false;
        }
        return true;
    }

    @Override
    public void releaseResources() {
        // Drops pending countdown ticks so no delayed message touches the views after release. The
        // presenters are then detached from this view.
        cancelHandlerCallbacks(timerHandler);
        if (null != loginPresenter) {
            loginPresenter.detach();
        }
        if (null != smsPresenter) {
            smsPresenter.detach();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Resets the inherited resumed flag on every restart and start.
        resumed = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        resumed = false;
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

}
