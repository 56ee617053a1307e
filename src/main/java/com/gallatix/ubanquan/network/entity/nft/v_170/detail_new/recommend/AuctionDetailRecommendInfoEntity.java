package com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.recommend;

import com.gallatix.ubanquan.network.entity.new_main.NewMainGroundingEntity;

/**
 * A recommended product on the auction detail page, in the home page's product form.
 */
public class AuctionDetailRecommendInfoEntity extends NewMainGroundingEntity {
}
