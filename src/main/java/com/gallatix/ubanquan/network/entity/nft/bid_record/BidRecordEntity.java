package com.gallatix.ubanquan.network.entity.nft.bid_record;

import lib.core.android.base.entity.BaseEntity;

/**
 * One bid in the bid record of an auction.
 */
public class BidRecordEntity extends BaseEntity {
    public String buyUserHash;
    public long createTime;
    public long nowBid;
    /**
     * 1 means the bid did not win.
     */
    public int status;

    public String getBuyUserHash() {
        return buyUserHash;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getNowBid() {
        return nowBid;
    }

    public int getStatus() {
        return status;
    }
}
