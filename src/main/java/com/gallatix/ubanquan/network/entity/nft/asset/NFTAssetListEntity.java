/*
 * Holds one row of the user's NFT asset list as public fields, each paired with a getter that
 * returns it unchanged, and computes nothing. The numeric fields are primitives, so any that are
 * never assigned read as 0 rather than null, while each String field starts as null.
 */
package com.gallatix.ubanquan.network.entity.nft.asset;

import lib.core.android.base.entity.BaseEntity;

/**
 * An NFT in the user's asset list.
 */
public class NFTAssetListEntity extends BaseEntity {
    public String auctionNo;
    public String name;
    public String serialNum;
    public String themeName;
    public String author;
    public String coverImg;
    public String firstFrame;
    /**
     * An int, so it reads 0 when never assigned.
     */
    public int supFileType;
    /**
     * SHOWING, TO_BE_AUCTIONED, AUCTIONING ...; see ProductStatusEnum.
     */
    public String status;
    /**
     * IMMEDIATE or DELAYED; see TransactionModeEnum.
     */
    public String transactionMode;
    /**
     * nowBid and endTime are primitive longs, so a caller cannot tell a real zero from a value
     * that was never set.
     */
    public long nowBid;
    public long endTime;
    /**
     * When the user came to own it, epoch ms.
     */
    public long lastOwnerTime;

    public String getAuctionNo() {
        return auctionNo;
    }

    public String getName() {
        return name;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getAuthor() {
        return author;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public int getSupFileType() {
        return supFileType;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    public long getNowBid() {
        return nowBid;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getLastOwnerTime() {
        return lastOwnerTime;
    }
}
