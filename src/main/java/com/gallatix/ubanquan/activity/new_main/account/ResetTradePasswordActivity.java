/*
 * Drives the screen for resetting a trade password. It shows the user's masked phone number,
 * requests an SMS code with a 60-second resend countdown, checks the code and the two password
 * fields, and then submits them through AccountPasswordPresenter. The presenter reports back
 * through the AccountBalanceView callbacks: loading, code sent, submit success and failure. The
 * send button's text doubles as the countdown state, and a new code can be requested only while it
 * shows the idle hint. Teardown hands the countdown handler to cancelHandlerCallbacks and detaches
 * the presenter.
 */
package com.gallatix.ubanquan.activity.new_main.account;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.nft.client.activity.account.listener.CodeInputFocusListener;
import app.nft.client.activity.account.listener.ConfInputFocusListener;
import app.nft.client.activity.account.listener.PassInputFocusListener;
import app.base.BaseActivity;
import app.util.AppUtils;

import core.support.text.log.StringUtils;
import core.framework.mvp.data.json.JsonUtils;
import base.util.log.Logger;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import app.nft.client.widget.text.HidePasswordTransformation;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.presenter.nft.password.AccountPasswordPresenter;

/**
 * @用途：重置交易密码
 */
public class ResetTradePasswordActivity extends BaseActivity implements AccountBalanceView {

    //==================================================================================================
    //                                              Field
    //==================================================================================================

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.setTradePasswordPhoneLayoutTop)
    public LinearLayout setTradePasswordPhoneLayoutTop;
    @BindView(R.id.setTradePasswordCodeInput)
    public EditText setTradePasswordCodeInput;
    @BindView(R.id.setTradePasswordConfInputView)
    public View setTradePasswordConfInputView;
    @BindView(R.id.setTradePasswordPassInput)
    public EditText setTradePasswordPassInput;
    @BindView(R.id.setTradePasswordConfInput)
    public EditText setTradePasswordConfInput;
    @BindView(R.id.setTradePasswordPhone)
    public TextView setTradePasswordPhone;
    @BindView(R.id.setTradePasswordCodeSend)
    public TextView setTradePasswordCodeSend;
    @BindView(R.id.setTradePasswordPassInputView)
    public View setTradePasswordPassInputView;
    /**
     * Created in initViews with this activity as its view, so it is null before that; every call
     * site checks for null first.
     */
    public AccountPasswordPresenter accountPasswordPresenter;

    //==================================================================================================
    //                                             程   序
    //==================================================================================================

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_set_trade_password;
    }

    @Override
    public void initViews() {
        // The presenter receives this activity as its AccountBalanceView, so its results arrive in
        // the callbacks below.
        accountPasswordPresenter = new AccountPasswordPresenter(this);
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initFields() {
        this.disableLightStatusBar();
    }

    @Override
    public void releaseResources() {
        // The countdown reposts itself every second, so it goes to cancelHandlerCallbacks here.
        // The presenter is detached only if initViews ran.
        cancelHandlerCallbacks(resendHandler);
        if (accountPasswordPresenter != null) {
            accountPasswordPresenter.detachView();
        }
    }

    @Override
    public void showLoadingMessage(String message) {
        this.showLoading(message);
    }

    @Override
    public void onHideLoading() {
        this.dismissLoading();
    }

    @Override
    public void onStatusChecked(boolean success) {

    }

    @Override
    public void onCodeSent() {
        if (setTradePasswordCodeSend == null) {
            // Falls back to a direct lookup in case the bound field has already been cleared.
            setTradePasswordCodeSend = findViewById(R.id.setTradePasswordCodeSend);
        }
        // The countdown starts only if the button still shows the idle text. Starting it while one
        // is running would launch a second one-second chain, so the number would drop twice per
        // second.
        if (getString(R.string.nft_set_trade_password_hint5).equals(setTradePasswordCodeSend.getText().toString())) {
            if (resendHandler != null) {
                // The value 60 is the number of seconds shown. The handler displays 60, then posts
                // 59 one second later, and so on.
                resendHandler.sendEmptyMessage(60);
            }
        }
        this.showCenterToast(getString(R.string.sms_send_success));
    }

    @Override
    public void onSubmitSuccess() {
        this.showCenterToast(getString(R.string.nft_set_trade_password_hint11));
        // RESULT_OK tells the caller that the password was reset before this screen closes.
        this.setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(int code, String errorCode, String message) {
        // Only message is shown; code and errorCode are not displayed.
        this.showCenterToast(message);
    }

    //-----------------------------------------------------------------------------------------------
    //                                            checkCodeSend
    //-----------------------------------------------------------------------------------------------

    public Handler resendHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Restoring the idle text also re-enables sending, because onViewClicked and
            // onCodeSent compare the button text with this string.
            if (msg.what <= 0) {
                if (setTradePasswordCodeSend != null) {
                    setTradePasswordCodeSend.setText(R.string.nft_set_trade_password_hint5);
                    setTradePasswordCodeSend.setTextColor(getResources().getColor(R.color.color_847cff));
                }
            } else {
                if (setTradePasswordCodeSend != null) {
                    // The resend_time format string receives the remaining seconds as its
                    // argument.
                    setTradePasswordCodeSend.setText(getString(R.string.resend_time, msg.what));
                    setTradePasswordCodeSend.setTextColor(getResources().getColor(R.color.color_sub));
                }
                //递归算法,减到0停止
                if (resendHandler != null) {
                    // Each message schedules the next one with one second less, so the button
                    // updates once per second.
                    resendHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
                }
            }
        }
    };

    //-----------------------------------------------------------------------------------------------
    //                                           数据回显
    //-----------------------------------------------------------------------------------------------

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //Title Start ----------------------------------------------------------------------------------------------------
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.nft_set_trade_password_hint1_1);
            // Size is in dip units, so the title scales with screen density rather than the user's
            // font setting.
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);//actionbar:18
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        //password field
        setTradePasswordPassInput.setTransformationMethod(new HidePasswordTransformation());
        // Both password fields use the same transformation, so the confirmation is masked like the
        // new password.
        setTradePasswordConfInput.setTransformationMethod(new HidePasswordTransformation());

        // This may return null. In that case the unknown-user string is passed to maskMiddle in
        // place of a phone number.
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // Only logs whether a login entity was found, never its contents.
        Logger.d(StringUtils.newBuilder("")
                .append(loginEntity != null)
                .toString());
        if (setTradePasswordPhone != null) {
            setTradePasswordPhone.setText(AppUtils.maskMiddle(loginEntity != null ? loginEntity.getPhone() : getString(R.string.unknown_user)));
        }
        // Each input gets its own focus listener class, and each is handed this activity.
        setTradePasswordConfInput//焦点改变监听
                .setOnFocusChangeListener(new ConfInputFocusListener(ResetTradePasswordActivity.this));
        setTradePasswordPassInput
                .setOnFocusChangeListener(new PassInputFocusListener(ResetTradePasswordActivity.this));
        setTradePasswordCodeInput
                .setOnFocusChangeListener(new CodeInputFocusListener(ResetTradePasswordActivity.this));
    }

    /**
     * One handler serves three ids. The generated binding wires them through debouncing click
     * listeners.
     */
    @OnClick({R.id.ivComponentActionBarBack, R.id.accountBalanceChargeConfirm, R.id.setTradePasswordCodeSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack: {
                finish();
            }
            break;
            case R.id.setTradePasswordCodeSend://send code
            {
                if (setTradePasswordCodeSend == null) {
                    setTradePasswordCodeSend = findViewById(R.id.setTradePasswordCodeSend);
                }
                // hasSend stays true only while no countdown is running, judged by the button
                // text.
                boolean hasSend = true;
                String codeSendClickText = getString(R.string.nft_set_trade_password_hint5);
                // Any text other than the idle hint means a countdown is still showing seconds, so
                // the user gets a wait message and no request is made.
                if (!codeSendClickText.equals(setTradePasswordCodeSend.getText().toString())) {
                    this.showCenterToast(getString(R.string.sms_count_down_not_finish));
                    hasSend = false;
                }
                //触发发送验证码
                if (hasSend) {
                    if (accountPasswordPresenter != null) {
                        accountPasswordPresenter.sendVerificationCode(true);
                    }
                }
            }
            break;
            case R.id.accountBalanceChargeConfirm://提交
            {
                //check code
                boolean checkCodePass = false;
                // The checks run in order: code, then password, then confirmation. Each failure
                // shows one toast and skips the later checks.
                if (setTradePasswordCodeInput != null && setTradePasswordCodeInput.getText() != null && !StringUtils.isEmpty(setTradePasswordCodeInput)) {
                    checkCodePass = true;
                } else {
                    this.showCenterToast(getString(R.string.nft_set_trade_password_hint4));
                }
                if (checkCodePass) {
                    //check password 6
                    boolean checkPassPass6 = false;
                    // A new password needs at least 6 characters. For example, "12345" fails here
                    // and shows hint7.
                    if (setTradePasswordPassInput != null && setTradePasswordPassInput.getText() != null && !StringUtils.isEmpty(setTradePasswordPassInput) && setTradePasswordPassInput.getText().toString().length() >= 6) {
                        checkPassPass6 = true;
                    } else {
                        this.showCenterToast(getString(R.string.nft_set_trade_password_hint7));
                    }
                    if (checkPassPass6) {
                        //check confirm password 6
                        boolean checkPassConf6 = false;
                        // The confirmation is checked for length first (hint9). The new password
                        // is then checked again (hint7), and the two must be equal (hint10). For
                        // example, "123456" against "123457" passes both length checks but shows
                        // hint10.
                        if (setTradePasswordConfInput != null && setTradePasswordConfInput.getText() != null && !StringUtils.isEmpty(setTradePasswordConfInput) && setTradePasswordConfInput.getText().toString().length() >= 6) {
                            if (setTradePasswordPassInput != null && setTradePasswordPassInput.getText() != null && !StringUtils.isEmpty(setTradePasswordPassInput) && setTradePasswordPassInput.getText().toString().length() >= 6) {
                                if (setTradePasswordPassInput.getText().toString().equals(setTradePasswordConfInput.getText().toString())) {
                                    checkPassConf6 = true;
                                } else {
                                    this.showCenterToast(getString(R.string.nft_set_trade_password_hint10));
                                }
                            } else {
                                this.showCenterToast(getString(R.string.nft_set_trade_password_hint7));

                            }
                        } else {
                            this.showCenterToast(getString(R.string.nft_set_trade_password_hint9));

                        }
                        if (checkPassConf6) {
                            // The values are read only after every check has passed, so none of
                            // these is empty here.
                            final String sms = setTradePasswordCodeInput.getText().toString();
                            final String tradePassword = setTradePasswordPassInput.getText().toString();
                            final String confTradePassword = setTradePasswordConfInput.getText().toString();
                            if (accountPasswordPresenter != null) {
                                // The argument order is password, confirmation, then SMS code,
                                // which differs from the order of the locals above.
                                accountPasswordPresenter.submitTradePassword(tradePassword, confTradePassword, sms, true);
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

}
