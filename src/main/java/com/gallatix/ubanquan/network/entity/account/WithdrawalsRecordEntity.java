/*
 * Groups withdrawals by month: the outer object carries the month label and a list of
 * WithdrawsVOSDTO rows with getters only. WithdrawalsResultRecordEntity has setters for the same
 * nine row fields, so a row's values can be copied across field by field.
 */
package com.gallatix.ubanquan.network.entity.account;

import lib.core.android.base.entity.BaseEntity;

import java.util.List;

/**
 * One month of withdrawals; date is the month as "yyyy-MM".
 */
public class WithdrawalsRecordEntity extends BaseEntity {
    public String date;
    /**
     * No default is set, so this field is null until assigned. Callers check it before iterating.
     */
    public List<WithdrawsVOSDTO> withdrawsVOS;

    public String getDate() {
        return date;
    }

    public List<WithdrawsVOSDTO> getWithdrawsVOS() {
        return withdrawsVOS;
    }

    public static class WithdrawsVOSDTO extends BaseEntity {
        /**
         * auditBusinessJson and userBusinessJson are held as plain Strings and are not parsed
         * here.
         */
        public String auditBusinessJson;
        /**
         * REFUSED, INITIAL or COMPLETED.
         */
        public String auditStatus;
        /**
         * Amount in cents.
         */
        public Long balance;
        public String bizId;
        public String bizType;
        public String bizTypeDescribe;
        /**
         * createTime is boxed like balance, so it may be null and must be checked before unboxing.
         */
        public Long createTime;
        public String userBusinessJson;
        public String yearMonth;

        public String getAuditBusinessJson() {
            return auditBusinessJson;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public Long getBalance() {
            return balance;
        }

        public String getBizId() {
            return bizId;
        }

        public String getBizType() {
            return bizType;
        }

        public String getBizTypeDescribe() {
            return bizTypeDescribe;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public String getUserBusinessJson() {
            return userBusinessJson;
        }

        public String getYearMonth() {
            return yearMonth;
        }
    }
}
