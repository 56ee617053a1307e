package app.client.core.net.view.nft;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.detail.NFTPageDerivativeByNftIdEntity;

import java.util.List;

/**
 * NFT藏品详情: receives one page of the derivatives made from the NFT.
 */
public interface NFTDetailView extends ApiView {

    /**
     * @param derivatives the page just loaded, never null
     * @param hasMore     true while the server reports further pages
     */
    void onDerivativesLoaded(List<NFTPageDerivativeByNftIdEntity> derivatives, boolean hasMore);
}
