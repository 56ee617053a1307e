/*
 * Data holder for one withdrawal record, carrying the amount both as text (value) and as a long
 * (valueLong).
 */
package com.gallatix.ubanquan.network.entity.account;

import lib.core.android.base.entity.BaseEntity;

public class WithdrawRecordEntity extends BaseEntity {
    public String businessNo;
    public long timestamp;
    public String value;
    public long valueLong;
    public String status;
    public String withdrawTo;
    public String userName;
    public String phone;
    public String channel;

}
