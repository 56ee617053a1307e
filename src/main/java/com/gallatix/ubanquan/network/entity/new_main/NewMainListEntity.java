/*
 * Groups the home page's three lists, each with its own element type: potential items carry an
 * increase rate, and listed items add a status to the auction fields. Each list stays null unless
 * set.
 */
package com.gallatix.ubanquan.network.entity.new_main;

import lib.core.android.base.entity.BaseEntity;

import java.util.List;

/**
 * The three lists of the home page.
 */
public class NewMainListEntity extends BaseEntity {
    public List<NewMainAuctionEntity> listAuctioning;
    public List<NewMainPotentEntity> listPotential;
    public List<NewMainGroundingEntity> listShelvesAuction;

    public List<NewMainAuctionEntity> getListAuctioning() {
        return listAuctioning;
    }

    public List<NewMainPotentEntity> getListPotential() {
        return listPotential;
    }

    public List<NewMainGroundingEntity> getListShelvesAuction() {
        return listShelvesAuction;
    }
}
