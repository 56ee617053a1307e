/*
 * Plain data holder for one voucher: its code, buyer, product, amount and the minimum price it
 * needs, expiry, type, status, display texts, allowed scene and stacking details. All fields are
 * public and have matching accessors. Several fields are declared between the methods rather than
 * at the top.
 */
package com.gallatix.ubanquan.network.entity.account;

import lib.core.android.base.entity.BaseEntity;

public class VoucherListEntity extends BaseEntity {
    public String couponCode;
    public String buyerId;
    public String buyerName;
    public String productNo;
    /**
     * couponMoney and thresholdPrice are doubles, and no unit or currency is fixed here.
     */
    public double couponMoney;
    public double thresholdPrice;
    /**
     * Expiry is held twice, as this string and as expiredTimeStamp, and nothing in the class keeps
     * the two in step.
     */
    public String expiredTime;
    public String gmtCreate;
    public String gmtModify;
    /**
     * type and status are free strings, and the class defines no allowed values.
     */
    public String type;
    public String status;

    public String displayName;

    public String useTime;
    public String allowScene;
    public String allowSceneDescription;

    /**
     * The boolean field is named isSuperposition, so its getter keeps that name and the setter
     * drops the prefix, in line with JavaBean naming for booleans.
     */
    public boolean isSuperposition() {
        return isSuperposition;
    }

    public void setSuperposition(boolean superposition) {
        isSuperposition = superposition;
    }

    // 是否可叠加
    public boolean isSuperposition;

    /**
     * The value is held as one plain string, and nothing here splits or parses it.
     */
    public String getAdditionAllowCoupon() {
        return additionAllowCoupon;
    }

    public void setAdditionAllowCoupon(String additionAllowCoupon) {
        this.additionAllowCoupon = additionAllowCoupon;
    }

    public String additionAllowCoupon;

    /**
     * A long with no stated unit, which is 0 when never set.
     */
    public long getExpiredTimeStamp() {
        return expiredTimeStamp;
    }

    public void setExpiredTimeStamp(long expiredTimeStamp) {
        this.expiredTimeStamp = expiredTimeStamp;
    }

    // 有效期的时间戳
    public long expiredTimeStamp;

    public String getAllowScene() {
        return allowScene;
    }

    public void setAllowScene(String allowScene) {
        this.allowScene = allowScene;
    }

    public String getAllowSceneDescription() {
        return allowSceneDescription;
    }

    public void setAllowSceneDescription(String allowSceneDescription) {
        this.allowSceneDescription = allowSceneDescription;
    }

    /**
     * displayName and useTime, like the other string fields, stay null until set.
     */
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    /**
     * The couponCode, buyerId and buyerName accessors follow, and each getter returns the field as
     * stored, with no copy or check.
     */
    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public double getThresholdPrice() {
        return thresholdPrice;
    }

    public void setThresholdPrice(double thresholdPrice) {
        this.thresholdPrice = thresholdPrice;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
