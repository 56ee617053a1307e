package app.client.core.net.view.config;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.base.BaseBean;

/**
 * Receives the publicity configuration (minimum withdrawal, rates, mini-shop name), carried in
 * the fields of the whole BaseBean reply.
 */
public interface ConfigurationView extends ApiView {

    /**
     * Screens take the configuration under different names, so this calls each of them; a
     * screen overrides the one it uses.
     */
    default void showConfiguration(BaseBean configuration) {
        onConfigLoaded(configuration);
        onUserInfoLoaded(configuration);
    }

    default void onConfigLoaded(BaseBean configuration) {
    }

    default void onUserInfoLoaded(BaseBean configuration) {
    }
}
