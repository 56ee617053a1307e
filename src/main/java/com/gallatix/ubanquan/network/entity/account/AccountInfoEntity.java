/*
 * Plain data holder for an account record: ids, a balance and a locked balance, creation and
 * modification times kept as strings, extra info and a trade password.
 */
package com.gallatix.ubanquan.network.entity.account;

import lib.core.android.base.entity.BaseEntity;

public class AccountInfoEntity extends BaseEntity {
    /**
     * Every field is public and also has a getter and setter, so a direct write and a setter call
     * change the same value.
     */
    public long id;
    public String userId;
    /**
     * Both balances are ints, and the class sets no unit and no relation between balance and
     * lockBalance.
     */
    public int balance;
    public int lockBalance;
    /**
     * Times are kept as raw strings, and nothing here parses them.
     */
    public String gmtCreate;
    public String gmtModify;
    public String extInfo;
    public String tradePassword;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getLockBalance() {
        return lockBalance;
    }

    public void setLockBalance(int lockBalance) {
        this.lockBalance = lockBalance;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }
}
