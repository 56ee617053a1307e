package app.core.base.web.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Prepares a WebView for the app's H5 pages: JavaScript and DOM storage on, pages fit the width,
 * mixed content allowed, and an optional suffix appended to the user agent so pages can tell the
 * app from a browser. Constructing it applies the settings.
 */
public class BridgeSetup {

    public final WebView webView;
    public final Context context;

    /** With zoomEnabled the page can be pinch-zoomed (without on-screen zoom buttons). */
    public BridgeSetup(WebView webView, Context context, boolean zoomEnabled) {
        this(webView, context, zoomEnabled, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeSetup(WebView webView, Context context, boolean zoomEnabled, String userAgentSuffix) {
        this.webView = webView;
        this.context = context;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(zoomEnabled);
        settings.setBuiltInZoomControls(zoomEnabled);
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setDefaultTextEncodingName("UTF-8");
        if (!TextUtils.isEmpty(userAgentSuffix)) {
            settings.setUserAgentString(settings.getUserAgentString() + " " + userAgentSuffix);
        }
    }
}
