/*
 * Bundles the three option lists of the discover filter, each element pairing a code or key with a
 * display name. No list has a default, so a missing list reads as null rather than empty.
 */
package com.gallatix.ubanquan.network.entity.find_filter;

import lib.core.android.base.entity.BaseEntity;

import java.util.List;

/**
 * Filter conditions for the discover list: fields, themes and product states.
 */
public class FilterEntity extends BaseEntity {
    public List<FilterFieldEntity> fieldVOList;
    public List<FilterThemeEntity> themeConditionVOList;
    public List<FilterStatusEntity> productStatusVOList;

    public List<FilterFieldEntity> getFieldVOList() {
        return fieldVOList;
    }

    public List<FilterThemeEntity> getThemeConditionVOList() {
        return themeConditionVOList;
    }

    public List<FilterStatusEntity> getProductStatusVOList() {
        return productStatusVOList;
    }
}
