package com.gallatix.ubanquan.local_bean.enums.nft;

/**
 * Sort order of the product lists; name is sent as the productFilterEnum request parameter.
 */
public enum ProductFilterEnum {
    /** 综合排序（按编辑时间） */
    GMT_MODIFY("GMT_MODIFY"),
    /** 价格 */
    HIGH_PRICE("HIGH_PRICE"),
    /** 上涨比 */
    TOTAL_INCREASE_RATE("TOTAL_INCREASE_RATE"),
    /** 交易量（总收益率） */
    TOTAL_EARNING("TOTAL_EARNING"),
    /** 竞拍量 */
    TOTAL_SESSION_NUM("TOTAL_SESSION_NUM");

    private final String name;

    ProductFilterEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
