package app.core.base.web.client;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.util.log.Logger;

/**
 * Keeps http(s) pages inside the WebView and hands other schemes (tel:, mailto:, app links) to
 * the system; a scheme no app handles is ignored.
 */
public class CustomWebViewClient extends WebViewClient {

    public final Activity activity;

    public CustomWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) return false;
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Logger.warn("No app for " + url);
        }
        return true;
    }
}
