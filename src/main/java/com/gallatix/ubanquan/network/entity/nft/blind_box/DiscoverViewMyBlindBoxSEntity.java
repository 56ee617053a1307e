package com.gallatix.ubanquan.network.entity.nft.blind_box;

import lib.core.android.base.entity.BaseEntity;

import java.util.List;

/**
 * The user's unopened blind boxes of one theme.
 */
public class DiscoverViewMyBlindBoxSEntity extends BaseEntity {
    public String themeName;
    public List<MyBlindBoxVOListDTO> myBlindBoxVOList;

    public String getThemeName() {
        return themeName;
    }

    public List<MyBlindBoxVOListDTO> getMyBlindBoxVOList() {
        return myBlindBoxVOList;
    }

    public static class MyBlindBoxVOListDTO extends BaseEntity {
        public String auctionNo;
        /**
         * File kind of the content; callers read it through its text form.
         */
        public Integer supFileType;
        public long nowBid;
        /**
         * Opening deadline, epoch ms; may be missing.
         */
        public Long endTime;

        public String getAuctionNo() {
            return auctionNo;
        }

        public Integer getSupFileType() {
            return supFileType;
        }

        public long getNowBid() {
            return nowBid;
        }

        public Long getEndTime() {
            return endTime;
        }
    }
}
