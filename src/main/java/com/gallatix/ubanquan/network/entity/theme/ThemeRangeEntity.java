package com.gallatix.ubanquan.network.entity.theme;

import lib.core.android.base.entity.BaseEntity;

/**
 * One price tier of a theme; only the number of tiers is read.
 */
public class ThemeRangeEntity extends BaseEntity {
}
