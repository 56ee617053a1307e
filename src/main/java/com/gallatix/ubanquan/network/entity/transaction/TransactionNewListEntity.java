package com.gallatix.ubanquan.network.entity.transaction;

import lib.core.android.base.entity.BaseEntity;

import java.math.BigDecimal;

/**
 * One row of the transaction list, built on the client from TransactionResultListEntity: a month
 * header row has date set, a transaction row has date null. lineLast marks the last row of its
 * month, last the very last row of the list.
 */
public class TransactionNewListEntity extends BaseEntity {
    public String date;
    public String transactionNo;
    public String transactionType;
    /**
     * See TransactionNatureEnum.
     */
    public String transactionNature;
    public String description;
    public String paymentType;
    public String paymentDescription;
    public String source;
    public String userId;
    public Long gmtCreate;
    public String subject;
    public String account;
    public Long totalAmount;
    public String name;
    public String beneficiary;
    public String beneficiaryAccount;
    public String tableName;
    public Boolean openInvoice;
    public String merchant;
    public String yearMonth;
    public boolean incomeType;
    /**
     * Amount in yuan.
     */
    public BigDecimal amount;
    public boolean lineLast;
    public boolean last;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionNature() {
        return transactionNature;
    }

    public void setTransactionNature(String transactionNature) {
        this.transactionNature = transactionNature;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public void setPaymentDescription(String paymentDescription) {
        this.paymentDescription = paymentDescription;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    public String getBeneficiaryAccount() {
        return beneficiaryAccount;
    }

    public void setBeneficiaryAccount(String beneficiaryAccount) {
        this.beneficiaryAccount = beneficiaryAccount;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setOpenInvoice(Boolean openInvoice) {
        this.openInvoice = openInvoice;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public boolean getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(boolean incomeType) {
        this.incomeType = incomeType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public boolean isLineLast() {
        return lineLast;
    }

    public void setLineLast(boolean lineLast) {
        this.lineLast = lineLast;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
