package app.framework.core.rx.loading;

import app.common.lib.net.request.RequestHelper;

/**
 * The loading side of a screen as a request observer sees it: shows and hides the loading hint
 * and takes the request's messages and errors.
 */
public interface LoadingView extends RequestHelper {
}
