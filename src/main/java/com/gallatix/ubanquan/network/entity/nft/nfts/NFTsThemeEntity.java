package com.gallatix.ubanquan.network.entity.nft.nfts;

import lib.core.android.base.entity.BaseEntity;

/**
 * A theme in the "my NFTs" list with the number of NFTs held in it.
 */
public class NFTsThemeEntity extends BaseEntity {
    public String themeKey;
    public String themeName;
    public int countNum;

    public String getThemeKey() {
        return themeKey;
    }

    public String getThemeName() {
        return themeName;
    }

    public int getCountNum() {
        return countNum;
    }
}
