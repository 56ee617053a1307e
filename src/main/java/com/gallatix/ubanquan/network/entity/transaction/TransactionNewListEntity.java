/*
 * Extends the server's transaction row so that one list item can be either a header or a
 * transaction with the same type. It adds setters for the inherited public fields, which the
 * parent exposes only through getters. Copying a transaction into a row means calling each setter
 * in turn, and any field left out keeps its default.
 */
package com.gallatix.ubanquan.network.entity.transaction;

import java.math.BigDecimal;

/**
 * One row of the transaction list, built on the client from TransactionResultListEntity: a month
 * header row has date set, a transaction row has date null. lineLast marks the last row of its
 * month, last the very last row of the list.
 */
public class TransactionNewListEntity extends TransactionResultListEntity.TransactionVOSDTO {
    public String date;
    /**
     * Both flags default to false, so only rows that are explicitly marked end a month or the
     * list.
     */
    public boolean lineLast;
    public boolean last;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionNature(String transactionNature) {
        this.transactionNature = transactionNature;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentDescription(String paymentDescription) {
        this.paymentDescription = paymentDescription;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Takes a boxed Long, so null is allowed and is stored as is. The same holds for
     * setTotalAmount and setOpenInvoice.
     */
    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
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

    /**
     * This is a primitive boolean, so a header row that never calls this setter reads as an
     * expense.
     */
    public void setIncomeType(boolean incomeType) {
        this.incomeType = incomeType;
    }

    /**
     * Stores the BigDecimal reference itself, with no scale or rounding applied here.
     */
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
