package com.gallatix.ubanquan.local_bean.enums.nft;

/**
 * Wallet currency kinds; name matches WalletEntity.currencyKind.
 */
public enum WalletTypeEnum {
    /** U 币余额 */
    U_BALANCE("U_BALANCE");

    private final String name;

    WalletTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
