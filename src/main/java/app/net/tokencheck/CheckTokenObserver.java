/*
 * Takes the reply of the token check and passes the login inside it to the view of the presenter
 * held here. Any bad reply is sent into onFailure, so the view sees a single error path.
 */
package app.net.tokencheck;

import app.main.feature.network.view.synthesis.BaseView;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.business.check_token.CheckTokenPresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

/**
 * Hands the checked login (with its refreshed token) to the presenter's view. Failures are
 * tagged 10002.
 */
public class CheckTokenObserver extends ApiCallback2<BaseBean<LoginEntity>> {

    public final CheckTokenPresenter presenter;

    public CheckTokenObserver(CheckTokenPresenter presenter, BaseView view, boolean showLoading,
                              String loadingMessage, String requestInfo) {
        super(view, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<LoginEntity> result) {
        // Checking the view first means a reply that arrives after the view is gone reaches
        // neither onTokenChecked nor onRequestFailed.
        if (presenter.getView() == null) {
            return;
        }
        // A reply marked success but with null data also counts as a parse error, so
        // onTokenChecked never receives null.
        if (result == null || result.getSuccess() == null || !result.getSuccess() || result.getData() == null) {
            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        presenter.getView().onTokenChecked(result.getData());
    }

    @Override
    public void onFailure(String code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().onRequestFailed(10002, code, message);
        }
    }
}
