/*
 * Holds one theme of the theme list as public fields with getters. themeKey and themeName also
 * have setters, while overview, carouselImg and publishStatus can only be read through getters or
 * written straight to the public fields.
 */
package com.gallatix.ubanquan.network.entity.nft.theme;

import lib.core.android.base.entity.BaseEntity;

/**
 * A theme (activity) in the theme list.
 */
public class NFTThemeEntity extends BaseEntity {
    public String themeKey;
    public String themeName;
    public String overview;
    public String carouselImg;
    /**
     * See PublishStatusEnum.
     */
    public String publishStatus;

    public String getThemeKey() {
        return themeKey;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setThemeKey(String themeKey) {
        this.themeKey = themeKey;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getOverview() {
        return overview;
    }

    public String getCarouselImg() {
        return carouselImg;
    }

    public String getPublishStatus() {
        return publishStatus;
    }
}
