/*
 * Runs the balance top-up screen. The user enters an amount, picks Alipay or WeChat and confirms,
 * and onClick converts the amount to cents and asks PayOrderPresenter for an order. The presenter
 * answers through the PayView callbacks onAlipayOrderLoaded or onWeixinOrderLoaded, which hand the
 * signed order to the shared AlipayPayManager or WeixinPayManager singleton. Each singleton
 * reports the outcome through the listener fields set in initData. On success the screen shows a
 * toast, sets RESULT_OK and finishes; releaseResources detaches the presenter and unregisters the
 * listeners.
 */
package com.gallatix.ubanquan.activity.new_main.account.account_balance;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.AppUtils;
import app.base.BaseActivity;
import core.support.text.log.StringUtils;
import core.framework.mvp.data.json.JsonUtils;
import app.network.view.pay.PayView;
import common.app.main.component.filter.DecimalInputFilter;
import app.thirdparty.pay.alipay.AlipayPayManager;
import app.thirdparty.pay.alipay.AlipayPayTask;
import app.thirdparty.pay.alipay.callback.AlipayPayCallback;
import app.client.module.support.social.wechat.WeixinPayManager;
import app.thirdparty.pay.weixin.callback.WeixinPayCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.pay.CommonOrderInfoAlipayEntity;
import com.gallatix.ubanquan.network.entity.pay.WeixinPayOrderEntity;
import com.gallatix.ubanquan.network.presenter.pay.PayOrderPresenter;
import com.gallatix.ubanquan.widget.status.StatusLayout;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 充值余额页面
 */
public class NFTAccountBalanceChargeActivity extends BaseActivity implements PayView {
    /**
     * The generated binding assigns this and unbind nulls it; the confirm branch of onClick reads
     * its text as the amount, with cents after the decimal point.
     */
    @BindView(R.id.account_balance_evInputAmount)
    public EditText accountBalanceEvInputAmount;
    /**
     * Read only when confirm is pressed: if this box is unchecked the WeChat path is taken, even
     * when neither box was ticked.
     */
    @BindView(R.id.accountBalanceChargeAlipayFlag)
    public CheckBox accountBalanceChargeAlipayFlag;
    @BindView(R.id.accountBalanceChargeWechatFlag)
    public CheckBox accountBalanceChargeWechatFlag;
    @BindView(R.id.slComponentActionBarStatus)
    public StatusLayout slComponentActionBarStatus;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    /**
     * Created in initViews; onClick calls it with no null check, so initViews must have run before
     * confirm can be pressed.
     */
    public PayOrderPresenter payOrderPresenter;
    /**
     * Both are loaded once in initData, only to apply the bundled font to the amount field.
     */
    public AssetManager assetManager;
    public Typeface typeface;

    /**
     * Shared by both success callbacks, it shows the custom pay toast layout centred on the
     * screen.
     */
    public static void showPaySuccessToast(NFTAccountBalanceChargeActivity activity) {
        AppUtils.showToastView(
                activity,
                LayoutInflater.from(activity).inflate(R.layout.toast_pay, null),
                Gravity.CENTER
        );
    }

    @Override
    public void releaseResources() {
        if (payOrderPresenter != null) {
            payOrderPresenter.detachView();
        }
        // The pay managers are process-wide singletons, so a listener is cleared only while it
        // still points at this screen's callback, which leaves a listener registered later by
        // another screen in place.
        if (AlipayPayManager.Holder.instance.listener == alipayListener) {
            AlipayPayManager.Holder.instance.listener = null;
        }
        if (WeixinPayManager.Holder.instance.listener == weixinListener) {
            WeixinPayManager.Holder.instance.listener = null;
        }
    }

    @Override
    public void onAlipayOrderLoaded(CommonOrderInfoAlipayEntity commonOrderInfoAlipayEntity) {
        // The body carries the signed Alipay order string; an empty body is logged with the whole
        // entity and shown as an invalid-trade toast, and no payment starts.
        if (!TextUtils.isEmpty(commonOrderInfoAlipayEntity.getBody())) { //支付宝订单
            String orderInfo = commonOrderInfoAlipayEntity.getBody();
            AlipayPayManager alipayPayManager = AlipayPayManager.Holder.instance;
            // The order is stored on the manager and the SDK call is submitted to its executor as
            // an AlipayPayTask; the outcome returns through alipayListener.
            alipayPayManager.orderInfo = orderInfo;
            alipayPayManager.executor.submit(new AlipayPayTask(alipayPayManager, this, orderInfo));
        } else {
            AppUtils.logError("/api/opclearing/alipayV2/appPaySign  (返回的支付宝交易信息无效)返回值" + JsonUtils.gson.toJson(commonOrderInfoAlipayEntity), null);
            showCenterToast(getString(R.string.invalid_trade_info_alipay));
        }
    }

    @Override
    public void onWeixinOrderLoaded(WeixinPayOrderEntity weixinPayOrderEntity) {
        try {
            // All six fields must be non-empty; if any one is missing, the response is logged and
            // a generic error toast appears, and no request is sent.
            if (!TextUtils.isEmpty(weixinPayOrderEntity.getAppId()) &&
                    !TextUtils.isEmpty(weixinPayOrderEntity.getNonceStr()) &&
                    !TextUtils.isEmpty(weixinPayOrderEntity.getMchId()) &&
                    !TextUtils.isEmpty(weixinPayOrderEntity.getPrepayId()) &&
                    !TextUtils.isEmpty(weixinPayOrderEntity.getPaySign()) &&
                    !TextUtils.isEmpty(weixinPayOrderEntity.getTimeStamp())) {
                JSONObject json = new JSONObject();
                json.put("appid", weixinPayOrderEntity.getAppId());
                json.put("noncestr", weixinPayOrderEntity.getNonceStr());
                // Keys use WeChat's request names, so mchId is sent as partnerid and paySign as
                // sign.
                json.put("partnerid", weixinPayOrderEntity.getMchId());
                json.put("prepayid", weixinPayOrderEntity.getPrepayId());
                json.put("timestamp", weixinPayOrderEntity.getTimeStamp());
                json.put("sign", weixinPayOrderEntity.getPaySign());
                //检查是否已安装微信
                boolean installed = WeixinPayManager.Holder.instance.isInstalled();
                // When WeChat is not installed only a toast is shown, so weixinListener gets no
                // callback for this attempt.
                if (installed) {
                    //发送支付请求
                    WeixinPayManager.Holder.instance.sendPayRequest(json);
                } else {
                    showRoundToast(getString(R.string.weixin_not_install));
                }
            } else {
                AppUtils.logError("/api/opclearing/wxAppPay/unifiedOrder  (数据异常)返回值\u05b5" + JsonUtils.gson.toJson(weixinPayOrderEntity), null);
                showRoundToast(getString(R.string.error_ecpt));
            }
        } catch (Exception e) {
            // JSONObject.put declares JSONException; any exception in this block is logged with
            // the entity and shown as a parse-error toast.
            e.printStackTrace();
            AppUtils.logError("/api/opclearing/wxAppPay/unifiedOrder  (数据异常)返回值\u05b5" + JsonUtils.gson.toJson(weixinPayOrderEntity), e);
            showRoundToast(getString(R.string.error_parser_ecpt));
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ButterKnife.bind(this);
        tvComponentActionBarTitle.setText(getString(R.string.activity_nft_account_balance_charge_title));
        accountBalanceEvInputAmount.requestFocus();
        assetManager = BaseApplication.instance.getAssets();
        // The font comes from the app's assets; a missing file makes createFromAsset throw here,
        // during setup.
        typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        accountBalanceEvInputAmount.setTypeface(typeface);
        accountBalanceEvInputAmount.setFilters(new InputFilter[]{new DecimalInputFilter(2, 0, 100000000)});
        // Registering here routes results from the singletons to this screen until
        // releaseResources removes them.
        AlipayPayManager.Holder.instance.listener = alipayListener;
        WeixinPayManager.Holder.instance.listener = weixinListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_account_balance_charge;
    }

    @Override
    public void initViews() {
        payOrderPresenter = new PayOrderPresenter(this);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInfo(String message) {
        // Progress messages from the presenter show up as the loading indicator with that text.
        showLoading(message);
    }

    @Override
    public void onError(int type, String errorCode, String message) {
        // Presenter errors show only the message text; type and errorCode are not used.
        showCenterToast(message);
    }

    @Override
    public void initFields() {
        //禁用淡色模式，进行沉浸式
        disableLightStatusBar();
    }

    @Override
    public void showLoading() {
        dismissLoading();
    }

    //支付宝回调
    public AlipayPayCallback alipayListener = new AlipayPayCallback() {
        @Override
        public void onSuccess() {
            // Success reports RESULT_OK to the caller and closes the screen.
            showPaySuccessToast(NFTAccountBalanceChargeActivity.this);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailure(String type, String msg) {
            showRoundToast(msg);
        }
    };

    //微信回调
    public WeixinPayCallback weixinListener = new WeixinPayCallback() {
        @Override
        public void onSuccess() {
            showPaySuccessToast(NFTAccountBalanceChargeActivity.this);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailure(int code, String msg) {
            // Code -2 is shown as the user-cancel message and every other code as a generic
            // failure.
            if (code == -2) {
                showRoundToast(getString(R.string.pay_result_fail_user_cancel));
            } else {
                showRoundToast(getString(R.string.pay_result_fail_no_msg));
            }
        }
    };

    @OnClick({R.id.ivComponentActionBarBack, R.id.accountBalanceChargeAlipay, R.id.accountBalanceChargeWechat, R.id.accountBalanceChargeConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            case R.id.accountBalanceChargeAlipay: //支付宝渠道
                // The two channel boxes are kept mutually exclusive by setting both on every
                // channel tap.
                accountBalanceChargeAlipayFlag.setChecked(true);
                accountBalanceChargeWechatFlag.setChecked(false);
                break;
            case R.id.accountBalanceChargeWechat: //微信渠道
                accountBalanceChargeAlipayFlag.setChecked(false);
                accountBalanceChargeWechatFlag.setChecked(true);
                break;
            case R.id.accountBalanceChargeConfirm: //确认充值
                // Empty input stops here with a prompt, before any parsing.
                if (accountBalanceEvInputAmount == null ||
                        accountBalanceEvInputAmount.getText() == null ||
                        StringUtils.isEmptyText(accountBalanceEvInputAmount)) {
                    //未填写充值金额
                    showCenterToast(getString(R.string.nft_account_balance_charge_no_input));
                    break;
                }
                try {
                    // The text passes if it fully matches either pattern. Examples: "12.5" matches
                    // the first; "5" fails the first, which needs at least two digits, but matches
                    // the second.
                    Pattern pattern = Pattern.compile("-?[0-9]+.?[0-9]+"); //判断数字的正则表达式
                    Pattern pattern2 = Pattern.compile("^[-\\+]?[\\d]*$"); //判断整数的正则表达式
                    Matcher match = pattern.matcher(accountBalanceEvInputAmount.getText().toString());
                    Matcher match2 = pattern2.matcher(accountBalanceEvInputAmount.getText().toString());
                    if (!match.matches() && !match2.matches()) {
                        showCenterToast(getString(R.string.nft_account_balance_charge_hint4));
                        break;
                    }
                    // The amount is sent in cents: "12.5" gives 1250, and digits past the cents are cut,
                    // so anything under 0.01 becomes 0.
                    final long balanceValue = new BigDecimal(accountBalanceEvInputAmount.getText().toString()).movePointRight(2).longValue();
                    // Negative input such as "-5" passes both patterns, becomes -500 and also
                    // stops here, as does "0.009", which becomes 0.
                    if (balanceValue < 1) {
                        //充值金额小于0.01
                        showCenterToast(getString(R.string.nft_account_balance_charge_hint2));
                        break;
                    }
                    // Both channels send the same fixed tags and the amount in cents; the result
                    // comes back through onAlipayOrderLoaded or onWeixinOrderLoaded.
                    if (accountBalanceChargeAlipayFlag.isChecked()) {
                        //支付宝充值
                        payOrderPresenter.payAlipay("hygApp",
                                getString(R.string.nft_account_balance_charge),
                                "",
                                "UBQ_RECHARGE_BALANCE",
                                getString(R.string.nft_account_balance_charge),
                                balanceValue, true);
                    } else {
                        //微信充值
                        payOrderPresenter.payWechat("AppWxPay",
                                "hygApp",
                                getString(R.string.nft_account_balance_charge),
                                "",
                                "UBQ_RECHARGE_BALANCE",
                                getString(R.string.nft_account_balance_charge),
                                balanceValue, true);
                    }
                } catch (Exception e) {
                    // Text that passes a pattern but is not a number, such as "1,5", makes
                    // BigDecimal throw; the trace is printed and no toast or order follows.
                    e.printStackTrace();
                }
                break;
        }
    }
}
