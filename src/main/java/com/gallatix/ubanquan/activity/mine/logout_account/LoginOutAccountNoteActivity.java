/*
 * Shows the account-deletion notes page in a WebView and leads on to LogOutAccountSendActivity.
 * initData sets up the WebView with a bridge and with clients that drive the progress bar.
 * lazyLoad then builds the page address from the H5 base URL and loads it. releaseResources
 * detaches and destroys the WebView, and a tap on the bottom layout opens the next screen.
 */
package com.gallatix.ubanquan.activity.mine.logout_account;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.util.AppUtils;
import app.core.base.web.client.BridgeSetup;
import app.core.base.web.client.CustomWebViewClient;
import app.core.base.web.client.ProgressWebChromeClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.status.StatusLayout;

public class LoginOutAccountNoteActivity extends BaseActivity {

    @BindView(R.id.slComponentActionBarStatus)
    public StatusLayout slComponentActionBarStatus;
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.activity_wvAccountLogOut)
    public WebView activityWvAccountLogOut;
    @BindView(R.id.userAgreementPb)
    public ProgressBar userAgreementPb;

    /**
     * The H5 base URL followed by /native/copyWriting?str=cancellation; it is built in lazyLoad.
     */
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_out_account_note;
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(getString(R.string.setting_logout_account));
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        if (activityWvAccountLogOut != null) {
            // The BridgeSetup object is not stored; it is created only for its effect on this
            // WebView, with false passed as the third argument.
            new BridgeSetup(activityWvAccountLogOut, this, false);
            // The chrome client gets the progress bar so that page-load progress can appear in it.
            activityWvAccountLogOut.setWebChromeClient(new ProgressWebChromeClient(LoginOutAccountNoteActivity.this, userAgreementPb, null));
            activityWvAccountLogOut.setWebViewClient(new CustomWebViewClient(LoginOutAccountNoteActivity.this));
        }

    }

    @Override
    public void lazyLoad() {
        // Built on each lazyLoad call from the base URL that AppUtils returns for the application
        // context.
        url = String.format("%s/native/copyWriting?str=cancellation", AppUtils.getH5BaseUrl(getApplicationContext()));
        if (activityWvAccountLogOut != null) {
            activityWvAccountLogOut.loadUrl(url);
        }
    }

    @Override
    public void releaseResources() {
        if (activityWvAccountLogOut != null) {
            // The WebView is taken out of its parent before destroy, because a WebView must be
            // detached from the window before it is destroyed.
            ViewParent parent = activityWvAccountLogOut.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(activityWvAccountLogOut);
            }
            // Loading stops and JavaScript is turned off before the history and child views are
            // cleared, so the page runs no further script while it is torn down.
            activityWvAccountLogOut.stopLoading();
            activityWvAccountLogOut.getSettings().setJavaScriptEnabled(false);
            activityWvAccountLogOut.clearHistory();
            activityWvAccountLogOut.clearView();
            activityWvAccountLogOut.removeAllViews();
            activityWvAccountLogOut.destroy();
        }
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.activity_llLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            case R.id.activity_llLayout:
                // Opens the SMS verification step, passing null and −1 as navigate's other
                // arguments.
                navigate(null, LogOutAccountSendActivity.class, -1);
                break;
            default:
                break;
        }
    }
}
