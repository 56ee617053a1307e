package com.gallatix.ubanquan.network.entity.nft.v_170;

import lib.core.android.base.entity.BaseEntity;

/**
 * One source NFT of a synthesis; sellingPrice in cents, 0 when not for sale.
 */
public class NFTSynthesizeProgressSubEntity extends BaseEntity {
    public String sourceNumber;
    public String assetName;
    public String serialNum;
    public String owner;
    /**
     * "1" when already used in the synthesis.
     */
    public String status;
    public long sellingPrice;

    public String getSourceNumber() {
        return sourceNumber;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getOwner() {
        return owner;
    }

    public String getStatus() {
        return status;
    }

    public long getSellingPrice() {
        return sellingPrice;
    }
}
