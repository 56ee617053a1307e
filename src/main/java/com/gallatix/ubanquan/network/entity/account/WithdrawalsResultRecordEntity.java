/*
 * A flat, mutable row for a list that mixes month headers with withdrawal lines. It repeats the
 * nine fields of WithdrawalsRecordEntity.WithdrawsVOSDTO with setters, adds date for header rows,
 * and adds two boolean flags marking where a run ends. auditBusinessJson, bizType,
 * userBusinessJson and yearMonth have setters but no getters, so they are read through the public
 * fields.
 */
package com.gallatix.ubanquan.network.entity.account;

import lib.core.android.base.entity.BaseEntity;

/**
 * One row of the withdrawal record list, built on the client from WithdrawalsRecordEntity: a
 * month header row has date set, a withdrawal row has date null. lineLast marks the last row of
 * its month, last the very last row of the list.
 */
public class WithdrawalsResultRecordEntity extends BaseEntity {
    /**
     * Per the class comment, date is null on withdrawal rows and set on header rows. A null check
     * on date therefore tells the two row kinds apart.
     */
    public String date;
    public String auditBusinessJson;
    public String auditStatus;
    /**
     * balance is boxed like createTime. Nothing forces it to be set on a header row, so it can be
     * null there, and unboxing it then throws.
     */
    public Long balance;
    public String bizId;
    public String bizType;
    public String bizTypeDescribe;
    public Long createTime;
    public String userBusinessJson;
    public String yearMonth;
    /**
     * Both flags default to false. Only rows that end a month or the list need setLineLast(true)
     * or setLast(true); a reused row that is not reset keeps its old flag.
     */
    public boolean lineLast;
    public boolean last;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAuditBusinessJson(String auditBusinessJson) {
        this.auditBusinessJson = auditBusinessJson;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizTypeDescribe() {
        return bizTypeDescribe;
    }

    public void setBizTypeDescribe(String bizTypeDescribe) {
        this.bizTypeDescribe = bizTypeDescribe;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setUserBusinessJson(String userBusinessJson) {
        this.userBusinessJson = userBusinessJson;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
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
