/*
 * Each WebView callback reads only the fields fixed at construction, so a null bar, title view or
 * callback just turns that feature off without affecting the others.
 */
package app.core.base.web.client;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.web.js.WebResultCallback;

/**
 * Shows page load progress on an optional ProgressBar (hidden at 100) and the page title on an
 * optional TextView. With a WebResultCallback, the page reports results through
 * prompt(message, actionCode): the callback receives them and the prompt returns at once.
 */
public class ProgressWebChromeClient extends WebChromeClient {

    public final Context context;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final WebResultCallback resultCallback;

    public ProgressWebChromeClient(Context context, ProgressBar progressBar, TextView titleView) {
        this(context, progressBar, titleView, null);
    }

    public ProgressWebChromeClient(Context context, ProgressBar progressBar, TextView titleView,
                                   WebResultCallback resultCallback) {
        this.context = context;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            // The bar hides at 100 and shows for any lower value, so it reappears when the next
            // page starts loading.
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Empty titles and ones starting with "http" are skipped, so a URL reported as the title
        // never replaces the text shown.
        if (titleView != null && !TextUtils.isEmpty(title) && !title.startsWith("http")) {
            titleView.setText(title);
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // With no callback the platform's default prompt handling applies, which shows its own
        // dialog.
        if (resultCallback == null) return super.onJsPrompt(view, url, message, defaultValue, result);
        int actionCode = 0;
        try {
            // For example, "3" gives action 3 and " 12 " trims to 12, while "abc" or a null
            // defaultValue throws and leaves action 0.
            actionCode = Integer.parseInt(defaultValue.trim());
        } catch (Exception ignored) {
            // not a number: action 0
        }
        resultCallback.onResult(message, actionCode);
        // confirm() lets the page's blocked prompt call return, and returning true tells the
        // WebView no dialog is needed.
        result.confirm();
        return true;
    }
}
