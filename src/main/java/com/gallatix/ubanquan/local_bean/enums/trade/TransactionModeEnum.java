package com.gallatix.ubanquan.local_bean.enums.trade;

/**
 * Trade mode of an auction (tradeInfoVO.transactionMode): settled at once or after a delay.
 */
public enum TransactionModeEnum {
    IMMEDIATE("IMMEDIATE"),
    DELAYED("DELAYED");

    private final String status;

    TransactionModeEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
