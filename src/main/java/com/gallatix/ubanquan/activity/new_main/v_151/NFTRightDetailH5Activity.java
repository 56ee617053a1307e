/*
 * Hosts a local HTML page in a WebView and exchanges messages with its JavaScript through a
 * BridgeWebViewClient subclass. initData styles the title bar, reads a string extra, attaches a
 * refresh listener, configures the WebView, starts loading the asset page and then installs
 * JsBridgeClient, whose constructor registers handlers and sends two messages. Taps on the back
 * arrow and on the title, wired by the companion binding class, each send one more message through
 * the same client and toast whatever JavaScript answers.
 */
package com.gallatix.ubanquan.activity.new_main.v_151;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.shared.activity.newmain.nft.RefreshListener;
import app.base.BaseActivity;
import app.core.base.web.client.BridgeSetup;
import app.core.shared.util.bridge.BridgeWebViewClient;
import app.core.base.web.client.ProgressWebChromeClient;
import app.common.core.util.click.ClickFilter;
import base.util.log.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NFTRightDetailH5Activity extends BaseActivity {

    /**
     * The four view fields are assigned by NFTRightDetailH5Activity_ViewBinding and set back to
     * null by its unbind, which is why initData checks each one before use.
     */
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.srlFresh)
    public SwipeRefreshLayout srlFresh;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.webviewProgress)
    public ProgressBar webviewProgress;

    /**
     * Intent string extra read in initData; a missing or empty value makes the activity call
     * finish().
     */
    public String extraData;
    /**
     * Created on the first click and then kept, so one filter instance sees every later tap on
     * this screen.
     */
    public ClickFilter clickFilter;
    /**
     * Assigned only when the webview is bound; both branches of onViewClicked send through it.
     */
    public BridgeWebViewClient bridgeWebViewClient;

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The title starts blank, 18dp, white and fake-bold; fake bold is drawn by the Paint, so
        // no bold font file is needed.
        if (null != tvComponentActionBarTitle) {
            tvComponentActionBarTitle.setText("");
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
            tvComponentActionBarTitle.setTextColor(getResources().getColor(R.color.white));
        }

        extraData = getIntent().getStringExtra("");
        if (TextUtils.isEmpty(extraData)) {
            Logger.a("");
            finish();
        }

        if (null != srlFresh) {
            srlFresh.setOnRefreshListener(new RefreshListener(this));
        }

        if (null != webview) {
            // BridgeSetup gets the WebView, this activity, false and a fixed name string; the
            // instance is not kept, so it is used only for what its constructor does.
            new BridgeSetup(webview, this, false, "Ecopyright_Android");

            webview.setWebChromeClient(new ProgressWebChromeClient(this, webviewProgress, null));
            // loadUrl returns at once and loading goes on asynchronously, so the WebViewClient
            // assigned below is in place before page callbacks are delivered on this thread.
            webview.loadUrl("file:///android_asset/ExampleApp.html");


            bridgeWebViewClient = new JsBridgeClient(webview);
            // includeDefaultHandlers is a static flag on BridgeWebViewClient, so setting it here
            // affects every instance, not only this client.
            BridgeWebViewClient.includeDefaultHandlers = true;
            webview.setWebViewClient(bridgeWebViewClient);
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void lazyLoad() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_right_detail;
    }

    /**
     * Both ids are also wired in the binding class; each tap first goes through clickFilter.a and
     * is ignored when that returns false.
     */
    @OnClick({R.id.ivComponentActionBarBack, R.id.tvComponentActionBarTitle})
    public void onViewClicked(View view) {
        if (null == clickFilter) {
            clickFilter = new ClickFilter();
        }
        if (!clickFilter.a(view)) {
            return;
        }
        switch (view.getId()) {
            // The back arrow sends a JSON object with testJavascriptHandler as the handler name
            // and does not close the screen here.
            case R.id.ivComponentActionBarBack: {
                try {
                    // The literal is valid JSON, so the catch below does not fire for it; it
                    // exists because JSONObject's constructor declares the checked exception.
                    JSONObject data = new JSONObject("{\"greetingFromObjC\": \"当前页面数据传给JS!\" }");
                    bridgeWebViewClient.send(data, new BridgeWebViewClient.JsCallback() {
                        @Override
                        public void onResponse(Object responseData) {
                            // In case you want to call back
                            Toast.makeText(NFTRightDetailH5Activity.this, "testJavascriptHandler responded: " + responseData, Toast.LENGTH_LONG).show();
                        }
                    }, "testJavascriptHandler");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // The title sends a plain string with a null handler name; its callback toasts the
            // response text.
            case R.id.tvComponentActionBarTitle: {
                bridgeWebViewClient.send("本地页面的数据发送到JS", new BridgeWebViewClient.JsCallback() {
                    @Override
                    public void onResponse(Object responseData) {
                        // In case you want to call back
                        Toast.makeText(NFTRightDetailH5Activity.this, "获取到来自JS的响应: "
                                + responseData, Toast.LENGTH_LONG).show();
                    }
                }, null);
                break;
            }
        }
    }

    /**
     * All bridge setup happens in the constructor: a default handler for incoming JS messages, a
     * named handler testObjcCallback, and two outgoing messages. Each handler answers through its
     * JsCallback so the JS side gets a reply.
     */
    public class JsBridgeClient extends BridgeWebViewClient {

        public JsBridgeClient(WebView webView) {
            super(webView, new BridgeWebViewClient.JsHandler() {

                @Override
                public void handle(Object data, JsCallback callback) {
                    // Default handler for messages sent from JS
                    Toast.makeText(NFTRightDetailH5Activity.this, "ObjC Received message from JS:" + data, Toast.LENGTH_LONG).show();

                    // In case you want to callback JS
                    callback.onResponse("Response for message from ObjC!");
                }
            });

            // Handler that JS can call by name
            registerHandler("testObjcCallback", new BridgeWebViewClient.JsHandler() {

                @Override
                public void handle(Object data, JsCallback callback) {
                    Toast.makeText(NFTRightDetailH5Activity.this, "testObjcCallback called:" + data,
                            Toast.LENGTH_LONG).show();

                    // In case you want to callback JS
                    callback.onResponse("Response from testObjcCallback!");
                }
            });

            // These sends run inside the constructor, before setWebViewClient attaches this
            // client; the first carries a string with no handler name, the second a JSON object
            // for testJavascriptHandler.
            send("A string sent from ObjC before Webview has loaded.", new JsCallback() {

                @Override
                public void onResponse(Object responseData) {
                    // In case the JS side wants to call back
                    Toast.makeText(NFTRightDetailH5Activity.this, "ObjC got response! :" + responseData, Toast.LENGTH_LONG).show();
                }
            }, null);

            try {
                JSONObject data = new JSONObject("{\"foo\":\"before ready\" }");
                send(data, new JsCallback() {

                    @Override
                    public void onResponse(Object responseData) {
                        // In case the JS side wants to call back
                        Toast.makeText(NFTRightDetailH5Activity.this, "ObjC call testJavascriptHandler got response! :" + responseData, Toast.LENGTH_LONG).show();
                    }
                }, "testJavascriptHandler");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Both overrides delegate unchanged to BridgeWebViewClient and return or add nothing of
         * their own.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean b = super.shouldOverrideUrlLoading(view, url);
            return b;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

}
