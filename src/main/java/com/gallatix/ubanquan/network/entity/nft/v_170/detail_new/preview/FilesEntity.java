package com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.preview;

import lib.core.android.base.entity.BaseEntity;

/**
 * A file of an NFT. address is the OBS key of the file, firstFrame of its cover frame.
 */
public class FilesEntity extends BaseEntity {
    public String address;
    public String firstFrame;
    public String objectKey;
    public int supFileType;

    public String getAddress() {
        return address;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public int getSupFileType() {
        return supFileType;
    }
}
