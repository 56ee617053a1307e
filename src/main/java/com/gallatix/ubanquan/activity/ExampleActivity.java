/*
 * Title-bar screen that turns off the light status bar, enlarges and fake-bolds the action-bar
 * title when it is bound, and closes itself when the back icon is tapped. The title field and the
 * back-click hookup come from ExampleActivity_ViewBinding, and each tap passes through a lazily
 * created click filter before the id switch runs.
 */
package com.gallatix.ubanquan.activity;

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

public class ExampleActivity extends BaseActivity {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    /**
     * Stays null until the first tap, when onViewClicked creates it; after that the same filter
     * judges every later tap.
     */
    public ClickFilter clickDebouncer = null;

    @Override
    public void initFields() {
        //取消亮色状态栏
        disableLightStatusBar();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            // COMPLEX_UNIT_DIP makes 18 density-independent pixels, so the title scales with
            // screen density; fake bold thickens the stroke without needing a bold typeface.
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_a_base;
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

    @OnClick({R.id.ivComponentActionBarBack})
    public void onViewClicked(View view) {
        if (clickDebouncer == null) {
            clickDebouncer = new ClickFilter();
        }
        // 过滤重复点击
        if (!clickDebouncer.isValidClick(view)) {
            // A tap the filter rejects stops here, so finish is not reached for that tap.
            return;
        }
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            default:
                break;
        }
    }

}
