package core.network.client.api.view.theme;

import app.net.mvp.api.base.ApiView;

/**
 * Receives the outcome of subscribing to or unsubscribing from a theme.
 */
public interface ThemeSubscriptionView extends ApiView {

    /** Called only after the server accepted the change, so the value is always true. */
    void setSubscribed(boolean subscribed);
}
