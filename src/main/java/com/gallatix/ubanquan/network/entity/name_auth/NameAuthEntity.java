package com.gallatix.ubanquan.network.entity.name_auth;

import lib.core.android.base.entity.BaseEntity;

/**
 * Real-name authentication of the user.
 */
public class NameAuthEntity extends BaseEntity {
    public String userId;
    /**
     * DEFAULT (in review), SUCCEED or FAILURE; see NameAuthEnum.
     */
    public String status;
    /**
     * "p" for a person, otherwise a company.
     */
    public String type;
    public String name;
    public String certificateNo;
    public String refuseReason;

    public String getUserId() {
        return userId;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getRefuseReason() {
        return refuseReason;
    }
}
