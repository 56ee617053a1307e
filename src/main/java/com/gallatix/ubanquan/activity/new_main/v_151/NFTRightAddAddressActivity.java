/*
 * Screen for adding an address: it styles the action bar title when it starts, and wires the back,
 * submit and address-picker views to one click handler. Only the back button leads to an action,
 * which closes the screen.
 */
package com.gallatix.ubanquan.activity.new_main.v_151;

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

/**
 * 增加地址
 */
public class NFTRightAddAddressActivity extends BaseActivity {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView     tvComponentActionBarTitle;
    public ClickFilter clickFilter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_right_add_address;
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is set to the add-address string at 18 dp with simulated bold; this is skipped
        // if binding left the view null.
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.nft_right_address_add_title);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void releaseResources() {

    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.nftRightAddSubmit, R.id.nftRightAddAddressSelectValue})
    public void onViewClicked(View view) {
        // The filter is built on the first tap; taps it rejects are dropped before the switch, and
        // only the back id closes the screen.
        if (clickFilter == null) {
            clickFilter = new ClickFilter();
        }
        if (!clickFilter.isValidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
        }
    }
}
