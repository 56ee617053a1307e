/*
 * Shows the details of one transaction passed in by the caller. initData reads the entity from the
 * intent and maps its nature string to a TransactionNatureEnum. It then fills in the icon, a
 * description built from the nature and the subject, a signed amount whose format depends on the
 * payment type, and eight text rows through setValueOrDash. The entity is required: without it the
 * screen logs and closes at once. Only the back button acts on click.
 */
package com.gallatix.ubanquan.activity.mine.transaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;

import app.date.DateFormatUtil;
import base.util.log.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.enums.trade.PayTypeForListEnum;
import com.gallatix.ubanquan.local_bean.enums.trade.TransactionNatureEnum;
import com.gallatix.ubanquan.network.entity.transaction.TransactionNewListEntity;

import java.math.BigDecimal;

/**
 * 交易管理-交易Item详情
 */

public class TradeDetailActivity extends BaseActivity {

    @BindView(R.id.transactionDetailIcon)
    public ImageView transactionDetailIcon;
    @BindView(R.id.transactionDetailValue)
    public TextView transactionDetailValue;
    @BindView(R.id.transactionDetailName)
    public TextView transactionDetailName;
    @BindView(R.id.transaction_payer_title)
    public TextView transaction_payer_title;
    @BindView(R.id.transaction_pay_account_title)
    public TextView transaction_pay_account_title;
    @BindView(R.id.transaction_channel_title)
    public TextView transaction_channel_title;
    @BindView(R.id.transaction_way_title)
    public TextView transaction_way_title;
    @BindView(R.id.transaction_time_title)
    public TextView transaction_time_title;
    @BindView(R.id.transaction_beneficiary_title)
    public TextView transaction_beneficiary_title;
    @BindView(R.id.transaction_receiving_account_title)
    public TextView transaction_receiving_account_title;
    @BindView(R.id.transaction_business_number_title)
    public TextView transaction_business_number_title;

    //====================Action Bar 布局
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    //======传入参数
    public TransactionNewListEntity transaction;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void releaseResources() {

    }

    /**
     * 设置属性值，可用'-'代替
     *
     * @param text 内容
     * @param textView 设置内容的TextView
     */
    public final void setValueOrDash(String text, TextView textView) {
        // Shows '-' for null, empty, the literal text 'null', or text made only of spaces. Only
        // the space character is stripped, so a tab-only value is shown as is. For example, '  '
        // gives '-' and ' a ' is shown unchanged. A null textView is ignored.
        if (textView != null) {
            if (TextUtils.isEmpty(text) || text.equals("null") || text.replace(" ", "").length() == 0) {
                textView.setText("-");
            } else {
                textView.setText(text);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //Action Bar
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.transaction_detail);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        //传入参数
        transaction = (TransactionNewListEntity) getIntent().getSerializableExtra("bean");
        if (transaction == null) {
            Logger.log("传入参数为空");
            finish();
            return;
        }
        // PRESENTATION is the fallback: an empty nature, or one that matches no status, keeps it.
        // Each comparison lowercases both sides, so the match ignores case.
        TransactionNatureEnum transactionNatureType = TransactionNatureEnum.PRESENTATION;
        final String natureString = transaction.getTransactionNature();
        if (!TextUtils.isEmpty(natureString)) {
            if (TransactionNatureEnum.RECHARGE.getStatus().toLowerCase().equals(natureString.toLowerCase())) {//充值
                transactionNatureType = TransactionNatureEnum.RECHARGE;
            } else if (TransactionNatureEnum.WITHDRAW.getStatus().toLowerCase().equals(natureString.toLowerCase())) {//提现
                transactionNatureType = TransactionNatureEnum.WITHDRAW;
            } else if (TransactionNatureEnum.SERVICE.getStatus().toLowerCase().equals(natureString.toLowerCase())) {//服务费
                transactionNatureType = TransactionNatureEnum.SERVICE;
            } else if (TransactionNatureEnum.TRANSACTION.getStatus().toLowerCase().equals(natureString.toLowerCase())) {//商品费
                transactionNatureType = TransactionNatureEnum.TRANSACTION;
            } else if (TransactionNatureEnum.REFUND.getStatus().toLowerCase().equals(natureString.toLowerCase())) {//退款
                transactionNatureType = TransactionNatureEnum.REFUND;
            } else if (TransactionNatureEnum.EARNINGS.getStatus().toLowerCase().equals(natureString.toLowerCase())) {//收益
                transactionNatureType = TransactionNatureEnum.EARNINGS;
            } else if (TransactionNatureEnum.PRESENTATION.getStatus().toLowerCase().equals(natureString.toLowerCase())) {//赠送
                transactionNatureType = TransactionNatureEnum.PRESENTATION;
            }
        }

        //设置图标
        transactionDetailIcon.setImageResource(transaction.getIncomeType() ? R.drawable.icon_income_logo : R.drawable.icon_withdraw_audit);

        String desc;
        // 按 TransactionNatureEnum 的声明顺序选择描述文案
        switch (transactionNatureType.ordinal()) {
            case 1:
                desc = getString(R.string.transaction_type_4, transaction.getSubject());
                break;
            case 2:
                desc = getString(R.string.transaction_type_8, transaction.getSubject());
                break;
            case 3:
                desc = getString(R.string.transaction_type_9, transaction.getSubject());
                break;
            case 4:
                desc = getString(R.string.transaction_type_10, transaction.getSubject());
                break;
            case 5:
                desc = getString(R.string.transaction_type_2, transaction.getSubject());
                break;
            case 6:
                desc = getString(R.string.transaction_type_11, transaction.getSubject());
                break;
            case 8:
                desc = getString(R.string.transaction_type_3, transaction.getSubject());
                break;
            default:
                desc = getString(R.string.transaction_type_5, transaction.getSubject());
                break;
        }
        //设置标题
        transactionDetailName.setText(desc);
        //设置金额
        if (transactionDetailValue != null) {
            // A payment type that equals UCOIN's status, ignoring case, selects whole-unit
            // display. A null or empty payment type is compared as an empty string instead of
            // being lowercased, which avoids dereferencing null.
            boolean isNative = PayTypeForListEnum.UCOIN.getStatus().toLowerCase().equals(!TextUtils.isEmpty(transaction.getPaymentType()) ? transaction.getPaymentType().toLowerCase() : "");
            if (isNative) {
                // intValue drops the fraction, so an amount of 12.9 shows as 12 followed by the
                // first unit string. The sign comes from the income flag, not from the amount
                // itself.
                transactionDetailValue.setText((transaction.getIncomeType() ? "+" : "-") + String.format("%d", BigDecimal.valueOf(transaction.getAmount().doubleValue()).intValue()) + getString(R.string.transaction_pay_unit_1));
            } else {
                // Other amounts keep two decimals, which the formatter rounds half up for a
                // BigDecimal. So 3.456 shows as 3.46 followed by the second unit string.
                transactionDetailValue.setText((transaction.getIncomeType() ? "+" : "-") + String.format("%.2f", BigDecimal.valueOf(transaction.getAmount().doubleValue())) + getString(R.string.transaction_pay_unit_2));
            }
        }
        //付款人
        setValueOrDash(transaction.getName(), transaction_payer_title);
        //付款人号码
        setValueOrDash(transaction.getAccount(), transaction_pay_account_title);
        //交易渠道
        setValueOrDash(transaction.getSource(), transaction_channel_title);
        //支付方式
        setValueOrDash(transaction.getPaymentDescription(), transaction_way_title);
        //交易创建时间
        setValueOrDash(transaction.getGmtCreate() != null ? DateFormatUtil.format(transaction.getGmtCreate().longValue()) : "-", transaction_time_title);
        //收款人
        setValueOrDash(transaction.getBeneficiary(), transaction_beneficiary_title);
        //收款人号码
        setValueOrDash(transaction.getBeneficiaryAccount(), transaction_receiving_account_title);
        //交易订单号
        setValueOrDash(transaction.getTransactionNo(), transaction_business_number_title);

    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.tvComponentActionBarTitle})
    public void onViewClicked(View view) {
        // The title is also bound to this handler, but only the back button id has a case. Title
        // taps fall to default and do nothing.
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_detail;
    }

    @Override
    public void initViews() {

    }
}
