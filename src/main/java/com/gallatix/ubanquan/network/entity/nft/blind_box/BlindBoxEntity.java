/*
 * Holds one opened blind box of the user's list as public fields, each returned unchanged by its
 * getter, with no conversion or validation.
 */
package com.gallatix.ubanquan.network.entity.nft.blind_box;

import lib.core.android.base.entity.BaseEntity;

/**
 * An opened blind box in the user's list.
 */
public class BlindBoxEntity extends BaseEntity {
    public String auctionNo;
    public String name;
    public String serialNum;
    public String author;
    public String coverImg;
    public String firstFrame;
    public int supFileType;
    /**
     * A primitive long, like gmtCreate below, so an unset price reads as 0 and cannot be told
     * apart from a real zero.
     */
    public long nowBid;
    /**
     * Time the box was obtained, epoch ms.
     */
    public long gmtCreate;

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

    public long getNowBid() {
        return nowBid;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }
}
