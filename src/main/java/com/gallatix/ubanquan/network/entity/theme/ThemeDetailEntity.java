/*
 * Holds the detail of one theme as a read-only bean. Its fields are public but only getters are
 * declared, so values come from deserialising the reply or from writing the fields directly.
 * Absent numbers read as 0, and absent strings and lists read as null.
 */
package com.gallatix.ubanquan.network.entity.theme;

import lib.core.android.base.entity.BaseEntity;

import java.util.List;

/**
 * Detail of a theme (activity). Prices in cents, times in epoch ms.
 */
public class ThemeDetailEntity extends BaseEntity {
    public long id;
    public String themeKey;
    public String themeName;
    public String headImg;
    public String overview;
    public String description;
    public String assetsNo;
    public String assetsOverview;
    /**
     * The three counts are primitive ints, so a missing count and a count of zero both read as 0.
     */
    public int assetsQuantity;
    public int sellQuantity;
    public int stock;
    public int maxBuyNum;
    /**
     * In cents, so 1990 means 19.90 in the main currency unit.
     */
    public long price;
    /**
     * Null when the reply carries no tiers, so check for null before taking its size.
     */
    public List<ThemeRangeEntity> priceVOList;
    /**
     * A list of image addresses that is null when absent, like priceVOList.
     */
    public List<String> quickImg;
    public String issuer;
    public String issuerIntro;
    public String rule;
    public String ruleName;
    /**
     * These counts arrive as strings, unlike the int quantities above, so parse them before
     * comparing.
     */
    public String authorNum;
    public String nftNum;
    public String shareSampleImg;
    /**
     * Both are epoch milliseconds, and 0 is what an unset value reads as.
     */
    public long startTime;
    public long endTime;
    /**
     * See PublishStatusEnum.
     */
    public String publishStatus;
    /**
     * See SubscriptionEnum.
     */
    public String subscriptionStatus;

    public long getId() {
        return id;
    }

    public String getThemeKey() {
        return themeKey;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getOverview() {
        return overview;
    }

    public String getDescription() {
        return description;
    }

    public String getAssetsNo() {
        return assetsNo;
    }

    public String getAssetsOverview() {
        return assetsOverview;
    }

    public int getAssetsQuantity() {
        return assetsQuantity;
    }

    public int getSellQuantity() {
        return sellQuantity;
    }

    public int getStock() {
        return stock;
    }

    public int getMaxBuyNum() {
        return maxBuyNum;
    }

    public long getPrice() {
        return price;
    }

    public List<ThemeRangeEntity> getPriceVOList() {
        return priceVOList;
    }

    public List<String> getQuickImg() {
        return quickImg;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getIssuerIntro() {
        return issuerIntro;
    }

    public String getRule() {
        return rule;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getAuthorNum() {
        return authorNum;
    }

    public String getNftNum() {
        return nftNum;
    }

    public String getShareSampleImg() {
        return shareSampleImg;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }
}
