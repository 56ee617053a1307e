package com.gallatix.ubanquan.local_bean.enums.voucher;

/**
 * Coupon kinds (VoucherListEntity.type): spend-threshold reduction or unconditional.
 */
public enum VoucherTypeEnum {
    /** 满减券 */
    MATCH_REDUCTION("MATCH_REDUCTION"),
    /** 无门槛券 */
    NO_CONDITION("NO_CONDITION");

    private final String status;

    VoucherTypeEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
