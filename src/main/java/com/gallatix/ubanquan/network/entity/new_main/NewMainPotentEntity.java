/*
 * Holds one potential product. It repeats most NewMainAuctionEntity fields but does not extend it:
 * it lacks author and endTime and adds themeName and totalIncreaseRate.
 */
package com.gallatix.ubanquan.network.entity.new_main;

import lib.core.android.base.entity.BaseEntity;

/**
 * A product in the "potential" banner of the home page.
 */
public class NewMainPotentEntity extends BaseEntity {
    public String auctionNo;
    public String name;
    public String serialNum;
    public String themeName;
    public String coverImg;
    public String firstFrame;
    public int supFileType;
    /**
     * nowBid is a primitive long, so a missing bid reads as 0. totalIncreaseRate is separate text
     * and is not computed from this value.
     */
    public long nowBid;
    /**
     * Price increase as display text.
     */
    public String totalIncreaseRate;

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

    public String getTotalIncreaseRate() {
        return totalIncreaseRate;
    }
}
