package com.gallatix.ubanquan.local_bean.enums.asset;

/**
 * Status of an NFT product; name is the status string the server sends.
 */
public enum ProductStatusEnum {
    /** 展示中 */
    SHOWING("SHOWING"),
    /** 待拍卖 */
    TO_BE_AUCTIONED("TO_BE_AUCTIONED"),
    /** 拍卖中 */
    AUCTIONING("AUCTIONING"),
    /** 已销毁 */
    DESTROYED("DESTROYED");

    private final String name;

    ProductStatusEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
