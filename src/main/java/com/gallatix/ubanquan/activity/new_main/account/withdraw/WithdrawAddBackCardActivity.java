/*
 * Shows the add-bank-card screen. Its behavior here is a styled title and a back button. The base
 * class receives the layout id, initFields turns off the light status bar, and initData styles the
 * title. The ButterKnife binding supplies the title field and routes back-button clicks to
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

public class WithdrawAddBackCardActivity extends BaseActivity {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_add_bank_card;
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
        // Styling is skipped when the title field is null, as it is once the binding has been
        // unbound.
        if (this.tvComponentActionBarTitle != null) {
            this.tvComponentActionBarTitle.setText(R.string.add_bank_card_title);
            // 18 is given in density-independent pixels, and fake bold thickens the text stroke
            // without needing a bold typeface.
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
        // The filter is created lazily on the first click and reused afterwards, so it can judge
        // each click against the earlier ones. A rejected click exits before the switch.
        if (null == this.clickGuard) {
            this.clickGuard = new ClickFilter();
        }
        if (!this.clickGuard.isClickAllowed(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                // Only the back button id is handled, and it closes this screen.
                this.finish();
                break;
        }
    }
}
