/*
 * Turns a paged reply into one onDerivativesLoaded call. The reply's success flag must be true,
 * missing data becomes an empty page, and the more-pages flag is worked out from the reply's page
 * fields. Any other outcome ends in onFailure.
 */
package app.client.core.net.callback.nft;

import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTPageDerivativeByNftIdEntity;
import com.gallatix.ubanquan.network.presenter.nft.NFTDetailPresenter;
import com.hnicae.hyg.R;

import java.util.ArrayList;
import java.util.List;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

/**
 * Observer of POST /api/opactivity/derivatives/pageDerivativeByNftId: hands one page of an NFT's
 * derivatives to the view (never null; hasMore while totalPages > pageNum). Failures go to the
 * view's showError.
 */
public class DerivativesRequestCallback extends ApiCallback2<BaseBean<List<NFTPageDerivativeByNftIdEntity>>> {

    public final NFTDetailPresenter presenter;

    public DerivativesRequestCallback(NFTDetailPresenter presenter, RequestHelper requestHelper, boolean showLoading,
                                      String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<List<NFTPageDerivativeByNftIdEntity>> result) {
        // With no view attached, the reply is dropped and onFailure is not reached either.
        if (presenter.getView() == null) return;
        // A missing or false success flag is reported as CODE_PARSE_ERROR with the convert-error
        // text, so the server's own code and message are not passed on.
        if (result == null || result.getSuccess() == null || !result.getSuccess()) {
            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        // An empty list stands in for null data, so the view handles an empty page the same as a
        // missing one.
        List<NFTPageDerivativeByNftIdEntity> page = result.getData() == null
                ? new ArrayList<NFTPageDerivativeByNftIdEntity>() : result.getData();
        // For example, totalPages 3 and pageNum 2 give true. pageNum 3 gives false, and so do both
        // fields being 0.
        presenter.getView().onDerivativesLoaded(page, result.getTotalPages() > result.getPageNum());
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if (presenter.getView() != null) {
            // Id 0 tags these errors. MarkCallback uses 10070 and ValidateCodeObserver uses 10061.
            presenter.getView().showError(0, errorCode, errorMsg);
        }
    }
}
