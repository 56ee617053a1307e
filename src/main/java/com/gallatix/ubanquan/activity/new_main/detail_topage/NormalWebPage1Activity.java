/*
 * Shows a themed copywriting page in a WebView, with the theme key taken from the launching
 * intent. initData styles the title bar and reads the key. It then joins the key to the H5 base
 * URL from AppUtils, attaches a bridge, a chrome client and a view client to the WebView, and
 * loads the page. The back icon walks back through WebView history before closing the activity.
 * releaseResources detaches and destroys the WebView. The view fields are filled in by
 * NormalWebPage1Activity_ViewBinding, and initData touches each view only when it is non-null.
 */
package com.gallatix.ubanquan.activity.new_main.detail_topage;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.detail.NormalWebPage1Listener;
import app.base.BaseActivity;
import app.util.AppUtils;

import app.core.base.web.client.BridgeSetup;
import app.core.base.web.client.CustomWebViewClient;
import app.core.base.web.client.ProgressWebChromeClient;
import base.util.log.Logger;
import core.support.text.log.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;

public class NormalWebPage1Activity extends BaseActivity {
    @BindView(R.id.ivComponentActionBarBack)
    public ImageView ivComponentActionBarBack;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.userAgreementPb)
    public ProgressBar userAgreementPb;
    @BindView(R.id.userAgreementWv)
    public WebView userAgreementWv;

    /**
     * themeKey holds the intent's "bean" extra, and url is the page address built from it in
     * initData.
     */
    public String themeKey;
    public String url;

    @Override
    public void initViews() {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The title is styled in code at 18 dip with fake bold, which thickens the strokes in the
        // paint instead of switching to a bold typeface.
        if (null != tvComponentActionBarTitle) {
            tvComponentActionBarTitle.setText(R.string.rule);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        themeKey = getIntent().getStringExtra("bean");

        if (TextUtils.isEmpty(themeKey)) {
            Logger.log("");
            finish();
        }
        // Example: with base B and key k1 the format gives B/native/copyWriting?themeKey=k1, and
        // the key is inserted unchanged.
        url = String.format("%s/native/copyWriting?themeKey=%s", AppUtils.getH5BaseUrl(getApplicationContext()), themeKey);
        StringUtils.saveString(StringUtils.getKey(""), url);


        // The clients are installed before loadUrl, so callbacks from the first page load already
        // reach them.
        if (null != userAgreementWv) {

            // BridgeSetup is created only for what its constructor does to the WebView, and the
            // instance is not kept.
            new BridgeSetup(userAgreementWv, this, false);

            // The chrome client receives the progress bar and a NormalWebPage1Listener bound to
            // this activity, while its third argument is passed as null.
            userAgreementWv.setWebChromeClient(new ProgressWebChromeClient(this, userAgreementPb, null, new NormalWebPage1Listener(this)));

            userAgreementWv.setWebViewClient(new CustomWebViewClient(this));
            userAgreementWv.addJavascriptInterface(new ImageJsInterface(), "");
        }

        if (null != userAgreementWv) {
            userAgreementWv.loadUrl(url);
        }
    }

    public static class ImageJsInterface {
        @JavascriptInterface
        public void loadImage(String s) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_topic_detail_web;
    }

    @Override
    public void initFields() {
        disableLightStatusBar();

    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Both the back icon and the title are routed here, but only the back icon has a case, so a
     * title click falls to default and does nothing.
     */
    @OnClick({R.id.ivComponentActionBarBack, R.id.tvComponentActionBarTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                // Back unwinds pages opened inside the WebView one at a time. With no history
                // left, or no WebView, it closes the activity.
                if (null != userAgreementWv && userAgreementWv.canGoBack()) {
                    userAgreementWv.goBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseResources() {
        // The WebView is removed from its parent before destroy(), as Android requires for a
        // WebView still attached to a layout. Loading is stopped and JavaScript turned off before
        // history and child views are cleared.
        if (null != userAgreementWv) {
            ViewParent itemParent = userAgreementWv.getParent();
            if (null != itemParent) {
                ((ViewGroup) itemParent).removeView(userAgreementWv);
            }
            userAgreementWv.stopLoading();
            userAgreementWv.getSettings().setJavaScriptEnabled(false);
            userAgreementWv.clearHistory();
            userAgreementWv.clearView();
            userAgreementWv.removeAllViews();
            userAgreementWv.destroy();
        }
    }
}
