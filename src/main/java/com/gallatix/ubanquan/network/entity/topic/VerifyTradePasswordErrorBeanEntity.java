package com.gallatix.ubanquan.network.entity.topic;

import lib.core.android.base.entity.BaseEntity;

/**
 * EventBus event telling the wallet password dialog that the password was wrong.
 */
public class VerifyTradePasswordErrorBeanEntity extends BaseEntity {
}
