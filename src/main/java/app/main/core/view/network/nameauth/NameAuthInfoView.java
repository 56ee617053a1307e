package app.main.core.view.network.nameauth;

import app.network.view.account.AccountPasswordView;

/**
 * A screen that loads the real-name authentication through NameAuthInfoPresenter; the record
 * arrives in {@link AccountPasswordView#loadNameAuthInfoSucceed}.
 */
public interface NameAuthInfoView extends AccountPasswordView {

    default void loadNameAuthInfoFailed() {
    }
}
