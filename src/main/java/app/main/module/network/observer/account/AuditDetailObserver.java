/*
 * Handles the withdrawal review answer for AuditDetailPresenter. onSuccess validates the body and
 * hands the entity to the view. Invalid bodies and network failures both go through onFailure,
 * which reports them with the fixed tag 10034.
 */
package app.main.module.network.observer.account;

import app.framework.core.rx.loading.LoadingView;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.account.AuditDetailEntity;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.presenter.account.AuditDetailPresenter;

/**
 * Hands the review state of a withdrawal to the presenter's view. Failures are tagged 10034.
 */
public class AuditDetailObserver extends ApiCallback2<BaseBean<AuditDetailEntity>> {

    public final AuditDetailPresenter presenter;

    public AuditDetailObserver(AuditDetailPresenter presenter, LoadingView loadingView, boolean showLoading,
                               String loadingMessage, String requestInfo) {
        super(loadingView, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<AuditDetailEntity> result) {
        // If the view has already detached, the answer is dropped without a report.
        if (presenter.getView() == null) {
            return;
        }
        // A null body, a null or false success flag, or null data each count as a parse error.
        // These are routed through onFailure with CODE_PARSE_ERROR.
        if (result == null || result.getSuccess() == null || !result.getSuccess() || result.getData() == null) {
            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        presenter.getView().showAuditDetail(result.getData());
    }

    @Override
    public void onFailure(String code, String message) {
        // The view is checked again here, because onFailure is also reached from the request layer
        // and not only from onSuccess.
        if (presenter.getView() != null) {
            presenter.getView().showFailure(10034, code, message);
        }
    }
}
