/*
 * Shows the signed-in user's account details and, once a name authentication lookup succeeds,
 * their authentication details as well. initData fills the phone, registration time and user id
 * from the stored login entity and hides the authentication row. lazyLoad then asks the presenter
 * created in initViews to load authentication info, and the result arrives through
 * showNameAuthInfo. That callback reveals the row and calls fillData only for a non-null entity
 * whose status equals NameAuthEnum.SUCCEED, so any other status leaves the row hidden.
 * releaseResources detaches the presenter from this view.
 */
package com.gallatix.ubanquan.activity.mine.account;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.network.view.account.AccountPasswordView;
import app.util.AppUtils;
import app.date.DateFormatUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.NameAuthEnum;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.name_auth.NameAuthEntity;
import com.gallatix.ubanquan.network.presenter.name_auth.NameAuthInfoPresenter;

/**
 * 账号信息页面
 */
public class AccountInfoActivity extends BaseActivity implements AccountPasswordView {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    @BindView(R.id.accountInfoTvBaseAccountValue)
    public TextView accountInfoTvBaseAccountValue;
    @BindView(R.id.accountInfoTvBaseTimeValue)
    public TextView accountInfoTvBaseTimeValue;
    @BindView(R.id.accountInfoTvBaseIDValue)
    public TextView accountInfoTvBaseIDValue;

    /** 用户姓名 */
    @BindView(R.id.accountInfoTvNameAuthSubjectValue)
    public TextView accountInfoTvNameAuthSubjectValue;
    /** 用户认证类型 */
    @BindView(R.id.accountInfoTvNameAuthTypeValue)
    public TextView accountInfoTvNameAuthTypeValue;
    /** 证件号 */
    @BindView(R.id.accountInfoTvNameAuthIDValue)
    public TextView accountInfoTvNameAuthIDValue;
    /** 姓名栏 */
    @BindView(R.id.accountNameRl)
    public RelativeLayout accountNameRl;

    /** 实名认证信息 */
    public NameAuthEntity nameAuthEntity;

    /** 实名认证相关接口Presenter */
    public NameAuthInfoPresenter nameAuthPresenter;

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void releaseResources() {
        // The null check covers a release that happens before initViews has created the presenter;
        // detaching stops the presenter from calling back into this activity afterwards.
        if(null != nameAuthPresenter){
            nameAuthPresenter.detachView();
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_account_info;
    }

    /**
     * The presenter is built here with this activity as its view. lazyLoad uses it without a null
     * check, so initViews must run before lazyLoad.
     */
    @Override
    public void initViews() {
        // 初始化Presenter
        nameAuthPresenter = new NameAuthInfoPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.personal_info);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }

        // When no login entity is stored (null), all three base fields are set to empty text
        // instead of failing.
        LoginEntity entity = AppUtils.loadLoginEntity(BaseApplication.instance);
        if(null != accountInfoTvBaseAccountValue){
            accountInfoTvBaseAccountValue.setText((null != entity)?entity.getPhone():"");
        }
        if(null != accountInfoTvBaseTimeValue){
            if(null != entity) {
                // The stored registration time is passed through DateFormatUtil before it is
                // shown.
                accountInfoTvBaseTimeValue.setText(DateFormatUtil.format(entity.getRegistTime()));
            } else {
                accountInfoTvBaseTimeValue.setText("");
            }
        }
        if(null != accountInfoTvBaseIDValue){
            accountInfoTvBaseIDValue.setText((null != entity)?entity.getUserId():"");
        }
        //默认先隐藏实名认证内容
        if(null != accountNameRl){
            // The row stays GONE until showNameAuthInfo receives a succeeded status; no other
            // shown code makes it visible.
            accountNameRl.setVisibility(View.GONE);
        }
    }

    /**
     * 填充界面展示数据
     */
    private void fillData() {
        // nameAuthEntity is read without a null check, because the only caller, showNameAuthInfo,
        // has already confirmed that it is non-null and succeeded.
        String name = nameAuthEntity.getName();                                 //用户姓名
        // With the constant first, a null type gives false instead of throwing. A type of "p"
        // selects the id-card label, and any other value, null included, selects the company
        // label.
        boolean isPersonal = "p".equals(nameAuthEntity.getType());                        //用户认证类型
        String certificateNo = nameAuthEntity.getCertificateNo();

        if(null != accountInfoTvNameAuthSubjectValue){
            accountInfoTvNameAuthSubjectValue.setText(name);
        }
        if(null != accountInfoTvNameAuthTypeValue){
            accountInfoTvNameAuthTypeValue.setText(isPersonal?
                    R.string.personal_info_name_auth_type_idcard:
                    R.string.personal_info_name_auth_type_company);
        }
        if(null != accountInfoTvNameAuthIDValue){
            accountInfoTvNameAuthIDValue.setText(certificateNo);
        }

    }

    @Override
    public void lazyLoad() {
        // 加载实名认证信息
        nameAuthPresenter.loadNameAuthInfo(true);
    }

    @Override
    public void onLoading(String message) {
        showLoading(message);
    }

    @Override
    public void onError(int currentAPI, String code, String msg) {
        // Errors reported for API 10007 end here with no message shown. Every other API shows its
        // message as a centered toast.
        if(currentAPI == 10007){
            return;
        }
        showCenterToast(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * 处理按钮事件回调
     */
    @OnClick({R.id.ivComponentActionBarBack,
              R.id.tvComponentActionBarTitle
    })
    public void onViewClicked(View view) {
        // The title view is also routed to this handler but has no case, so tapping it does
        // nothing. Only the back icon closes the page.
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
        }
    }

    @Override
    public void showNameAuthInfo(NameAuthEntity nameAuthEntity) {
        // The entity is stored even when it is null or not succeeded. This branch only ever sets
        // the row to VISIBLE, so a later failed result does not hide details that an earlier one
        // revealed.
        this.nameAuthEntity = nameAuthEntity;
        if (null != this.nameAuthEntity
                && NameAuthEnum.SUCCEED.getStatus().equals(this.nameAuthEntity.getStatus())) {
            if(null != accountNameRl){
                accountNameRl.setVisibility(View.VISIBLE);
            }
            fillData();
        }
    }
}
