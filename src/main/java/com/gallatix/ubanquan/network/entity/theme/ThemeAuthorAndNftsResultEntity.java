package com.gallatix.ubanquan.network.entity.theme;

import lib.core.android.base.entity.BaseEntity;

/**
 * One row of the theme author list dialog: an author head (penName, personalPhoto,
 * personalProfile, userId), a text block (title, explain, or the section titleName) or a work
 * (productCode, productName, author, cover and file).
 */
public class ThemeAuthorAndNftsResultEntity extends BaseEntity {
    public String userId;
    public String penName;
    public String personalPhoto;
    public String personalProfile;
    public String titleName;
    public String title;
    public String explain;
    public String productCode;
    public String productName;
    public String author;
    public String coverImg;
    public String sourceImg;
    public String firstFrame;
    public int supFileType;

    public String getUserId() {
        return userId;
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

    public String getTitleName() {
        return titleName;
    }

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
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

    public int getSupFileType() {
        return supFileType;
    }
}
