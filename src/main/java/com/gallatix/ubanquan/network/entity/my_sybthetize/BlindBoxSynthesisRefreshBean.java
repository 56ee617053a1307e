package com.gallatix.ubanquan.network.entity.my_sybthetize;

import lib.core.android.base.entity.BaseEntity;

/**
 * Sticky EventBus event telling the synthesis pages to reload.
 */
public class BlindBoxSynthesisRefreshBean extends BaseEntity {
}
