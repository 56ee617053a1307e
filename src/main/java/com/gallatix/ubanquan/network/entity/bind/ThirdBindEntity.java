package com.gallatix.ubanquan.network.entity.bind;

import lib.core.android.base.entity.BaseEntity;

/**
 * A third-party account (e.g. Alipay) bound for withdrawals.
 */
public class ThirdBindEntity extends BaseEntity {
    public String bindNo;
    /**
     * "-1" when nothing is bound.
     */
    public String bindSuccess;

    public String getBindNo() {
        return bindNo;
    }

    public String getBindSuccess() {
        return bindSuccess;
    }
}
