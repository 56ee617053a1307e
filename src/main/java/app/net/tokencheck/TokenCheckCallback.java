/*
 * Handles the token-check response for CheckTokenPresenter. A successful envelope hands its
 * LoginEntity to onTokenChecked; anything else becomes a failure report with code 10002 via
 * onError.
 */
package app.net.tokencheck;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.business.check_token.CheckTokenPresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

public class TokenCheckCallback extends ApiCallback2<BaseBean<LoginEntity>> {

    public final CheckTokenPresenter presenter;

    public TokenCheckCallback(CheckTokenPresenter presenter, RequestHelper requestHelper, boolean showToast, String loadingTitle, String loadingMessage) {
        super(requestHelper, showToast, loadingTitle, loadingMessage);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<LoginEntity> iBaseEntity) {
        if (presenter.getView() != null) {
            // Requires a non-null true success flag and non-null data. For example, a response
            // whose success is null never reaches onTokenChecked and is reported as
            // CODE_PARSE_ERROR.
            if (iBaseEntity != null && iBaseEntity.getSuccess() != null && iBaseEntity.getSuccess() && iBaseEntity.getData() != null) {
                presenter.getView().onTokenChecked(iBaseEntity.getData());
            } else {
                onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }
    }

    @Override
    public void onError(String error, String ErrMsg) {
        // Both paths are skipped once the presenter has no view.
        if (presenter.getView() != null) {
            presenter.getView().onRequestFailed(10002, error, ErrMsg);
        }
    }
}
