package app.common.core.network.view.dns;

import app.client.core.net.view.config.ConfigurationView;

/**
 * A screen that loads the publicity configuration through ConfigurationPresenter; the
 * configuration arrives in {@link ConfigurationView#onConfigLoaded}.
 */
public interface ConfigView extends ConfigurationView {
}
