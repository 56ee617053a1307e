/*
 * Pairs a theme key with its display name. There are only getters, so values come from the public
 * fields as assigned.
 */
package com.gallatix.ubanquan.network.entity.find_filter;

import lib.core.android.base.entity.BaseEntity;

public class FilterThemeEntity extends BaseEntity {
    public String themeKey;
    public String themeName;

    public String getThemeKey() {
        return themeKey;
    }

    public String getThemeName() {
        return themeName;
    }
}
