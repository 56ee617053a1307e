package modules.feature.handler.login;

/**
 * Marker for the class that handles login; AppUtils.loginHandlerClass names the one in use.
 */
public interface AuthHandler {
}
