/*
 * Carries one trade of an NFT as public fields with plain getters. nowBid and increaseRate are
 * kept as text, so a caller must parse them before any arithmetic, and either may be null. Only
 * createTime is numeric, and it reads 0 when unset.
 */
package com.gallatix.ubanquan.network.entity.nft.detail;

import lib.core.android.base.entity.BaseEntity;

/**
 * One trade (deal) of an NFT. nowBid is sent as text (cents).
 */
public class NFTAuctionRecordEntity extends BaseEntity {
    public String transactionNo;
    public String transactionHash;
    public String buyUserHash;
    public String sellerUserHash;
    public long createTime;
    public String nowBid;
    public String increaseRate;

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getTransactionHash() {
        return transactionHash;
    }

    public String getBuyUserHash() {
        return buyUserHash;
    }

    public String getSellerUserHash() {
        return sellerUserHash;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getNowBid() {
        return nowBid;
    }

    public String getIncreaseRate() {
        return increaseRate;
    }
}
