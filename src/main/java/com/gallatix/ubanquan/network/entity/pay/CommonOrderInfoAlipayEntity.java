package com.gallatix.ubanquan.network.entity.pay;

import lib.core.android.base.entity.BaseEntity;

/**
 * Signed Alipay order; body is the order string handed to the Alipay SDK.
 */
public class CommonOrderInfoAlipayEntity extends BaseEntity {
    public String body;

    public String getBody() {
        return body;
    }
}
