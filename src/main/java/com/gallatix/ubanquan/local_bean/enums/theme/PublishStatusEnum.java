package com.gallatix.ubanquan.local_bean.enums.theme;

/**
 * Publish state of a theme; status is the server's publishStatus, desc the label shown.
 */
public enum PublishStatusEnum {
    READING("READING", "预热中"),
    WAIT_PUBLISH("WAIT_PUBLISH", "待发行"),
    PUBLISH_PROCESS("PUBLISH_PROCESS", "发行中"),
    PUBLISH_DONE("PUBLISH_DONE", "已售罄"),
    SAVE_CHAIN_DONE("SAVE_CHAIN_DONE", "已上链"),
    SAVE_CHAIN_FAILURE("SAVE_CHAIN_FAILURE", "上链失败"),
    UNKNOW("UNKNOW", "未知");

    private final String status;
    private final String desc;

    PublishStatusEnum(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
