package com.gallatix.ubanquan.network.entity.find;

import lib.core.android.base.entity.BaseEntity;

/**
 * A privilege (right) allocated to an NFT, with the template it was made from.
 */
public class AllocatePrivilegesEntity extends BaseEntity {
    /**
     * INIT, DONE, EXPIRED or BLANK.
     */
    public String displayStatus;
    public String domainPrivilegeNo;
    public PrivilegeVO privilegeVO;

    public String getDisplayStatus() {
        return displayStatus;
    }

    public String getDomainPrivilegeNo() {
        return domainPrivilegeNo;
    }

    public PrivilegeVO getPrivilegeVO() {
        return privilegeVO;
    }

    public static class PrivilegeVO extends BaseEntity {
        public String templateNo;
        public String name;
        public Integer quantity;
        /**
         * Deadline in epoch ms; null means no deadline.
         */
        public Long receiveEndTime;

        public String getTemplateNo() {
            return templateNo;
        }

        public String getName() {
            return name;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public Long getReceiveEndTime() {
            return receiveEndTime;
        }
    }
}
