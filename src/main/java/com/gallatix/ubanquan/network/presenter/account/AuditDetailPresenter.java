package com.gallatix.ubanquan.network.presenter.account;

import app.main.core.network.view.account.AuditDetailView;
import app.main.module.network.model.ApiRepository;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

/**
 * Holds the view and the model for the review state of one withdrawal. The screen sends the
 * request itself through {@code repository} and {@link #subscribe}, with an AuditDetailObserver.
 */
public class AuditDetailPresenter extends MyBasePresenter<AuditDetailView> {

    public ApiRepository repository = new ApiRepository();

    public AuditDetailPresenter(AuditDetailView view) {
        super(view);
    }
}
