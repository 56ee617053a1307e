/*
 * Holds what is needed to share one NFT: image, page link, price, names, serial number and current
 * holder, each returned unchanged by its getter.
 */
package com.gallatix.ubanquan.network.entity.share;

import lib.core.android.base.entity.BaseEntity;

public class ShareNFTInfoEntity extends BaseEntity {
    public String productImg;
    public String nftPageUrl;
    /**
     * The only numeric field; as a primitive long it reads 0 when never set, while the text fields
     * stay null.
     */
    public long price;
    public String productName;
    public String penName;
    public String themeName;
    public String serialNum;
    public String currentHolder;

    public String getProductImg() {
        return productImg;
    }

    public String getNftPageUrl() {
        return nftPageUrl;
    }

    public long getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getPenName() {
        return penName;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getCurrentHolder() {
        return currentHolder;
    }
}
