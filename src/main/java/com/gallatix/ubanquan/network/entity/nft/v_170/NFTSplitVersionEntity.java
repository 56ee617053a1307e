package com.gallatix.ubanquan.network.entity.nft.v_170;

import lib.core.android.base.entity.BaseEntity;

import java.util.List;

/**
 * Split (fragment) version of an NFT: which split it belongs to and the fragments made from it.
 */
public class NFTSplitVersionEntity extends BaseEntity {
    public String name;
    public String number;
    public String segment;
    public int segmentAmount;
    public int versionAmount;
    public List<NFTSplitVersionSubEntity> fragmentInfoList;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getSegment() {
        return segment;
    }

    public int getSegmentAmount() {
        return segmentAmount;
    }

    public int getVersionAmount() {
        return versionAmount;
    }

    public List<NFTSplitVersionSubEntity> getFragmentInfoList() {
        return fragmentInfoList;
    }
}
