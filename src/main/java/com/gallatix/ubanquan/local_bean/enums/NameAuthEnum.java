package com.gallatix.ubanquan.local_bean.enums;

/**
 * Real-name review states; status is the value the server sends in NameAuthEntity.status.
 */
public enum NameAuthEnum {
    /** 审核中 */
    DEFAULT("DEFAULT"),
    /** 审核通过 */
    SUCCEED("SUCCEED"),
    /** 审核驳回 */
    FAILURE("FAILURE");

    private final String status;

    NameAuthEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
