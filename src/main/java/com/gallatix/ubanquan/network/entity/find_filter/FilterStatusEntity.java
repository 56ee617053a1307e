/*
 * Pairs a product status code with its display name. There are only getters, so values come from
 * the public fields as assigned.
 */
package com.gallatix.ubanquan.network.entity.find_filter;

import lib.core.android.base.entity.BaseEntity;

public class FilterStatusEntity extends BaseEntity {
    public String statusCode;
    public String statusName;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }
}
