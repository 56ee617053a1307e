package app.net.message;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.version.VersionEntity;

/**
 * A screen that checks for a new app version through AppVersionPresenter.
 */
public interface MessageView extends ApiView {

    /**
     * The latest version the server offers; never null when it comes from the presenter. Screens
     * name this differently; the default calls the other name.
     */
    default void showVersionUpdate(VersionEntity versionEntity) {
        handleVersion(versionEntity);
    }

    default void handleVersion(VersionEntity versionEntity) {
    }

    /** The version check has ended. */
    default void reloadData() {
    }

    /** The same, under MainActivity's name. */
    default void onLoginDone() {
    }

    /** The version check failed; code is the caller's request tag. */
    default void onMessageChanged(int code, String errorCode, String message) {
    }
}
