/*
 * Carries the synthesis progress of one NFT as public fields whose getters return them unchanged.
 * No count is derived here, so versionAmount, synthetizedNum and toBeTelvedexNum are not checked
 * against each other.
 */
package com.gallatix.ubanquan.network.entity.nft.v_170;

import lib.core.android.base.entity.BaseEntity;

import java.util.List;

/**
 * Synthesis progress of an NFT made from fragments, with the source NFTs.
 */
public class NFTSynthesizeProgressEntity extends BaseEntity {
    public String name;
    public int versionAmount;
    public int synthetizedNum;
    public int toBeTelvedexNum;
    public List<NFTSynthesizeProgressSubEntity> sourceNftInfoList;

    public String getName() {
        return name;
    }

    public int getVersionAmount() {
        return versionAmount;
    }

    public int getSynthetizedNum() {
        return synthetizedNum;
    }

    public int getToBeTelvedexNum() {
        return toBeTelvedexNum;
    }

    /**
     * Returns the held list itself, so changes made through it show in this entity.
     */
    public List<NFTSynthesizeProgressSubEntity> getSourceNftInfoList() {
        return sourceNftInfoList;
    }
}
