/*
 * Reports the unbinding reply to the view of the presenter held here. A reply marked success
 * passes on its message, and any other reply becomes a parse failure. Failures reach the view
 * through showFailure, and nothing is sent when no view is attached.
 */
package app.network.observer.account;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.presenter.account.AccountUnBindingThirdPresenter;

/**
 * Answer of unbinding a third-party account. Failures are tagged 10078.
 */
public class UnBindingThirdObserver extends ApiCallback2<BaseBean> {

    public final AccountUnBindingThirdPresenter presenter;

    public UnBindingThirdObserver(AccountUnBindingThirdPresenter presenter, RequestHelper requestHelper,
                                  boolean showLoading, String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean result) {
        if (presenter.getView() == null) {
            return;
        }
        if (result == null || result.getSuccess() == null || !result.getSuccess()) {
            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        // result.message is passed on without a check, so the view gets whatever text the reply
        // carried.
        presenter.getView().onUnBindingSuccess(result.message);
    }

    @Override
    public void onFailure(String code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().showFailure(10078, code, message);
        }
    }
}
