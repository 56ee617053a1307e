/*
 * Shows the balance of one wallet type and routes the screen's actions: recharge, withdraw, bill
 * list, help and back. Three presenters report back through the view interfaces this class
 * implements. lazyLoad requests the balance, and a balance result displays it and then asks for
 * the trade-password status. That status may open a prompt to set a password when the balance is
 * positive. Withdraw first fetches the real-name status, and only a succeeded status leads to the
 * withdraw screen or a notice dialog. Screens started with request code 10021 trigger a balance
 * reload when they return RESULT_OK.
 */
package com.gallatix.ubanquan.activity.new_main.account;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.main.core.activity.newmain.account.PasswordDialogDismissListener;
import app.main.core.activity.newmain.account.PasswordNotSetConfirmListener;
import app.main.core.activity.newmain.account.WithdrawDialogConfirmListener;
import app.main.core.activity.newmain.account.WithdrawDialogDismissListener;
import app.base.BaseActivity;
import app.dialog.hint.HintOneButtonDialog;
import app.dialog.hint.HintTwoButtonDialog;
import app.main.core.view.network.nameauth.NameAuthInfoView;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import app.network.view.account.AccountPasswordView;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.agreement.HelpCenterActivity;
import com.gallatix.ubanquan.activity.mine.transaction.TradeListActivity;
import com.gallatix.ubanquan.activity.new_main.account.account_balance.NFTAccountBalanceChargeActivity;
import com.gallatix.ubanquan.activity.new_main.account.account_balance.NFTCommonActivity;
import com.gallatix.ubanquan.local_bean.enums.NameAuthEnum;
import com.gallatix.ubanquan.local_bean.enums.nft.WalletTypeEnum;
import com.gallatix.ubanquan.network.entity.name_auth.NameAuthEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.AccountBalanceInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.WalletEntity;
import com.gallatix.ubanquan.network.presenter.name_auth.NameAuthInfoPresenter;
import com.gallatix.ubanquan.network.presenter.nft.account_balance.AccountBalancePresenter;
import com.gallatix.ubanquan.network.presenter.nft.password.AccountPasswordPresenter;

public class AccountBalanceActivity extends BaseActivity implements AccountBalanceView, AccountPasswordView, NameAuthInfoView {

    @BindView(R.id.tvComponentActionBarRigthTitle)
    public TextView tvComponentActionBarRigthTitle;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.accountBalancePriceUnit)
    public TextView accountBalancePriceUnit;

    public AccountBalancePresenter balancePresenter;
    public AccountPasswordPresenter passwordPresenter;
    public NameAuthInfoPresenter nameAuthPresenter;

    public AssetManager assetManager;
    public Typeface balanceTypeface;

    /**
     * balance is the shown amount that the password prompt compares against zero; balanceValue is
     * the boxed copy passed to the withdraw screen. showBalance writes both.
     */
    public long balance = 0L;
    public Long balanceValue;
    public HintTwoButtonDialog passwordNotSetDialog;
    public HintOneButtonDialog withdrawDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_account_balance;
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initViews() {
        // Each presenter gets this activity as its view, so its results arrive through the
        // callbacks below and through onError.
        balancePresenter = new AccountBalancePresenter(this);
        passwordPresenter = new AccountPasswordPresenter(this);
        nameAuthPresenter = new NameAuthInfoPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (null != tvComponentActionBarTitle) {
            tvComponentActionBarTitle.setText(R.string.setting_item_wallet_rest_title);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        if (null != tvComponentActionBarRigthTitle) {
            tvComponentActionBarRigthTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvComponentActionBarRigthTitle.setText(getString(R.string.nft_account_balance_withdraw_bill_title));
        }
        assetManager = getAssets();
        // The typeface is loaded before showBalance(0) so the first render already uses it;
        // createFromAsset throws if din_bold.ttf is not among the assets.
        balanceTypeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        // Shows 0 until the presenter answers. This also gives balanceValue a value before
        // loadNameAuthInfoSucceed unboxes it.
        showBalance(0);
    }

    @Override
    public void lazyLoad() {
        if (null != balancePresenter) {
            balancePresenter.loadAccountBalance(true);
        }
    }

    @Override
    public void releaseResources() {
        if (null != balancePresenter) balancePresenter.detachView();
        if (null != passwordPresenter) passwordPresenter.detachView();
        if (null != nameAuthPresenter) nameAuthPresenter.detachView();
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.tvComponentActionBarRigthTitle, R.id.accountBalance_tvCommonProblem,
            R.id.accountBalanceCharge, R.id.accountBalanceWithdraw})
    public void onViewClicked(View view) {
        Class<?> clz = null;
        // Back finishes with no navigation. Withdraw returns early because its navigation waits
        // for the real-name result. The other three ids each pick a target class and share the
        // navigate call below.
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                return;
            case R.id.tvComponentActionBarRigthTitle:
                clz = TradeListActivity.class;
                break;
            case R.id.accountBalance_tvCommonProblem:
                clz = HelpCenterActivity.class;
                break;
            case R.id.accountBalanceCharge:
                clz = NFTAccountBalanceChargeActivity.class;
                break;
            case R.id.accountBalanceWithdraw:
                /* 检测用户是否进行了实名验证 */
                nameAuthPresenter.loadNameAuthInfo(true);
                return;
            default:
                return;
        }
        // Request code 10021 ties these screens to onActivityResult, which reloads the balance
        // when one returns RESULT_OK, for example after a recharge.
        navigate(null, clz, 10021);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void loadAccountBalanceSucceed(AccountBalanceInfoEntity entity) {
        // Only the first wallet whose currency kind equals the U_BALANCE name is shown. For
        // wallets [kind X, 300] and [U_BALANCE, 1500], the loop skips the first and displays 1500.
        // A null entity, a null or empty list, or no matching wallet falls through to display 0.
        if (null != entity && null != entity.getAccountWalletVOS() && entity.getAccountWalletVOS().size() > 0) {
            for (WalletEntity wallet : entity.getAccountWalletVOS()) {
                if (null != wallet && WalletTypeEnum.U_BALANCE.getName().equals(wallet.getCurrencyKind())) {
                    showBalance(wallet.getBalance());
                    // showBalance runs before the status check so that
                    // loadAccountPasswordStatusSucceed compares the new balance, not the previous
                    // one, against zero.
                    loadPasswordState();
                    return;
                }
            }
        }
        showBalance(0);
        loadPasswordState();
    }

    /** The presenters' failures: 10059 the balance, 10060 the password status, 10007 the real name. */
    @Override
    public void onError(int code, String errorCode, String message) {
        if (code == 10059) loadAccountBalanceFailed(code, errorCode, message);
        else if (code == 10060) loadAccountPasswordStatusFailed();
        else if (code == 10007) loadNameAuthInfoFailed();
    }

    @Override
    public void loadAccountBalanceFailed(int code, String url, String msg) {
        // Only the server message is shown as a toast; the balance already on screen stays as it
        // was.
        showCenterToast(msg);
    }

    @Override
    public void loadAccountPasswordStatusSucceed(boolean isSet) {
        // The prompt needs all three conditions. With isSet false, balance 500 and no dialog yet,
        // it opens. With a balance of 0 or the password set, nothing happens. While the field
        // still holds a dialog, a repeated status result does not build a second one.
        if (!isSet && balance > 0 && null == passwordNotSetDialog) {
            passwordNotSetDialog = new HintTwoButtonDialog();
            passwordNotSetDialog.buildConfig(getApplicationContext(), null, new PasswordDialogDismissListener(this));
            passwordNotSetDialog.title = getString(R.string.dialog_nft_password_not_set_title);
            passwordNotSetDialog.message = getString(R.string.dialog_nft_password_not_set_content);
            passwordNotSetDialog.cancelText = getString(R.string.dialog_nft_password_not_set_cancel);
            passwordNotSetDialog.cancelColor = getResources().getColor(R.color.color_a1a1a1);
            passwordNotSetDialog.confirmText = getString(R.string.dialog_nft_password_not_set_confirm);
            passwordNotSetDialog.confirmColor = getResources().getColor(R.color.color_847cff);
            passwordNotSetDialog.callback = new PasswordNotSetConfirmListener(this);
            // The tag passed to the fragment manager identifies this dialog fragment.
            passwordNotSetDialog.show(getSupportFragmentManager(), "password_not_set_hint");
        }
    }

    @Override
    public void loadAccountPasswordStatusFailed() {

    }

    /**
     * Runs after each balance result and again when request 10029 returns.
     */
    public final void loadPasswordState() {
        if (null != passwordPresenter) {
            passwordPresenter.checkTradePasswordStatus(false);
        }
    }

    /**
     * Both balance fields are updated even when the price view is not bound; only the drawing is
     * skipped then.
     */
    public void showBalance(long balance) {
        this.balanceValue = balance;
        this.balance = balance;
        if (null != accountBalancePriceUnit) {
            AppUtils.setPriceText(getApplicationContext(), accountBalancePriceUnit, R.color.color_333333, balance,
                    18, 48, balanceTypeface);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10029 rechecks the password status whatever the result code. Request 10021
        // reloads the balance only on RESULT_OK.
        if (requestCode == 10029) {
            loadPasswordState();
        } else if (requestCode == 10021 && Activity.RESULT_OK == resultCode) {
            if (null != balancePresenter) {
                balancePresenter.loadAccountBalance(true);
            }
        }
    }

    @Override
    public void loadNameAuthInfoSucceed(NameAuthEntity entity) {
        // A succeeded status of type "p" opens the withdraw screen with the current balance. Any
        // other succeeded type shows a one-button notice, built only while withdrawDialog is null.
        if (null != entity && NameAuthEnum.SUCCEED.getStatus().equals(entity.getStatus())) {
            if ("p".equals(entity.getType())) {
                Bundle bundle = new Bundle();
                // putLong unboxes balanceValue, which showBalance has set since initData.
                bundle.putLong("account_balance", balanceValue);
                // Request code -1 matches neither branch of onActivityResult, so coming back from
                // this screen does not reload the balance.
                navigate(bundle, NFTCommonActivity.class, -1);
            } else if (null == withdrawDialog) {
                withdrawDialog = new HintOneButtonDialog();
                withdrawDialog.buildConfig(getApplicationContext(), null, new WithdrawDialogDismissListener(this));
                withdrawDialog.title = getString(R.string.dialog_nft_withdraw_title);
                withdrawDialog.message = getString(R.string.dialog_nft_withdraw_content);
                withdrawDialog.confirmText = getString(R.string.dialog_nft_withdraw_confirm);
                withdrawDialog.confirmColor = getResources().getColor(R.color.color_847cff);
                withdrawDialog.callback = new WithdrawDialogConfirmListener(this);
                withdrawDialog.show(getSupportFragmentManager(), "account_balance_withdraw");
            }
        } else {
            // Picks the toast text: the DEFAULT status gives the judging text and FAILURE the
            // rejected text. A null entity or any other status keeps name_auth_status_default.
            int textRes = R.string.name_auth_status_default;
            if (null != entity && NameAuthEnum.DEFAULT.getStatus().equals(entity.getStatus())) {
                textRes = R.string.withdraw_record_status_judge;
            } else if (null != entity && NameAuthEnum.FAILURE.getStatus().equals(entity.getStatus())) {
                textRes = R.string.withdraw_record_status_reject;
            }
            showCenterToast(getString(textRes));
        }
    }

    @Override
    public void loadNameAuthInfoFailed() {

    }
}
