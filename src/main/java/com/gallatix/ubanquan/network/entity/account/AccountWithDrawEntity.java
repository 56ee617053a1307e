package com.gallatix.ubanquan.network.entity.account;

import lib.core.android.base.entity.BaseEntity;

/**
 * Withdrawal request built on the client and sent as the request body; amounts are in cents
 * (fen), so 12.34 yuan is 1234.
 */
public class AccountWithDrawEntity extends BaseEntity {
    public long balance;
    public String bindNo;
    /**
     * Coin to withdraw, e.g. U_BALANCE.
     */
    public String coinTypeEnum;
    public String source;
    /**
     * Amount after the fee, in cents.
     */
    public long actualBalance;

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getBindNo() {
        return bindNo;
    }

    public void setBindNo(String bindNo) {
        this.bindNo = bindNo;
    }

    public String getCoinTypeEnum() {
        return coinTypeEnum;
    }

    public void setCoinTypeEnum(String coinTypeEnum) {
        this.coinTypeEnum = coinTypeEnum;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getActualBalance() {
        return actualBalance;
    }

    public void setActualBalance(long actualBalance) {
        this.actualBalance = actualBalance;
    }
}
