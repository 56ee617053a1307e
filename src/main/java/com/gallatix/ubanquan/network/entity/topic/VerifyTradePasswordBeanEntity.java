package com.gallatix.ubanquan.network.entity.topic;

import lib.core.android.base.entity.BaseEntity;

/**
 * EventBus event carrying the trade password typed in the wallet password dialog.
 */
public class VerifyTradePasswordBeanEntity extends BaseEntity {
    public String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
