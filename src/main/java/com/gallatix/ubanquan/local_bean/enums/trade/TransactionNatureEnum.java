package com.gallatix.ubanquan.local_bean.enums.trade;

/**
 * Nature of a transaction flow entry; status is compared, ignoring case, with
 * transactionNature. The list and detail pages pick their label by ordinal (1..6 for the natures
 * below, anything else the default label), so the declaration order matters: PRESENTATION, the
 * fallback, comes first.
 */
public enum TransactionNatureEnum {
    /** 赠送 */
    PRESENTATION("PRESENTATION"),
    /** 充值 */
    RECHARGE("RECHARGE"),
    /** 提现 */
    WITHDRAW("WITHDRAW"),
    /** 服务费 */
    SERVICE("SERVICE"),
    /** 商品费 */
    TRANSACTION("TRANSACTION"),
    /** 退款 */
    REFUND("REFUND"),
    /** 收益 */
    EARNINGS("EARNINGS");

    private final String status;

    TransactionNatureEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
