/*
 * Checks how the detail screen formats one transaction passed in as the "bean" extra. bean builds
 * an entity with a nature, a direction, a payment type, an amount and a fixed subject, and open
 * starts the screen with it. The tests cover the sign and unit of the amount, the subject prefix
 * chosen by nature, "-" for unset fields, and finishing when there is no bean.
 */
package com.gallatix.ubanquan.activity.mine.transaction;

import android.content.Context;
import android.content.Intent;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.network.entity.transaction.TransactionNewListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import app.date.DateFormatUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class TradeDetailActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The entity travels as a serializable extra under "bean", the key the screen reads.
     */
    private TradeDetailActivity open(TransactionNewListEntity bean) {
        return Robolectric.buildActivity(TradeDetailActivity.class,
                new Intent(context, TradeDetailActivity.class).putExtra("bean", bean)).setup().get();
    }

    private static TransactionNewListEntity bean(String nature, boolean income, String paymentType, String amount) {
        TransactionNewListEntity bean = new TransactionNewListEntity();
        bean.setTransactionNature(nature);
        bean.setIncomeType(income);
        bean.setPaymentType(paymentType);
        bean.setAmount(new BigDecimal(amount));
        // Every bean has the same subject, so the name assertions check only the prefix chosen by
        // the nature.
        bean.setSubject("山居·秋");
        return bean;
    }

    @Test
    public void showsTheTransactionFromItsBean() {
        TransactionNewListEntity bean = bean("TRANSACTION", false, "UCOIN", "150.0");
        bean.setName("青禾");
        bean.setAccount("13800138000");
        bean.setSource("HYG_ANDROID");
        bean.setPaymentDescription("余额");
        bean.setGmtCreate(1701000000000L);
        bean.setTransactionNo("TF0002");
        TradeDetailActivity detail = open(bean);
        // An expense in UCOIN of 150.0 shows as "-150 U": a minus for income false, and no
        // decimals for U.
        assertEquals("-150 U", detail.transactionDetailValue.getText().toString());
        assertEquals("Purchase: 山居·秋", detail.transactionDetailName.getText().toString());
        assertEquals("青禾", detail.transaction_payer_title.getText().toString());
        assertEquals("13800138000", detail.transaction_pay_account_title.getText().toString());
        assertEquals("HYG_ANDROID", detail.transaction_channel_title.getText().toString());
        assertEquals("余额", detail.transaction_way_title.getText().toString());
        // The time is formatted with the same DateFormatUtil call the screen uses, so the check
        // does not depend on the time zone.
        assertEquals(DateFormatUtil.format(1701000000000L), detail.transaction_time_title.getText().toString());
        // Beneficiary and receiving account were never set, so they show "-".
        assertEquals("-", detail.transaction_beneficiary_title.getText().toString());
        assertEquals("-", detail.transaction_receiving_account_title.getText().toString());
        assertEquals("TF0002", detail.transaction_business_number_title.getText().toString());
    }

    @Test
    public void amountAndDescriptionFollowTheNatureAndPaymentType() {
        TradeDetailActivity recharge = open(bean("recharge", true, "ALI_PAY", "3.5"));
        // An income of 3.5 via ALI_PAY shows as "+3.50 yuan", with two decimals for yuan.
        assertEquals("+3.50 yuan", recharge.transactionDetailValue.getText().toString());
        assertEquals("Recharge: 山居·秋", recharge.transactionDetailName.getText().toString());
        // No gmtCreate was set, so the time row shows "-" rather than a formatted zero.
        assertEquals("-", recharge.transaction_time_title.getText().toString());

        TradeDetailActivity unknown = open(bean("", true, "UCOIN", "12.9"));
        // 12.9 in U shows as "12", so the fraction is dropped rather than rounded up. An empty
        // nature falls back to the "Gift" prefix.
        assertEquals("+12 U", unknown.transactionDetailValue.getText().toString());
        assertEquals("Gift: 山居·秋", unknown.transactionDetailName.getText().toString());

        TradeDetailActivity withoutBean = Robolectric.buildActivity(TradeDetailActivity.class).setup().get();
        // Without a bean extra, the screen finishes at once.
        assertTrue(withoutBean.isFinishing());
    }

    @Test
    public void aLargeYuanAmountKeepsItsCents() {
        // 1234567.89 keeps all its digits and both cents, with no grouping or exponent.
        assertEquals("-1234567.89 yuan", open(bean("withdraw", false, "ALI_PAY", "1234567.89")).transactionDetailValue.getText().toString());
    }
}
