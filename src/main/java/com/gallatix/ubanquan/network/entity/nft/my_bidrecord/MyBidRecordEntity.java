/*
 * Holds one auction the user bid in as public fields that the getters return unchanged, with no
 * derived values.
 */
package com.gallatix.ubanquan.network.entity.nft.my_bidrecord;

import lib.core.android.base.entity.BaseEntity;

/**
 * One auction the user took part in. Prices in cents, times in epoch ms.
 */
public class MyBidRecordEntity extends BaseEntity {
    public String auctionNo;
    public String name;
    public String serialNum;
    public String author;
    public String coverImg;
    public String firstFrame;
    public int supFileType;
    public String sessionStatus;
    /**
     * nowBid and myBid are boxed Longs and can be null, so unboxing them into a long, for example
     * to compare the user's bid with the current one, throws NullPointerException unless each is
     * checked first.
     */
    public Long nowBid;
    public Long myBid;
    /**
     * Unlike the two prices, endTime is primitive and reads 0 when never set.
     */
    public long endTime;

    public String getAuctionNo() {
        return auctionNo;
    }

    public String getName() {
        return name;
    }

    public String getSerialNum() {
        return serialNum;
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

    public String getSessionStatus() {
        return sessionStatus;
    }

    public Long getNowBid() {
        return nowBid;
    }

    public Long getMyBid() {
        return myBid;
    }

    public long getEndTime() {
        return endTime;
    }
}
