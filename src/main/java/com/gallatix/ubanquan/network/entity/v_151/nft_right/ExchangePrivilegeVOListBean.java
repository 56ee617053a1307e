package com.gallatix.ubanquan.network.entity.v_151.nft_right;

import lib.core.android.base.entity.BaseEntity;

/**
 * Exchange info of a privilege; nothing of it is read yet.
 */
public class ExchangePrivilegeVOListBean extends BaseEntity {
}
