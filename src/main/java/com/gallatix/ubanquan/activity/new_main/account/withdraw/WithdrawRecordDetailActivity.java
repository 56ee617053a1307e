/*
 * Shows the detail page for one withdraw record. Its code here styles the title and closes the
 * screen on back. The layout id goes to the base class, initFields turns off the light status bar,
 * and initData sets the title. The binding class fills the title field and calls onViewClicked for
 * back-button clicks.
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

public class WithdrawRecordDetailActivity extends BaseActivity {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_record_detail;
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
        // The null check lets the styling be skipped when the title field is unset, for example
        // after unbind.
        if (this.tvComponentActionBarTitle != null) {
            this.tvComponentActionBarTitle.setText(R.string.withdraw_record_detail);
            // 18 density-independent pixels scale with screen density, and fake bold draws a
            // heavier stroke without a bold typeface.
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
        // The click filter is built on the first click and reused, so it can compare each click
        // with earlier ones. A click it rejects ends the method early.
        if (null == this.clickGuard) {
            this.clickGuard = new ClickFilter();
        }
        if (!this.clickGuard.isClickAllowed(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                // Only the back button id has a case, and it finishes the activity.
                this.finish();
                break;
        }
    }
}
