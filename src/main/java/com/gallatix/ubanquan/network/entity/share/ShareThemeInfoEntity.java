/*
 * Holds the link, title and text used to share a theme as five string fields. The getters return
 * them unchanged, and any of them may be null when never assigned.
 */
package com.gallatix.ubanquan.network.entity.share;

import lib.core.android.base.entity.BaseEntity;

public class ShareThemeInfoEntity extends BaseEntity {
    public String themeUrl;
    public String shareTitle;
    public String themeName;
    public String themeIntroduction;
    public String themeShareContent;

    public String getThemeUrl() {
        return themeUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeIntroduction() {
        return themeIntroduction;
    }

    public String getThemeShareContent() {
        return themeShareContent;
    }
}
