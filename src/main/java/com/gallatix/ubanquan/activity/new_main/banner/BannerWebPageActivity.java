/*
 * Shows a web page in a WebView, taking the address and an optional title from the launching
 * intent. initData rejects any address that is empty or does not start with http. It then sets the
 * title bar, attaches the bridge setup, the progress chrome client, the view client and a
 * JavaScript interface object, and loads the page. The back button steps back through the WebView
 * history before it closes the screen. releaseResources detaches and destroys the WebView.
 */
package com.gallatix.ubanquan.activity.new_main.banner;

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

import app.base.BaseActivity;
import core.support.text.log.StringUtils;
import base.util.log.Logger;
import app.core.base.web.client.BridgeSetup;
import app.core.base.web.client.CustomWebViewClient;
import app.core.base.web.client.ProgressWebChromeClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;

/**
 * Banner H5跳转页面
 */
public class BannerWebPageActivity extends BaseActivity {
    @BindView(R.id.ivComponentActionBarBack)
    public ImageView ivComponentActionBarBack;
    @BindView(R.id.userAgreementWv)
    public WebView userAgreementWv;
    @BindView(R.id.userAgreementPb)
    public ProgressBar userAgreementPb;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    public String title;
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_detail_web_gallery;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void releaseResources() {
        // The WebView is detached from its parent and stopped before anything is cleared, and
        // destroy is called last.
        if (userAgreementWv != null) {
            ViewParent parent = userAgreementWv.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(userAgreementWv);
            }
            userAgreementWv.stopLoading();
            userAgreementWv.getSettings().setJavaScriptEnabled(false);
            userAgreementWv.clearHistory();
            userAgreementWv.clearView();
            userAgreementWv.removeAllViews();
            userAgreementWv.destroy();
        }
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.tvComponentActionBarTitle})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivComponentActionBarBack) {
            // For example, after two links are followed inside the page, two back presses return
            // to the first page and a third closes the activity.
            if (userAgreementWv != null && userAgreementWv.canGoBack()) {
                userAgreementWv.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        title = getIntent().getStringExtra("title");
        url = getIntent() != null ? getIntent().getStringExtra("url") : "";
        // The prefix is checked on the lower-cased text, so both HTTP and https addresses pass.
        // Anything else closes the screen and returns before the WebView is touched.
        if (TextUtils.isEmpty(url) || !url.toLowerCase().startsWith("http")) {
            Logger.log(StringUtils.newBuilder("").append(url).toString());
            finish();
            return;
        }
        StringUtils.appendAndBuild(StringUtils.newBuilder(""), url);


        if (tvComponentActionBarTitle != null) {
            // A missing or empty title falls back to the generic web page string.
            tvComponentActionBarTitle.setText(TextUtils.isEmpty(title) ? getString(R.string.web_page) : title);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }

        if (null != userAgreementWv) {
            new BridgeSetup(userAgreementWv, this, false);
            // The chrome client receives the progress bar and the title view, so page loading can
            // update both.
            userAgreementWv.setWebChromeClient(new ProgressWebChromeClient(this, userAgreementPb, tvComponentActionBarTitle));
            userAgreementWv.setWebViewClient(new CustomWebViewClient(this));
            userAgreementWv.addJavascriptInterface(new ImageBridge(), "");
        }

        //加载数据
        if (null != userAgreementWv) {
            userAgreementWv.loadUrl(url);
        }
    }

    public static class ImageBridge {
        @JavascriptInterface
        public void loadImage(String url) {

        }
    }
}
