package app.network.view.account;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.name_auth.NameAuthEntity;

/**
 * Receives the user's real-name authentication from NameAuthInfoPresenter.
 * <p>
 * Screens take it under different names, so {@link #showNameAuthInfo} calls each of them (all
 * empty by default) and a screen overrides the one it uses.
 */
public interface AccountPasswordView extends ApiView {

    /** The real-name record; never null when it comes from the presenter. */
    default void showNameAuthInfo(NameAuthEntity entity) {
        onNameAuthInfo(entity);
        onNameAuthInfoLoaded(entity);
        onNameAuthResult(entity);
        loadNameAuthInfoSucceed(entity);
        onNameAuthLoaded(entity);
    }

    default void onNameAuthInfo(NameAuthEntity entity) {
    }

    default void onNameAuthInfoLoaded(NameAuthEntity entity) {
    }

    default void onNameAuthResult(NameAuthEntity entity) {
    }

    default void loadNameAuthInfoSucceed(NameAuthEntity entity) {
    }

    default void onNameAuthLoaded(NameAuthEntity entity) {
    }

    /** The real-name request has ended. */
    default void onNameAuthRetry() {
    }
}
