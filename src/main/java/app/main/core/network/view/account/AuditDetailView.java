package app.main.core.network.view.account;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.account.AuditDetailEntity;

/**
 * Receives the review state of one withdrawal from AuditDetailPresenter.
 */
public interface AuditDetailView extends ApiView {

    void showAuditDetail(AuditDetailEntity detail);

    /** The detail request failed; code is the caller's request tag. */
    default void onResult(int code, String errorCode, String message) {
    }

    /** The detail request has ended. */
    default void onFinish() {
    }
}
