package com.gallatix.ubanquan.network.presenter.transaction;

import app.client.module.network.view.transaction.ResultListener;
import app.main.core.network.base.ApiCallback;

import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;

/**
 * Holds the view and the model for the transaction flow list. The screen sends each page request
 * itself through {@code api} and {@link #subscribe}, with a TransactionListObserver.
 */
public class TransactionPresenter extends MyBasePresenter<ResultListener> {

    /** The model the page requests are sent through. */
    public ApiCallback<BaseBean> api = new ApiCallback<>();

    public TransactionPresenter(ResultListener view) {
        super(view);
    }
}
