package com.gallatix.ubanquan.network.entity.nft.blind_box;

import lib.core.android.base.entity.BaseEntity;

/**
 * A group of blind boxes in the my-blind-box pages (only collected there).
 */
public class DiscoverViewMyBlindBoxSGroupEntity extends BaseEntity {
}
