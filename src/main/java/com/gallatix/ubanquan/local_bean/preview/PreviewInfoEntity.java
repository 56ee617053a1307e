/*
 * Holds three values for one preview item, two hash strings and an int file type, stored without
 * checks.
 */
package com.gallatix.ubanquan.local_bean.preview;

import lib.core.android.base.entity.BaseEntity;

public class PreviewInfoEntity extends BaseEntity {

    public String coverHash;

    /**
     * Defaults to 0 when never set; no values are defined here, so any int is accepted.
     */
    public int fileType;

    public String obsHash;

    public String getCoverHash() {
        return coverHash;
    }

    public int getFileType() {
        return fileType;
    }

    public String getObsHash() {
        return obsHash;
    }

    public void setCoverHash(String coverHash) {
        this.coverHash = coverHash;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setObsHash(String obsHash) {
        this.obsHash = obsHash;
    }
}
