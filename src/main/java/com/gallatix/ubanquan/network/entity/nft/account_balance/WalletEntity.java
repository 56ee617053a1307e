package com.gallatix.ubanquan.network.entity.nft.account_balance;

import lib.core.android.base.entity.BaseEntity;

/**
 * One wallet; balance in cents.
 */
public class WalletEntity extends BaseEntity {
    /**
     * e.g. U_BALANCE; see WalletTypeEnum.
     */
    public String currencyKind;
    public long balance;

    public String getCurrencyKind() {
        return currencyKind;
    }

    public long getBalance() {
        return balance;
    }
}
