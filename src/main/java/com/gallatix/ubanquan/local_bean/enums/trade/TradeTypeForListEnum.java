package com.gallatix.ubanquan.local_bean.enums.trade;

/**
 * Entries of the income/expense filter; status is sent as transactionType, ALL sends none.
 */
public enum TradeTypeForListEnum {
    ALL("", "全部"),
    INCOME("INCOME", "收入"),
    EXPEND("EXPEND", "支出");

    private final String status;
    private final String desc;

    TradeTypeForListEnum(String status, String desc) {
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
