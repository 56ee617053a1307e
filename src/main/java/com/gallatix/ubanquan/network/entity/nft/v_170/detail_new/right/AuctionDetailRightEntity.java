package com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.right;

import lib.core.android.base.entity.BaseEntity;

/**
 * The privilege (right) attached to an NFT.
 */
public class AuctionDetailRightEntity extends BaseEntity {
    public String name;
    /**
     * INIT, DONE or EXPIRED; see DisplayStatusEnum.
     */
    public String displayStatus;

    public String getName() {
        return name;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }
}
