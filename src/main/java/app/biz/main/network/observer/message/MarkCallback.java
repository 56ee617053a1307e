/*
 * Handles the reply of a request made through ApiCallback2. onSuccess first checks that the view
 * is still attached and that the reply reports success, then notifies the view; every other
 * outcome goes through onFailure to the view's showError.
 */
package app.biz.main.network.observer.message;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.presenter.message.MessageListPresenter;

/**
 * Answer of "mark all messages read": tells the presenter's view it went through. Failures are
 * tagged 10070.
 */
public class MarkCallback extends ApiCallback2<BaseBean> {

    public final MessageListPresenter presenter;

    public MarkCallback(MessageListPresenter presenter, RequestHelper requestHelper, boolean showLoading,
                        String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean result) {
        // With no view attached, the reply is dropped and no callback runs.
        if (presenter.getView() == null) {
            return;
        }
        // A null reply, a null success flag or false all count as unreadable data, so a refused
        // request reaches the view as CODE_PARSE_ERROR, not as the server's own code.
        if (result == null || result.getSuccess() == null || !result.getSuccess()) {
            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        presenter.getView().onMarkAllReadSuccess();
    }

    @Override
    public void onFailure(String code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().showError(10070, code, message);
        }
    }
}
