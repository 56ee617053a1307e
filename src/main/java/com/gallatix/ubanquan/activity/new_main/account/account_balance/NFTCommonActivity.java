/*
 * Drives a balance withdrawal screen. It shows the wallet balance, takes an amount to withdraw and
 * sends it to a bound Alipay account. initViews starts three loads: configuration (minimum
 * withdrawal), balance and the Alipay binding. Their callbacks fill the fields that later checks
 * read: balance, minWithDrawUbq and thirdBindEntity. A withdrawal runs in two steps: the confirm
 * click checks the amount and requests real-name status, then onNameAuthInfo checks the amount
 * again, checks the binding and minimum, and posts the encrypted request. Swipe-to-refresh and the
 * balance callback both go through the main-looper handler, with message codes 100 and 101.
 */
package com.gallatix.ubanquan.activity.new_main.account.account_balance;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.account.balance.NftDialogDismissListener;
import app.ui.account.balance.NftEmptyListener;
import app.base.BaseActivity;
import app.dialog.hint.HintOneButtonDialog;
import app.ui.audio.AccountBalanceDialog;
import app.main.core.network.base.ApiCallback;
import core.app.module.network.observer.account.AccountWithDrawObserver;
import app.network.view.account.AccountBindView;
import app.main.core.network.view.account.AccountWithDrawView;
import core.app.module.network.view.account.ThirdBindView;
import app.client.core.net.view.config.ConfigurationView;
import app.main.module.view.contract.nameauth.NameAuthView;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import common.app.main.component.filter.DecimalInputFilter;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import app.common.lib.net.request.RequestHelper;
import core.framework.mvp.data.json.JsonUtils;
import core.support.text.log.StringUtils;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.NameAuthEnum;
import com.gallatix.ubanquan.local_bean.enums.nft.WalletTypeEnum;
import com.gallatix.ubanquan.network.entity.account.AccountWithDrawEntity;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.bind.ThirdBindEntity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.name_auth.NameAuthEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.AccountBalanceInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.WalletEntity;
import com.gallatix.ubanquan.network.entity.topic.VerifyTradePasswordBeanEntity;
import com.gallatix.ubanquan.network.presenter.account.AccountBindPresenter;
import com.gallatix.ubanquan.network.presenter.account.AccountThirdViewByScenePresenter;
import com.gallatix.ubanquan.network.presenter.account.AccountWithDrawPresenter;
import com.gallatix.ubanquan.network.presenter.config.ConfigurationPresenter;
import com.gallatix.ubanquan.network.presenter.name_auth.NameAuthInfoPresenter;
import com.gallatix.ubanquan.network.presenter.nft.account_balance.AccountBalancePresenter;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 账户余额
 */
public class NFTCommonActivity extends BaseActivity implements AccountWithDrawView, ConfigurationView,
        AccountBalanceView, ThirdBindView, AccountBindView, NameAuthView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shows the amount that will arrive. amountWatcher rewrites it on every edit of the input
     * field, and it shows "0" when the input is empty or not numeric.
     */
    @BindView(R.id.nft_account_balance_withdraw_actually_arrivedAmount)
    public TextView nft_account_balance_withdraw_actually_arrivedAmount;
    @BindView(R.id.tvComponentActionBarRigthTitle)
    public TextView tvComponentActionBarRigthTitle;
    @BindView(R.id.account_balance_evInputAmount)
    public EditText accountBalanceEvInputAmount;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.nft_account_balance_withdraw_balance_tip)
    public TextView nftAccountBalanceWithdrawBalanceTip;
    @BindView(R.id.accountBalanceChargeValue)
    public TextView accountBalanceChargeValue;
    /**
     * Its refresh gesture goes to onRefresh, which posts message 100 to the handler instead of
     * reloading directly.
     */
    @BindView(R.id.nft_account_balanceRefresh)
    public VerticalSwipeRefreshLayout nft_account_balanceRefresh;
    /**
     * Shows either the masked bound account number or the "bind Alipay" prompt, as set by
     * showThirdBindState.
     */
    @BindView(R.id.accountBalance_tvBindState)
    public TextView accountBalanceTvBindState;


    public NameAuthInfoPresenter nameAuthInfoPresenter;
    /**
     * Created only once, on the first authenticated non-personal withdrawal attempt, and never
     * reset here, so later attempts in the same activity show no dialog.
     */
    public HintOneButtonDialog withdrawDialog;
    public AccountBalancePresenter accountBalancePresenter;
    public AccountThirdViewByScenePresenter thirdViewPresenter;
    /**
     * First binding returned by the scene lookup. It is null or has bindSuccess "-1" when no
     * Alipay account is bound, and both cases block withdrawal and make the top layout start
     * authorization.
     */
    public ThirdBindEntity thirdBindEntity;
    public AccountBindPresenter accountBindPresenter;
    public AccountWithDrawPresenter withDrawPresenter;
    public ConfigurationPresenter configurationPresenter;
    /**
     * Non-null while the help sheet is open. The dismiss callback sets it back to null so the next
     * help click builds a fresh dialog.
     */
    public AccountBalanceDialog helpDialog;
    /**
     * Help page address: the "url" intent extra if present, otherwise a page under the H5 base
     * URL.
     */
    public String url;


    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_common;
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }


    /**
     * Presenters must exist before the loads start, because their callbacks (onConfigLoaded,
     * showAccountBalance, showThirdBindState) fill the state that later clicks depend on.
     */
    @Override
    public void initViews() {
        nameAuthInfoPresenter = new NameAuthInfoPresenter(this);
        accountBindPresenter = new AccountBindPresenter(this);
        thirdViewPresenter = new AccountThirdViewByScenePresenter(this);
        withDrawPresenter = new AccountWithDrawPresenter(this);

        configurationPresenter = new ConfigurationPresenter(this, this);
        accountBalancePresenter = new AccountBalancePresenter(this);

        //初始化数据
        configurationPresenter.loadConfiguration(true);
        accountBalancePresenter.loadAccountBalance(true);
        loadThirdViewByScene();
    }

    public AssetManager assetManager;
    public Typeface amountTypeface;

    /**
     * The amount field gets a bundled bold typeface, a decimal input filter and the watcher. All
     * of this setup sits under the field's null check, including the refresh listener.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (this.tvComponentActionBarTitle != null) {
            this.tvComponentActionBarTitle.setText(getString(R.string.nft_account_balance_withdraw_balance_title));
        }
        if (this.tvComponentActionBarRigthTitle != null) {
            this.tvComponentActionBarRigthTitle.setText(getString(R.string.nft_account_balance_withdraw_balance_record));
        }
        if (this.accountBalanceEvInputAmount != null) {
            this.accountBalanceEvInputAmount.requestFocus();
        }
        if (accountBalanceEvInputAmount != null) {
            assetManager = BaseApplication.instance.getAssets();
            amountTypeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
            nft_account_balanceRefresh.setOnRefreshListener(this);
            if (nft_account_balance_withdraw_actually_arrivedAmount != null) {
                nft_account_balance_withdraw_actually_arrivedAmount.setText(getString(R.string.nft_account_balance_withdraw_withdrawal_amount, "0"));
            }
            accountBalanceEvInputAmount.setTypeface(amountTypeface);
            // DecimalInputFilter limits what can be typed before the watcher sees it; the limits
            // come from its arguments.
            accountBalanceEvInputAmount.setFilters(new InputFilter[]{
                    new DecimalInputFilter(2, 0, 100000000.0f)
            });
            accountBalanceEvInputAmount.addTextChangedListener(amountWatcher);
        }
    }

    /**
     * Balance in hundredths of the displayed currency, set only by handler message 101. For
     * example, 12345 is shown as ¥123.45, and an entered 50.5 must satisfy 12345 >= 5050 to pass.
     */
    public long balance = 0;
    /**
     * Bound to the main looper, so the UI updates from showAccountBalance and onRefresh run on the
     * main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                // Code 100 comes from onRefresh. It clears the input, stops the spinner at once
                // without waiting for data, and reloads configuration, balance and binding, the
                // same three loads as initViews.
                case 100:
                    if (accountBalanceEvInputAmount != null) {
                        accountBalanceEvInputAmount.setText("");
                    }
                    nft_account_balanceRefresh.setRefreshing(false);
                    configurationPresenter.loadConfiguration(true);
                    accountBalancePresenter.loadAccountBalance(true);
                    loadThirdViewByScene();
                    break;
                case 101:
                    // Code 101 comes from showAccountBalance. msg.obj is either the wallet's
                    // balance value or the integer 0. It is parsed through its string form with
                    // BigDecimal and truncated to a long.
                    balance = new BigDecimal(msg.obj.toString()).longValue();
                    String balanceStr = String.format("¥%.2f", balance / 100.0);
                    if (nftAccountBalanceWithdrawBalanceTip != null) {
                        nftAccountBalanceWithdrawBalanceTip.setText(getString(R.string.nft_account_balance_withdraw_balance_tip, balanceStr));
                    }
                    break;
            }
        }
    };

    /**
     * Handles back, the withdrawal record link, help, confirm, the fill-all shortcut and the
     * binding area.
     */
    @OnClick({R.id.ivComponentActionBarBack, R.id.tvComponentActionBarRigthTitle,
            R.id.nft_account_balance_withdraw_balance_help, R.id.accountBalanceChargeConfirm,
            R.id.nft_account_balance_withdraw_balance, R.id.nft_account_balance_topLayuout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            case R.id.tvComponentActionBarRigthTitle:
                navigate(null, WithdrawalsRecordActivity.class, -1);
                break;
            case R.id.nft_account_balance_withdraw_balance_help://帮助
                if (this.helpDialog == null) {
                    helpDialog = new AccountBalanceDialog();
                    Callback callback = new Callback() {
                        @Override
                        public void onDismiss() {
                            if (helpDialog != null) {
                                helpDialog = null;
                            }
                        }
                    };
                    // The sheet is 394dp tall and full width (-1 is MATCH_PARENT), docked at the
                    // bottom (gravity 80). It is cancelable but not by touching outside, and it
                    // does not auto-dismiss.
                    int height = AppUtils.dp2px(this, 394.0F);
                    DialogConfig config = new DialogConfig();
                    config.styleRes = R.style.Dialog_NoTitle_BottomIn;
                    config.gravity = 80;
                    config.layoutRes = R.layout.dialog_nft_account_balance_withdrawal_note;
                    config.animationType = 3;
                    config.outsideCancelable = false;
                    config.cancelable = true;
                    config.fullScreen = false;
                    config.width = -1;
                    config.height = height;
                    config.autoDismiss = false;
                    config.autoDismissDelay = 2000L;
                    config.data = null;
                    config.dismissCallback = callback;
                    helpDialog.config = config;
                    url =  getIntent() != null ? getIntent().getStringExtra("url") : "";
                    if (TextUtils.isEmpty(url)) {
                        url = String.format("%s/native/copyWriting?str=withdrawal", AppUtils.getH5BaseUrl(getApplicationContext()));
                    }
                    helpDialog.url = url;
                    helpDialog.show(getSupportFragmentManager(), "nft_account_balance_withdraw_balance_help");
                }
                break;
            // First check of the entered amount: it must be non-empty, match the decimal or
            // integer pattern, and not exceed balance once scaled by 100. Only then is real-name
            // status requested, and the withdrawal continues in onNameAuthInfo.
            case R.id.accountBalanceChargeConfirm:
                String error = getString(R.string.nft_account_balance_withdraw_tip_content);
                if (accountBalanceEvInputAmount.getText().toString().length() > 0) {
                    Pattern p = Pattern.compile("-?[0-9]+.?[0-9]+");
                    Pattern pInt = Pattern.compile("^[-\\+]?[\\d]*$");
                    boolean isInt = pInt.matcher(accountBalanceEvInputAmount.getText().toString()).matches();
                    if (p.matcher(accountBalanceEvInputAmount.getText().toString()).matches() || isInt) {
                        // Converts the entered amount to hundredths to compare with balance. For
                        // example, "20" becomes 2000, which passes when balance is 2000 or more.
                        boolean isMatch = this.balance >= new BigDecimal(accountBalanceEvInputAmount.getText().toString()).multiply(new BigDecimal(100)).longValue();
                        if (isMatch) {
                            nameAuthInfoPresenter.loadNameAuthInfo(true);
                        } else {
                            error = getString(R.string.nft_account_balance_withdraw_insufficient_amount);
                            showCenterToast(error);
                        }
                    } else {
                        showCenterToast(error);
                    }

                } else {
                    showCenterToast(error);
                }


                break;
            // Fills the input with the whole balance, capped at 100000.00. With balance 20000000
            // (200000.00), a toast is shown and "100000.00" is entered instead. The cursor is
            // moved to the end. A zero balance does nothing.
            case R.id.nft_account_balance_withdraw_balance:
                if (balance != 0) {
                    String moneyStr = String.format("%.2f", balance / 100.0);
                    if (balance / 100.0f > 100000.0f) {
                        showCenterToast(getString(R.string.nft_account_balance_withdraw_withdrawal_max));
                        if (accountBalanceEvInputAmount != null) {
                            accountBalanceEvInputAmount.setText(String.format("%.2f", 100000.0f));
                            accountBalanceEvInputAmount.setSelection(accountBalanceEvInputAmount.getText().length());
                        }
                        return;
                    }
                    if (accountBalanceEvInputAmount != null) {
                        accountBalanceEvInputAmount.setText(moneyStr);
                        accountBalanceEvInputAmount.setSelection(accountBalanceEvInputAmount.getText().length());
                    }
                }
                break;
            case R.id.nft_account_balance_topLayuout:
                // An existing binding makes this a no-op. A missing or unsuccessful binding starts
                // Alipay authorization.
                if (thirdBindEntity != null && !"-1".equals(thirdBindEntity.getBindSuccess())) {//已绑定
                } else {
                    openAuthScheme(null);
                }

                break;
        }
    }

    /**
     * Each presenter is null-checked because release can run even if initViews never created them.
     */
    @Override
    public void releaseResources() {
        if (withDrawPresenter != null) {
            withDrawPresenter.detachView();
        }

        if (configurationPresenter != null) {
            configurationPresenter.detachView();
        }

        if (accountBalancePresenter != null) {
            accountBalancePresenter.detachView();
        }
        if (accountBindPresenter != null) {
            accountBindPresenter.detachView();
        }
        if (thirdViewPresenter != null) {
            thirdViewPresenter.detachView();
        }
        if (nameAuthInfoPresenter != null) {
            nameAuthInfoPresenter.detachView();
        }
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Called with the real-name result that the confirm click requested. Only a SUCCEED status can
     * reach the withdrawal request. DEFAULT and FAILURE each show their own message, and any other
     * status or a null entity shows the default message.
     */
    @Override
    public void onNameAuthInfo(NameAuthEntity entity) {
        if (entity != null && NameAuthEnum.SUCCEED.getStatus().equals(entity.getStatus())) {//实名认证通过
            // Only type "p" may withdraw directly. Any other type gets a one-button hint dialog
            // instead.
            if ("p".equals(entity.getType())) {//个人用户
                // The amount is checked again here because the field may have changed while the
                // real-name request was in flight.
                if (this.thirdBindEntity == null || "-1".equals(thirdBindEntity.getBindSuccess())) {
                    showCenterToast(getString(R.string.account_isunbind_tip));
                } else if (accountBalanceEvInputAmount.getText() != null
                        && accountBalanceEvInputAmount.getText().toString().length() > 0) {
                    Pattern p = Pattern.compile("-?[0-9]+.?[0-9]+");
                    Pattern pInt = Pattern.compile("^[-\\+]?[\\d]*$");
                    boolean isInt = pInt.matcher(accountBalanceEvInputAmount.getText().toString()).matches();
                    if (p.matcher(accountBalanceEvInputAmount.getText().toString()).matches() || isInt) {
                        boolean isMatch = this.balance >= new BigDecimal(accountBalanceEvInputAmount.getText().toString()).multiply(new BigDecimal(100)).longValue();
                        if (isMatch) {
                            // If the configuration has not loaded yet, no request is sent and no
                            // message is shown.
                            if (minWithDrawUbq != null) {
                                // The minimum comes in hundredths. For example, "1000" gives a
                                // minimum of 10.0, so an entry of 9.99 gets the lowest-amount
                                // toast.
                                float minQuota = Long.parseLong(minWithDrawUbq) / 100.0f;
                                float value = Float.parseFloat(accountBalanceEvInputAmount.getText().toString());

                                if (value >= minQuota) {
                                    AccountWithDrawEntity withDrawEntity = new AccountWithDrawEntity();

                                    withDrawEntity.setBalance(new BigDecimal(accountBalanceEvInputAmount.getText().toString()).
                                            multiply(new BigDecimal(100)).longValue());
                                    withDrawEntity.setBindNo(this.thirdBindEntity.getBindNo());
                                    // The actual amount comes from withdrawAmount, the value
                                    // amountWatcher last derived from the field, so it depends on
                                    // the watcher having run for the current text.
                                    withDrawEntity.setActualBalance(new BigDecimal(withdrawAmount).
                                            multiply(new BigDecimal(100)).longValue());
                                    withDrawEntity.setCoinTypeEnum("U_BALANCE");
                                    withDrawEntity.setSource("ubq");

                                    AccountWithDrawPresenter presenter = this.withDrawPresenter;
                                    HashMap<String, Object> logParams = new HashMap<>();
                                    logParams.put("balance", withDrawEntity.getBalance());
                                    logParams.put("bindNo", withDrawEntity.getBindNo());
                                    logParams.put("coinTypeEnum", withDrawEntity.getCoinTypeEnum());
                                    logParams.put("source", withDrawEntity.getSource());
                                    logParams.put("actualBalance", withDrawEntity.getActualBalance());
                                    ApiCallback apiCallback = presenter.apiCallback;
                                    LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
                                    HashMap<String, Object> bodyParams = new HashMap<>();
                                    bodyParams.put("balance", withDrawEntity.getBalance());
                                    bodyParams.put("bindNo", withDrawEntity.getBindNo());
                                    bodyParams.put("coinTypeEnum", withDrawEntity.getCoinTypeEnum());
                                    bodyParams.put("source", withDrawEntity.getSource());
                                    bodyParams.put("actualBalance", withDrawEntity.getActualBalance());
                                    // The body map is serialized with Gson and encrypted by
                                    // AppUtils.encrypt. Client name, platform, device model,
                                    // device id and the login token (empty when not logged in) go
                                    // as separate arguments.
                                    Observable<BaseBean> observable = apiCallback.apiService.withDraw("application/json;charset=UTF-8",
                                            "HYG_ANDROID", "Android", Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance),
                                            loginEntity != null ? loginEntity.getToken() : "",
                                            AppUtils.encrypt(JsonUtils.gson.toJson(bodyParams)));
                                    RequestHelper requestHelper = presenter.getRequestHelper();
                                    StringBuilder builder = StringUtils.newBuilder("Post /api/opuser/thirdViewByScene \u53c2\u6570\uff1a");
                                    String params = StringUtils.appendJson(JsonUtils.gson, logParams, builder);
                                    // The observer receives the log string built from the
                                    // unencrypted parameters. The input is cleared right after
                                    // subscribing, before any response arrives.
                                    presenter.subscribe(observable,
                                            new AccountWithDrawObserver(presenter, requestHelper, true, "", params));
                                    if (accountBalanceEvInputAmount != null) {
                                        accountBalanceEvInputAmount.setText("");
                                    }
                                } else {
                                    String error = getString(R.string.nft_account_balance_withdraw_tip_lowset);
                                    showCenterToast(error);
                                }

                            }


                        } else {
                            String error = getString(R.string.nft_account_balance_withdraw_insufficient_amount);
                            showCenterToast(error);
                        }
                    } else {
                        String error = getString(R.string.nft_account_balance_withdraw_tip_content);
                        showCenterToast(error);
                    }

                }
            } else {
                if (withdrawDialog == null) {
                    withdrawDialog = new HintOneButtonDialog();
                    withdrawDialog.buildConfig(getApplicationContext(), null, new NftDialogDismissListener(this));
                    withdrawDialog.title = getString(R.string.dialog_nft_withdraw_title);
                    withdrawDialog.message = getString(R.string.dialog_nft_withdraw_content);
                    withdrawDialog.confirmText = getString(R.string.dialog_nft_withdraw_confirm_ok);
                    withdrawDialog.confirmColor = getResources().getColor(R.color.color_847cff);
                    NftEmptyListener listener = new NftEmptyListener(this);

                    withdrawDialog.callback = listener;
                    withdrawDialog.show(getSupportFragmentManager(), "account_balance_withdraw");
                }
            }
        } else {
            // Without a successful real-name status the method returns here after one toast.
            int errMsgId = R.string.name_auth_status_default;
            String errMsg = "";
            if (entity != null && NameAuthEnum.DEFAULT.getStatus().equals(entity.getStatus())) {
                errMsg = getString(R.string.withdraw_record_status_judge);
            } else if (entity != null && NameAuthEnum.FAILURE.getStatus().equals(entity.getStatus())) {
                errMsg = getString(R.string.withdraw_record_status_reject);
            } else {
                errMsg = getString(errMsgId);
            }
            showCenterToast(errMsg);
            return;
        }

        // Repeats the status-to-message mapping above, but the return in the failure branch means
        // control reaches here only with a SUCCEED status.
        if (entity == null || !NameAuthEnum.SUCCEED.getStatus().equals(entity.getStatus())) {
            int errMsgId = R.string.name_auth_status_default;
            String errMsg;
            if (entity != null && NameAuthEnum.DEFAULT.getStatus().equals(entity.getStatus())) {
                errMsg = getString(R.string.withdraw_record_status_judge);
            } else {
                if (entity != null && NameAuthEnum.FAILURE.getStatus().equals(entity.getStatus())) {
                    errMsgId = R.string.withdraw_record_status_reject;
                }
                errMsg = getString(errMsgId);
            }
            showCenterToast(errMsg);
        }
    }


    @Override
    public void showToast(String msg) {
        showCenterToast(msg);
    }

    @Override
    public void onLoadComplete() {
        dismissLoading();
    }

    @Override
    public void onError(int code, String errorCode, String msg) {
        showCenterToast(msg);
    }


    public final void showMinWithdrawTip() {
        if (accountBalanceChargeValue != null) {
            // Shows the minimum converted from hundredths (for example, "500" shows 5.0), or 0
            // while the configuration is missing.
            String msg = minWithDrawUbq != null ? getString(R.string.nft_account_balance_withdraw_tip, Long.parseLong(minWithDrawUbq) / 100.0F)
                    : getString(R.string.nft_account_balance_withdraw_tip, 0);
            accountBalanceChargeValue.setText(msg);
        }
    }

    /**
     * Looks up the Alipay binding for this client's scene. The result arrives in
     * showThirdBindState.
     */
    public final void loadThirdViewByScene() {
        thirdViewPresenter.loadThirdView("HYG", "ALI_PAY_APP", true);
    }

    /**
     * Minimum withdrawal in hundredths, as a string from the configuration. It stays null until
     * onConfigLoaded runs, and while it is null, withdrawals stop silently in onNameAuthInfo.
     */
    public String minWithDrawUbq;

    @Override
    public void onConfigLoaded(BaseBean entity) {
        minWithDrawUbq = entity.getMinWithDrawUbq();
        showMinWithdrawTip();
    }

    /**
     * Picks the U_BALANCE wallet from the list and hands its balance to the handler as message
     * 101. A missing list, an empty list or no matching wallet sends 0. Null entries are skipped,
     * and if several wallets match, the last one wins.
     */
    @Override
    public void showAccountBalance(AccountBalanceInfoEntity entity) {
        Message message = handler.obtainMessage();
        message.what = 101;
        boolean isU = false;
        if (entity != null && entity.getAccountWalletVOS() != null && entity.getAccountWalletVOS().size() > 0) {

            for (WalletEntity walletEntity : entity.getAccountWalletVOS()) {
                if (walletEntity == null) {
                    continue;
                }
                if (WalletTypeEnum.U_BALANCE.getName().equals(walletEntity.getCurrencyKind())) {
                    isU = true;
                    message.obj = walletEntity.getBalance();
                }
            }
            if (!isU) {
                message.obj = 0;
            }

        } else {
            message.obj = 0;
        }
        handler.sendMessage(message);
    }

    /**
     * Last amount derived by amountWatcher. It is null until a numeric value has been typed, and
     * it is not reset when the field is emptied.
     */
    public String withdrawAmount;
    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Sets withdrawAmount by scaling the input by 100 and dividing it back, so "12.3"
            // stays "12.3". The arrival text shows this value with no deduction. Non-numeric input
            // shows "0" and leaves withdrawAmount unchanged.
            if (s != null) {
                String withdrawal;
                if (s.toString().length() > 0) {
                    Pattern p = Pattern.compile("-?[0-9]+.?[0-9]+");
                    Pattern pInt = Pattern.compile("^[-\\+]?[\\d]*$");
                    boolean isFloat = p.matcher(s.toString()).matches();
                    boolean isInt = pInt.matcher(s.toString()).matches();
                    if (!isFloat && !isInt) {
                        if (nft_account_balance_withdraw_actually_arrivedAmount == null) {
                            return;
                        }
                        withdrawal = getString(R.string.nft_account_balance_withdraw_withdrawal_amount, "0");
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(s.toString());
                        BigDecimal newAmount = bigDecimal.multiply(new BigDecimal(100));
                        withdrawAmount = newAmount.divide(new BigDecimal(100)).toString();
                        if (nft_account_balance_withdraw_actually_arrivedAmount == null) {
                            return;
                        }
                        withdrawal = getString(R.string.nft_account_balance_withdraw_withdrawal_amount, withdrawAmount);


                    }
                } else {
                    if (nft_account_balance_withdraw_actually_arrivedAmount == null) {
                        return;
                    }
                    withdrawal = getString(R.string.nft_account_balance_withdraw_withdrawal_amount, "0");
                }
                nft_account_balance_withdraw_actually_arrivedAmount.setText(withdrawal);
            }
        }
    };


    @Override
    public void showThirdBindState(List<ThirdBindEntity> entityList) {
        String bindState = getString(R.string.setting_bind_alipay);
        if (entityList != null) {
            if (entityList.size() > 0) {
                // Only the first binding in the list is used. A list that is null or empty, or a
                // binding with bindSuccess "-1", keeps the "bind Alipay" prompt.
                thirdBindEntity = entityList.get(0);
                if (!"-1".equals(thirdBindEntity.getBindSuccess())) {
                    bindState = thirdBindEntity.getBindNo();

                    if (bindState != null) {
                        // Account numbers of seven or more characters keep the first three and
                        // last three characters around four asterisks, so "abcdefghij" becomes
                        // "abc****hij". Shorter numbers are shown unchanged, and a null number
                        // shows as empty.
                        if (bindState.length() >= 7) {
                            bindState = bindState.substring(0, 3) + "****" + bindState.substring(bindState.length() - 3, bindState.length());
                        }
                    } else {
                        bindState = "";
                    }
                }
            }
        }
        if (accountBalanceTvBindState == null) {
            return;
        }
        accountBalanceTvBindState.setText(bindState);
    }

    /**
     * After a bind attempt the binding is fetched again, so thirdBindEntity and the label reflect
     * the server state.
     */
    @Override
    public void onBindResult(String type) {
        loadThirdViewByScene();
    }

    /**
     * Subscribed on the main thread with an empty body, so these events currently change nothing
     * on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(VerifyTradePasswordBeanEntity bean) {
    }

    @Override
    public void onRefresh() {
        handler.sendEmptyMessage(100);
    }



    /**
     * Starts Alipay OAuth through the Alipay SDK's OpenAuthTask with the app id, scope and state
     * encoded in the auth URL. The view argument is ignored.
     */
    public void openAuthScheme(View view){
        HashMap<String, String> param = new HashMap<>();
        String appId = "YOUR_ALIPAY_APP_ID";
        String scope = "auth_user";
        String state = "init";
        String uri = String.format("https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=%s&scope=%s&state=%s",
                appId,  scope, state);
        param.put("url", uri);
        Context context = this;
        // The callback reads the activity through a weak reference and skips the bind if the
        // activity has already been collected.
        WeakReference activityRef = new WeakReference<>(context);
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute("com.example.wallet.alipay", OpenAuthTask.BizType.AccountAuth,
                param, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int resultCode, String resultContent, Bundle extraData) {
                        Context context = (Context) activityRef.get();
                        if (context != null) {
                            // 这里会返回一个状态码，请按照文档对照表确认授权状态(只处理resultCode为9000的情况)
                            if (resultCode == 9000) {
                                // 这个authCode就是获取到的授权码
                                String authCode = extraData.getString("auth_code");
                                // The auth code goes to the bind presenter, whose result lands in
                                // onBindResult.
                                accountBindPresenter.bindAlipay(authCode, "HYG", "ALI_PAY_APP", false);
                            }
                        }

                    }
                }, true);
    }

    /**
     * After a successful withdrawal the input is cleared and only the balance is reloaded.
     * Configuration and binding are kept as they are.
     */
    @Override
    public void onWithdrawSuccess(String msg) {
        showCenterToast(getString(R.string.account_withdraw_success));
        if (accountBalanceEvInputAmount != null) {
            accountBalanceEvInputAmount.setText("");
        }
        accountBalancePresenter.loadAccountBalance(true);
    }
}
