/*
 * Fixes the ApiCallback reply type to a plain String, with no overrides.
 */
package app.text.callback;

import app.main.core.network.base.ApiCallback;

public class TextCallback extends ApiCallback<String> {
}
