/*
 * Shows a web page inside a dialog, and tapping the surrounding layout dismisses it. When url was
 * set before the view is bound, the WebView gets the bridge setup and a progress chrome client and
 * then loads that url. With url null, the WebView stays blank.
 */
package app.ui.audio;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.core.base.web.client.BridgeSetup;
import app.core.base.web.client.ProgressWebChromeClient;
import framework.dialog.base.BaseDialog;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;

public class AccountBalanceDialog extends BaseDialog
{

    public LinearLayout balanceLayout;
    public WebView webView;

    public String url;

    @Override
    public void bindView(View v) {
        balanceLayout = (LinearLayout)v.findViewById(R.id.dialog_llAccountBalance);
        webView = (WebView)v.findViewById(R.id.dialog_webAccountBalance);

        balanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if (url != null) {
            new BridgeSetup(webView, BaseApplication.instance, false);
            webView.setWebChromeClient(new ProgressWebChromeClient(BaseApplication.instance, null,
                null));
            webView.loadUrl(url);
        }
    }
}
