package com.gallatix.ubanquan.network.entity.blind_box;

import lib.core.android.base.entity.BaseEntity;

/**
 * Result of running a synthesis (telvedex run).
 */
public class BlindBoxSynthesisResult extends BaseEntity {

    /** The item made from the fragments: its name and serial number. */
    public static class DataDTO extends BaseEntity {
        public String assetName;
        public String serialNum;

        public String getAssetName() {
            return assetName;
        }

        public String getSerialNum() {
            return serialNum;
        }
    }
}
