package com.gallatix.ubanquan.network.entity.nft.blind_box;

import lib.core.android.base.entity.BaseEntity;

/**
 * What came out of an opened blind box.
 */
public class BlindBoxNewOpenResultEntityEntity extends BaseEntity {
    public String firstFrame;

    public String getFirstFrame() {
        return firstFrame;
    }
}
