/*
 * Confirms an auction-lot purchase. It shows the lot name, description and price taken from the
 * launching Intent, lets the user pay from the wallet balance, Alipay or Weixin, and then opens a
 * result screen. Prices and balances are whole minor units, divided by 100 for display. The wallet
 * path loads the balance, checks whether a trade password is set, asks for it, verifies the
 * password that arrives as an EventBus event, and posts a balance bidding request. The Alipay and
 * Weixin paths request a prepay order and then a provider order, hand it to the shared payment
 * manager, and get the outcome through callbacks that initData registers and releaseResources
 * clears.
 */
package com.gallatix.ubanquan.activity.new_main.find;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.dialog.hint.HintTwoButtonDialog;
import app.dialog.wallet.password.WalletPasswordDialog;
import app.dialog.webpopup.WebPopupDialog;
import app.main.core.network.base.ApiCallback;
import app.network.observer.nft.prepay.PrepayCallback;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import app.network.view.account.AccountPasswordView;
import app.main.module.view.contract.nameauth.NameAuthView;
import app.network.view.pay.PayView;
import app.network.view.topic.PayResultView;
import app.thirdparty.pay.alipay.AlipayPayManager;
import app.thirdparty.pay.alipay.AlipayPayTask;
import app.thirdparty.pay.alipay.callback.AlipayPayCallback;
import app.client.module.support.social.wechat.WeixinPayManager;
import app.thirdparty.pay.weixin.callback.WeixinPayCallback;
import app.ui.derivatives.ConfirmOrderResetLListener;
import app.ui.derivatives.ConfirmOrderResetNListener;
import app.ui.derivatives.KeyboardFocusHelper;
import app.ui.derivatives.NameAuthResultCallback;
import app.ui.derivatives.OrderAgreementClick;
import app.ui.derivatives.PasswordInputChecker;
import app.ui.derivatives.PurchaseNotesHintUpdater;
import app.ui.derivatives.TradePasswordNavigator;
import app.click.ClickGuard;
import app.client.ui.common.span.ClickableSpanLink;

import app.util.AppUtils;

import app.common.lib.net.request.RequestHelper;
import core.framework.mvp.data.json.JsonUtils;
import base.util.log.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.detail_payresult.AuctionPayResultWaitActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.nft.WalletTypeEnum;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.AccountBalanceInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.WalletEntity;
import com.gallatix.ubanquan.network.entity.nft.pay.PrepayOrderInfoEntity;
import com.gallatix.ubanquan.network.entity.pay.CommonOrderInfoAlipayEntity;
import com.gallatix.ubanquan.network.entity.pay.WeixinPayOrderEntity;
import com.gallatix.ubanquan.network.entity.topic.VerifyTradePasswordBeanEntity;
import com.gallatix.ubanquan.network.presenter.name_auth.NameAuthInfoPresenter;
import com.gallatix.ubanquan.network.presenter.nft.account_balance.AccountBalancePresenter;
import com.gallatix.ubanquan.network.presenter.nft.password.AccountPasswordPresenter;
import com.gallatix.ubanquan.network.presenter.nft.pay.PrepayPresenter;
import com.gallatix.ubanquan.network.presenter.pay.PayOrderPresenter;
import com.gallatix.ubanquan.network.presenter.topic.TopicVerifyTradePasswordPresenter;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * <p>
 * Function：确认订单，选择支付方式并支付拍品
 * </p>
 */
public class ConfirmOrderActivity extends BaseActivity implements AccountBalanceView, AccountPasswordView, PayResultView,
        PayView, NameAuthView {
    /**
     * Read from the "auction_type" extra, defaulting to true, and only passed on to the result
     * page in startPayResultPage.
     */
    public boolean auctionType;

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    //拍品：名称，主题名，编号，场次号
    public String auctionName, themeName, serialNum, sessionNo;

    /**
     * Current payment method. Only selectPayType sets it, and initData starts it at WALLET.
     * toConfirm, onBalanceLoaded, onPayFailure and onActivityResult read it.
     */
    public PayType payType;
    @BindView(R.id.auctionOrderTypeAliFlag)
    public CheckBox auctionOrderTypeAliFlag;
    @BindView(R.id.auctionOrderTypeWechatFlag)
    public CheckBox auctionOrderTypeWechatFlag;
    @BindView(R.id.auctionOrderTypeWalletFlag)
    public CheckBox auctionOrderTypeWalletFlag;
    @BindView(R.id.auctionOrderTypeWalletValue)
    public TextView auctionOrderTypeWalletValue;//钱包余额
    @BindView(R.id.auctionOrderName)
    public TextView auctionOrderName;//拍品名称
    @BindView(R.id.auctionOrderDesc)
    public TextView auctionOrderDesc;//拍品简称
    @BindView(R.id.auctionOrderPrice)
    public TextView auctionOrderPrice;//拍品价格

    @BindView(R.id.auctionOrderConfirm)
    public TextView auctionOrderConfirm;//确认支付

    @BindView(R.id.auctionOrderAgreement)
    public TextView auctionOrderAgreement;
    /**
     * Lot price in minor units from the "price" extra. initData finishes the screen when it is
     * zero or negative, and toConfirm and selectPayType compare it with walletBalance.
     */
    public long price;
    public AccountBalancePresenter accountBalancePresenter;
    public AccountPasswordPresenter accountPasswordPresenter;
    public TopicVerifyTradePasswordPresenter topicVerifyPresenter;
    public PrepayPresenter prepayPresenter;
    public PayOrderPresenter payOrderPresenter;
    /**
     * Stays null until onBalanceLoaded runs, so toConfirm can tell an unknown balance (reload and
     * hint) from a known balance that is too small. It becomes 0 when no matching wallet is
     * returned.
     */
    public Long walletBalance;
    public WalletPasswordDialog passwordVerifyDialog;

    //记录用户交易密码
    public String tradePassword;
    public NameAuthInfoPresenter nameAuthPresenter;
    /**
     * Holds the guarded confirm action built on each confirm tap. This class only stores it and
     * never invokes it.
     */
    public View.OnClickListener confirmClickListener;
    public ClickGuard clickGuard;
    public Typeface typeface;
    public WebPopupDialog agreementDialog;
    public HintTwoButtonDialog passwordNotSetDialog, hintDialog;
    //支付返回的订单号
    public String orderNo;

    public InputMethodManager inputMethodManager;
    /**
     * Registered on the shared AlipayPayManager in initData. Success re-enables confirm, shows the
     * pay toast and opens the result page with the orderNo saved in onPrepayCreated. Failure
     * re-enables confirm and shows the message from the provider.
     */
    public AlipayPayCallback alipayPayCallback = new AlipayPayCallback() {

        @Override
        public void onPaySuccess() {
            setConfirmButtonEnabled(ConfirmOrderActivity.this, true);
            showPayToast(ConfirmOrderActivity.this);

            startPayResultPage();
        }

        @Override
        public void onPayFailure(String resultStatus, String errorMsg) {
            setConfirmButtonEnabled(ConfirmOrderActivity.this, true);
            showRoundToast(errorMsg);
        }
    };
    public WeixinPayCallback weixinPayCallback = new WeixinPayCallback() {
        @Override
        public void onPaySuccess() {
            setConfirmButtonEnabled(ConfirmOrderActivity.this, true);
            showPayToast(ConfirmOrderActivity.this);

            startPayResultPage();
        }

        @Override
        public void onPayFailure(int error, String errorMsg) {
            setConfirmButtonEnabled(ConfirmOrderActivity.this, true);

            int strId;
            // Error code -2 gets the user-cancel text; every other code gets the generic failure
            // text.
            if (error == -2) {
                strId = R.string.pay_result_fail_user_cancel;
            } else {
                strId = R.string.pay_result_fail_no_msg;
            }
            showRoundToast(getString(strId));
        }
    };

    /**
     * Static so the anonymous pay callbacks can pass the outer activity. It inflates toast_pay
     * without a parent and shows it centered.
     */
    public static void showPayToast(ConfirmOrderActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.toast_pay, null);
        AppUtils.showToastView(activity, layout, Gravity.CENTER);
    }

    /**
     * Same effect as updateConfirmButton, but callable with an explicit activity; the call is
     * skipped when the button view is not bound.
     */
    public static void setConfirmButtonEnabled(ConfirmOrderActivity activity, boolean enabled) {
        if (activity.auctionOrderConfirm != null) {
            activity.auctionOrderConfirm.setEnabled(enabled);
        }
    }

    @Override
    public void releaseResources() {
        if (accountBalancePresenter != null) {
            accountBalancePresenter.detachView();
        }

        if (topicVerifyPresenter != null) {
            topicVerifyPresenter.detachView();
        }

        if (accountPasswordPresenter != null) {
            accountPasswordPresenter.detachView();
        }

        if (payOrderPresenter != null) {
            payOrderPresenter.detachView();
        }

        if (prepayPresenter != null) {
            prepayPresenter.detachView();
        }

        if (nameAuthPresenter != null) {
            nameAuthPresenter.detachView();
        }

        // The payment managers are process-wide singletons. The callback is cleared only while it
        // still belongs to this activity, so a newer screen's registration is left in place and
        // the manager stops referencing this one.
        if (AlipayPayManager.Holder.INSTANCE.callback == alipayPayCallback) {
            AlipayPayManager.Holder.INSTANCE.callback = null;
        }
        if (WeixinPayManager.Holder.INSTANCE.callback == weixinPayCallback) {
            WeixinPayManager.Holder.INSTANCE.callback = null;
        }
    }

    @Override
    public void lazyLoad() {
        // Loads the balance with the loading flag true; the answer arrives in onBalanceLoaded,
        // which updates walletBalance and the confirm button.
        if (accountBalancePresenter != null) {
            accountBalancePresenter.loadAccountBalance(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auction_detail_new_order;
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initViews() {
        // These presenters are created before initData and before any click can happen. toConfirm
        // and lazyLoad skip their work when a presenter is null. The name-auth presenter is
        // instead created on the first confirm tap.
        prepayPresenter = new PrepayPresenter(this);
        payOrderPresenter = new PayOrderPresenter(this);

        topicVerifyPresenter = new TopicVerifyTradePasswordPresenter(this);
        accountBalancePresenter = new AccountBalancePresenter(this);
        accountPasswordPresenter = new AccountPasswordPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.topic_confirm_order_title);
            //标题大小
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            //标题加粗
            if (tvComponentActionBarTitle.getPaint() != null) {
                tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
            }
        }
        auctionName = getIntent().getStringExtra("name");
        themeName = getIntent().getStringExtra("themName");
        serialNum = getIntent().getStringExtra("serialNum");
        price = getIntent().getLongExtra("price", 0);
        sessionNo = getIntent().getStringExtra("sessionNo");
        // All order data comes from Intent extras, and price defaults to 0 when absent.
        auctionType = getIntent().getBooleanExtra("auction_type", true);

        // Any missing text extra, or a price that is zero or negative, closes the screen.
        if (TextUtils.isEmpty(auctionName) || TextUtils.isEmpty(themeName) || TextUtils.isEmpty(serialNum) || TextUtils.isEmpty(sessionNo) || price <= 0) {
            Logger.log("");
            finish();
        }
        typeface = Typeface.createFromAsset(getAssets(), "");
        setDisplayText(auctionOrderName, auctionName);
        // The description joins theme name and serial number with two spaces, e.g. themeName "A"
        // and serialNum "12" give "A  12".
        String desc = themeName + "  " + serialNum;
        setDisplayText(auctionOrderDesc, desc);
        AppUtils.setPriceText(BaseApplication.instance, auctionOrderPrice, R.color.color_333333, price, 14, 24, typeface);
        //预先设置协议文本的颜色
        SpannableString spannableString = new SpannableString(getString(R.string.auction_detail_nft_order_agreement));
        //前半部分
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a1a1a1)), 0, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //后半部分
        spannableString.setSpan(new ClickableSpanLink(this, R.color.color_main, new OrderAgreementClick(this)), 12, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //协议文本
        if (auctionOrderAgreement != null) {
            auctionOrderAgreement.setText(spannableString);
        }
        if (auctionOrderAgreement != null) {
            // Without LinkMovementMethod the ClickableSpanLink would be drawn but would not
            // receive taps.
            auctionOrderAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        }
        //钱包余额先显示为0，默认选中钱包支付方式
        showBalance(0L);
        // Registration has to happen before any payment starts so that provider results reach this
        // screen; releaseResources undoes it.
        AlipayPayManager.Holder.INSTANCE.callback = alipayPayCallback;
        WeixinPayManager.Holder.INSTANCE.callback = weixinPayCallback;

        // Defaults to wallet payment. Because walletBalance is still null here, confirm stays
        // disabled until onBalanceLoaded selects wallet again with a real balance.
        selectPayType(0);
    }

    /**
     * Null or empty text falls back to the unknown-name string; bold styling is applied in both
     * cases.
     */
    public final void setDisplayText(TextView textView, String desc) {
        if (textView != null) {
            if (!TextUtils.isEmpty(desc)) {
                textView.setText(desc);
            } else {
                textView.setText(getString(R.string.auction_detail_unknown_name));
            }
            setBoldText(textView);
        }
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.auctionOrderConfirm, R.id.auctionOrderTypeWalletCover,
            R.id.auctionOrderTypeAliCover, R.id.auctionOrderTypeWechatCover, R.id.auctionOrderHintCover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            case R.id.auctionOrderConfirm:

                // Each confirm tap builds a fresh listener. When it runs, the lazily created
                // ClickGuard lets toConfirm through only when check() passes, and it uses the
                // payType and price current at that moment.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickGuard == null) {
                            clickGuard = new ClickGuard();
                        }
                        //拦截重复点击
                        if (clickGuard.check()) {
                            toConfirm(payType, price);
                        }
                    }
                };
                // Locks on the activity, which is the same monitor that the synchronized toConfirm
                // uses, so storing the listener and starting the lookup cannot interleave with a
                // running toConfirm.
                synchronized (this) {
                    confirmClickListener = listener;
                    // Created on the first confirm tap and reused afterwards; every tap reloads
                    // the name-auth info with the loading flag false.
                    if (nameAuthPresenter == null) {
                        nameAuthPresenter = new NameAuthInfoPresenter(this, new NameAuthResultCallback(this));
                    }
                    //获取用户认证信息
                    nameAuthPresenter.loadNameAuthInfo(false);
                }
                break;
            case R.id.auctionOrderTypeAliCover:
                selectPayType(1);
                break;
            case R.id.auctionOrderTypeWechatCover:
                selectPayType(2);
                break;
            case R.id.auctionOrderTypeWalletCover:
                selectPayType(0);
                break;
            case R.id.auctionOrderHintCover:
                // The popup is built only while agreementDialog is null, so a later tap does
                // nothing until that field is cleared. Its URL is the H5 base URL plus the fixed
                // copyWriting path.
                if (agreementDialog == null) {
                    agreementDialog = new WebPopupDialog();
                    String agreementUrl = String.format("%s/native/copyWriting?str=information", AppUtils.getH5BaseUrl(getApplicationContext()));
                    agreementDialog.url = agreementUrl;
                    agreementDialog.showPopup(this, new PurchaseNotesHintUpdater(this),
                            new ConfirmOrderResetNListener(this));
                    agreementDialog.show(getSupportFragmentManager(), "buy_agreement_dialog");
                }
                break;
        }
    }

    /**
     * Wallet: an unknown balance triggers a reload plus a hint. A balance of at least price asks
     * for the trade-password status (answered in showPasswordDialog) and disables confirm. A
     * smaller balance only shows the insufficient-balance hint; for example, price 10000 passes
     * with balance 10000 but not with 9999. Alipay and Weixin request a prepay, with the boolean
     * choosing Alipay, and disable confirm until onPrepayCreated or onPayFailure.
     */
    private synchronized void toConfirm(PayType payType, long amount) {
        switch (payType) {
            case WALLET:
                if (walletBalance == null) {
                    if (accountBalancePresenter != null) {
                        accountBalancePresenter.loadAccountBalance(true);
                    }
                    showCenterToast(getString(R.string.auction_detail_nft_order_hint1));
                } else if (walletBalance >= price) {
                    if (accountPasswordPresenter != null) {
                        accountPasswordPresenter.checkTradePasswordStatus(true);
                    }
                    updateConfirmButton(false);
                } else {
                    showCenterToast(getString(R.string.auction_detail_nft_order_hint3));
                }

                break;
            case ALIPAY:
                if (prepayPresenter != null) {
                    prepayPresenter.requestPrepay(amount, sessionNo, true, true);
                }
                updateConfirmButton(false);
                break;
            case WECHAT:

                if (prepayPresenter != null) {
                    prepayPresenter.requestPrepay(amount, sessionNo, false, true);
                }
                updateConfirmButton(false);
                break;
        }
    }

    /**
     * Shared switch for the confirm button; it is skipped when the view is not bound.
     */
    public final void updateConfirmButton(boolean enabled) {
        if (auctionOrderConfirm != null) {
            auctionOrderConfirm.setEnabled(enabled);
        }
    }

    /**
     * Takes the first wallet whose currency kind equals the U_BALANCE name, shows it and stores
     * it. When wallet is the selected method, it selects wallet again so the confirm button
     * reflects the new balance.
     */
    @Override
    public void onBalanceLoaded(AccountBalanceInfoEntity accountBalanceInfo) {
        boolean balanceFetched = false;
        if (accountBalanceInfo != null) {
            if (accountBalanceInfo.getAccountWalletVOS() != null) {
                if (accountBalanceInfo.getAccountWalletVOS().size() > 0) {
                    for (WalletEntity walletEntity : accountBalanceInfo.getAccountWalletVOS()) {
                        if (walletEntity != null) {
                            if (WalletTypeEnum.U_BALANCE.getName().equals(walletEntity.getCurrencyKind())) {
                                showBalance(walletEntity.getBalance());
                                walletBalance = walletEntity.getBalance();
                                balanceFetched = true;
                                if (payType == PayType.WALLET) {
                                    selectPayType(0);
                                }
                                break;
                            }

                        }
                    }
                }
            }
        }
        // Reached for null info, a null or empty wallet list, or no matching kind. The balance
        // becomes a known 0, so with a positive price confirm is disabled and toConfirm shows the
        // insufficient hint instead of reloading.
        if (!balanceFetched) {

            showBalance(0L);
            walletBalance = 0L;
            if (walletBalance < price) {
                updateConfirmButton(false);
            }
        }
    }

    @Override
    public void onEmptyResult() {

    }

    @Override
    public void onError(String errorMsg) {
        // Presenter errors are shown as a centred toast; the confirm button state is left as it
        // is.
        showCenterToast(errorMsg);
    }


    /**
     * Answer to checkTradePasswordStatus. When no password is set, a two-button hint is shown
     * whose callback is TradePasswordNavigator. Otherwise the wallet password dialog is shown.
     * Each dialog is built and shown only while its field is null.
     */
    @Override
    public void showPasswordDialog(boolean isPasswordDefaults) {
        if(!isPasswordDefaults){
            if (passwordNotSetDialog == null) {
                passwordNotSetDialog = new HintTwoButtonDialog();
                passwordNotSetDialog.buildConfig(getApplicationContext(), null, new ConfirmOrderResetLListener(this));
                passwordNotSetDialog.title = getString(R.string.dialog_nft_password_not_set_title);
                passwordNotSetDialog.message = getString(R.string.dialog_nft_password_not_set_content);
                passwordNotSetDialog.cancelText = getString(R.string.dialog_nft_password_not_set_cancel);
                passwordNotSetDialog.cancelColor = getResources().getColor(R.color.color_a1a1a1);
                passwordNotSetDialog.confirmText = getString(R.string.dialog_nft_password_not_set_confirm);
                passwordNotSetDialog.confirmColor = getResources().getColor(R.color.color_847cff);
                //设置对话框回调事件
                passwordNotSetDialog.callback = new TradePasswordNavigator(this);
                passwordNotSetDialog.show(getSupportFragmentManager(), "password_not_set_hint");
            }
            return;
        }
        if (passwordVerifyDialog == null) {
            // The amount shown is price over 100 as an exact BigDecimal, with both operands at
            // scale 0. So 12345 gives "123.45" and 12300 gives "123".
            passwordVerifyDialog = new WalletPasswordDialog(new BigDecimal(price).divide(new BigDecimal(100.0)).toString());
            passwordVerifyDialog.showPasswordDialog(new KeyboardFocusHelper(this),
                    new PasswordInputChecker(this));
            passwordVerifyDialog.show(getSupportFragmentManager(), "password_verify_dialog");
        }

    }

    /**
     * Result of verifyTradePassword, which onFreshEvent starts. Success posts the balance bidding
     * request through the prepay presenter's repository service; failure shows the wrong-password
     * toast.
     */
    @Override
    public void onPasswordVerified(boolean success) {
        if (success) {

            // Fields are copied into locals before the request is built; tradePassword holds the
            // value stored by onFreshEvent.
            PrepayPresenter prepayPresenter = this.prepayPresenter;
            if (prepayPresenter != null) {
                long price = this.price;
                String sessionNo = this.sessionNo;
                String tradePassword = this.tradePassword;

                //日志中不记录交易密码
                Map<String, Object> map = new HashMap<>();
                map.put("amount", price);

                map.put("", sessionNo);

                map.put("paymentScene", "BIDDING");

                ApiCallback https = prepayPresenter.prepayRepository;

                Map<String, Object> map1 = new HashMap<>();

                map1.put("amount", price);

                map1.put("", sessionNo);

                map1.put("paymentScene", "BIDDING");

                map1.put("tradePassword", AppUtils.md5HexLegacy(tradePassword));

                LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
                String s = JsonUtils.gson.toJson(map1);
                // Headers are content type, the "Android" platform, device model, app version
                // name, and the login token (empty when no login entity exists); the body is map1
                // as JSON.
                Observable<BaseBean<String>> observable = https.service.biddingByBalance("application/json;charset=UTF-8", "Android",
                        Build.MODEL, AppUtils.getVersionName(BaseApplication.instance),
                        loginEntity != null ? loginEntity.getToken() : "", AppUtils.createJsonBody(s));

                RequestHelper pdView = prepayPresenter.getView();
                StringBuilder logMsg = new StringBuilder("POST ");
                logMsg.append("/api/opactivity/auctionSession/biddingByBalance")
                        .append(" 参数：").append(JsonUtils.gson.toJson(map));
                // PrepayCallback receives the presenter, its view, the loading flag and the log
                // line built from the password-free map.
                prepayPresenter.addSubscription(observable, new PrepayCallback(prepayPresenter, pdView, true, "",
                        logMsg.toString()));
            }
        } else {
            AppUtils.showToast(BaseApplication.instance, getString(R.string.top_verify_password_error));
        }
    }

    /**
     * Type 0 is wallet, 1 Alipay, 2 Weixin. Alipay and Weixin always enable confirm.
     */
    public final void selectPayType(@IntRange(from = 0, to = 2) int type) {
        switch (type) {
            case 1:
                payType = PayType.ALIPAY;

                updateConfirmButton(true);
                break;
            case 2:
                payType = PayType.WECHAT;
                updateConfirmButton(true);
                break;
            case 0:
            default:
                payType = PayType.WALLET;
                // Wallet is confirmable only with a known balance of at least price; for example,
                // balance 800 with price 1000 disables it.
                if (walletBalance != null && walletBalance >= price) {
                    updateConfirmButton(true);
                } else {
                    updateConfirmButton(false);
                }
                break;
        }
        // The three checkboxes mirror the chosen type so that exactly one of types 0 to 2 is shown
        // checked.
        if (auctionOrderTypeWalletFlag != null) {
            auctionOrderTypeWalletFlag.setChecked(type == 0);
        }
        if (auctionOrderTypeAliFlag != null) {
            auctionOrderTypeAliFlag.setChecked(type == 1);
        }

        if (auctionOrderTypeWechatFlag != null) {
            auctionOrderTypeWechatFlag.setChecked(type == 2);
        }

    }

    @Override
    public void onTradeNoReceived(String tradeNo) {
        // Re-enables confirm, stores the trade number as orderNo, and opens the result page that
        // reads it.
        updateConfirmButton(true);
        orderNo = tradeNo;
        startPayResultPage();
    }

    @Override
    public void onAlipayOrder(CommonOrderInfoAlipayEntity response) {
        // A non-empty body is the signed order string. It is stored on the shared manager and run
        // by an AlipayPayTask on the manager's executor, off the main thread, and the outcome
        // comes back through alipayPayCallback. An empty body is logged with the full response and
        // shown as invalid trade info.
        if (!TextUtils.isEmpty(response.getBody())) {
            String result = response.getBody();
            AlipayPayManager alipayPayManager = AlipayPayManager.Holder.INSTANCE;
            alipayPayManager.orderInfo = result;
            alipayPayManager.executor.submit(new AlipayPayTask(alipayPayManager, this, result));
        } else {
            StringBuilder logMsg = new StringBuilder();
            logMsg.append("/api/opclearing/alipayV2/appPaySign")
                    .append("  (返回的支付宝交易信息无效)")
                    .append("返回值").append(JsonUtils.gson.toJson(response));
            AppUtils.logError(logMsg.toString(), null);
            showCenterToast(getString(R.string.invalid_trade_info_alipay));
        }
    }

    @Override
    public void onWeixinOrder(WeixinPayOrderEntity resultWeixin) {
        try {
            // All six fields are required; if any one is empty, the response is logged and the
            // generic error toast is shown.
            if (TextUtils.isEmpty(resultWeixin.getAppId()) || TextUtils.isEmpty(resultWeixin.getNonceStr())
                    || TextUtils.isEmpty(resultWeixin.getMchId()) || TextUtils.isEmpty(resultWeixin.getPrepayId())
                    || TextUtils.isEmpty(resultWeixin.getPaySign()) || TextUtils.isEmpty(resultWeixin.getTimeStamp())) {
                AppUtils.logError("" + JsonUtils.gson.toJson(resultWeixin), null);
                showRoundToast(getString(R.string.error_ecpt));
            } else {
                JSONObject payInfo = new JSONObject();
                payInfo.put("appid", resultWeixin.getAppId());
                payInfo.put("noncestr", resultWeixin.getNonceStr());
                // The merchant id is sent as "partnerid" and the pay signature as "sign"; the
                // other keys copy their fields directly.
                payInfo.put("partnerid", resultWeixin.getMchId());
                payInfo.put("prepayid", resultWeixin.getPrepayId());
                payInfo.put("timestamp", resultWeixin.getTimeStamp());
                payInfo.put("sign", resultWeixin.getPaySign());
                // The payment is started only when Weixin is installed; its outcome comes back
                // through weixinPayCallback.
                if (WeixinPayManager.Holder.INSTANCE.isWeixinInstalled()) {
                    WeixinPayManager.Holder.INSTANCE.pay(payInfo);
                } else {
                    showRoundToast(getString(R.string.weixin_not_install));
                }
            }
        } catch (Exception exception) {
            // JSONObject.put can throw JSONException, so a building failure is logged with the
            // response and shown as a parse error.
            exception.printStackTrace();
            AppUtils.logError("" + JsonUtils.gson.toJson(resultWeixin), exception);
            showRoundToast(getString(R.string.error_parser_ecpt));
        }
    }

    @Override
    public void onNoPayNeeded() {
    }

    /**
     * Stores the out trade number as orderNo for startPayResultPage, then requests the provider
     * order. The alipay flag is the same one passed to requestPrepay in toConfirm. Both requests
     * use the prepare number, the BIDDING scene, the bid label and price.
     */
    @Override
    public void onPrepayCreated(PrepayOrderInfoEntity prepayOrderInfo, boolean alipay) {
        this.orderNo = prepayOrderInfo.getOutTradeNo();
        PayOrderPresenter payOrderPresenter = this.payOrderPresenter;
        if (payOrderPresenter != null) {
            if (alipay) {
                payOrderPresenter.requestAlipayOrder("", getString(R.string.detail_bid), prepayOrderInfo.getPrepareNo(),
                        "BIDDING", getString(R.string.detail_bid), price, true);
            } else {
                payOrderPresenter.requestWeixinOrder(
                        "AppWxPay",
                        "",
                        getString(R.string.detail_bid),
                        prepayOrderInfo.getPrepareNo(),
                        "BIDDING", getString(R.string.detail_bid), price, true);
            }
        }
    }

    /**
     * Re-enables confirm unless wallet is selected with an unknown or too small balance. For
     * example, wallet with balance 500 and price 1000 keeps it disabled, while Alipay re-enables
     * it regardless.
     */
    @Override
    public void onPayFailure(int errorCode, String errorName, String errorMsg) {
        boolean enabled = payType != PayType.WALLET || (walletBalance != null && walletBalance >= price);
        updateConfirmButton(enabled);
        showCenterToast(errorMsg);
    }

    public final void showBalance(long balance) {
        if (auctionOrderTypeWalletValue != null) {
            // Converts minor units to a double for the format string, e.g. 2550 becomes 25.5.
            auctionOrderTypeWalletValue.setText(getString(R.string.topic_confrim_order_balance, (balance / 100.00)));
        }
    }

    public enum PayType {
        WALLET, WECHAT, ALIPAY
    }

    /**
     * 跳转到支付结果页面
     */
    public final void startPayResultPage() {
        // Request code 10030 sends the result screen's answer back to onActivityResult, which
        // re-enables confirm.
        Bundle bundle = new Bundle();
        bundle.putString("", orderNo);
        bundle.putBoolean("auction_type", auctionType);
        navigate(bundle, AuctionPayResultWaitActivity.class, 10030);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For 10029, confirm is re-enabled only when wallet is selected and the known balance
            // covers price; other cases leave it as it is.
            case 10029:
                if (payType == PayType.WALLET) {
                    if (walletBalance != null && walletBalance >= price) {
                        updateConfirmButton(true);
                    }
                }
                break;
            case 10030:
                updateConfirmButton(true);
                // RESULT_OK from the result page is passed on to this screen's caller, and this
                // screen closes.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * Delivered by EventBus on the main thread from the password dialog. The password must be
     * stored before verification, because onPasswordVerified reads tradePassword to build the
     * request. topicVerifyPresenter exists from initViews onward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(VerifyTradePasswordBeanEntity password) {
        //初始化交易密码值
        tradePassword = password.getPassword();
        topicVerifyPresenter.verifyTradePassword(password.getPassword(), true);
    }

    @Override
    public void hideLoading() {
        // The loading indicator from the presenters is hidden through the base activity's
        // dismissLoading.
        dismissLoading();
    }

}
