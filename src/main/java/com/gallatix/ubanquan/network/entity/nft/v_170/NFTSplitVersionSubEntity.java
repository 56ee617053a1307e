package com.gallatix.ubanquan.network.entity.nft.v_170;

import lib.core.android.base.entity.BaseEntity;

/**
 * One fragment of a split NFT; sellingPrice in cents, 0 when not for sale.
 */
public class NFTSplitVersionSubEntity extends BaseEntity {
    public String fragmentNumber;
    public String assetName;
    public String serialNum;
    public String owner;
    /**
     * Product status; see ProductStatusEnum.
     */
    public String status;
    public long sellingPrice;

    public String getFragmentNumber() {
        return fragmentNumber;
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
