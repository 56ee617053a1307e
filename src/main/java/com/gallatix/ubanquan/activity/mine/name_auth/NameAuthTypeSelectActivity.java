/*
 * Lets the user choose between personal and company real-name verification and forwards them to
 * the matching form. Tapping either entry disables it and passes the form to navigate with that
 * entry's own request code. onActivityResult re-enables the entry and, when the form returns
 * RESULT_OK, sets RESULT_OK for this screen's caller and closes. The back button only closes the
 * screen.
 */
package com.gallatix.ubanquan.activity.mine.name_auth;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;

/**
 * 选择认证类型
 */

public class NameAuthTypeSelectActivity extends BaseActivity {

    @BindView(R.id.nameAuthTypePersonal)
    public LinearLayout nameAuthTypePersonal;
    @BindView(R.id.nameAuthTypeCompany)
    public LinearLayout nameAuthTypeCompany;
    //====================Action Bar 布局
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //Action Bar
        if (tvComponentActionBarTitle != null) {
            // The title is styled in code at 18 dip with fake bold. The null guard skips this if
            // the title view was not bound.
            tvComponentActionBarTitle.setText(R.string.name_auth);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.nameAuthTypePersonal, R.id.nameAuthTypeCompany})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            case R.id.nameAuthTypePersonal:
                if (nameAuthTypePersonal != null) {
                    // Disabling the entry stops a second tap from starting the form twice. It
                    // stays disabled until onActivityResult sees request code 10006.
                    nameAuthTypePersonal.setEnabled(false);
                }
                navigate(new Bundle(), NameAuthPersonActivity.class, 10006);
                break;
            case R.id.nameAuthTypeCompany:
                if (nameAuthTypeCompany != null) {
                    nameAuthTypeCompany.setEnabled(false);
                }
                // 10007 must match the case in onActivityResult, or the company entry would stay
                // disabled after returning.
                navigate(new Bundle(), NameAuthCompany1Activity.class, 10007);
                break;
            default:
                break;
        }
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_auth_type_select;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10006:
                if (nameAuthTypePersonal != null) {
                    nameAuthTypePersonal.setEnabled(true);
                }
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                // 继续执行企业认证的处理
            case 10007:
                // This is reached both for 10007 and by fall-through from 10006, so a result from
                // the personal form also re-enables the company entry.
                if (nameAuthTypeCompany != null) {
                    nameAuthTypeCompany.setEnabled(true);
                }
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
