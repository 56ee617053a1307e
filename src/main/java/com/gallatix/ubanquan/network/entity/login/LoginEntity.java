package com.gallatix.ubanquan.network.entity.login;

import lib.core.android.base.entity.BaseEntity;

/**
 * The logged-in user and session, also cached locally as JSON. tokenTimeout is set on the client
 * once the server reports the token expired.
 */
public class LoginEntity extends BaseEntity {
    public String token;
    public String userId;
    public String phone;
    public String avatar;
    /**
     * OBS bucket of the avatar; empty means the public resource bucket.
     */
    public String bucketName;
    public long registTime;
    public boolean tokenTimeout;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBucketName() {
        return bucketName;
    }

    public long getRegistTime() {
        return registTime;
    }

    public boolean isTokenTimeout() {
        return tokenTimeout;
    }

    public void setTokenTimeout(boolean tokenTimeout) {
        this.tokenTimeout = tokenTimeout;
    }
}
