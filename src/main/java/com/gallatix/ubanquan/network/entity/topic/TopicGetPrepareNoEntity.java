/*
 * Only the nested DataDTO carries values; the outer class declares no fields.
 */
package com.gallatix.ubanquan.network.entity.topic;

import lib.core.android.base.entity.BaseEntity;

/**
 * Order numbers returned before paying for a theme.
 */
public class TopicGetPrepareNoEntity extends BaseEntity {

    public static class DataDTO extends BaseEntity {
        /**
         * Both numbers are strings and are null when the reply omits them.
         */
        public String prepareNo;
        public String outTradeNo;

        public String getPrepareNo() {
            return prepareNo;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }
    }
}
