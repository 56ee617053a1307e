package com.gallatix.ubanquan.network.entity.blind_box;

import lib.core.android.base.entity.BaseEntity;

/**
 * Result of running a synthesis (telvedex run).
 */
public class BlindBoxSynthesisResult extends BaseEntity {

    public static class DataDTO extends BaseEntity {
    }
}
