/*
 * One message: its text, and its creation time as a primitive long, so a missing time reads as 0
 * rather than null.
 */
package com.gallatix.ubanquan.network.entity.message;

import lib.core.android.base.entity.BaseEntity;

public class MessageListEntity extends BaseEntity {
    public String content;
    public long createTime;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
