package com.gallatix.ubanquan.local_bean.enums.trade;

/**
 * Entries of the transaction list "type" filter, in the order the popup lists them. status is
 * sent as transactionNature (the same values as TransactionNatureEnum); ALL sends no filter.
 * UCOIN is the payment type of U-coin transactions.
 */
public enum PayTypeForListEnum {
    ALL("", "全部"),
    RECHARGE("RECHARGE", "充值"),
    WITHDRAW("WITHDRAW", "提现"),
    SERVICE("SERVICE", "服务费"),
    TRADE("TRANSACTION", "商品费"),
    INCOME("EARNINGS", "收益"),
    RETURN("REFUND", "退款"),
    PRESENTATION("PRESENTATION", "赠送"),
    UCOIN("UCOIN", "U币");

    private final String status;
    private final String desc;

    PayTypeForListEnum(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
