package app.main.feature.network.view.synthesis;

import app.net.mvp.api.base.ApiView;

/**
 * A view told that a plain request succeeded, such as selecting a synthesis fragment.
 */
public interface BaseView extends ApiView {

    /** @param result what the request settled, e.g. the selected fragment's number */
    default void onSuccess(String result) {
    }
}
