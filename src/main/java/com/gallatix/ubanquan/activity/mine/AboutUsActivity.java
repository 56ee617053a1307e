/*
 * Shows the about screen. initViews looks up the action-bar back button and title plus the version
 * and record text views, and makes the back button close the activity. initData then fills those
 * same views, so it relies on initViews having set them first. The version line is a formatted
 * string holding the app's version name, and the record line becomes a single link coloured with
 * color_847cff whose taps go to AboutUsClickListener. Each view is null-checked, so a layout that
 * lacks one of these ids just skips that step.
 */
package com.gallatix.ubanquan.activity.mine;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hnicae.hyg.R;

import app.base.BaseActivity;
import app.client.ui.common.span.ClickableSpanLink;
import app.settings.listeners.AboutUsClickListener;
import app.util.AppUtils;

/**
 * About page, opened from the settings: the app's name and version, and the record line as a
 * link handled by AboutUsClickListener.
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Set in initViews from the activity_about_us layout; any of them stays null if that layout
     * has no matching id.
     */
    public ImageView ivComponentActionBarBack;
    public TextView tvComponentActionBarTitle;
    public TextView aboutUsVersion;
    public TextView aboutUsRecord;

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews() {
        ivComponentActionBarBack = findViewById(R.id.ivComponentActionBarBack);
        tvComponentActionBarTitle = findViewById(R.id.tvComponentActionBarTitle);
        aboutUsVersion = findViewById(R.id.aboutUsVersion);
        aboutUsRecord = findViewById(R.id.aboutUsRecord);
        if (ivComponentActionBarBack != null) {
            ivComponentActionBarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.about_us);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        if (aboutUsVersion != null) {
            // about_us_version is a format string, and the version name from AppUtils fills its
            // placeholder.
            aboutUsVersion.setText(getString(R.string.about_us_version, AppUtils.getVersionName(this)));
        }
        if (aboutUsRecord != null) {
            SpannableString record = new SpannableString(getString(R.string.about_us_record));
            // The span runs from 0 to the string's length, so every character of the record line
            // belongs to the one link.
            record.setSpan(new ClickableSpanLink(this, R.color.color_847cff, new AboutUsClickListener(this)),
                    0, record.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            aboutUsRecord.setText(record);
            // Without LinkMovementMethod the link draws but does not react to taps.
            aboutUsRecord.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void releaseResources() {
    }
}
