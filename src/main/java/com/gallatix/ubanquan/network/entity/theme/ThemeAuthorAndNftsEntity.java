/*
 * Carries one author of a theme together with that author's products: profile fields on the outer
 * type and one ActivityProductVOListDTO per product in activityProductVOList. Both types only
 * store public fields and return them unchanged through getters, with no derived values. The
 * product list may be null, and its getter returns the stored list itself.
 */
package com.gallatix.ubanquan.network.entity.theme;

import lib.core.android.base.entity.BaseEntity;

import java.util.List;

/**
 * An author of a theme with the NFTs of the theme they made.
 */
public class ThemeAuthorAndNftsEntity extends BaseEntity {
    public String userId;
    public String name;
    public String penName;
    public String personalPhoto;
    public String personalProfile;
    /**
     * Stays null when never assigned, so callers iterating it must check for null as well as for
     * an empty list.
     */
    public List<ActivityProductVOListDTO> activityProductVOList;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPenName() {
        return penName;
    }

    public String getPersonalPhoto() {
        return personalPhoto;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public List<ActivityProductVOListDTO> getActivityProductVOList() {
        return activityProductVOList;
    }

    /**
     * One product row. Most numeric fields are boxed (Integer, Long, Double) and may be null,
     * while supFileType and nowBid are primitives that read 0 when unset. Unboxing any boxed field
     * without a null check throws NullPointerException.
     */
    public static class ActivityProductVOListDTO extends BaseEntity {
        public String themeKey;
        public String themeName;
        public String productCode;
        public String productNo;
        public String productName;
        public String auctionNo;
        public String name;
        public String author;
        public String coverImg;
        public String sourceImg;
        public String firstFrame;
        /**
         * fileType and supFileType are separate fields with different types: fileType may be null,
         * supFileType cannot.
         */
        public Integer fileType;
        public int supFileType;
        public long nowBid;
        public String status;
        /**
         * A Double, so it may be null, and it carries its value as given with no rounding here.
         */
        public Double increaseRate;
        public Integer totalSessionNum;
        public Integer totalBiddingNum;
        public Long totalEarning;
        public Long gmtInvoke;
        public Long endTime;
        public Long lastOwnerTime;
        /**
         * extraData is opaque text here; this class does not parse it.
         */
        public String extraData;
        public String auditStatus;
        public String advice;
        /**
         * Level number; Gson may give it as 3.0.
         */
        public Double level;
        /**
         * levelName is text kept beside the numeric level, so the two can be read independently.
         */
        public String levelName;
        public String contractName;

        public String getThemeKey() {
            return themeKey;
        }

        public String getThemeName() {
            return themeName;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getAuctionNo() {
            return auctionNo;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getSourceImg() {
            return sourceImg;
        }

        public String getFirstFrame() {
            return firstFrame;
        }

        public Integer getFileType() {
            return fileType;
        }

        public int getSupFileType() {
            return supFileType;
        }

        public long getNowBid() {
            return nowBid;
        }

        public String getStatus() {
            return status;
        }

        public Double getIncreaseRate() {
            return increaseRate;
        }

        public Integer getTotalSessionNum() {
            return totalSessionNum;
        }

        public Integer getTotalBiddingNum() {
            return totalBiddingNum;
        }

        public Long getTotalEarning() {
            return totalEarning;
        }

        public Long getGmtInvoke() {
            return gmtInvoke;
        }

        public Long getEndTime() {
            return endTime;
        }

        public Long getLastOwnerTime() {
            return lastOwnerTime;
        }

        public String getExtraData() {
            return extraData;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getAdvice() {
            return advice;
        }

        /**
         * Returns the Double as stored; a caller needing an int must check for null and then
         * narrow it, so 3.0 becomes 3 through intValue().
         */
        public Double getLevel() {
            return level;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getContractName() {
            return contractName;
        }
    }
}
