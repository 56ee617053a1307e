package com.gallatix.ubanquan.network.entity.new_main;

/**
 * A product in the "newly listed" block of the home page: an auctioning product with its status.
 */
public class NewMainGroundingEntity extends NewMainAuctionEntity {
    /**
     * AUCTIONING, TO_BE_AUCTIONED ...; see ProductStatusEnum.
     */
    public String status;

    public String getStatus() {
        return status;
    }
}
