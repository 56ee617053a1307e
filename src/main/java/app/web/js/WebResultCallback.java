package app.web.js;

/**
 * Result a web page reports back to its native host through the page's chrome client.
 */
public interface WebResultCallback {

    /**
     * @param message    text sent by the page
     * @param actionCode what the page asks the host to do
     */
    void onResult(String message, int actionCode);
}
