/*
 * Routes the login reply. With no view the result is dropped. An incomplete or refused reply is
 * forwarded to onFailure, and only a reply with a true success flag and non-null data reaches
 * onLoginSuccess. Because onSuccess calls onFailure itself, refusals and network errors reach the
 * view through the same onRequestFailed call.
 */
package app.login.callback;

import app.common.lib.net.request.RequestHelper;
import app.main.core.network.base.ApiCallback;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.presenter.login.LoginPresenter;

/**
 * Observer of the sign-up-or-login call: hands the returned LoginEntity (with its token) to the
 * login screen. Failures are tagged 10000.
 */
public class LoginCallback extends ApiCallback<BaseBean<LoginEntity>> {

    /**
     * Public and final, so the presenter set at construction cannot be replaced.
     */
    public final LoginPresenter presenter;

    public LoginCallback(LoginPresenter presenter, RequestHelper requestHelper, boolean showLoading,
                         String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<LoginEntity> result) {
        if (presenter.getView() == null) {
            return;
        }
        // For example, a reply with success true, null data and a server code set still counts as
        // a failure and keeps that code and message.
        if (result == null || result.getSuccess() == null || !result.getSuccess() || result.getData() == null) {
            // A refused login keeps the server's code and message; an unreadable reply is -408.
            onFailure(result != null && result.code != null ? result.code : CODE_PARSE_ERROR,
                    result != null && result.message != null ? result.message
                            : BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        presenter.getView().onLoginSuccess(result.getData());
    }

    @Override
    public void onFailure(String code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().onRequestFailed(10000, code, message);
        }
    }
}
