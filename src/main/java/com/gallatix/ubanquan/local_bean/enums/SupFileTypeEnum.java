package com.gallatix.ubanquan.local_bean.enums;

/**
 * Kind of the main file of an NFT, as the numeric supFileType the server sends. Callers also
 * treat 0 (unset) as an image. 4 is the audio code: the blind box lists give only type 4 the
 * music cover.
 */
public enum SupFileTypeEnum {
    IMAGE(1),
    VIDEO(3),
    AUDIO(4);

    private final int statusCode;

    SupFileTypeEnum(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
