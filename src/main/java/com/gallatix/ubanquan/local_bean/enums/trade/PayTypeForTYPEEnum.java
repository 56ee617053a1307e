package com.gallatix.ubanquan.local_bean.enums.trade;

/**
 * Payment types of a transaction; status is compared, ignoring case, with paymentType.
 */
public enum PayTypeForTYPEEnum {
    UCOIN("UCOIN");

    private final String status;

    PayTypeForTYPEEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
