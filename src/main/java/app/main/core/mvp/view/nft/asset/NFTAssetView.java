package app.main.core.mvp.view.nft.asset;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;

import java.util.List;

/**
 * Receives one page of the user's NFT assets.
 */
public interface NFTAssetView extends ApiView {

    /**
     * @param assets     the page, never null
     * @param hasMore    true while further pages exist
     * @param serverTime the server time of the reply
     */
    void onAssetsLoaded(List<NFTAssetListEntity> assets, boolean hasMore, long serverTime);
}
