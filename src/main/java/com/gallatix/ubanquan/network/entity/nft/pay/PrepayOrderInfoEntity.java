package com.gallatix.ubanquan.network.entity.nft.pay;

import lib.core.android.base.entity.BaseEntity;

/**
 * Order numbers returned before paying for a bid.
 */
public class PrepayOrderInfoEntity extends BaseEntity {
    public String prepareNo;
    public String outTradeNo;

    public String getPrepareNo() {
        return prepareNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
