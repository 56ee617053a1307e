/*
 * Relays synthesize-progress results to V170NFTSynthesizeProgressPresenter's view. Valid data goes
 * to onSynthesizeProgress. A rejected body is reclassified as CODE_PARSE_ERROR and sent through
 * onError, so the view sees parse failures and transport failures the same way, under code 10080.
 */
package app.net.synthesize;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.business.nft_detail.synthesize_progress.V170NFTSynthesizeProgressPresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSynthesizeProgressEntity;

public class SynthesizeProgressCallback extends ApiCallback2<BaseBean<NFTSynthesizeProgressEntity>> {

    public final V170NFTSynthesizeProgressPresenter presenter;

    public SynthesizeProgressCallback(V170NFTSynthesizeProgressPresenter presenter, RequestHelper requestHelper, boolean b, String string1, String string2) {
        super(requestHelper, b, string1, string2);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<NFTSynthesizeProgressEntity> iBaseEntity) {
        if (presenter.getView() != null) {
            // Testing getSuccess() for null first keeps a missing flag from throwing on unboxing
            // and routes it to the error branch instead.
            if (iBaseEntity != null && iBaseEntity.getSuccess() != null && iBaseEntity.getSuccess() && iBaseEntity.getData() != null) {
                presenter.getView().onSynthesizeProgress(iBaseEntity.getData());
            } else {
                onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }
    }

    @Override
    public void onError(String error, String ErrMsg) {
        // A view detached before the response arrives receives nothing.
        if (presenter.getView() != null) {
            presenter.getView().onRequestFailed(10080, error, ErrMsg);
        }
    }
}
