package com.gallatix.ubanquan.network.entity.new_main;

import lib.core.android.base.entity.BaseEntity;

/**
 * A product in the "newly listed" block of the home page.
 */
public class NewMainGroundingEntity extends BaseEntity {
    public String auctionNo;
    public String name;
    public String serialNum;
    public String author;
    public String coverImg;
    public String firstFrame;
    public int supFileType;
    /**
     * AUCTIONING, TO_BE_AUCTIONED ...; see ProductStatusEnum.
     */
    public String status;
    public long nowBid;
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

    public String getStatus() {
        return status;
    }

    public long getNowBid() {
        return nowBid;
    }

    public long getEndTime() {
        return endTime;
    }
}
