/*
 * Carries three fee groups and a platform rate. Each group is a normal fee, a discount fee and a
 * boolean Open flag. The class only stores and returns these values, so choosing which fee to show
 * is left to whoever reads the flags.
 */
package com.gallatix.ubanquan.network.entity.fee;

import lib.core.android.base.entity.BaseEntity;

/**
 * Accounting (fee) rules shown on the billing rules page. Fees are in cents; each *Open flag
 * says that the discount fee applies. nftPlatformProcedureRates is shown as it is.
 */
public class FeeEntity extends BaseEntity {
    public boolean ktvInfringementOpen;
    /**
     * The KTV fees are longs while the other fees are ints, so arithmetic that mixes them is
     * widened to long.
     */
    public long infringementKTVDiscountFee;
    public long infringementKTVFee;
    /**
     * For example, notarizationOpen true, notarizationFee 1000 and notarizationDiscountFee 800
     * means the discount fee of 8.00 yuan applies, since fees are in cents.
     */
    public boolean notarizationOpen;
    public int notarizationDiscountFee;
    public int notarizationFee;
    public boolean evidenceAppOpen;
    public int evidenceAppDiscountFee;
    public int evidenceAppFee;
    /**
     * Held as an int and, per the class comment, shown as it is; this class does no scaling.
     */
    public int nftPlatformProcedureRates;

    public boolean isKtvInfringementOpen() {
        return ktvInfringementOpen;
    }

    public long getInfringementKTVDiscountFee() {
        return infringementKTVDiscountFee;
    }

    public long getInfringementKTVFee() {
        return infringementKTVFee;
    }

    public boolean isNotarizationOpen() {
        return notarizationOpen;
    }

    public int getNotarizationDiscountFee() {
        return notarizationDiscountFee;
    }

    public int getNotarizationFee() {
        return notarizationFee;
    }

    public boolean isEvidenceAppOpen() {
        return evidenceAppOpen;
    }

    public int getEvidenceAppDiscountFee() {
        return evidenceAppDiscountFee;
    }

    public int getEvidenceAppFee() {
        return evidenceAppFee;
    }

    public int getNftPlatformProcedureRates() {
        return nftPlatformProcedureRates;
    }
}
