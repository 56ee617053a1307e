/*
 * Turns the reply to a transaction-flow list request into a call on the presenter's view. A
 * successful reply becomes one page plus a has-more flag, and anything else becomes a failure
 * report. Both paths check the view first, so a reply that arrives when no view is attached is
 * dropped.
 */
package app.client.module.network.observer.transaction;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.transaction.TransactionResultListEntity;
import com.gallatix.ubanquan.network.presenter.transaction.TransactionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands one page of transaction flows to the presenter's view. Failures are tagged 10067.
 */
public class TransactionListObserver extends ApiCallback2<BaseBean<List<TransactionResultListEntity>>> {

    public final TransactionPresenter presenter;

    public TransactionListObserver(TransactionPresenter presenter, RequestHelper requestHelper, boolean showLoading,
                                   String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<List<TransactionResultListEntity>> result) {
        // With no view attached, the reply is ignored and nothing is reported.
        if (presenter.getView() == null) {
            return;
        }
        // A null reply, or a success flag that is null or false, is routed through onFailure as a
        // parse error, so the view hears it the same way as a network failure.
        if (result == null || result.getSuccess() == null || !result.getSuccess()) {
            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        // A missing list is passed as an empty one; hasMore is totalPages > pageNum.
        presenter.getView().onTransactionListLoaded(result.getData() != null ? result.getData() : new ArrayList<>(),
                result.getTotalPages() > result.getPageNum());
    }

    @Override
    public void onFailure(String code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().onRequestFailed(10067, code, message);
        }
    }
}
