/*
 * View contract that receives the NFTSplitVersionEntity delivered by a successful request.
 */
package app.net.splitversion;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSplitVersionEntity;

public interface SplitVersionView extends ApiView {
    void onSplitVersion(NFTSplitVersionEntity info);
}
