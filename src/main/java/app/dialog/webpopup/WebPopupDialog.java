/*
 * Shows a bottom-anchored popup whose WebView loads url. showPopup stores the context and builds
 * the config, and initView later uses that context to set up the bridge and chrome client. url
 * must be set before initView runs; if it is null the web view is found but never configured or
 * loaded. Tapping the title row or the content layout dismisses the popup.
 */
package app.dialog.webpopup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.base.web.client.BridgeSetup;
import app.core.base.web.client.ProgressWebChromeClient;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

import com.hnicae.hyg.R;

public class WebPopupDialog extends BaseDialog {
    /**
     * Read only once, in initView. Setting it after the view is built does not load anything.
     */
    public String url;
    public WebView webView;
    public Context context;
    public TextView titleText;

    /**
     * Must run before the dialog is shown, because initView passes the context stored here to
     * BridgeSetup and ProgressWebChromeClient.
     */
    public void showPopup(@NonNull Context context, @NonNull DialogManager dialogManager, @NonNull Callback callback) {
        this.context = context;
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.styleResId = R.style.Dialog_NoTitle_BottomIn;
        dialogConfig.gravity = Gravity.BOTTOM;
        dialogConfig.layoutResId = R.layout.dialog_web_up_popup;
        dialogConfig.widthRatio = 3;
        dialogConfig.canceledOnTouchOutside = false;
        dialogConfig.cancelable = true;
        dialogConfig.immersive = false;
        dialogConfig.width = -1;
        dialogConfig.height = -2;
        dialogConfig.autoDismiss = false;
        dialogConfig.interval = 2000L;
        dialogConfig.dialogManager = dialogManager;
        dialogConfig.callback = callback;
        config = dialogConfig;
    }

    @Override
    public void initView(View view) {
        titleText=view.findViewById(R.id.dialog_tvAccountBalanceTitle);
        LinearLayout titleLayout = view.findViewById(R.id.dialog_llAccountBalance);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ConstraintLayout layoutContent=view.findViewById(R.id.pop_webContentLayout);
        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        webView=view.findViewById(R.id.pop_webContent);
        if(url!=null) {
            // Built only for its effect on webView; the instance is not kept. It is set up before
            // loadUrl so the page loads with the bridge and chrome client in place.
            new BridgeSetup(webView, context, false);
            webView.setWebChromeClient(new ProgressWebChromeClient(context, null, null));
            webView.loadUrl(url);
        }
    }

}
