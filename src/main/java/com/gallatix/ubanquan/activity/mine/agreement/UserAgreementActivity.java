/*
 * Shows the user agreement, or any page passed in, in a WebView, with a back button and a title
 * bar. initData sets a default title and replaces it with the intent's "title" extra when that is
 * present. It takes the address from the "url" extra or builds one from the H5 base address,
 * rejects any address that does not start with http, then sets up the bridge and the progress and
 * page clients before loading. Back steps through the WebView's history before closing, and
 * releaseResources detaches and destroys the WebView.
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

import app.util.AppUtils;
import app.base.BaseActivity;
import app.core.base.web.client.BridgeSetup;
import app.core.base.web.client.CustomWebViewClient;
import app.core.base.web.client.ProgressWebChromeClient;
import core.support.text.log.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;

/**
 * 页面：用户协议
 */
public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.ivComponentActionBarBack)
    public ImageView ivComponentActionBarBack;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView  tvComponentActionBarTitle;
    @BindView(R.id.userAgreementPb)
    public ProgressBar userAgreementPb;
    @BindView(R.id.userAgreementWv)
    public WebView   userAgreementWv;

    /**
     * Address loaded into the WebView: the intent's "url" extra, or the registerProtocol fallback.
     */
    public String url;
    /**
     * Title from the intent, which overrides the default title text only when it is non-empty.
     */
    public String title;

    /**
     * Shared by the back button and the title, but only the back button's id is acted on, so a tap
     * on the title does nothing.
     */
    @OnClick({R.id.ivComponentActionBarBack, R.id.tvComponentActionBarTitle})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivComponentActionBarBack) {
            // History comes first, so back closes the activity only once the WebView cannot go
            // back any further.
            if (userAgreementWv != null && userAgreementWv.canGoBack()) {
                userAgreementWv.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(final @Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.setting_item_user_agreement);
            // The title is fixed at 18sp and drawn with fake bold, so it looks bold without a bold
            // typeface.
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }

        url = getIntent() != null ? getIntent().getStringExtra("url") : "";
        // With no intent, this falls back to the string resource. With an intent but no "title"
        // extra, it is null, and the check below keeps the text already set.
        title = getIntent() != null ? getIntent().getStringExtra("title") : getString(R.string.setting_item_user_agreement);
        if (!TextUtils.isEmpty(title)) {
            if (tvComponentActionBarTitle != null) tvComponentActionBarTitle.setText(title);
        }
        // Covers a null extra as well as the empty string used when there is no intent.
        if (TextUtils.isEmpty(url)) {
            // Fallback address: with an H5 base of B, this gives B/native/registerProtocol.
            url = String.format("%s/native/registerProtocol", AppUtils.getH5BaseUrl(getApplicationContext()));
        }
        StringUtils.logWithLabel(StringUtils.toLogLabel("访问地址【用户协议】："), url);
        if (!url.toLowerCase().startsWith("http")) {
            showCenterToast(getString(R.string.explorer_url_error));
            finish();
            return;
        }
        // 设置WebView
        if (userAgreementWv != null) {
            // The bridge and clients are attached before loadUrl, so the first page already drives
            // userAgreementPb and uses the custom page handling.
            new BridgeSetup(userAgreementWv, this, false);
            userAgreementWv.setWebChromeClient(new ProgressWebChromeClient(this, userAgreementPb, null));
            userAgreementWv.setWebViewClient(new CustomWebViewClient(this));
        }
        // 访问地址
        if (userAgreementWv != null) {
            userAgreementWv.loadUrl(url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void releaseResources() {
        if (userAgreementWv != null) {
            // The WebView is detached from its parent first, because destroy expects it to be out
            // of the window.
            ViewParent parent = userAgreementWv.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(userAgreementWv);
            }
            // Stopping loads, disabling scripts and clearing history and content keeps the page
            // from doing more work before destroy.
            userAgreementWv.stopLoading();
            userAgreementWv.getSettings().setJavaScriptEnabled(false);
            userAgreementWv.clearHistory();
            userAgreementWv.clearView();
            userAgreementWv.removeAllViews();
            userAgreementWv.destroy();
        }
    }

}
