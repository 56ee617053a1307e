/*
 * Runs the second step of account deletion. It shows the masked phone number from the saved login
 * and requests an SMS code through SmsPresenter. The resend label counts down once per second
 * through messages that resendHandler posts to itself. When startVerification is called, a loading
 * dialog appears and resendTimer checks connectivity every half second for three seconds. A lost
 * connection dismisses that dialog with an error toast; otherwise the tip dialog opens when the
 * timer ends. The presenters are created in initViews, and releaseResources detaches them and
 * clears the handler and timer.
 */
package com.gallatix.ubanquan.activity.mine.logout_account;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.base.LoadingDismissCallback;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import app.client.core.ui.view.code.SendCodeView;
import framework.dialog.base.DialogConfig;
import app.ui.dialog.loading.RightLoadingDialog;
import app.ui.dialog.logoff.LogOffDialog;
import app.mine.logoutaccount.LogOutAccountCallback;
import app.mine.logoutaccount.LogOutAccountFieldClearer;
import app.mine.logoutaccount.LogOutAccountTimerClearer;
import app.mine.logoutaccount.LogOutConfirmDialog;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.presenter.nft.password.AccountPasswordPresenter;
import com.gallatix.ubanquan.network.presenter.sms.SmsPresenter;
import com.gallatix.ubanquan.widget.status.StatusLayout;
import com.yancy.gallerypick.utils.ScreenUtils;

/**
 * Implements both view interfaces so that SmsPresenter and AccountPasswordPresenter can report
 * back to this activity; onEmpty and onPasswordResult take no action here.
 */
public class LogOutAccountSendActivity extends BaseActivity implements SendCodeView, AccountBalanceView {

    public AccountPasswordPresenter accountPasswordPresenter;
    public SmsPresenter smsPresenter;
    /** This screen's own loading dialog (the right-aligned one); it hides BaseActivity's. */
    public RightLoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_out_account_send;
    }

    /**
     * These view fields are filled by LogOutAccountSendActivity_ViewBinding and set back to null
     * by its unbind, which is why later code checks them for null before use.
     */
    @BindView(R.id.slComponentActionBarStatus)
    public StatusLayout slComponentActionBarStatus;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.activity_tvVeryPhoneCode)
    public TextView activityTvVeryPhoneCode;
    @BindView(R.id.activity_tvInputPhoneCode)
    public EditText activityTvInputPhoneCode;
    @BindView(R.id.activity_tvGetPhoneCode)
    public TextView activityTvGetPhoneCode;

    /**
     * Built on the first tap of activity_llLayout and then kept, so while this field is non-null,
     * later taps do not build or show the dialog again.
     */
    public LogOffDialog hintDialog;
    /**
     * Built by resendTimer.onFinish the first time the timer runs out; while it stays set, a later
     * finish shows no dialog.
     */
    public LogOutConfirmDialog tipDialog;

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    /**
     * The full, unmasked number; onClick only requests a code when it is longer than ten
     * characters.
     */
    public String phone;

    @Override
    public void initViews() {
        smsPresenter = new SmsPresenter(this);
        accountPasswordPresenter = new AccountPasswordPresenter(this, this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(getString(R.string.setting_logout_account));
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    public void lazyLoad() {
        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        if (loginEntity != null) {
            phone = loginEntity.getPhone();
            // Keeps the first three and the last four characters, for example 12345678901 becomes
            // 123****8901; a number of ten characters or fewer leaves the label unchanged.
            if (phone.length() > 10) {
                String result = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
                activityTvVeryPhoneCode.setText(getString(R.string.logout_account_verify_phone_number, result));
            }
        }
    }

    @Override
    public void releaseResources() {
        // The handler and the timer both hold this activity: the handler would keep reposting
        // itself every second, and the timer's onFinish would still open the tip dialog after the
        // screen is gone.
        if (smsPresenter != null) {
            smsPresenter.detachView();
        }
        if (accountPasswordPresenter != null) {
            accountPasswordPresenter.detachView();
        }
        if (resendHandler != null) {
            resendHandler.removeCallbacksAndMessages(null);
        }
        resendTimer.cancel();
    }

    //发送短信成功
    @Override
    public void onSmsSent() {
        showCenterToast(getString(R.string.sms_send_success));
        // The bound field can be null after unbind, so the view is looked up again in the content
        // view before its text is read.
        if (activityTvGetPhoneCode == null) {
            activityTvGetPhoneCode = findViewById(R.id.activity_tvGetPhoneCode);
        }
        // The countdown starts only while the label shows the get-code or resend text. This
        // keeps a second success from starting a second message chain alongside a running one.
        String label = activityTvGetPhoneCode.getText().toString();
        if (getString(R.string.get_sms_code).equals(label) || getString(R.string.resend).equals(label)) {
            if (resendHandler != null) {
                // The value 60 is the starting count: handleMessage shows 60, reposts 59 one
                // second later, and so on until 0 restores the resend text.
                resendHandler.sendEmptyMessage(60);
            }
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onMessage(String msg) {
        // Uses the inherited loading display with the presenter's text; onRequestFinished
        // dismisses it.
        showLoading(msg);
    }

    @Override
    public void onError(int code, String errorCode, String msg) {
        // Only the message text reaches the user; the numeric code and the error code are not
        // shown.
        showCenterToast(msg);
    }

    @Override
    public void onPasswordResult(boolean result) {
    }

    @Override
    public void onRequestFinished() {
        dismissLoading();
    }

    /**
     * Runs on the main looper so it may change views. msg.what holds the seconds left. Each
     * positive value updates the label in the secondary colour and posts what − 1 after 1000 ms. A
     * value of 0 or below ends the chain and shows the resend text in the main colour, which lets
     * onSmsSent start a new countdown.
     */
    public Handler resendHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what <= 0) {
                if (activityTvGetPhoneCode != null) {
                    activityTvGetPhoneCode.setText(R.string.resend);
                    activityTvGetPhoneCode.setTextColor(getResources().getColor(R.color.color_main));
                }
            } else {
                if (activityTvGetPhoneCode != null) {
                    activityTvGetPhoneCode.setText(LogOutAccountSendActivity.this.getString(R.string.resend_time, msg.what));
                    activityTvGetPhoneCode.setTextColor(getResources().getColor(R.color.color_sub));
                }
                if (resendHandler != null) {
                    resendHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
                }
            }
        }
    };

    // Watches the connection while waiting; shows the tip dialog once the wait runs out
    public CountDownTimer resendTimer = new CountDownTimer(3000, 500) {
        @Override
        public void onTick(long leftTimeInMilliseconds) {
            // The first tick fires right after start and then every 500 ms. A null or disconnected
            // network cancels the timer, so onFinish never runs and only the error toast is shown.
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                resendTimer.cancel();
                try {
                    // Clearing the field lets the next startVerification create and show a new
                    // loading dialog.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUtils.showToast(BaseApplication.instance, LogOutAccountSendActivity.this.getString(R.string.error_http_ecpt));
            }
        }

        @Override
        public void onFinish() {
            try {
                // The loading dialog is closed before the tip dialog opens, so the two are never
                // on screen together.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            resendTimer.cancel();
            if (tipDialog == null) {
                tipDialog = new LogOutConfirmDialog();
                Context context = getApplicationContext();
                LogOutAccountTimerClearer viewBinder = new LogOutAccountTimerClearer(LogOutAccountSendActivity.this);
                // The tip dialog is 270 dp wide in pixels; the height of −2 matches
                // ViewGroup.LayoutParams.WRAP_CONTENT.
                int px = AppUtils.dpToPx(context, 270.0F);
                DialogConfig config = new DialogConfig();
                config.styleRes = R.style.Dialog_NoTitle_BottomIn;
                config.gravity = Gravity.CENTER;
                config.layoutRes = R.layout.dialog_logout_tip;
                config.showType = 3;
                config.cancelable = false;
                config.outsideCancelable = false;
                config.fullScreen = false;
                config.width = px;
                config.height = -2;
                config.autoDismiss = false;
                config.autoDismissDelay = 2000L;
                config.extra = null;
                config.viewBinder = viewBinder;
                tipDialog.config = config;
                tipDialog.show(getSupportFragmentManager(), "logOutErrorTipDialog");
            }
        }
    };

    //倒计时
    @Override
    public void startVerification() {
        // A dialog is created only when the field is empty, so repeated calls while one is showing
        // do not stack dialogs. loadingMessage is null here, so the text falls back to
        // R.string.loading.
        try {
            if (loadingDialog == null) {
                loadingDialog = new RightLoadingDialog();
                loadingDialog.setCallbacks(null, new LoadingDismissCallback(this));
                String loadingMessage = null;
                if (!TextUtils.isEmpty(loadingMessage)) {
                    loadingDialog.message = loadingMessage;
                } else {
                    loadingDialog.message = getString(R.string.loading);
                }
                loadingDialog.showSafely(getSupportFragmentManager(), "showLogOutLoadingDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts outside the try block, so connectivity is still checked even if showing the
        // dialog threw.
        resendTimer.start();
    }

    public interface Callback {
    }


    @OnClick({R.id.ivComponentActionBarBack, R.id.activity_tvGetPhoneCode, R.id.activity_llLayout})
    public void onClick(View v) {
        // The three bound views share this handler, and each case is chosen by view id.
        switch (v.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            case R.id.activity_tvGetPhoneCode:
                // With no saved number, or one of ten characters or fewer, the tap does nothing.
                if (phone != null && phone.length() > 10) {
                    smsPresenter.sendSmsCode(phone, true);
                }
                break;
            case R.id.activity_llLayout:
                if (hintDialog == null) {
                    hintDialog = new LogOffDialog();
                    getApplicationContext();
                    LogOutAccountFieldClearer viewBinder = new LogOutAccountFieldClearer(this);
                    // Width is the screen width minus 80 dp converted by AppUtils.dpToPx; for
                    // example, a 1080-pixel screen where 80 dp converts to 240 gives 840 pixels.
                    int px = ScreenUtils.getScreenWidth(BaseApplication.instance) - AppUtils.dpToPx(BaseApplication.instance, 80.0F);
                    DialogConfig config = new DialogConfig();
                    config.styleRes = R.style.Dialog_NoTitle_BottomIn;
                    config.gravity = Gravity.CENTER;
                    config.layoutRes = R.layout.dialog_request_logout;
                    config.showType = 3;
                    config.cancelable = false;
                    config.outsideCancelable = false;
                    config.fullScreen = false;
                    config.width = px;
                    config.height = -2;
                    config.autoDismiss = false;
                    config.autoDismissDelay = 2000L;
                    config.extra = null;
                    config.viewBinder = viewBinder;
                    hintDialog.config = config;
                    // The listener is created with this activity so that it can act on the screen
                    // when the dialog reports a choice.
                    hintDialog.listener = new LogOutAccountCallback(LogOutAccountSendActivity.this);
                    hintDialog.show(getSupportFragmentManager(), "password_not_set_hint");
                }
                break;
            default:
                break;
        }
    }

}
