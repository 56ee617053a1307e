/*
 * Shows a withdraw screen whose behavior here is a styled title bar and a back button. The base
 * class is given the layout id. initFields turns off the light status bar and initData styles the
 * title. The ButterKnife binding fills the title field and sends back-button clicks to
 * onViewClicked.
 */
package com.gallatix.ubanquan.activity.new_main.account.withdraw;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;

import app.common.core.util.click.ClickFilter;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initFields() {
        this.disableLightStatusBar();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The check skips styling when the title field is unset, as it is after the binding's
        // unbind.
        if (this.tvComponentActionBarTitle != null) {
            this.tvComponentActionBarTitle.setText(R.string.withdraw);
            // The size unit is density-independent pixels, so the 18 scales with screen density.
            // Fake bold thickens the stroke without needing a bold typeface.
            this.tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            this.tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void releaseResources() {

    }

    public ClickFilter clickGuard;
    @OnClick(R.id.ivComponentActionBarBack)
    public void onViewClicked(View view) {
        // The filter is created on the first click and then kept, so its state carries across
        // clicks. A click it rejects returns before any action.
        if (null == this.clickGuard) {
            this.clickGuard = new ClickFilter();
        }
        if (!this.clickGuard.isClickAllowed(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                // The back button is the only handled id; any other view reaching this method does
                // nothing.
                this.finish();
                break;
        }
    }
}
