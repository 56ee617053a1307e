/*
 * Shows a web page with a JavaScript bridge. initViews finds the action bar, progress bar and
 * WebView and sends the back button to onBackPressed. initData then reads the url and title
 * extras; a url that is not http(s) gets a toast and closes the page, and any other url wires the
 * bridge, chrome and web clients and loads the page. Bridge messages are only logged and answered
 * with null. onBackPressed walks back through the page history before leaving, and
 * releaseResources tears the WebView down and nulls it, which the null checks elsewhere then
 * respect.
 */
package com.gallatix.ubanquan.activity.new_main.v_151;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hnicae.hyg.R;

import app.base.BaseActivity;
import app.core.base.web.client.BridgeSetup;
import app.core.base.web.client.ProgressWebChromeClient;
import app.core.shared.util.bridge.BridgeWebViewClient;
import base.util.log.Logger;

/**
 * H5 page with the JavaScript bridge (used for an NFT right's detail page). Extras: "url" (must
 * be http(s), otherwise a toast and the page closes) and "title" (empty: the page's own title is
 * shown). Messages the page sends through the bridge are logged and answered with null. Back goes
 * back in the page history first.
 */
public class CommonJsBridgeActivity extends BaseActivity {

    public ImageView ivComponentActionBarBack;
    public TextView tvComponentActionBarTitle;
    public ProgressBar commonJsBridgePb;
    public WebView commonJsBridgeWv;

    public BridgeWebViewClient bridgeWebViewClient;

    public String url;
    public String title;

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_js_bridge;
    }

    @Override
    public void initViews() {
        ivComponentActionBarBack = findViewById(R.id.ivComponentActionBarBack);
        tvComponentActionBarTitle = findViewById(R.id.tvComponentActionBarTitle);
        commonJsBridgePb = findViewById(R.id.commonJsBridgePb);
        commonJsBridgeWv = findViewById(R.id.commonJsBridgeWv);
        if (ivComponentActionBarBack != null) {
            ivComponentActionBarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        url = getIntent() != null ? getIntent().getStringExtra("url") : null;
        title = getIntent() != null ? getIntent().getStringExtra("title") : null;
        if (TextUtils.isEmpty(url) || !url.toLowerCase().startsWith("http")) {
            showCenterToast(getString(R.string.explorer_url_error));
            finish();
            // Without this return, the code below would still set up and load the WebView after
            // finish().
            return;
        }
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(title == null ? "" : title);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        if (commonJsBridgeWv != null) {
            new BridgeSetup(commonJsBridgeWv, this, false);
            // The title view is passed only when no title extra was given; when a title extra is
            // present, the client gets null in its place.
            commonJsBridgeWv.setWebChromeClient(new ProgressWebChromeClient(this, commonJsBridgePb,
                    TextUtils.isEmpty(title) ? tvComponentActionBarTitle : null));
            bridgeWebViewClient = new BridgeWebViewClient(commonJsBridgeWv, new BridgeWebViewClient.JsHandler() {
                @Override
                public void handle(Object data, BridgeWebViewClient.JsCallback callback) {
                    Logger.debug("JS bridge message: " + data);
                    // Each message is answered with null through its callback, whatever the
                    // message contains.
                    callback.onResponse(null);
                }
            });
            commonJsBridgeWv.setWebViewClient(bridgeWebViewClient);
            commonJsBridgeWv.loadUrl(url);
        }
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onBackPressed() {
        // While the WebView has history, back steps one page back; the activity closes only from
        // the first page.
        if (commonJsBridgeWv != null && commonJsBridgeWv.canGoBack()) {
            commonJsBridgeWv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void releaseResources() {
        if (commonJsBridgeWv != null) {
            // The WebView is detached from its parent before destroy(), as WebView requires. It is
            // then set to null so that onBackPressed and a second release skip it.
            ViewParent parent = commonJsBridgeWv.getParent();
            if (parent != null) ((ViewGroup) parent).removeView(commonJsBridgeWv);
            commonJsBridgeWv.stopLoading();
            commonJsBridgeWv.removeAllViews();
            commonJsBridgeWv.destroy();
            commonJsBridgeWv = null;
        }
    }
}
