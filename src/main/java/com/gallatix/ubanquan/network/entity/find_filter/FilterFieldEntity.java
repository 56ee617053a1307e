/*
 * Pairs a field code with its display name. There are only getters, so values come from the public
 * fields as assigned.
 */
package com.gallatix.ubanquan.network.entity.find_filter;

import lib.core.android.base.entity.BaseEntity;

public class FilterFieldEntity extends BaseEntity {
    public String fieldCode;
    public String fieldName;

    public String getFieldCode() {
        return fieldCode;
    }

    public String getFieldName() {
        return fieldName;
    }
}
