/*
 * Turns the withdrawal reply into one of two view calls: onWithdrawSuccess with the server's
 * message, or showFailure tagged 10034. Replies that cannot be read or that the server refused are
 * routed through onFailure, the same path ApiCallback2.onError takes for failed calls. Both paths
 * report nothing once the presenter's view is gone.
 */
package core.app.module.network.observer.account;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.presenter.account.AccountWithDrawPresenter;

/**
 * Answer of a balance withdrawal. Failures are tagged 10034.
 */
public class AccountWithDrawObserver extends ApiCallback2<BaseBean> {

    public final AccountWithDrawPresenter presenter;

    public AccountWithDrawObserver(AccountWithDrawPresenter presenter, RequestHelper requestHelper,
                                   boolean showLoading, String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean result) {
        // The view is gone, so nothing is reported.
        if (presenter.getView() == null) {
            return;
        }
        // A missing reply or success flag is treated as unreadable data and given the parse-error
        // code.
        if (result == null || result.getSuccess() == null) {
            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        // A null code and a null message fall back independently: the code to CODE_PARSE_ERROR,
        // the message to the data-convert text.
        if (!result.getSuccess()) {
            // A refused withdrawal keeps the server's code and message.
            onFailure(result.code != null ? result.code : CODE_PARSE_ERROR, result.message != null ? result.message
                    : BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        presenter.getView().onWithdrawSuccess(result.message);
    }

    /**
     * Because this is overridden, ApiCallback2's onError(String, String) is never reached for this
     * observer.
     */
    @Override
    public void onFailure(String code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().showFailure(10034, code, message);
        }
    }
}
