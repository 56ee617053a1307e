/*
 * Runs a confirm-order screen for buying a theme item: the user picks a quantity, optional
 * vouchers and a payment route (wallet balance, WeChat Pay or Alipay). On start it requests the
 * theme detail, the wallet balance and the unused vouchers, and the view callbacks fill the screen
 * from each answer, setting price, stock and the purchase limits. Any change to quantity or
 * vouchers posts to updateHandler, which recomputes totalAmount in cents and redraws the split
 * price. Wallet payment goes through a trade-password check, a password dialog, a
 * VerifyTradePasswordBeanEntity event, server verification and then a themeByBalance request.
 * WeChat and Alipay instead call panicBuy, sign the prepare number in onPrepareNoSuccess and hand
 * it to a shared payment manager, whose outcome returns through alipayCallback or weixinCallback.
 */
package com.gallatix.ubanquan.activity.new_main.topic;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import base.util.log.Logger;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;
import app.common.lib.net.request.RequestHelper;
import app.base.BaseActivity;
import app.topic.voucher.VoucherSelectDialog;
import com.gallatix.ubanquan.local_bean.enums.voucher.VoucherStatusEnum;
import com.gallatix.ubanquan.network.presenter.voucher.VoucherListPresenter;
import app.dialog.wallet.password.WalletPasswordDialog;
import app.dialog.webpopup.WebPopupDialog;
import modules.client.core.network.observer.pay.AlipayOrderObserver;
import modules.client.core.network.observer.pay.WeixinOrderObserver;
import modules.client.core.network.observer.topic.ThemeBalancePayObserver;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import app.network.view.account.AccountPasswordView;
import app.network.view.pay.PayView;
import app.core.common.network.view.theme.ThemeDetailView;
import app.network.view.topic.PayResultView;
import modules.client.core.network.view.topic.TopicVerifyTradePasswordView;
import app.main.core.ui.view.voucher.VoucherListView;
import app.thirdparty.pay.alipay.AlipayPayManager;
import app.thirdparty.pay.alipay.AlipayPayTask;
import app.thirdparty.pay.alipay.callback.AlipayPayCallback;
import app.client.module.support.social.wechat.WeixinPayManager;
import app.thirdparty.pay.weixin.callback.WeixinPayCallback;
import app.client.ui.common.span.ClickableSpanLink;
import app.topic.detail.listener.TopicConfirmOrderAgreementClickListener;
import app.topic.detail.listener.TopicConfirmOrderInputListener;
import app.topic.detail.listener.TopicConfirmOrderRefreshListener;
import app.topic.detail.listener.TopicConfirmOrderViewReleaseListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;
import com.gallatix.ubanquan.activity.new_main.topic.topic_detail_payresult.AuctionTopicPayResultWaitActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.nft.WalletTypeEnum;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.AccountBalanceInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.WalletEntity;
import com.gallatix.ubanquan.network.entity.pay.CommonOrderInfoAlipayEntity;
import com.gallatix.ubanquan.network.entity.pay.WeixinPayOrderEntity;
import com.gallatix.ubanquan.network.entity.theme.ThemeDetailEntity;
import com.gallatix.ubanquan.network.entity.theme.ThemeRangeEntity;
import com.gallatix.ubanquan.network.entity.topic.TopicGetPrepareNoEntity;
import com.gallatix.ubanquan.network.entity.topic.VerifyTradePasswordBeanEntity;
import com.gallatix.ubanquan.network.entity.topic.VerifyTradePasswordErrorBeanEntity;
import com.gallatix.ubanquan.network.presenter.nft.account_balance.AccountBalancePresenter;
import com.gallatix.ubanquan.network.presenter.nft.password.AccountPasswordPresenter;
import com.gallatix.ubanquan.network.presenter.pay.PayOrderPresenter;
import com.gallatix.ubanquan.network.presenter.theme.ThemeDetailPresenter;
import com.gallatix.ubanquan.network.presenter.topic.TopicVerifyTradePasswordPresenter;
import com.gallatix.ubanquan.network.presenter.topic.TopicWalletPayPanicBuyPresenter;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 描述：优惠券确认订单
 */
public class TopicConfirmOrderDetailActivity extends BaseActivity implements ThemeDetailView, AccountBalanceView,
        VoucherListView, AccountPasswordView, PayResultView, TopicVerifyTradePasswordView, PayView {
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.confirmOrder_csLayout)
    public ConstraintLayout confirmOrder_csLayout;
    @BindView(R.id.activity_tvTopicThemeDetailDest)
    public TextView activityTvTopicThemeDetailDest;//主题描述
    @BindView(R.id.activity_tvTopicThemeName)
    public TextView activityTvTopicThemeName;//主题名称
    @BindView(R.id.activity_tvTopicAlreadySold)
    public TextView activityTvTopicAlreadySold;//已售
    @BindView(R.id.activity_tvTotalNumber)
    public TextView activityTvTotalNumber;//多少张
    @BindView(R.id.activity_tvCurrentPriceTip)
    public TextView activity_tvCurrentPriceTip;//说明
    @BindView(R.id.activity_tvTopicSelectPrice)
    public TextView activityTvTopicSelectPrice;//价格
    @BindView(R.id.activity_pbProgress)
    public ProgressBar activity_pbProgress;//进度

    @BindView(R.id.activity_tvProgressOtherLength)
    public TextView activity_tvProgressOtherLength;//进度
    @BindView(R.id.activity_vProgressLength)
    public View activity_vProgressLength;//进度
    @BindView(R.id.activity_llProgressOtherLength)
    public LinearLayout activity_llProgressOtherLength;//进度

    @BindView(R.id.activity_tvTopicSelectSize)
    public TextView activityTvTopicSelectSize;
    @BindView(R.id.activity_tvTopicSelectNumber)
    public TextView activity_tvTopicSelectNumber;//数量
    @BindView(R.id.activity_ivTopicTemp)
    public ImageView activity_ivTopicTemp;


    @BindView(R.id.activity_tvCouponAmount)
    public TextView activityTvCouponAmount;
    @BindView(R.id.activity_ivCouponAmountRight)
    public ImageView activityIvCouponAmountRight;
    @BindView(R.id.confirmOrder_sfRefreshLayout)
    public SwipeRefreshLayout confirmOrder_sfRefreshLayout;

    @BindView(R.id.nftDetailForAuctionWalletNameValue)
    public TextView nftDetailForAuctionWalletNameValue;
    @BindView(R.id.nftDetailForAuctionWalletFlag)
    public CheckBox nftDetailForAuctionWalletFlag;

    @BindView(R.id.nftDetailForAuctionWechatFlag)
    public CheckBox nftDetailForAuctionWechatFlag;

    @BindView(R.id.nftDetailForAuctionAlipayFlag)
    public CheckBox nftDetailForAuctionAlipayFlag;

    @BindView(R.id.confirmOrder_tvType)
    public TextView confirmOrderTvType;
    @BindView(R.id.confirmOrder_tvOrderAmount)
    public ConstraintLayout confirmOrderTvOrderAmount;

    @BindView(R.id.activity_tvTopicConfirmOrderPriceValue)
    public TextView activity_tvTopicConfirmOrderPriceValue;
    @BindView(R.id.activity_tvTopicConfirmOrderPriceValueFloat)
    public TextView activity_tvTopicConfirmOrderPriceValueFloat;

    @BindView(R.id.confirmOrder_llSubmitLayout)
    public ConstraintLayout confirmOrderLlSubmitLayout;
    @BindView(R.id.confirmOrder_btnSubmit)
    public TextView confirmOrderBtnSubmit;//确认支付



    /**
     * Payment route for the submit button. Only WALLET goes through the trade-password flow.
     * WECHAT and ALIPAY both call panicBuy, and onPrepareNoSuccess later branches on this value to
     * pick the signing endpoint.
     */
    public enum PayType {
        WALLET,
        WECHAT,
        ALIPAY
    }

    /**
     * Set to WALLET in initView. The click handler switches to WECHAT or ALIPAY only while
     * totalAmount is above zero, so a fully discounted order can only be paid from the wallet.
     */
    public PayType payType;

    /**
     * Quantity being ordered. The +/- buttons keep it at 1 or more and within the limit.
     * onThemeDetailSuccess forces it to 0 when stock or maxBuyNum is 0, while every label update
     * still shows 1 in that case.
     */
    public int buyNum = 1;//购买数量
    public int displayMaxBuyNum;//标签中最大购买数量
    /**
     * Purchase cap. The add button uses stock as the ceiling when maxBuyNum exceeds stock and
     * maxBuyNum otherwise, and submit refuses the order when maxBuyNum is 0 or less.
     */
    public int maxBuyNum;//最大购买数量
    /**
     * Remaining stock from the theme detail. Submit checks it first and refuses with
     * theme_buy_limit_hint10 when it is exactly 0.
     */
    public int stock;//库存

    /**
     * Balance in yuan with two decimals, set only by setWalletBalance. Submit compares it against
     * totalAmount converted from cents.
     */
    public BigDecimal walletBalance = new BigDecimal(0);//钱包余额

    public PayOrderPresenter payOrderPresenter;//支付订单

    /**
     * Used both for panicBuy (WeChat/Alipay) and, through its api service, for the themeByBalance
     * request after password verification.
     */
    public TopicWalletPayPanicBuyPresenter walletPayPresenter;//钱包额度支付,针对专题产品

    public TopicVerifyTradePasswordPresenter verifyPasswordPresenter;//校验密码
    public AccountPasswordPresenter accountPasswordPresenter;//交易密码

    public AccountBalancePresenter accountBalancePresenter;

    /**
     * Amount due in cents after vouchers. updateHandler sets it to price * buyNum minus the
     * voucher total and clamps it at 0. onThemeDetailSuccess resets it to price * buyNum.
     */
    public BigDecimal totalAmount = new BigDecimal(0);

    public ThemeDetailPresenter themeDetailPresenter;

    /**
     * Null until onThemeDetailSuccess runs. While it is null, every payment path shows
     * account_balance_tip instead of sending a request.
     */
    public ThemeDetailEntity themeDetail;

    /**
     * At most one password dialog exists at a time: onTradePasswordStatus builds one only when
     * this is null, and onWalletPayResult dismisses it and clears it.
     */
    public WalletPasswordDialog passwordDialog;

    /**
     * MD5 hex of the password from the last VerifyTradePasswordBeanEntity. It is sent as
     * tradePassword in the themeByBalance body once verification succeeds.
     */
    public String tradePassword;

    public String themeKey;

    /**
     * Out-trade number from onPrepareNoSuccess. navigateToPayResult passes it to the result screen
     * after a WeChat or Alipay payment succeeds.
     */
    public String orderNo;

    /**
     * True from onFreshEvent until a verification result or request error arrives. onRequestError
     * uses it to tell whether the failure should also post the password-error event.
     */
    public boolean waitingVerify = false;


    /**
     * Reloaded from the application assets on every theme-detail answer and applied only to the
     * unit-price label.
     */
    public Typeface typeface;
    public AssetManager assetManager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_confirmorderdetail;
    }

    /**
     * Each presenter is created with this activity as its view, so its answers arrive in the
     * callbacks below. releaseResources detaches all six.
     */
    @Override
    public void initPresenter() {
        payOrderPresenter = new PayOrderPresenter(this);
        walletPayPresenter = new TopicWalletPayPanicBuyPresenter(this);
        verifyPasswordPresenter = new TopicVerifyTradePasswordPresenter(this);
        accountPasswordPresenter = new AccountPasswordPresenter(this);
        accountBalancePresenter = new AccountBalancePresenter(this);
        themeDetailPresenter = new ThemeDetailPresenter(this, this);
    }

    @Override
    public void initData() {
        // couponCodes is created here rather than where it is declared, so it stays null until
        // initData runs. The same list object is handed to VoucherSelectDialog and sent as
        // useCouponCodeList.
        couponCodes = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The extra is read under "themKey", the same key this class writes when it opens the
            // result screen. With no extras, themeKey stays null and no detail request is made.
            themeKey = bundle.getString("themKey");
            themeDetailPresenter.getThemeDetail(themeKey, true);
        }

        // buyNum is never 0 at this point in a fresh activity, but the label rule is the one used
        // everywhere: a 0 quantity is displayed as 1.
        if (buyNum == 0) {
            activity_tvTopicSelectNumber.setText(String.valueOf(1));
        } else {
            activity_tvTopicSelectNumber.setText(String.valueOf(buyNum));
        }

        accountBalancePresenter.getAccountBalance(false);
        // The user's unused vouchers; their count (onVoucherList) opens the voucher picker.
        new VoucherListPresenter(this, this).loadVouchers(999, 1, VoucherStatusEnum.UN_USED, false);
    }

    @Override
    public void onNoMoreData() {
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // This loading indicator is dismissed only through onRequestEnd, which runs when any
        // presenter request ends.
        showLoading(null);
        // Wallet is the default route, matching a fully discounted order, which cannot use WeChat
        // or Alipay.
        payType = PayType.WALLET;


        tvComponentActionBarTitle.setText(getString(R.string.topic_confirm_order_title));


        String s = getString(R.string.topic_detail_buy_boxes_terms);
        SpannableString spannedString = new SpannableString(s);

        // Characters 0–10 of the terms text are greyed. The text must be at least 21 characters
        // long, because setSpan throws IndexOutOfBoundsException when a span runs past the end.
        spannedString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_b5b9c4)), 0, 11,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpanLink clickableSpan = new ClickableSpanLink(BaseApplication.instance, R.color.color_main,
                new TopicConfirmOrderAgreementClickListener(this));
        // Characters 11–20 become a clickable link that opens the agreement through
        // TopicConfirmOrderAgreementClickListener.
        spannedString.setSpan(clickableSpan, 11, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        if (null != confirmOrderTvType) {
            confirmOrderTvType.setText(spannedString);
        }
        if (null != confirmOrderTvType) {//响应点击事件的话必须设置以下代码
            confirmOrderTvType.setMovementMethod(LinkMovementMethod.getInstance());
        }


        // A pull-to-refresh is routed to TopicConfirmOrderRefreshListener, which is given this
        // activity.
        confirmOrder_sfRefreshLayout.setOnRefreshListener(new TopicConfirmOrderRefreshListener(this));

        // The payment managers are process-wide singletons with a single listener slot. The most
        // recently created screen therefore receives payment outcomes, and releaseResources clears
        // a slot only if it still holds this instance's callback.
        AlipayPayManager.Holder.INSTANCE.payListener = alipayCallback;
        WeixinPayManager.Holder.INSTANCE.payListener = weixinCallback;
    }

    @Override
    public void initConfig() {
        disableLightStatusBar();
        registerEventBus();
    }

    @OnClick({R.id.activity_tvTopicSelectNumberSub, R.id.activity_tvTopicSelectNumberAdd,
            R.id.activity_clWechartPay, R.id.activity_clAliPay, R.id.activity_clBalancePay,
            R.id.activity_ivTopicTemp, R.id.confirmOrder_btnSubmit, R.id.activity_clCouponSelect,
            R.id.activity_clPurchaseNotes, R.id.ivComponentActionBarBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            // Retry action on the placeholder image: it repeats the detail and balance requests
            // from initData, but not the voucher request. updateProgress hides this image once a
            // detail arrives.
            case R.id.activity_ivTopicTemp:
                if (null != themeKey)
                    themeDetailPresenter.getThemeDetail(themeKey, true);
                if (buyNum == 0) {
                    activity_tvTopicSelectNumber.setText(String.valueOf(1));
                } else {
                    activity_tvTopicSelectNumber.setText(String.valueOf(buyNum));
                }

                accountBalancePresenter.getAccountBalance(false);

                break;
            case R.id.activity_tvTopicSelectNumberAdd://add-size
                // Example: maxBuyNum 5, stock 3, buyNum 3 takes this branch and shows the limit
                // toast. With maxBuyNum 2 and stock 10, the next branch allows buyNum to rise only
                // to 2.
                if (maxBuyNum > stock) {
                    if (stock <= buyNum) {
                        showCenterToast("当前数量最多购买" + buyNum + "个");
                    } else {
                        buyNum++;
                        // Vouchers are chosen for a particular quantity and amount, so any
                        // quantity change drops the selection. Message 100 then recomputes
                        // totalAmount without discount.
                        selectedVouchers.clear();
                        couponCodes.clear();
                        confirmOrderBtnSubmit.setBackgroundResource(R.drawable.bg_round_4_color_333333);
                        updateHandler.sendEmptyMessage(100);
                    }
                } else if (maxBuyNum > buyNum) {
                    buyNum++;
                    selectedVouchers.clear();
                    couponCodes.clear();
                    confirmOrderBtnSubmit.setBackgroundResource(R.drawable.bg_round_4_color_333333);
                    updateHandler.sendEmptyMessage(100);
                } else {
                    showCenterToast("当前数量最多购买" + buyNum + "个");
                }

                if (null != activity_tvTopicSelectNumber) {
                    activity_tvTopicSelectNumber.setText(buyNum == 0 ? String.valueOf(1) : String.valueOf(buyNum));
                }

                break;
            case R.id.activity_tvTopicSelectNumberSub://substrace-size
                // The quantity never drops below 1 from this button. A buyNum of 0 set by
                // onThemeDetailSuccess is left unchanged.
                if (buyNum > 1) {
                    buyNum--;
                    selectedVouchers.clear();
                    couponCodes.clear();
                    confirmOrderBtnSubmit.setBackgroundResource(R.drawable.bg_round_4_color_333333);
                    updateHandler.sendEmptyMessage(100);
                }

                if (null != activity_tvTopicSelectNumber) {
                    activity_tvTopicSelectNumber.setText(buyNum == 0 ? String.valueOf(1) : String.valueOf(buyNum));
                }


                break;

            // Wallet can always be selected. When nothing is due, the submit button background is
            // reset here as well.
            case R.id.activity_clBalancePay://钱包余额
                payType = PayType.WALLET;
                // The sign is tested through Double.parseDouble of the decimal string. Because
                // totalAmount is clamped at 0 by updateHandler, this is true exactly when vouchers
                // cover the whole order.
                if (totalAmount != null && Double.parseDouble(totalAmount.toString()) <= 0) {
                    confirmOrderBtnSubmit.setBackgroundResource(R.drawable.bg_round_4_color_333333);
                }

                nftDetailForAuctionWalletFlag.setChecked(true);
                nftDetailForAuctionAlipayFlag.setChecked(false);
                nftDetailForAuctionWechatFlag.setChecked(false);

                break;

            case R.id.activity_clWechartPay://微信
                // WeChat is refused with topic_coupon_zero_type when nothing is due. The
                // checkboxes then keep their previous state.
                if (totalAmount != null) {
                    if (Double.parseDouble(totalAmount.toString()) <= 0) {
                        showCenterToast(getString(R.string.topic_coupon_zero_type));
                    } else {
                        payType = PayType.WECHAT;
                        nftDetailForAuctionWalletFlag.setChecked(false);
                        nftDetailForAuctionAlipayFlag.setChecked(false);
                        nftDetailForAuctionWechatFlag.setChecked(true);
                    }
                }

                break;

            case R.id.activity_clAliPay://支付宝
                // Same rule as WeChat: Alipay can only be chosen while totalAmount is above zero.
                if (totalAmount != null) {
                    if (Double.parseDouble(totalAmount.toString()) <= 0) {
                        showCenterToast(getString(R.string.topic_coupon_zero_type));
                    } else {
                        payType = PayType.ALIPAY;
                        nftDetailForAuctionWalletFlag.setChecked(false);
                        nftDetailForAuctionAlipayFlag.setChecked(true);
                        nftDetailForAuctionWechatFlag.setChecked(false);
                    }
                }
                break;

            case R.id.activity_clCouponSelect://优惠券选择
                // voucherCount comes from onVoucherList. With no unused vouchers the tap does
                // nothing.
                if (voucherCount > 0) {
                    // The dialog is built only when none exists, so it captures couponCodes,
                    // buyNum and the amount at creation. The dismiss listener below clears it,
                    // which makes the next open rebuild with current values.
                    if (voucherDialog == null) {
                        // Amount before discount in cents, built from the unit price rather than
                        // totalAmount. Example: buyNum 2 and price 1990 give 3980.
                        final BigDecimal sizzeMoney = BigDecimal.valueOf(buyNum).multiply(new BigDecimal(price));
                        voucherDialog = new VoucherSelectDialog(couponCodes, buyNum, sizzeMoney.longValue()
                                , themeKey, new OrderConfirmListener() {
                                    @Override
                                    public void onDetermine(List<VoucherListEntity> vouchers) {
                                        // The checked vouchers and their codes replace the previous choice;
                                        // the handler then recomputes the total.
                                        selectedVouchers.clear();
                                        selectedVouchers.addAll(vouchers);
                                        couponCodes.clear();
                                        for (VoucherListEntity voucher : vouchers) {
                                            couponCodes.add(voucher.getCouponCode());
                                        }
                                        updateHandler.sendEmptyMessage(100);
                                    }
                                });
                    }
                    DialogConfig dialogConfig = new DialogConfig();
                    dialogConfig.styleId = R.style.Dialog_NoTitle_BottomIn;
                    dialogConfig.gravity = Gravity.BOTTOM;
                    dialogConfig.layoutId = R.layout.activity_topic_select_coupon;
                    dialogConfig.animationType = 3;
                    dialogConfig.cancelOnTouchOutside = false;
                    dialogConfig.cancelable = true;
                    dialogConfig.fullWidth = false;
                    dialogConfig.width = -1;
                    dialogConfig.height = -1;
                    dialogConfig.autoDismiss = false;
                    dialogConfig.autoDismissDelay = 2000L;
                    dialogConfig.onViewCreatedListener = null;
                    // Clearing voucherDialog on dismiss is what lets a later quantity change reach
                    // a newly built dialog.
                    dialogConfig.onDismissListener = new Callback() {
                        @Override
                        public void onDismiss() {
                            if (null != voucherDialog) {
                                voucherDialog = null;
                            }
                        }
                    };
                    // The config is assigned on every open, including when an existing dialog
                    // instance is reused.
                    voucherDialog.config = dialogConfig;

                    voucherDialog.show(getSupportFragmentManager(), "topicSelectCouponDialog");
                }
                break;
            case R.id.activity_clPurchaseNotes://购买说明
                // A new dialog is created on each tap. Its page address is the H5 base URL plus
                // the copy-writing path.
                purchaseNotesDialog = new WebPopupDialog();
                String urUrl = String.format("%s/native/copyWriting?str=information", AppUtils.getH5BaseUrl(getApplicationContext()));
                purchaseNotesDialog.url = urUrl;
                purchaseNotesDialog.showPopup(BaseApplication.instance, new DialogManager() {
                    @Override
                    public void onViewCreated() {
                        purchaseNotesDialog.titleText.setText(getString(R.string.topic_purchase_notes));
                    }
                }, new Callback() {
                    @Override
                    public void onDismiss() {
                        if (null != purchaseNotesDialog) {
                            purchaseNotesDialog = null;
                        }
                    }
                });

                purchaseNotesDialog.show(getSupportFragmentManager(), "activity_clPurchaseNotes");

                break;

            case R.id.confirmOrder_btnSubmit://确认支付

                long mCurrentTimeMillis = System.currentTimeMillis();
                // Taps less than 1000 ms after the previous accepted tap only show a toast.
                // Example: a tap at t=5000 is accepted, and a tap at t=5600 is rejected without
                // moving lastClickTime.
                if ((mCurrentTimeMillis - lastClickTime) < 1000) {
                    AppUtils.showToast(BaseApplication.instance,
                            getString(R.string.topic_toast_tip_time));
                    return;
                }

                lastClickTime = mCurrentTimeMillis;

                // Checks run in a fixed order: no stock, then no allowed quantity, then a zero
                // quantity. Only after these does payType choose the route.
                if (stock == 0) {
                    showCenterToast(getString(R.string.theme_buy_limit_hint10));
                    return;
                } else if (maxBuyNum <= 0) {
                    showCenterToast(getString(R.string.theme_buy_limit_hint12));
                    return;
                }
                if (buyNum > 0) {
                    switch (payType) {
                        case WALLET:
                            // walletBalance is in yuan and totalAmount in cents, so the amount is
                            // scaled to two decimals first. compareTo > -1 means the balance is at
                            // least the amount; for example 34.80 against 3480 cents compares as
                            // equal and goes on to the password check.
                            if (walletBalance.compareTo(totalAmount.divide(new BigDecimal(100),
                                    2, BigDecimal.ROUND_DOWN)) > -1) {
                                if (null != accountPasswordPresenter) {
                                    // Starts the password flow. The answer arrives in
                                    // onTradePasswordStatus, which either opens the password
                                    // dialog or sends the user to set a password.
                                    accountPasswordPresenter.checkTradePassword(true);
                                }
                            } else {
                                AppUtils.showToast(BaseApplication.instance,
                                        getString(R.string.topic_balance_tip));
                            }

                            break;

                        case ALIPAY:
                            // A null amount leaves the submit handler entirely, with no toast.
                            if (totalAmount == null) {
                                return;
                            }
                            if (Double.parseDouble(totalAmount.toString()) <= 0) {
                                showCenterToast(getString(R.string.topic_coupon_zero_type));
                            } else {
                                if (null != themeDetail) {
                                    // Resets the button background before the request, as the
                                    // quantity and voucher paths do.
                                    confirmOrderBtnSubmit.setBackgroundResource(R.drawable.bg_round_4_color_333333);
                                    // No password is sent on this route (null). The list total is
                                    // price * buyNum in cents, and totalAmount.longValue() is the
                                    // amount after vouchers. When a prepare number arrives,
                                    // onPrepareNoSuccess signs it for Alipay because payType is
                                    // ALIPAY.
                                    walletPayPresenter.panicBuy(themeDetail.getAssetsNo(), String.valueOf(themeDetail.getId()), price,
                                            String.valueOf(buyNum), themeDetail.getThemeKey(), price * buyNum,
                                            null, totalAmount.longValue(), couponCodes,
                                            AppUtils.loadLoginEntity(BaseApplication.instance).getUserId(), true);


                                } else {
                                    AppUtils.showToast(BaseApplication.instance,
                                            getString(R.string.account_balance_tip));
                                }
                            }
                            break;

                        case WECHAT:
                            if (totalAmount == null) {
                                return;
                            }
                            if (Double.parseDouble(totalAmount.toString()) <= 0) {
                                showCenterToast(getString(R.string.topic_coupon_zero_type));
                            } else {
                                if (null != themeDetail) {
                                    confirmOrderBtnSubmit.setBackgroundResource(R.drawable.bg_round_4_color_333333);

                                    // Same request as the Alipay route. Only payType differs, and
                                    // onPrepareNoSuccess reads payType to choose the WeChat
                                    // unified-order endpoint.
                                    walletPayPresenter.panicBuy(themeDetail.getAssetsNo(), String.valueOf(themeDetail.getId()), price,
                                            String.valueOf(buyNum), themeDetail.getThemeKey(), price * buyNum,
                                            null, totalAmount.longValue(), couponCodes,
                                            AppUtils.loadLoginEntity(BaseApplication.instance).getUserId(), true);

                                } else {
                                    AppUtils.showToast(BaseApplication.instance,
                                            getString(R.string.account_balance_tip));
                                }
                            }
                            break;
                    }
                } else {
                    // Reached when onThemeDetailSuccess has set buyNum to 0 while stock and
                    // maxBuyNum both passed the checks above.
                    showCenterToast(getString(R.string.theme_buy_limit_hint1));

                }


                break;
        }
    }

    /**
     * Bound to the main looper so the views can be touched from any thread that posts.
     * handleMessage ignores msg.what, so any message, not only 100, triggers a full recompute.
     */
    public Handler updateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Every run starts from the undiscounted amount in cents, so discounts are never
            // applied twice.
            totalAmount = new BigDecimal(price).multiply(BigDecimal.valueOf(buyNum));

            if (selectedVouchers.size() > 0) {
                BigDecimal dis = new BigDecimal(0);
                if (selectedVouchers.size() > 0) {
                    for (int i = 0; i < selectedVouchers.size(); i++) {
                        // A whole-number coupon value is added as an int so the coupon text shows
                        // "5" rather than "5.0". Example: 5.0 adds 5, and 2.5 adds 2.5.
                        double v = selectedVouchers.get(i).getCouponMoney() - (int) selectedVouchers.get(i).getCouponMoney();
                        dis = dis.add(v == 0 ? BigDecimal.valueOf((int) selectedVouchers.get(i).getCouponMoney())
                                : BigDecimal.valueOf(selectedVouchers.get(i).getCouponMoney()));
                    }
                    activityTvCouponAmount.setText(getString(R.string.topic_coupon_money, dis));
                    activityTvCouponAmount.setTextColor(getResources().getColor(R.color.color_ff7935));
                }

                // Coupon money is in yuan, so it is scaled by 100 to cents. When the discount is
                // equal to or larger than the total (compareTo below 1), the amount due becomes 0
                // instead of going negative. Example: 3980 cents minus 5 yuan gives 3480.
                if (totalAmount.compareTo(dis.multiply(new BigDecimal(100))) < 1) {
                    totalAmount = new BigDecimal(0);
                } else {
                    totalAmount = totalAmount.subtract(dis.multiply(new BigDecimal(100)));
                }
            } else {
                // With no selection, the hint shows the select prompt when vouchers exist and is
                // cleared otherwise.
                if (voucherCount > 0) {
                    activityTvCouponAmount.setText(getString(R.string.voucher_list_title_select));
                } else {
                    activityTvCouponAmount.setText("");
                }

                activityTvCouponAmount.setTextColor(getResources().getColor(R.color.color_a1a1a1));
            }

            String floatValues = "00";
            // The division has no scale, so the result is exact. 3480 gives 34.8, and 3500 gives
            // 35 with no decimal point, which decides the branch below.
            BigDecimal divide = totalAmount.divide(new BigDecimal(100));
            if (null != divide) {
                if (divide.toString().contains(".")) {
                    int integerValues = Integer.parseInt(divide.toString().substring(0, divide.toString().indexOf(".")));

                    activity_tvTopicConfirmOrderPriceValue.setText(getString(R.string.price_value_1, integerValues));

                    // The fraction digits are padded to two or cut to two. Example: 34.8 gives
                    // "8", which becomes 80, and the labels read 34 and 80.
                    floatValues = divide.toString().substring(divide.toString().indexOf(".") + 1, divide.toString().length());
                    if (floatValues.length() < 2) {
                        activity_tvTopicConfirmOrderPriceValueFloat.setText(getString(R.string.price_value_2,
                                Integer.parseInt(floatValues + "0")));
                    } else {
                        activity_tvTopicConfirmOrderPriceValueFloat.setText(
                                getString(R.string.price_value_2, Integer.parseInt(floatValues.substring(0, 2))));
                    }
                } else {


                    // Whole amount: the fraction label is set to 0.
                    activity_tvTopicConfirmOrderPriceValue.setText(getString(R.string.price_value_1,
                            Integer.parseInt(divide.toString())));

                    activity_tvTopicConfirmOrderPriceValueFloat.setText(
                            getString(R.string.price_value_2, Integer.parseInt("0")));

                }
            }

        }
    };

    @Override
    public void releaseResources() {
        // Every presenter is detached so that late responses do not reach this destroyed view.
        if (null != themeDetailPresenter) {
            themeDetailPresenter.detachView();
        }

        if (null != accountBalancePresenter) {
            accountBalancePresenter.detachView();
        }

        if (null != accountPasswordPresenter) {
            accountPasswordPresenter.detachView();
        }

        if (null != verifyPasswordPresenter) {
            verifyPasswordPresenter.detachView();
        }

        if (null != walletPayPresenter) {
            walletPayPresenter.detachView();
        }

        if (null != payOrderPresenter) {
            payOrderPresenter.detachView();
        }

        // Matches registerEventBus in initConfig, after which onFreshEvent no longer receives
        // events.
        unregisterEventBus();

        // The slot is cleared only if it still holds this instance's callback, so a newer screen
        // that installed its own callback keeps it.
        if (AlipayPayManager.Holder.INSTANCE.payListener == alipayCallback) {
            AlipayPayManager.Holder.INSTANCE.payListener = null;
        }
        if (WeixinPayManager.Holder.INSTANCE.payListener == weixinCallback) {
            WeixinPayManager.Holder.INSTANCE.payListener = null;
        }

    }


    /**
     * Time of the last accepted submit tap in milliseconds. It starts at 0, so the first tap
     * always passes the guard.
     */
    public long lastClickTime;


    @Override
    public void onThemeDetailSuccess(ThemeDetailEntity themeDetailEntity, long id) {

        // Stored before anything else because every payment route and navigateToPayResult read it.
        this.themeDetail = themeDetailEntity;

        String desc = themeDetailEntity.getOverview();
        if (null != activityTvTopicThemeDetailDest) {
            activityTvTopicThemeDetailDest.setText(desc != null ? desc : "");
        }


        String thmeName = themeDetailEntity.getThemeName();

        if (null != activityTvTopicThemeName) {
            activityTvTopicThemeName.setText(thmeName != null ? thmeName : "");
        }


        //已售
        int sellQuantity = themeDetailEntity.getSellQuantity();
        if (null != activityTvTopicAlreadySold) {
            activityTvTopicAlreadySold.setText(getString(R.string.topic_already_sold,
                    String.valueOf(sellQuantity)));
        }


        //多少张
        int assetsQuantity = themeDetailEntity.getAssetsQuantity();
        if (null != activityTvTotalNumber) {
            activityTvTotalNumber.setText(getString(R.string.topic_total_number,
                    String.valueOf(assetsQuantity)));
        }

        //价格说明
        List<ThemeRangeEntity> priceVOList = themeDetailEntity.getPriceVOList();

        if (null != activity_tvCurrentPriceTip) {
            activity_tvCurrentPriceTip.setText(getString(R.string.topic_current_price_tip,
                    priceVOList == null ? "1" : String.valueOf(priceVOList.size())));
        }


        //价格
        long price = themeDetailEntity.getPrice();

        // The unit-price label is set only when the font loads. Example: a price of 1990 cents is
        // shown as 19.90.
        if (null != activityTvTopicSelectPrice) {
            assetManager = BaseApplication.instance.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
            if (assetManager != null && typeface != null) {
                activityTvTopicSelectPrice.setTypeface(typeface);
                activityTvTopicSelectPrice.setText(getString(R.string.topic_coupon_price,
                        new BigDecimal(price).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_DOWN)));
            }
        }


        //数量
        displayMaxBuyNum = themeDetailEntity.getMaxBuyNum();
        this.maxBuyNum = themeDetailEntity.getMaxBuyNum();
        this.stock = themeDetailEntity.getStock();
        // Unit price in cents, used by updateHandler, the voucher dialog and every payment
        // request.
        this.price = themeDetailEntity.getPrice();

        if (null != activityTvTopicSelectSize) {
            activityTvTopicSelectSize.setText(getString(R.string.topic_skect_zie,
                    String.valueOf(displayMaxBuyNum)));//最多
        }

        // No stock forces the quantity to 0, which submit rejects. The label still reads 1.
        if (stock == 0) {
            buyNum = stock;

            if (null != activity_tvTopicSelectNumber) {
                activity_tvTopicSelectNumber.setText((buyNum == 0 ? String.valueOf(1)
                        : String.valueOf(buyNum)));
            }
        }

        // A zero purchase cap also forces the quantity to 0. It is checked after stock, but both
        // branches lead to the same result.
        if (maxBuyNum == 0) {
            buyNum = maxBuyNum;

            if (null != activity_tvTopicSelectNumber) {
                activity_tvTopicSelectNumber.setText(buyNum == 0 ? String.valueOf(1)
                        : String.valueOf(buyNum));
            }
        }

        int assetsQuantity1 = themeDetailEntity.getAssetsQuantity();
        themeDetailEntity.getStock();
        int sellQuantity1 = themeDetailEntity.getSellQuantity();
        // Also reveals the order layout and submit bar, so the screen stays hidden until a detail
        // has arrived.
        updateProgress(assetsQuantity1, sellQuantity1);

        //设置合计价格
        long price1 = themeDetailEntity.getPrice();

        if (null != confirmOrderTvOrderAmount) {//订单总价
            // Shows the undiscounted total. The unit price is converted to yuan with two decimals
            // and multiplied by the quantity. Example: buyNum 2 and 1990 cents give 39.80, shown
            // as 39 and 80, and a 0 quantity gives 0.00, shown as 0 and 0.
            BigDecimal multiply = BigDecimal.valueOf(buyNum).multiply(new BigDecimal(price1).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN));

            if (multiply != null) {
                if (multiply.toString().contains(".")) {
                    int integerValues = Integer.parseInt(multiply.toString().substring(0, multiply.toString().indexOf(".")));

                    activity_tvTopicConfirmOrderPriceValue.setText(getString(R.string.price_value_1, integerValues));

                    String floatValues = multiply.toString().substring(multiply.toString().indexOf(".") + 1,
                            multiply.toString().length());
                    if (floatValues.length() < 2) {
                        activity_tvTopicConfirmOrderPriceValueFloat.setText(getString(R.string.price_value_2,
                                Integer.parseInt(floatValues + "0")));
                    } else {
                        activity_tvTopicConfirmOrderPriceValueFloat.setText(
                                getString(R.string.price_value_2, Integer.parseInt(floatValues.substring(0, 2))));
                    }
                } else {


                    activity_tvTopicConfirmOrderPriceValue.setText(getString(R.string.price_value_1,
                            multiply.intValue()));

                    activity_tvTopicConfirmOrderPriceValueFloat.setText(
                            getString(R.string.price_value_2, Integer.parseInt("0")));

                }
            }
        }


        //重新计算合计金额(分)
        if (null != totalAmount) {
            // Resets the amount due to price * buyNum in cents. Any selected vouchers are not
            // subtracted here; the discount is applied again only the next time updateHandler
            // runs.
            totalAmount = new BigDecimal(this.price).multiply(BigDecimal.valueOf(buyNum));
        }


    }

    /**
     * 更新进度
     */
    public final void updateProgress(int assetsQuantity, int sellQuantity) {

        // Sold percentage truncated to whole units. Example: 37 sold of 200 gives 0.1850 × 100, so
        // 18. assetsQuantity must be non-zero, because BigDecimal.divide throws
        // ArithmeticException on a zero divisor.
        BigDecimal divide = new BigDecimal(sellQuantity).divide(new BigDecimal(assetsQuantity), 4, BigDecimal.ROUND_DOWN)
                .multiply(new BigDecimal(100));
        // Overselling above 100% still shows a full bar.
        if (divide.intValue() > 100) {
            activity_pbProgress.setProgress(100);
        } else {
            activity_pbProgress.setProgress(divide.intValue());
        }


        LinearLayout.LayoutParams layoutParamsleft;
        LinearLayout.LayoutParams layoutParamsright;


        // Zero sold still draws a 1% sliver with weights 1 and 99, so the bar never looks empty.
        if (divide.intValue() == 0) {
            activity_pbProgress.setProgress(1);
            layoutParamsleft = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            //根据参数初始化布局参数
            activity_vProgressLength.setLayoutParams(layoutParamsleft);
            layoutParamsright = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 99);
        } else if (90 <= divide.intValue()) {
            layoutParamsleft = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 90);
            //根据参数初始化布局参数
            activity_vProgressLength.setLayoutParams(layoutParamsleft);
            layoutParamsright = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 10);
            layoutParamsright.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        } else {
            // Otherwise the two weights are the percentage and its complement. Example: 18 and 82.
            layoutParamsleft = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, divide.intValue());
            //根据参数初始化布局参数
            activity_vProgressLength.setLayoutParams(layoutParamsleft);
            layoutParamsright = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 100
                    - divide.intValue());
        }
        activity_llProgressOtherLength.setLayoutParams(layoutParamsright);
        activity_tvProgressOtherLength.setText(getString(R.string.topic_order_progress_text,
                String.valueOf(divide.intValue())));

        // Swaps the retry placeholder for the order layout and submit bar.
        activity_ivTopicTemp.setVisibility(View.GONE);

        confirmOrder_csLayout.setVisibility(View.VISIBLE);
        confirmOrderLlSubmitLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestStart(String s) {
        // Shared by every presenter request, so overlapping requests use one loading indicator.
        showLoading(s);
    }


    @Override
    public void onRequestEnd() {
        dismissLoading();
    }

    @Override
    public void onRequestCancel() {
    }

    @Override
    public void onRequestError(int code, String errorCode, String message) {
        // Each request failure shows the server message as a toast.
        showCenterToast(message);
        // When the failure happened while a password was being verified, the flag is cleared and a
        // sticky error event is posted. Being sticky, the event also reaches subscribers that
        // register after it is posted.
        if (waitingVerify) {
            waitingVerify = false;
            //事件总线激活验证验证
            EventBus.getDefault().postSticky(new VerifyTradePasswordErrorBeanEntity());
        }

    }

    /**
     * Signs a prepared order with the provider chosen by payType. A WALLET payType does nothing
     * here.
     */
    @Override
    public void onPrepareNoSuccess(TopicGetPrepareNoEntity.DataDTO prepareNoEntity) {

        if (null != prepareNoEntity) {

            // Saved so navigateToPayResult can open the result screen with it after the provider
            // reports success.
            orderNo = prepareNoEntity.getOutTradeNo();


            if (payType == PayType.ALIPAY) {
                PayOrderPresenter presenter = payOrderPresenter;
                String title = getString(R.string.topic_buy_detail_info);
                String prepareNo = prepareNoEntity.getPrepareNo();
                String subject = getString(R.string.topic_buy_detail_info);
                // 用于日志的请求参数
                HashMap<String, Object> logParams = new HashMap<>();
                logParams.put("payMerchantEnum", "hygApp");
                logParams.put("payOrderTitle", title);
                logParams.put("prepareNo", prepareNo);
                logParams.put("scene", "UBQ_APP_PROGRAM_SAVE_CERT");
                logParams.put("subject", subject);
                HashMap<String, Object> params = new HashMap<>();
                params.put("payMerchantEnum", "hygApp");
                params.put("payOrderTitle", title);
                params.put("prepareNo", prepareNo);
                params.put("scene", "UBQ_APP_PROGRAM_SAVE_CERT");
                params.put("subject", subject);
                LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
                params.put("userId", loginEntity != null ? loginEntity.getUserId() : "");
                Logger.log("支付宝订单参数：" + JsonUtils.gson.toJson(params));
                // The body is the parameter map as JSON passed through AppUtils.encrypt. Client
                // type, device model, device id and token, empty when logged out, go alongside it.
                Observable<BaseBean<CommonOrderInfoAlipayEntity>> observable = presenter.api.service.alipayAppPaySign(
                        "application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getDeviceId(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                        AppUtils.encrypt(JsonUtils.gson.toJson(params)));
                RequestHelper requestHelper = presenter.getRequestHelper();
                String logText = "POST /api/opclearing/alipayV2/appPaySign 参数：" + JsonUtils.gson.toJson(logParams);
                presenter.subscribe(observable, new AlipayOrderObserver(presenter, requestHelper, true, "", logText));
            } else if (payType == PayType.WECHAT) {
                PayOrderPresenter presenter = payOrderPresenter;
                String title = getString(R.string.topic_buy_detail_info);
                String prepareNo = prepareNoEntity.getPrepareNo();
                String subject = getString(R.string.topic_buy_detail_info);
                // 用于日志的请求参数
                HashMap<String, Object> logExtraParams = new HashMap<>();
                logExtraParams.put("tradeType", "AppWxPay");
                HashMap<String, Object> logParams = new HashMap<>();
                logParams.put("extraParams", logExtraParams);
                logParams.put("payMerchantEnum", "hygApp");
                logParams.put("payOrderTitle", title);
                logParams.put("prepareNo", prepareNo);
                logParams.put("scene", "UBQ_APP_PROGRAM_SAVE_CERT");
                logParams.put("subject", subject);
                HashMap<String, Object> extraParams = new HashMap<>();
                extraParams.put("tradeType", "AppWxPay");
                HashMap<String, Object> params = new HashMap<>();
                params.put("extraParams", extraParams);
                params.put("payMerchantEnum", "hygApp");
                params.put("payOrderTitle", title);
                params.put("prepareNo", prepareNo);
                params.put("scene", "UBQ_APP_PROGRAM_SAVE_CERT");
                params.put("subject", subject);
                LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
                params.put("userId", loginEntity != null ? loginEntity.getUserId() : "");
                Logger.log("微信订单参数：" + JsonUtils.gson.toJson(params));
                // Same header and encrypted-body scheme as the Alipay signing request, sent to the
                // WeChat unified-order endpoint.
                Observable<BaseBean<WeixinPayOrderEntity>> observable = presenter.api.service.wxPayUnifiedOrder(
                        "application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getDeviceId(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                        AppUtils.encrypt(JsonUtils.gson.toJson(params)));
                RequestHelper requestHelper = presenter.getRequestHelper();
                String logText = "POST /api/opclearing/wxPayV2/unifiedOrder 参数：" + JsonUtils.gson.toJson(logParams);
                presenter.subscribe(observable, new WeixinOrderObserver(presenter, requestHelper, true, "", logText));
            }
        }
    }

    @Override
    public void onAlipayOrderSuccess(CommonOrderInfoAlipayEntity commonOrderInfoAlipayEntity) {
        // An empty order body is reported with the full response and shown as an invalid-trade
        // toast instead of being handed to the payment SDK.
        if (!TextUtils.isEmpty(commonOrderInfoAlipayEntity.getBody())) {
            String body = commonOrderInfoAlipayEntity.getBody();
            AlipayPayManager payManager = AlipayPayManager.Holder.INSTANCE;
            payManager.orderInfo = body;
            // The Alipay call runs on the manager's executor, off the main thread. Its outcome
            // arrives through the listener set in initView.
            payManager.executor.submit(new AlipayPayTask(payManager, this, body));
        } else {
            AppUtils.reportError("/api/opclearing/alipayV2/appPaySign  (返回的支付宝交易信息无效)返回值" + JsonUtils.gson.toJson(commonOrderInfoAlipayEntity), null);
            showCenterToast(getString(R.string.invalid_trade_info_alipay));
        }
    }

    @Override
    public void onWeixinOrderSuccess(WeixinPayOrderEntity weixinPayOrderEntity) {
        try {
            // All six fields must be non-empty. Missing any one is reported and shown as a generic
            // error, and no payment starts.
            if (!TextUtils.isEmpty(weixinPayOrderEntity.getAppId()) &&
                    !TextUtils.isEmpty(weixinPayOrderEntity.getNonceStr()) &&
                    !TextUtils.isEmpty(weixinPayOrderEntity.getMchId()) &&
                    !TextUtils.isEmpty(weixinPayOrderEntity.getPrepayId()) &&
                    !TextUtils.isEmpty(weixinPayOrderEntity.getPaySign()) &&
                    !TextUtils.isEmpty(weixinPayOrderEntity.getTimeStamp())) {
                // The response fields are renamed to the keys the manager's pay call receives:
                // mchId becomes partnerid, and paySign becomes sign.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("appid", weixinPayOrderEntity.getAppId());
                jsonObject.put("noncestr", weixinPayOrderEntity.getNonceStr());
                jsonObject.put("partnerid", weixinPayOrderEntity.getMchId());
                jsonObject.put("prepayid", weixinPayOrderEntity.getPrepayId());
                jsonObject.put("timestamp", weixinPayOrderEntity.getTimeStamp());
                jsonObject.put("sign", weixinPayOrderEntity.getPaySign());

                // Without WeChat available, only a toast is shown and the order stays unpaid.
                if (WeixinPayManager.Holder.INSTANCE.isWeixinAvailable()) {
                    WeixinPayManager.Holder.INSTANCE.pay(jsonObject);
                } else {
                    showRoundToast(getString(R.string.weixin_not_install));
                }
            } else {
                AppUtils.reportError("/api/opclearing/wxAppPay/unifiedOrder  (数据异常)返回值"
                        + JsonUtils.gson.toJson(weixinPayOrderEntity), null);
                showRoundToast(getString(R.string.error_ecpt));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError("/api/opclearing/wxAppPay/unifiedOrder  (数据异常)返回值"
                    + JsonUtils.gson.toJson(weixinPayOrderEntity), e);
            showRoundToast(getString(R.string.error_parser_ecpt));
        }

    }

    /**
     * Converts cents to yuan, truncated to two decimals. Example: 12345 becomes 123.45, and 5
     * becomes 0.05. The pattern 0.00 keeps two digits, so a balance of 0 shows 0.00.
     */
    public final void setWalletBalance(long balance) {
        walletBalance = new BigDecimal(balance).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);


        DecimalFormat df = new DecimalFormat("0.00");
        String format = df.format(walletBalance);

        nftDetailForAuctionWalletNameValue.setText(getString(R.string.topic_confrim_order_balance_topic,
                format));
    }

    @Override
    public void onAccountBalanceSuccess(AccountBalanceInfoEntity accountBalanceInfoEntity) {
        // The first non-null wallet whose currency kind matches U_BALANCE supplies the balance,
        // and the loop returns at once.
        if (accountBalanceInfoEntity != null && accountBalanceInfoEntity.getAccountWalletVOS() != null &&
                accountBalanceInfoEntity.getAccountWalletVOS().size() > 0) {
            for (WalletEntity entity : accountBalanceInfoEntity.getAccountWalletVOS()) {
                if (entity == null) {
                    continue;
                } else if (WalletTypeEnum.U_BALANCE.getName().equals(entity.getCurrencyKind())) {
                    setWalletBalance(entity.getBalance());
                    return;
                }
            }
        }
        // No wallet list, an empty list or no matching wallet all show a balance of 0, so a wallet
        // submit then fails the balance check.
        setWalletBalance(0);
    }


    /**
     * Receives the password entered in the dialog on the main thread. The flag marks the
     * verification as in flight, and the hash is stored for the later payment request while the
     * raw password goes to verification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(VerifyTradePasswordBeanEntity event) {

        waitingVerify = true;

        tradePassword = AppUtils.md5HexLegacy(event.getPassword());

        verifyPasswordPresenter.verifyTradePassword(event.getPassword(), true);
    }

    /**
     * Shows the toast_pay layout centred as a custom toast. The view is inflated from the
     * application context, and the activity argument is not read.
     */
    public static void showPayToast(TopicConfirmOrderDetailActivity that) {
        View toastView = LayoutInflater.from(BaseApplication.instance).inflate(R.layout.toast_pay, null);
        AppUtils.showToastView(BaseApplication.instance, toastView, Gravity.CENTER);
    }

    public static void navigateToPayResult(TopicConfirmOrderDetailActivity that) {
        // WeChat and Alipay success path: opens the result screen with orderNo and the theme key
        // under "themKey", then finishes this screen. Without a loaded theme it only shows a
        // toast.
        if (that.themeDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", that.orderNo);
            bundle.putString("themKey", that.themeDetail.getThemeKey());
            that.navigate(bundle, AuctionTopicPayResultWaitActivity.class, 10030);

            that.finish();
        } else {
            AppUtils.showToast(BaseApplication.instance, that.getString(R.string.account_balance_tip));
        }
    }

    @Override
    public void onWalletPayResult(boolean flag, String orderNo) {

        if (flag) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("themKey", themeKey);
            navigate(bundle, AuctionTopicPayResultWaitActivity.class, 10030);

            if (null != passwordDialog) {
                passwordDialog.dismiss();
                passwordDialog = null;
            }

            finish();
        } else {
            if (null != passwordDialog) {
                passwordDialog.dismiss();
                passwordDialog = null;
            }
            AppUtils.showToast(BaseApplication.instance, getString(R.string.top_balance_pay_faile));
        }
    }

    @Override
    public void onTradePasswordStatus(boolean userHasLoginPwd) {
        if (userHasLoginPwd) {//true:已经设置过了，false，还么有设置过
            if (passwordDialog == null && totalAmount != null) {
                passwordDialog = new WalletPasswordDialog(
                        totalAmount.divide(new BigDecimal(100)).toString());
                passwordDialog.showPasswordDialog(new TopicConfirmOrderInputListener(this),
                        new TopicConfirmOrderViewReleaseListener(this));
                passwordDialog.show(getSupportFragmentManager(), "TopicConfirmPasswordInputDialog");
            }
        } else {//显示设置密码框
            navigate(null, SetTradePasswordActivity.class, 100);
        }
    }

    @Override
    public void onVerifyTradePasswordResult(boolean verifyingResult) {
        waitingVerify = false;
        if (verifyingResult) {
            if (themeDetail != null) {
                TopicWalletPayPanicBuyPresenter presenter = walletPayPresenter;
                String assetsNo = themeDetail.getAssetsNo();
                String themeId = String.valueOf(themeDetail.getId());
                // Amounts stay in cents. The list total is price * buyNum converted to float, for
                // example 1990 × 2 = 3980.0, and trueAmount is the discounted totalAmount, also as
                // float.
                Long unitPrice = price;
                String quantity = String.valueOf(buyNum);
                String topicThemeKey = themeDetail.getThemeKey();
                float totalPrice = price * buyNum;
                String password = tradePassword;
                float trueAmount = totalAmount.longValue();
                List<String> couponCodesTmp = couponCodes;
                // This expects a stored login entity; the token lookup below instead falls back to
                // an empty string.
                String userId = AppUtils.loadLoginEntity(BaseApplication.instance).getUserId();
                // 用于日志的请求参数，不含交易密码
                HashMap<String, Object> logParams = new HashMap<>();
                logParams.put("assetsNo", assetsNo);
                logParams.put("id", themeId);
                logParams.put("price", unitPrice);
                logParams.put("quantity", quantity);
                logParams.put("themeKey", topicThemeKey);
                logParams.put("totalAmount", totalPrice);
                logParams.put("trueAmount", trueAmount);
                logParams.put("useCouponCodeList", couponCodesTmp);
                logParams.put("userId", userId);
                HashMap<String, Object> params = new HashMap<>();
                params.put("assetsNo", assetsNo);
                params.put("id", themeId);
                params.put("price", unitPrice);
                params.put("quantity", quantity);
                params.put("themeKey", topicThemeKey);
                params.put("totalAmount", totalPrice);
                params.put("tradePassword", password);
                params.put("trueAmount", trueAmount);
                params.put("useCouponCodeList", couponCodesTmp);
                params.put("userId", userId);
                LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
                // Same encrypted-body request scheme as the provider signing requests, with the
                // hashed password included in the body.
                Observable<BaseBean> observable = presenter.api.service.themeByBalance(
                        "application/json;charset=UTF-8", "Android", Build.MODEL,
                        AppUtils.getDeviceId(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "",
                        AppUtils.encrypt(JsonUtils.gson.toJson(params)));
                RequestHelper requestHelper = presenter.getRequestHelper();
                String logText = "/api/opactivity/client/theme/themeByBalance 参数" + JsonUtils.gson.toJson(logParams);
                presenter.subscribe(observable, new ThemeBalancePayObserver(presenter, requestHelper, true, "", logText));
            } else {
                AppUtils.showToast(BaseApplication.instance, getString(R.string.account_balance_tip));
            }
        } else {
            AppUtils.showToast(BaseApplication.instance, getString(R.string.top_verify_password_error));
        }
    }

    /**
     * Unit price in cents from the theme detail, 0 until the first detail arrives.
     */
    public long price;
    /**
     * 键盘管理器
     */
    public InputMethodManager inputMethodManager;

    /**
     * Voucher picker kept between taps and cleared by its dismiss listener.
     */
    public VoucherSelectDialog voucherDialog;

    /**
     * Number of unused vouchers from onVoucherList. The picker opens only when this is above 0,
     * and updateHandler uses it to choose the hint text.
     */
    public int voucherCount;

    /**
     * Vouchers confirmed in the picker. updateHandler sums their money, and quantity changes clear
     * the list.
     */
    public List<VoucherListEntity> selectedVouchers = new ArrayList<>();

    /**
     * Coupon codes of selectedVouchers, in the same order. They are sent with every payment
     * request and are null until initData runs.
     */
    public List<String> couponCodes;

    @Override
    public void onVoucherList(List<VoucherListEntity> couponDTOList, int selectedCount, boolean isSelectedAll, long couponAmount) {

        voucherCount = couponDTOList.size();


        if (couponDTOList.size() > 0) {
            activityTvCouponAmount.setText(getString(R.string.voucher_list_title_select));

            activityIvCouponAmountRight.setVisibility(View.VISIBLE);
        } else {
            activityTvCouponAmount.setText(getString(R.string.topic_coupon_not));
            activityIvCouponAmountRight.setVisibility(View.GONE);
        }
    }

    /**
     * 描述：传给优惠券选择弹窗的监听
     */
    public interface OrderConfirmListener {
        /**
         * Called with the confirmed vouchers. The implementation in onClick replaces both
         * selection lists and posts the recompute message.
         */
        void onDetermine(List<VoucherListEntity> vouchers);
    }

    /**
     * Purchase-notes popup, rebuilt on each tap and cleared when dismissed.
     */
    public WebPopupDialog purchaseNotesDialog;


    /**
     * Installed on the Alipay manager in initView. A failure shows the SDK memo, and success shows
     * the pay toast and opens the result screen.
     */
    public AlipayPayCallback alipayCallback = new AlipayPayCallback() {
        @Override
        public void onPayFailed(String resultStatus, String memo) {
            showRoundToast(memo);
        }

        @Override
        public void onPaySuccess() {
            showPayToast(TopicConfirmOrderDetailActivity.this);
            navigateToPayResult(TopicConfirmOrderDetailActivity.this);
        }
    };

    public WeixinPayCallback weixinCallback = new WeixinPayCallback() {
        @Override
        public void onPayFailed(int errCode, String errStr) {
            // Error code -2 shows the user-cancel text; every other code shows the generic failure
            // text.
            if (errCode == -2) {
                showRoundToast(getString(R.string.pay_result_fail_user_cancel));
            } else {
                showRoundToast(getString(R.string.pay_result_fail_no_msg));
            }
        }

        @Override
        public void onPaySuccess() {
            // Same success handling as Alipay: the pay toast, then the result screen with the
            // stored orderNo.
            showPayToast(TopicConfirmOrderDetailActivity.this);
            navigateToPayResult(TopicConfirmOrderDetailActivity.this);
        }
    };
}
