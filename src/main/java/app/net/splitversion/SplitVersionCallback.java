/*
 * Maps a split-version response onto V170NFTSplitVersionPresenter's view. onSuccess forwards
 * validated data, while malformed bodies and network failures share onError, which reports code
 * 10081.
 */
package app.net.splitversion;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.business.nft_detail.split_version.V170NFTSplitVersionPresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSplitVersionEntity;

public class SplitVersionCallback extends ApiCallback2<BaseBean<NFTSplitVersionEntity>> {

    public final V170NFTSplitVersionPresenter presenter;

    /**
     * The boolean and the two strings are forwarded unchanged to ApiCallback2.
     */
    public SplitVersionCallback(V170NFTSplitVersionPresenter presenter, RequestHelper requestHelper, boolean b, String string1, String string2) {
        super(requestHelper, b, string1, string2);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<NFTSplitVersionEntity> iBaseEntity) {
        if (presenter.getView() != null) {
            // All three conditions must hold: success non-null, success true, and data non-null.
            // For example, success false with data present still goes to onError.
            if (iBaseEntity != null && iBaseEntity.getSuccess() != null && iBaseEntity.getSuccess() && iBaseEntity.getData() != null) {
                presenter.getView().onSplitVersion(iBaseEntity.getData());
            } else {
                onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }
    }

    @Override
    public void onError(String error, String ErrMsg) {
        // Reports only if the view is still attached; otherwise the failure is dropped.
        if (presenter.getView() != null) {
            presenter.getView().onRequestFailed(10081, error, ErrMsg);
        }
    }
}
