/*
 * Runs the screen where the signed-in user sets a trade password with an SMS code. initData fills
 * in the title and the masked phone and hides both password fields. The confirm button checks the
 * three inputs before handing them to AccountPasswordPresenter, which is given this activity as
 * its AccountBalanceView. The code-send label also acts as the resend lock: onCodeSent starts a
 * 60-step countdown on the main-thread handler, and a new code can be requested only while the
 * label shows its idle text. The presenter is created in initViews and detached in
 * releaseResources after the handler is handed to cancelHandlerCallbacks.
 */
package com.gallatix.ubanquan.activity.new_main.account;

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

import client.app.auction.detail.focus.CodeFocusListener;
import client.app.auction.detail.focus.ConfirmFocusListener;
import client.app.auction.detail.focus.PassFocusListener;
import app.base.BaseActivity;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import app.nft.client.widget.text.HidePasswordTransformation;
import core.framework.mvp.data.json.JsonUtils;
import base.util.log.Logger;
import core.support.text.log.StringUtils;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.presenter.nft.password.AccountPasswordPresenter;

public class SetTradePasswordActivity extends BaseActivity implements AccountBalanceView {
  @BindView(R.id.setTradePasswordPhone)
  public TextView setTradePasswordPhone;
  @BindView(R.id.setTradePasswordCodeSend)
  public TextView setTradePasswordCodeSend;
  @BindView(R.id.setTradePasswordCodeInput)
  public EditText setTradePasswordCodeInput;
  @BindView(R.id.setTradePasswordPassInput)
  public EditText setTradePasswordPassInput;
  @BindView(R.id.setTradePasswordConfInput)
  public EditText setTradePasswordConfInput;
  @BindView(R.id.tvComponentActionBarTitle)
  public TextView tvComponentActionBarTitle;

  @BindView(R.id.setTradePasswordPassInputView)
  public View setTradePasswordPassInputView;
  @BindView(R.id.setTradePasswordConfInputView)
  public View setTradePasswordConfInputView;

  @BindView(R.id.setTradePasswordPhoneLayoutTop)
  public LinearLayout setTradePasswordPhoneLayoutTop;
  /**
   * Created in initViews; every use in the click and release code checks it for null first.
   */
  public AccountPasswordPresenter presenter;
  // Counts the resend label down once per second; msg.what holds the seconds left.
  public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      // A what of zero or below ends the countdown: the label gets its idle text and accent color
      // back and no further message is posted, so the chain stops here.
      if (msg.what <= 0) {
        if (null != setTradePasswordCodeSend) {
          setTradePasswordCodeSend.setText(R.string.nft_set_trade_password_hint5);
          setTradePasswordCodeSend.setTextColor(getResources().getColor(R.color.color_847cff));
        }
        return;
      }
      // While counting, the label shows the seconds left in the muted color.
      if (null != setTradePasswordCodeSend) {
        setTradePasswordCodeSend.setText(getString(R.string.resend_time, msg.what));
        setTradePasswordCodeSend.setTextColor(getResources().getColor(R.color.color_sub));
      }

      // Each tick posts the next one a second later with one second less, so starting from 60 the
      // label shows 60, 59 down to 1 and then returns to idle on the 0 message, about sixty
      // seconds later.
      if (null != countdownHandler) {
        countdownHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
      }

    }

  };

  @Override
  public void initFields() {
    disableLightStatusBar();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_nft_set_trade_password;
  }

  @Override
  public void initViews() {

    // The activity is handed to the presenter as its AccountBalanceView.
    presenter = new AccountPasswordPresenter(this);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

    if (null != tvComponentActionBarTitle) {
      tvComponentActionBarTitle.setText(R.string.nft_set_trade_password_hint1);
      tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
      tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
    }

    // Only the two password fields are masked; the code field keeps plain text.
    setTradePasswordPassInput.setTransformationMethod(new HidePasswordTransformation());
    setTradePasswordConfInput.setTransformationMethod(new HidePasswordTransformation());

    LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
    // Logs only whether a saved login exists, as true or false, not its content.
    Logger.d(StringUtils.newBuilder("").append(null != loginEntity).toString());


    // With no saved login, the unknown-user string is passed through maskMiddle in place of a
    // phone number.
    if (null != setTradePasswordPhone) {
      setTradePasswordPhone.setText(
          AppUtils.maskMiddle(null != loginEntity ? loginEntity.getPhone() : getString(R.string.unknown_user)));
    }


    setTradePasswordConfInput.setOnFocusChangeListener(new ConfirmFocusListener(this));
    setTradePasswordPassInput.setOnFocusChangeListener(new PassFocusListener(this));
    setTradePasswordCodeInput.setOnFocusChangeListener(new CodeFocusListener(this));
  }

  @Override
  public void lazyLoad() {

  }

  @Override
  public void releaseResources() {

    cancelHandlerCallbacks(countdownHandler);

    if (null != presenter) {
      presenter.detachView();
    }
  }

  @Override
  public void onLoading(String msg) {

    showLoading(msg);
  }

  @Override
  public void onFailure(int code, String errorCode, String msg) {
    // Only the message text is shown; code and errorCode are not used here.
    showCenterToast(msg);
  }

  @Override
  public void onStatusChanged(boolean open) {

  }

  @Override
  public void onPasswordSetSuccess() {
    showCenterToast(getString(R.string.nft_set_trade_password_hint11));
    // RESULT_OK tells the screen that started this one that the password was set, before this one
    // closes.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onCodeSent() {
    // Looks the label up again if unbind has cleared the field, so the text check below has a view
    // to read.
    if (null == setTradePasswordCodeSend) {
      setTradePasswordCodeSend = findViewById(R.id.setTradePasswordCodeSend);
    }

    // The countdown starts only while the label shows its idle text, so a countdown that is
    // already running is not doubled, though the success toast still shows.
    if (getString(R.string.nft_set_trade_password_hint5).equals(setTradePasswordCodeSend.getText().toString())) {
      if (null != countdownHandler) {
        countdownHandler.sendEmptyMessage(60);
      }
    }

    showCenterToast(getString(R.string.sms_send_success));
  }

  @Override
  public void onHideLoading() {
    dismissLoading();
  }


  @OnClick({R.id.accountBalanceChargeConfirm, R.id.ivComponentActionBarBack, R.id.setTradePasswordCodeSend})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The checks run in a fixed order and stop at the first failure with one toast: an empty
      // code gives hint4, a password under 6 characters gives hint7, a confirmation under 6 gives
      // hint9, and differing texts give hint10. For example, code 1234, password 123456 and
      // confirmation 123457 pass the length checks and stop at the mismatch.
      case R.id.accountBalanceChargeConfirm: {

        boolean valid = false;

        if (setTradePasswordCodeInput != null && setTradePasswordCodeInput.getText() != null && !StringUtils.isEmpty(
            setTradePasswordCodeInput)) {
          valid = true;
        } else {
          showCenterToast(getString(R.string.nft_set_trade_password_hint4));
          valid = false;
        }

        if (valid) {
          if (setTradePasswordPassInput != null && setTradePasswordPassInput.getText() != null && !StringUtils.isEmpty(
              setTradePasswordPassInput) && setTradePasswordPassInput.getText().toString().length() >= 6) {
            valid = true;
          } else {
            showCenterToast(getString(R.string.nft_set_trade_password_hint7));
            valid = false;
          }

          if (valid) {
            if (setTradePasswordConfInput != null && setTradePasswordConfInput.getText() != null && !StringUtils.isEmpty(
                setTradePasswordConfInput) && setTradePasswordConfInput.getText().toString().length() >= 6) {
              if (setTradePasswordPassInput != null && setTradePasswordPassInput.getText() != null && !StringUtils.isEmpty(
                  setTradePasswordPassInput) && setTradePasswordPassInput.getText().toString().length() >= 6) {
                if (setTradePasswordPassInput.getText().toString()
                    .equals(setTradePasswordConfInput.getText().toString())) {
                  valid = true;
                } else {
                  showCenterToast(getString(R.string.nft_set_trade_password_hint10));
                  valid = false;
                }
              } else {
                showCenterToast(getString(R.string.nft_set_trade_password_hint7));
                valid = false;
              }
            } else {
              showCenterToast(getString(R.string.nft_set_trade_password_hint9));
              valid = false;
            }
          }
        }

        if (valid) {

          // The three texts are read only after every check has passed, so none of these fields is
          // null here.
          String code = setTradePasswordCodeInput.getText().toString();
          String pass = setTradePasswordPassInput.getText().toString();
          String conf = setTradePasswordConfInput.getText().toString();
          if (null != presenter) {
            // The arguments go in the order password, confirmation, code.
            presenter.submitTradePassword(pass, conf, code, true);
          }
        }

        break;
      }
      case R.id.ivComponentActionBarBack: {
        // The back arrow closes the screen without setting a result.
        finish();
        break;
      }
      case R.id.setTradePasswordCodeSend: {

        if (null == setTradePasswordCodeSend) {
          setTradePasswordCodeSend = findViewById(R.id.setTradePasswordCodeSend);
        }

        // A new code may only be requested once the countdown label is back to its idle text.
        if (getString(R.string.nft_set_trade_password_hint5).equals(setTradePasswordCodeSend.getText().toString())) {

        } else {
          showCenterToast(getString(R.string.sms_count_down_not_finish));
          return;
        }

        // Reached only while the label is idle; the countdown itself starts later in onCodeSent,
        // not here.
        if (null != presenter) {
          presenter.sendVerificationCode(true);
        }

        break;
      }
    }
  }

}
