package com.gallatix.ubanquan.network.entity.nft.find;

import com.gallatix.ubanquan.network.entity.new_main.NewMainGroundingEntity;

/**
 * A product in the discover list, in the home page's product form. Prices in cents, times in epoch ms.
 */
public class NFTPageAuctionEntity extends NewMainGroundingEntity {
}
