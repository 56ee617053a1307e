package com.gallatix.ubanquan.network.entity.nft.auction_income;

import lib.core.android.base.entity.BaseEntity;

/**
 * One settled earning of an NFT. Amounts in cents.
 */
public class AuctionIncomeEntity extends BaseEntity {
    /**
     * Period number.
     */
    public int nper;
    public long settlementTime;
    public long totalAmount;
    public long authorAmount;
    public long ownerAmount;
    public String ownerName;
    /**
     * Share of the owner as a fraction, e.g. 0.3.
     */
    public Double ownerProportion;

    public int getNper() {
        return nper;
    }

    public long getSettlementTime() {
        return settlementTime;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public long getAuthorAmount() {
        return authorAmount;
    }

    public long getOwnerAmount() {
        return ownerAmount;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Double getOwnerProportion() {
        return ownerProportion;
    }
}
