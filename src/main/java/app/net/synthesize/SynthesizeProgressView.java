/*
 * View contract handed the NFTSynthesizeProgressEntity once the progress request succeeds.
 */
package app.net.synthesize;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSynthesizeProgressEntity;

public interface SynthesizeProgressView extends ApiView {
    void onSynthesizeProgress(NFTSynthesizeProgressEntity info);
}
