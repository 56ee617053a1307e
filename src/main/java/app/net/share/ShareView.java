/*
 * View contract that is handed a ShareNFTInfoEntity carrying the share information.
 */
package app.net.share;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.share.ShareNFTInfoEntity;

public interface ShareView extends ApiView {
    void onShareInfo(ShareNFTInfoEntity shareNFTInfoEntity);
}
