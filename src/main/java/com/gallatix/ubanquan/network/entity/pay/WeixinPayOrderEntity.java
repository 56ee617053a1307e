/*
 * Holds the WeChat Pay order parameters as six text fields, each returned unchanged by its getter.
 * timeStamp is kept as text, so no number conversion happens here, and a null field is passed on
 * as null.
 */
package com.gallatix.ubanquan.network.entity.pay;

import lib.core.android.base.entity.BaseEntity;

/**
 * WeChat Pay order parameters for the SDK PayReq.
 */
public class WeixinPayOrderEntity extends BaseEntity {
    public String appId;
    public String mchId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String paySign;

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
