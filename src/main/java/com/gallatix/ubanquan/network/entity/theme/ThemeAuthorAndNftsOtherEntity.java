/*
 * Holds one flattened dialog row as a plain bean. Every field is public and has a setter, so rows
 * are filled field by field and read either through the few getters or straight from the fields.
 * Author rows and NFT rows share this one type, so each row carries both the author fields (userId
 * to personalProfile) and the work fields (themeKey onward). Any field that is not set stays null,
 * 0 or false.
 */
package com.gallatix.ubanquan.network.entity.theme;

import lib.core.android.base.entity.BaseEntity;

/**
 * One row of the theme holder dialog, built on the client from ThemeAuthorAndNftsEntity: an
 * author row, or one of that author's NFT rows. position is the author's index; first marks the
 * first NFT row of an author and showMore the last one shown. Text values are copied as strings.
 */
public class ThemeAuthorAndNftsOtherEntity extends BaseEntity {
    /**
     * The author row and its NFT rows share this author index. It is an int that defaults to 0, so
     * an unset row looks as if it belongs to the first author.
     */
    public int position;
    /**
     * Defaults to false, so only a row that is explicitly marked reads as first.
     */
    public boolean first;
    /**
     * Also false by default, so a row whose flag is never set reads as not being the last one
     * shown.
     */
    public boolean showMore;
    public String userId;
    public String name;
    public String penName;
    public String personalPhoto;
    public String personalProfile;
    public String themeKey;
    public String themeName;
    public String productCode;
    public String productNo;
    public String productName;
    public String auctionNo;
    public String author;
    public String coverImg;
    public String sourceImg;
    public String firstFrame;
    public String fileType;
    /**
     * This is a primitive int, so a missing value reads as 0 rather than null.
     */
    public int supFileType;
    /**
     * This is a primitive long, and no unit is given here. When unset it is 0, which cannot be
     * told apart from a real zero bid.
     */
    public long nowBid;
    public String status;
    /**
     * Kept as text like the counters below it, so any arithmetic on the rate, counts or earnings
     * has to parse the string first and handle null.
     */
    public String increaseRate;
    public String totalSessionNum;
    public String totalBiddingNum;
    public String totalEarning;
    /**
     * These times are strings, unlike the epoch-ms longs in ThemeDetailEntity, so they are shown
     * or parsed as given.
     */
    public String gmtInvoke;
    public String endTime;
    public String lastOwnerTime;
    public String extraData;
    public String auditStatus;
    public String advice;
    public String level;
    public String levelName;
    public String contractName;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * name has a setter but no getter, as do personalPhoto, themeKey and most of the work fields
     * below, so code that reads them must use the public field directly.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPenName() {
        return penName;
    }

    public void setPenName(String penName) {
        this.penName = penName;
    }

    public void setPersonalPhoto(String personalPhoto) {
        this.personalPhoto = personalPhoto;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public void setThemeKey(String themeKey) {
        this.themeKey = themeKey;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAuctionNo(String auctionNo) {
        this.auctionNo = auctionNo;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setSourceImg(String sourceImg) {
        this.sourceImg = sourceImg;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setSupFileType(int supFileType) {
        this.supFileType = supFileType;
    }

    public void setNowBid(long nowBid) {
        this.nowBid = nowBid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIncreaseRate(String increaseRate) {
        this.increaseRate = increaseRate;
    }

    public void setTotalSessionNum(String totalSessionNum) {
        this.totalSessionNum = totalSessionNum;
    }

    public void setTotalBiddingNum(String totalBiddingNum) {
        this.totalBiddingNum = totalBiddingNum;
    }

    public void setTotalEarning(String totalEarning) {
        this.totalEarning = totalEarning;
    }

    public void setGmtInvoke(String gmtInvoke) {
        this.gmtInvoke = gmtInvoke;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLastOwnerTime(String lastOwnerTime) {
        this.lastOwnerTime = lastOwnerTime;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }
}
