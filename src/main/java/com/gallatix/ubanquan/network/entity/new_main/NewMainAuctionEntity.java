/*
 * A read-only holder for one auctioning product. NewMainGroundingEntity extends it with a status,
 * so any field added here also appears in the newly listed block.
 */
package com.gallatix.ubanquan.network.entity.new_main;

import lib.core.android.base.entity.BaseEntity;

/**
 * A product in the "auctioning" list. Prices in cents, times in epoch ms.
 */
public class NewMainAuctionEntity extends BaseEntity {
    public String auctionNo;
    public String name;
    public String serialNum;
    public String author;
    public String coverImg;
    /**
     * Cover frame of an audio/video file.
     */
    public String firstFrame;
    public int supFileType;
    /**
     * nowBid is a primitive long in cents, so a missing value reads as 0. For example, 12345 is
     * 123.45 yuan.
     */
    public long nowBid;
    /**
     * endTime is an absolute time in epoch ms. A countdown is endTime minus the current time,
     * which comes out negative when the value is missing and reads as 0.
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

    public long getNowBid() {
        return nowBid;
    }

    public long getEndTime() {
        return endTime;
    }
}
