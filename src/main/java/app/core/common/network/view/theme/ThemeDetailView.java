package app.core.common.network.view.theme;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.theme.ThemeDetailEntity;

/**
 * Receives a theme's detail. The three screens showing it name the callbacks differently, so the
 * presenter's calls run along chains of defaults: each screen overrides the one link it uses and
 * is reached once.
 */
public interface ThemeDetailView extends ApiView {

    /**
     * Called by ThemeDetailPresenter.
     *
     * @param detail     never null
     * @param serverTime the server time of the reply
     */
    default void showThemeDetail(ThemeDetailEntity detail, long serverTime) {
        bindThemeDetail(detail, serverTime);
    }

    default void bindThemeDetail(ThemeDetailEntity detail, long serverTime) {
        onThemeDetailSuccess(detail, serverTime);
    }

    default void onThemeDetailSuccess(ThemeDetailEntity detail, long serverTime) {
        onThemeDetail(detail, serverTime);
    }

    default void onThemeDetail(ThemeDetailEntity detail, long serverTime) {
    }

    /** Errors run showError, onRequestError, onRequestFailed and end in onError. */
    @Override
    default void showError(int code, String errorCode, String message) {
        onRequestError(code, errorCode, message);
    }

    @Override
    default void onRequestError(int code, String errorCode, String message) {
        onRequestFailed(code, errorCode, message);
    }
}
