package com.gallatix.ubanquan.network.presenter.login;

import app.main.core.network.base.ApiCallback;
import lib.client.core.network.account.login.LoginView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;

/**
 * Holds the login view and the model for signing up or logging in. The screen sends the request
 * itself through {@code apiCallback} and {@link #subscribe}, with a LoginCallback.
 */
public class LoginPresenter extends MyBasePresenter<LoginView> {

    /** The model the login request is sent through. */
    public ApiCallback<BaseBean> apiCallback = new ApiCallback<>();

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /** Releases the view and any pending request; same as {@link #detachView}. */
    public void detach() {
        detachView();
    }
}
