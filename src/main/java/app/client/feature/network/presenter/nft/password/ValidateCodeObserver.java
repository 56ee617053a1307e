package app.client.feature.network.presenter.nft.password;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.presenter.nft.password.AccountPasswordPresenter;

/**
 * Observer of POST /api/opuser/validateCode sent from the log-off dialog: once the SMS code is
 * accepted the screen starts its verification wait; failures go to the screen under id 10061,
 * the id AccountPasswordPresenter uses for the same endpoint.
 */
public class ValidateCodeObserver extends ApiCallback2<BaseBean> {

    public final AccountPasswordPresenter presenter;

    public ValidateCodeObserver(AccountPasswordPresenter presenter, RequestHelper requestHelper, boolean showLoading,
                                String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean result) {
        // With no view attached, the result is dropped.
        if (presenter.getView() != null) {
            if (result != null && result.getSuccess() != null && result.getSuccess()) {
                presenter.getView().startVerification();
            } else {
                // A refused code keeps the server's code and message; an unreadable reply is -408.
                onFailure(result != null && result.code != null ? result.code : CODE_PARSE_ERROR,
                        result != null && result.message != null ? result.message
                                : BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        if (presenter.getView() != null) {
            presenter.getView().onRequestFailed(10061, errorCode, errorMsg);
        }
    }
}
