/*
 * Carries the full detail of one NFT auction as one object tree: top-level sale fields plus nested
 * parts for the auction and its author, files, trade history, on-chain data, synthesis,
 * derivative, privilege and recommended products. Every type here only stores public fields and
 * returns them unchanged through getters, so callers must interpret status, times and prices
 * themselves. Nested parts are object references that stay null when never assigned, so callers
 * must check each one before reading into it.
 */
package com.gallatix.ubanquan.network.entity.nft.v_170.detail_new;

import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.author.AuthorIntroduceEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.preview.FilesEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.recommend.AuctionDetailRecommendInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.right.AuctionDetailRightEntity;
import lib.core.android.base.entity.BaseEntity;

import java.util.List;

/**
 * Detail of one NFT auction. Prices in cents, times in epoch ms. status "0" = on sale without
 * a bid yet, "1" = being bid on, anything else = sold/ended.
 */
public class AuctionDetailNewEntity extends BaseEntity {
    public String sessionNo;
    public String name;
    public int level;
    public String levelName;
    /**
     * Kept as text, so a check against "0" or "1" must use string equality, not ==.
     */
    public String status;
    /**
     * startTime, endTime and nowBid are primitives and read 0 when never set.
     */
    public long startTime;
    public long endTime;
    public long nowBid;
    /**
     * Minimum raise of a bid.
     */
    public long accumulatePrice;
    /**
     * Handed to the bid dialog together with the status.
     */
    public int timeLimit;
    /**
     * auctionInfo carries theme, serial number, ownership and earnings; its author details sit one
     * level further down in authorVO.
     */
    public AuctionInfoVO auctionInfo;
    public AuctionDetailFileVO auctionDetailFileVO;
    public TradeInfoVO tradeInfoVO;
    public NftInfoDetailVO nftInfoDetailVO;
    public NftSynthesisInfoVO nftSynthesisInfoVO;
    public DerivativeByNftVO derivativeByNftVO;
    /**
     * Held under the name auctionPrivilegeVO although its type is AuctionDetailRightEntity; the
     * getter keeps the field name.
     */
    public AuctionDetailRightEntity auctionPrivilegeVO;
    /**
     * Other products of the same activity, shown as recommendations.
     */
    public List<AuctionDetailRecommendInfoEntity> activityProductVOS;

    public String getSessionNo() {
        return sessionNo;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getNowBid() {
        return nowBid;
    }

    public long getAccumulatePrice() {
        return accumulatePrice;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public AuctionInfoVO getAuctionInfo() {
        return auctionInfo;
    }

    public AuctionDetailFileVO getAuctionDetailFileVO() {
        return auctionDetailFileVO;
    }

    public TradeInfoVO getTradeInfoVO() {
        return tradeInfoVO;
    }

    public NftInfoDetailVO getNftInfoDetailVO() {
        return nftInfoDetailVO;
    }

    public NftSynthesisInfoVO getNftSynthesisInfoVO() {
        return nftSynthesisInfoVO;
    }

    public DerivativeByNftVO getDerivativeByNftVO() {
        return derivativeByNftVO;
    }

    public AuctionDetailRightEntity getAuctionPrivilegeVO() {
        return auctionPrivilegeVO;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this entity.
     */
    public List<AuctionDetailRecommendInfoEntity> getActivityProductVOS() {
        return activityProductVOS;
    }

    /**
     * Groups the theme, ownership and earnings data; earning and earningsRate are primitives, so
     * both read 0 when unset.
     */
    public static class AuctionInfoVO extends BaseEntity {
        public String themeKey;
        public String themeName;
        public String serialNum;
        public String userHash;
        /**
         * userId of the current owner.
         */
        public String lastOwnerUser;
        public String creationRight;
        /**
         * earningsRate is held as a whole long, so it cannot carry a fractional part as given.
         */
        public long earning;
        public long earningsRate;
        public AuthorVO authorVO;

        public String getThemeKey() {
            return themeKey;
        }

        public String getThemeName() {
            return themeName;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public String getUserHash() {
            return userHash;
        }

        public String getLastOwnerUser() {
            return lastOwnerUser;
        }

        public String getCreationRight() {
            return creationRight;
        }

        public long getEarning() {
            return earning;
        }

        public long getEarningsRate() {
            return earningsRate;
        }

        public AuthorVO getAuthorVO() {
            return authorVO;
        }
    }

    /**
     * Describes the author; otherIntroductionList holds title and text pairs as
     * AuthorIntroduceEntity and may be null.
     */
    public static class AuthorVO extends BaseEntity {
        public String penName;
        public String personalPhoto;
        public String personalProfile;
        public List<AuthorIntroduceEntity> otherIntroductionList;

        public String getPenName() {
            return penName;
        }

        public String getPersonalPhoto() {
            return personalPhoto;
        }

        public String getPersonalProfile() {
            return personalProfile;
        }

        public List<AuthorIntroduceEntity> getOtherIntroductionList() {
            return otherIntroductionList;
        }
    }

    /**
     * Groups the files of the NFT; fileVO, videoFile and files are independent references, and any
     * of them may be null.
     */
    public static class AuctionDetailFileVO extends BaseEntity {
        /**
         * Main file (image, or cover frame of audio/video).
         */
        public FilesEntity fileVO;
        public FilesEntity videoFile;
        public List<FilesEntity> files;

        public FilesEntity getFileVO() {
            return fileVO;
        }

        public FilesEntity getVideoFile() {
            return videoFile;
        }

        public List<FilesEntity> getFiles() {
            return files;
        }
    }

    /**
     * Summarises trading with the counts of bids and sessions, the overall increase rate, the
     * average price and the list of deals; the int and long fields read 0 when unset.
     */
    public static class TradeInfoVO extends BaseEntity {
        /**
         * IMMEDIATE or DELAYED; see TransactionModeEnum.
         */
        public String transactionMode;
        public int totalBiddingNum;
        public int totalSessionNum;
        /**
         * Held as text rather than a number, so it must be parsed before any arithmetic.
         */
        public String totalIncreaseRate;
        public long averagePrice;
        public List<AuctionDealVO> auctionDealVOS;

        public String getTransactionMode() {
            return transactionMode;
        }

        public int getTotalBiddingNum() {
            return totalBiddingNum;
        }

        public int getTotalSessionNum() {
            return totalSessionNum;
        }

        public String getTotalIncreaseRate() {
            return totalIncreaseRate;
        }

        public long getAveragePrice() {
            return averagePrice;
        }

        public List<AuctionDealVO> getAuctionDealVOS() {
            return auctionDealVOS;
        }
    }

    /**
     * One deal entry; only the buyer's id is carried.
     */
    public static class AuctionDealVO extends BaseEntity {
        /**
         * userId of the buyer.
         */
        public String buyUserNo;

        public String getBuyUserNo() {
            return buyUserNo;
        }
    }

    /**
     * On-chain data of the NFT, all kept as text; featureJson is a list of strings that is
     * returned as stored.
     */
    public static class NftInfoDetailVO extends BaseEntity {
        public String contractName;
        public String contractAddress;
        public String tokenIndex;
        public String fingerprint;
        public String prove;
        public List<String> featureJson;

        public String getContractName() {
            return contractName;
        }

        public String getContractAddress() {
            return contractAddress;
        }

        public String getTokenIndex() {
            return tokenIndex;
        }

        public String getFingerprint() {
            return fingerprint;
        }

        public String getProve() {
            return prove;
        }

        public List<String> getFeatureJson() {
            return featureJson;
        }
    }

    /**
     * Synthesis state: wait and finish are ints that read 0 when unset, and fragmentVersion is
     * text.
     */
    public static class NftSynthesisInfoVO extends BaseEntity {
        public String fragmentVersion;
        public int wait;
        public int finish;

        public String getFragmentVersion() {
            return fragmentVersion;
        }

        public int getWait() {
            return wait;
        }

        public int getFinish() {
            return finish;
        }
    }

    /**
     * Summary of a derivative made from this NFT; derivativePrice and totalAmount are primitives,
     * unlike the boxed amounts in NFTPageDerivativeByNftIdEntity, so here they read 0 instead of
     * null when unset.
     */
    public static class DerivativeByNftVO extends BaseEntity {
        public String derivativeImg;
        public String derivativeName;
        public long derivativePrice;
        public long totalAmount;

        public String getDerivativeImg() {
            return derivativeImg;
        }

        public String getDerivativeName() {
            return derivativeName;
        }

        public long getDerivativePrice() {
            return derivativePrice;
        }

        public long getTotalAmount() {
            return totalAmount;
        }
    }
}
