package com.gallatix.ubanquan.network.entity.v_151.nft_right.enum_right;

/**
 * Display state of an NFT privilege; code is the server's displayStatus.
 */
public enum DisplayStatusEnum {
    /** 可兑换 */
    INIT("INIT"),
    /** 已兑换 */
    DONE("DONE"),
    /** 已过期 */
    EXPIRED("EXPIRED");

    private final String code;

    DisplayStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
