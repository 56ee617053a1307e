/*
 * Holds one month group of the transaction list reply: a month string and its transactions. Each
 * transaction is a TransactionVOSDTO bean with public fields and getters only.
 * TransactionNewListEntity extends that nested type to add setters and row flags.
 */
package com.gallatix.ubanquan.network.entity.transaction;

import lib.core.android.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * One month of transaction flows; date is the month as "yyyy-MM".
 */
public class TransactionResultListEntity extends BaseEntity {
    public String date;
    /**
     * Null if unset, so guard before iterating.
     */
    public List<TransactionVOSDTO> transactionVOS;

    public String getDate() {
        return date;
    }

    public List<TransactionVOSDTO> getTransactionVOS() {
        return transactionVOS;
    }

    /**
     * Declared static, so it can be created and subclassed without an outer instance, as
     * TransactionNewListEntity does.
     */
    public static class TransactionVOSDTO extends BaseEntity {
        public String transactionNo;
        public String transactionType;
        /**
         * See TransactionNatureEnum.
         */
        public String transactionNature;
        public String description;
        /**
         * e.g. UCOIN; see PayTypeForTYPEEnum.
         */
        public String paymentType;
        public String paymentDescription;
        public String source;
        public String userId;
        /**
         * A boxed Long, so it may be null, and unboxing it into a long throws
         * NullPointerException.
         */
        public Long gmtCreate;
        public String subject;
        public String account;
        /**
         * Kept separate from amount below. This is a boxed Long with no unit given here, while
         * amount is a BigDecimal in yuan.
         */
        public Long totalAmount;
        public String name;
        public String beneficiary;
        public String beneficiaryAccount;
        public String tableName;
        /**
         * A boxed Boolean with three states: true, false and null. Using it directly in an if
         * throws when it is null.
         */
        public Boolean openInvoice;
        public String merchant;
        /**
         * Month text held on each transaction, alongside the group's own date.
         */
        public String yearMonth;
        /**
         * true for income, false for expense.
         */
        public boolean incomeType;
        /**
         * Amount in yuan.
         */
        public BigDecimal amount;

        public String getTransactionNo() {
            return transactionNo;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getTransactionNature() {
            return transactionNature;
        }

        public String getDescription() {
            return description;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getPaymentDescription() {
            return paymentDescription;
        }

        public String getSource() {
            return source;
        }

        public String getUserId() {
            return userId;
        }

        public Long getGmtCreate() {
            return gmtCreate;
        }

        public String getSubject() {
            return subject;
        }

        public String getAccount() {
            return account;
        }

        public Long getTotalAmount() {
            return totalAmount;
        }

        public String getName() {
            return name;
        }

        public String getBeneficiary() {
            return beneficiary;
        }

        public String getBeneficiaryAccount() {
            return beneficiaryAccount;
        }

        public String getTableName() {
            return tableName;
        }

        public Boolean getOpenInvoice() {
            return openInvoice;
        }

        public String getMerchant() {
            return merchant;
        }

        public String getYearMonth() {
            return yearMonth;
        }

        /**
         * Returns a primitive, so a value missing from the reply surfaces as false, which means an
         * expense.
         */
        public boolean getIncomeType() {
            return incomeType;
        }

        /**
         * May be null when the reply has no amount, so callers formatting it must check first.
         */
        public BigDecimal getAmount() {
            return amount;
        }
    }
}
