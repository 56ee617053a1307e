package com.gallatix.ubanquan.local_bean.enums.voucher;

/**
 * Coupon states; status is sent as couponStatusEnum and compared with VoucherListEntity.status.
 */
public enum VoucherStatusEnum {
    UN_USED("UN_USED"),
    USED("USED");

    private final String status;

    VoucherStatusEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
