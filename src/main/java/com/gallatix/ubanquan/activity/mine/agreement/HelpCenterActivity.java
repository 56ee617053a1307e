/*
 * Shows the help center web page in a WebView, with a progress bar and a JavaScript bridge
 * attached, under the help center title. The address comes from the intent extra "url"; when it is
 * missing, it defaults to the H5 base url plus "/native/help". An address that does not start with
 * "http", ignoring case, shows an error toast and closes the activity before loading. Back taps go
 * back through the WebView history first, and releaseResources destroys the WebView.
 */
package com.gallatix.ubanquan.activity.mine.agreement;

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

import app.base.BaseActivity;
import app.core.base.web.client.BridgeSetup;
import app.core.base.web.client.CustomWebViewClient;
import app.core.base.web.client.ProgressWebChromeClient;
import app.util.AppUtils;
import core.support.text.log.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;

/**
 * 展示帮助中心H5页面内容的Activity
 */
public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.ivComponentActionBarBack)
    public ImageView ivComponentActionBarBack;

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    @BindView(R.id.userAgreementWv)
    public WebView userAgreementWv;                       //WebView

    @BindView(R.id.userAgreementPb)
    public ProgressBar userAgreementPb;                   //加载进度条

    /** 需要访问的地址 */
    public String url;

    @Override
    public void releaseResources() {
        if (null != userAgreementWv) {
            // The WebView is removed from its parent before destroy, so the destroyed view is no
            // longer part of the layout.
            ViewParent parent = userAgreementWv.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(userAgreementWv);
            }
            userAgreementWv.stopLoading();
            // Scripts are stopped and history and content cleared before the final destroy call.
            userAgreementWv.getSettings().setJavaScriptEnabled(false);
            userAgreementWv.clearHistory();
            userAgreementWv.clearView();
            userAgreementWv.removeAllViews();
            userAgreementWv.destroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The fixed title is set before the url check, so it is shown even when the check closes
        // the page.
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.setting_item_help_center);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }

        // 取得传递的数据
        url = getIntent() != null ? getIntent().getStringExtra("url") : "";
        // A missing extra (null) or an empty string both fall back to the default address.
        if(TextUtils.isEmpty(url)) {
            // With an H5 base url B, the address becomes B followed by "/native/help". It then
            // goes through the same http check as a passed-in url.
            url = String.format("%s/native/help",AppUtils.getH5BaseUrl(getApplicationContext()));
        }
        StringUtils.logInfo(StringUtils.wrapTag("访问地址【帮助中心】："),url);
        if(!url.toLowerCase().startsWith("http")) {
            showCenterToast(getString(R.string.explorer_url_error));
            finish();
            return;
        }

        // 新建一个BridgeSetup对象
        if ( null != userAgreementWv) {
            // The BridgeSetup instance is not kept; constructing it with the WebView and this
            // activity is the whole step.
            new BridgeSetup(userAgreementWv, this, false);
        }

        // 设置WebChromeClient的实例，用于显示加载进度
        if ( null != userAgreementWv) {
            // The progress bar is given to the chrome client so that load progress can be shown
            // while the page opens.
            userAgreementWv.setWebChromeClient(new ProgressWebChromeClient(this,userAgreementPb,null));
        }

        // webViewClient的实例，用于帮助WebView响应一些影响内容展示的事件
        if ( null != userAgreementWv) {
            userAgreementWv.setWebViewClient(new CustomWebViewClient(this));
        }

        if (null != userAgreementWv) {
            // The load starts last, after the bridge and both clients are in place.
            userAgreementWv.loadUrl(url);
        }

    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    /**
     * 处理按钮事件回调
     */
    @OnClick({R.id.ivComponentActionBarBack, R.id.tvComponentActionBarTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                // Back goes to the previous page while the WebView has history, and finishes the
                // activity only when none is left.
                if ((null != userAgreementWv) && userAgreementWv.canGoBack()) {
                    userAgreementWv.goBack();
                } else {
                    finish();
                }
                break;
        }
    }
}
