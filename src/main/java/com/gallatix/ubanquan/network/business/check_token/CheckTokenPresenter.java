package com.gallatix.ubanquan.network.business.check_token;

import androidx.lifecycle.LifecycleOwner;

import app.net.model.CheckTokenModel;
import app.net.tokencheck.TokenCheckView;

import com.gallatix.ubanquan.network.base.MyBasePresenter;

/**
 * Holds the view and the model for checking the saved login token. The screen sends the request
 * itself through {@code model} and {@link #request}, with a CheckTokenObserver.
 */
public class CheckTokenPresenter extends MyBasePresenter<TokenCheckView> {

    public CheckTokenModel model = new CheckTokenModel();

    public CheckTokenPresenter(LifecycleOwner lifecycleOwner, TokenCheckView view) {
        super(lifecycleOwner, view);
    }
}
