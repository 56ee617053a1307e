package app.net.rx.subscriber;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.presenter.nft.NFTAuctionPresenter;

/**
 * Observer of the off-sell request: a successful reply tells the presenter's view that the NFT
 * was taken off sale. 10065 tags failures from this request.
 */
public class NetworkSubscriber extends ApiCallback2<BaseBean> {

    public final NFTAuctionPresenter presenter;

    public NetworkSubscriber(NFTAuctionPresenter presenter, RequestHelper requestHelper, boolean showLoading, String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean result) {
        // With no view attached, the result is dropped.
        if (presenter.getView() != null) {
            if (result != null && result.getSuccess() != null && result.getSuccess()) {
                presenter.getView().onUnsellSuccess(presenter.pendingAuctionNo);
            } else {
                onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if (presenter.getView() != null) {
            presenter.getView().showError(10065, errorCode, errorMsg);
        }
    }
}
