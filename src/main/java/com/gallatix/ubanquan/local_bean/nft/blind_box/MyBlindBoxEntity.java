/*
 * Pairs two MyBlindBoxVOListDTO items as left and right in one entity; either side may be null,
 * and the accessors only read or replace the stored reference.
 */
package com.gallatix.ubanquan.local_bean.nft.blind_box;

import lib.core.android.base.entity.BaseEntity;

import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;

public class MyBlindBoxEntity extends BaseEntity {

    /**
     * Public, so callers may set either side without the setter; nothing requires both sides to be
     * filled.
     */
    public DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO left;
    public DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO right;

    public DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO getLeft() {
        return left;
    }

    public void setLeft(DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO left) {
        this.left = left;
    }

    public DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO getRight() {
        return right;
    }

    public void setRight(DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO right) {
        this.right = right;
    }

}
