package modules.feature.handler.store;

/**
 * Marker for the class that handles local storage; AppUtils.storeHandlerClass names the one in
 * use.
 */
public interface StoreHandler {
}
