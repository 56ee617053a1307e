/*
 * Stores one withdrawal's review detail in public fields, each with a getter and none with a
 * setter. The class has no logic, checks or defaults, so every value stays exactly as it was
 * assigned.
 */
package com.gallatix.ubanquan.network.entity.account;

import lib.core.android.base.entity.BaseEntity;

/**
 * Detail of one withdrawal and its review. Amounts in cents, times in epoch ms.
 */
public class AuditDetailEntity extends BaseEntity {
    /**
     * REFUSED, INITIAL or COMPLETED.
     */
    public String auditStatus;
    /**
     * balance, createTime and modifyTime are boxed Longs, so each can be null. Unboxing a null
     * into a long throws NullPointerException, so check before formatting or doing arithmetic.
     */
    public Long balance;
    public String bizId;
    public Long createTime;
    public Long modifyTime;
    public String payee;
    public String payeePhone;
    public String paymentPlatform;
    public String reason;
    public String sourceDescribe;
    public String userName;
    public String userPhone;
    public String withDrawDescribe;

    /**
     * auditStatus holds one of the three texts given above. The class does not restrict it, so any
     * other string passes through unchanged.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public Long getBalance() {
        return balance;
    }

    public String getBizId() {
        return bizId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public String getPayee() {
        return payee;
    }

    public String getPayeePhone() {
        return payeePhone;
    }

    public String getPaymentPlatform() {
        return paymentPlatform;
    }

    public String getReason() {
        return reason;
    }

    public String getSourceDescribe() {
        return sourceDescribe;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getWithDrawDescribe() {
        return withDrawDescribe;
    }
}
