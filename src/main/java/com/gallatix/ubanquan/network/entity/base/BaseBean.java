package com.gallatix.ubanquan.network.entity.base;

import lib.core.android.base.entity.BaseEntity;

/**
 * Envelope of every server reply: success flag, code and message, the payload in data, the
 * server time, and for paged queries the paging counters. The configuration reply (publicity) is
 * read through this class too, so its keys minWithDrawUbq, withDrawRateUbq and
 * ubqMiniShopUserName sit at the top level here.
 */
public class BaseBean<T> extends BaseEntity {
    public Boolean success;
    public String code;
    public String message;
    public T data;
    /** Server time in ms when the reply was made. */
    public long sysTime;
    public int pageNum;
    public int totalPages;
    public int totalRecords;

    /** Minimum withdrawal in cents, as text. */
    public String minWithDrawUbq;
    /** Withdrawal fee rate as a decimal string, e.g. "0.006". */
    public String withDrawRateUbq;
    public String ubqMiniShopUserName;

    public Boolean getSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public long getSysTime() {
        return sysTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public String getMinWithDrawUbq() {
        return minWithDrawUbq;
    }

    public String getWithDrawRateUbq() {
        return withDrawRateUbq;
    }

    public String getUbqMiniShopUserName() {
        return ubqMiniShopUserName;
    }
}
