package com.gallatix.ubanquan.local_bean.enums.nft_right;

/**
 * How the rights (privilege) block of an NFT detail page is shown.
 */
public enum NFTRightType {
    /** 无权益，不显示 */
    NONE,
    /** 持有人可兑换 */
    OWNER_EXCHANGE,
    /** 非持有人，可兑换权益展示 */
    NOT_OWNER_EXCHANGE,
    /** 已兑换 */
    EXCHANGE_FINISH,
    /** 已过期 */
    OUT_OF_TIME
}
