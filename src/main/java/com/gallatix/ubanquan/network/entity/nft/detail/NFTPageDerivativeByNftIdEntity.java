package com.gallatix.ubanquan.network.entity.nft.detail;

import lib.core.android.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * A derivative made from an NFT. Amounts in cents; the proportions are fractions.
 */
public class NFTPageDerivativeByNftIdEntity extends BaseEntity {
    public String derivativeName;
    public List<String> derivativeImgList;
    public String derivativePath;
    public Long derivativePrice;
    public Long totalAmount;
    /**
     * Whether the user is the author / owner of the NFT.
     */
    public Boolean author;
    public Boolean owner;
    public BigDecimal authorProportion;
    public BigDecimal ownerProportion;
    public String linkCopy;
    /**
     * Path of the WeChat mini program page.
     */
    public String wxMiniQrCode;

    public String getDerivativeName() {
        return derivativeName;
    }

    public List<String> getDerivativeImgList() {
        return derivativeImgList;
    }

    public String getDerivativePath() {
        return derivativePath;
    }

    public Long getDerivativePrice() {
        return derivativePrice;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public Boolean getAuthor() {
        return author;
    }

    public Boolean getOwner() {
        return owner;
    }

    public BigDecimal getAuthorProportion() {
        return authorProportion;
    }

    public BigDecimal getOwnerProportion() {
        return ownerProportion;
    }

    public String getLinkCopy() {
        return linkCopy;
    }

    public String getWxMiniQrCode() {
        return wxMiniQrCode;
    }
}
