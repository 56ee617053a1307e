/*
 * Runs the settings screen: it shows the app version, the environment row on test or dev builds,
 * the Alipay bind state and a trade-password entry, and it routes every tap through onViewClicked.
 * initViews creates the presenters and requests the bind state. initData fills the labels and asks
 * whether a trade password exists. The presenters answer through the view callbacks
 * setHasTradePassword, showVersionUpdate and showAlipayBindState, which store hasTradePassword and
 * thirdBindEntity. The click handler later reads those two fields to pick its branch, so a tap
 * made before a callback arrives takes the fallback path.
 */
package com.gallatix.ubanquan.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.dialog.env.EnvSwitchDialog;
import app.dialog.hint.VersionUpdateDialog;
import app.dialog.progress.VersionProgressDialog;
import app.network.observer.account.UnBindingThirdObserver;
import app.network.view.account.AccountBindView;
import app.network.view.account.AccountThirdView;
import app.main.core.network.view.account.AccountUnBindingView;
import app.net.message.MessageView;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import app.settings.listeners.EnvSwitchListener;
import app.settings.listeners.SettingDismissCallback;
import app.settings.listeners.SettingDownloadServiceConnection;
import app.settings.listeners.SettingExitCallback;
import app.settings.listeners.SettingInstallClickListener;

import app.util.AppUtils;

import core.framework.mvp.data.json.JsonUtils;
import base.util.log.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.login.LoginActivity;
import com.gallatix.ubanquan.activity.mine.agreement.PrivacyAgreementActivity;
import com.gallatix.ubanquan.activity.mine.agreement.UserAgreementActivity;
import com.gallatix.ubanquan.activity.mine.logout_account.LoginOutAccountNoteActivity;
import com.gallatix.ubanquan.activity.new_main.account.ResetTradePasswordActivity;
import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.download.service.DownloadService;
import com.gallatix.ubanquan.network.entity.bind.ThirdBindEntity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.version.VersionEntity;
import com.gallatix.ubanquan.network.presenter.account.AccountBindPresenter;
import com.gallatix.ubanquan.network.presenter.account.AccountThirdViewByScenePresenter;
import com.gallatix.ubanquan.network.presenter.account.AccountUnBindingThirdPresenter;
import com.gallatix.ubanquan.network.presenter.nft.password.AccountPasswordPresenter;
import com.gallatix.ubanquan.network.presenter.version.AppVersionPresenter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 设置页
 */

public class SettingActivity extends BaseActivity implements  MessageView, AccountBalanceView,
        AccountThirdView, AccountUnBindingView, AccountBindView {

    /**
     * Injected by SettingActivity_ViewBinding, which also gives the title a click listener; the
     * title id has no case in onViewClicked's switch.
     */
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    
    @BindView(R.id.settingVersionValue)
    public TextView settingVersionValue;

    /**
     * The environment-switch row, made visible in initData only when the version name contains
     * "test" or "dev".
     */
    @BindView(R.id.settingEvn)
    public RelativeLayout settingEvn;
    @BindView(R.id.settingEvnValue)
    public TextView settingEvnValue;
    
    /**
     * Shows the Alipay bind state, and a tap on it either unbinds or starts authorization,
     * depending on thirdBindEntity.
     */
    @BindView(R.id.setting_tvUserBindAlipayState)
    public TextView setting_tvUserBindAlipayState;

    /**
     * initViews creates all five presenters; releaseFields releases only the third-party view,
     * unbind and bind presenters.
     */
    public AccountUnBindingThirdPresenter unbindThirdPresenter;
    public AppVersionPresenter versionPresenter;
    public AccountPasswordPresenter passwordPresenter;
    public AccountThirdViewByScenePresenter thirdViewPresenter;
    public AccountBindPresenter bindPresenter;

    /**
     * The first entry of the latest bind-state response, or null when that list was null or empty;
     * onViewClicked reads it to choose between unbinding and authorizing.
     */
    public ThirdBindEntity thirdBindEntity;
    
    /**
     * Built only once; while this field is set, later calls to showVersionUpdate do not build or
     * show another dialog.
     */
    public VersionUpdateDialog updateDialog;

    public VersionProgressDialog confirmDialog;

    public ServiceConnection serviceConnection;

    public DownloadService.DownloadBinder downloadBinder;

    /**
     * A Boolean so that null can mean the trade-password check has not answered yet;
     * setHasTradePassword fills it.
     */
    public Boolean hasTradePassword = null;

    /**
     * Created on the first permitted tap of the environment row and kept afterwards.
     */
    public EnvSwitchDialog evnSwitcherDialog = null;

    // 绑定下载服务，下载新版本安装包
    public static void bindDownloadService(SettingActivity activity, String url, long fileSize) {
        // Takes the activity as a parameter so the install listener can start the download;
        // BIND_AUTO_CREATE creates DownloadService if it is not running. The connection carries
        // the URL and file size and is stored on the activity.
        Intent intent = new Intent(activity.getApplicationContext(), DownloadService.class);
        activity.serviceConnection = new SettingDownloadServiceConnection(activity, url, fileSize);
        activity.bindService(intent, activity.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.setting_item_setting_center);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }

        //校验用户是否有交易密码
        if (passwordPresenter != null){
            passwordPresenter.checkTradePassword(true);
        }

        if (settingVersionValue != null){
            settingVersionValue.setText(AppUtils.getVersionName(this));
        }

        // Example: the version name "1.4.0-dev" shows the environment row, while "1.4.0" or an
        // empty name hides it.
        if (!TextUtils.isEmpty(AppUtils.getVersionName(this)) &&
                (AppUtils.getVersionName(this).contains("test") ||
                 AppUtils.getVersionName(this).contains("dev"))
                ){
            settingEvn.setVisibility(View.VISIBLE);
        }else {
            settingEvn.setVisibility(View.GONE);
        }

        if(settingEvnValue != null){
            // Shows the name of the environment enum currently selected for the application
            // instance.
            settingEvnValue.setText(AppUtils.getEnv(BaseApplication.instance).name());
        }
    }

    @Override
    public void releaseFields() {
        if (thirdViewPresenter != null) {
            thirdViewPresenter.release();
        }
        if (unbindThirdPresenter != null) {
            unbindThirdPresenter.release();
        }
        if (bindPresenter != null) {
            bindPresenter.release();
        }
    }

    @Override
    public void initStatusBar() {
        disableLightStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        // The presenters must exist before loadAlipayBindState, because that method calls
        // thirdViewPresenter without a null check.
        bindPresenter = new AccountBindPresenter(this);
        unbindThirdPresenter = new AccountUnBindingThirdPresenter(this);
        versionPresenter = new AppVersionPresenter(this, this);
        passwordPresenter = new AccountPasswordPresenter(this, this);
        thirdViewPresenter = new AccountThirdViewByScenePresenter(this);

        loadAlipayBindState();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onMessage(String message) {
        // Presenters report progress text here, and it is shown in the loading overlay until
        // reloadData dismisses it.
        showLoading(message);
    }

    @Override
    public void reloadData() {
        dismissLoading();
    }

    @Override
    public void onLoadSuccess(String data) {
        // A successful load or a refresh request re-queries the Alipay state, so the label follows
        // the result of a bind or unbind.
        loadAlipayBindState();
    }

    @Override
    public void onRefreshRequested(String data) {
        loadAlipayBindState();
    }

    @Override
    public void onEmptyState() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onError(int code, String errorCode, String message) {
        // Shows message, not errorCode.
        showCenterToast(message);
    }

    @Override
    public void showVersionUpdate(VersionEntity versionEntity) {
        if(versionEntity == null){
            return;
        }

        int currentCode = AppUtils.getVersionCode(getApplicationContext());
        if(currentCode >= versionEntity.getVersionNo()){
            showCenterToast(getString(R.string.latest_version));
            return;
        }

        String url = versionEntity.getFilePath();
        // The update counts as forced only when appStatus is exactly "force"; null or any other
        // value allows the user to skip it.
        boolean forceUpdate = "force".equals(versionEntity.getAppStatus());
        long fileSize = versionEntity.getFileSize();
        List<String> updateNotes = versionEntity.getUpdateNotes();

        AppUtils.getVersionCode(this);
        if (updateDialog == null){
            updateDialog = new VersionUpdateDialog();
            // The exit callback receives forceUpdate, and the confirm listener receives the URL
            // and size that bindDownloadService will need.
            updateDialog.buildConfig(this, null, new SettingExitCallback(this, forceUpdate));
            updateDialog.forceUpdate = forceUpdate;
            updateDialog.updateLogs = updateNotes;
            updateDialog.confirmListener = new SettingInstallClickListener(this, url, fileSize);
            updateDialog.show(getSupportFragmentManager(), "delete_hint");
        }
    }

    @Override
    public void setHasTradePassword(boolean hasTrading) {
        hasTradePassword = hasTrading;
    }

    /**
     * 加载支付宝绑定状态
     */
    public final void loadAlipayBindState(){
        String bcode = "HYG";
        String bind_channel_code = "ALI_PAY_APP";
        thirdViewPresenter.loadThirdBind(bcode, bind_channel_code,true);
    }

    @Override
    public void showAlipayBindState(List<ThirdBindEntity> thirdBindEntities) {
        if(thirdBindEntities != null && thirdBindEntities.size() > 0){
            thirdBindEntity = thirdBindEntities.get(0);

            String bindSuccess = thirdBindEntity.getBindSuccess();
            // Only the exact string "-1" means unbound; null or any other value is treated as
            // bound.
            boolean unbound = "-1".equals(bindSuccess);
            boolean bound = !unbound;

            // 已绑定时显示打码后的账号
            if(bound){
                String bindNo = thirdBindEntity.getBindNo();
                if(bindNo != null){
                    int len = bindNo.length();
                    // Example: "13812345678" (length 11) becomes "138****678", and "1234567"
                    // (length 7) becomes "123****567". Numbers shorter than 7 are shown in full.
                    if(len >= 7){
                        int rangeEnd = len - 3;
                        String first = bindNo.substring(0, 3);
                        String last = bindNo.substring(rangeEnd, len);
                        bindNo = first + "****" + last;
                    }
                }else {
                    // A bound record with no number still shows the "bound" text, with an empty
                    // account number.
                    bindNo = "";
                }
                setting_tvUserBindAlipayState.setText(getString(R.string.setting_alipay_isbaind, bindNo));
            }else {
                setting_tvUserBindAlipayState.setText(getString(R.string.setting_bind_alipay));
            }
        }else {
            thirdBindEntity = null;
            setting_tvUserBindAlipayState.setText(getString(R.string.setting_bind_alipay));
        }
    }

    @OnClick({R.id.settingLogout,
                R.id.settingUserAgreement,
                R.id.settingPrivacy,
                R.id.settingAboutUs,
                R.id.settingVersion,
                R.id.settingUserTradePassword,
                R.id.ivComponentActionBarBack,
                R.id.settingLogOutAccountLayout,
                R.id.setting_tvUserBindAlipayState,
                R.id.tvComponentActionBarTitle,
                R.id.settingEvn
            })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            case R.id.settingLogout:
                // Logout clears the stored login, opens LoginActivity and returns result code
                // 10004 to the caller before finishing.
                AppUtils.clearLogin(BaseApplication.instance);
                navigate(null, LoginActivity.class, -1);
                setResult(10004);
                finish();
                break;
            case R.id.settingUserAgreement:
                navigate(null, UserAgreementActivity.class, -1);
                break;
            case R.id.settingPrivacy:
                navigate(null, PrivacyAgreementActivity.class, -1);
                break;
            case R.id.settingAboutUs:
                navigate(null, AboutUsActivity.class, -1);
                break;
            case R.id.settingVersion:
                if (versionPresenter != null){
                    versionPresenter.checkVersion(true);
                }
                break;
            case R.id.settingUserTradePassword:
                // Until the check has answered, a tap re-runs the check and shows a hint, so the
                // user must tap again after setHasTradePassword sets the field.
                if (hasTradePassword != null){
                    // An existing password leads to the reset screen and a missing one to the set
                    // screen, both opened with request code 10029.
                    Class<?> clazz = hasTradePassword? ResetTradePasswordActivity.class: SetTradePasswordActivity.class;
                    int code = 10029;
                    navigate(null, clazz, code);
                }else {
                    if (passwordPresenter != null){
                        passwordPresenter.checkTradePassword(true);
                    }
                    showCenterToast(getString(R.string.trade_password_check_hint1));
                }
                break;
            case R.id.setting_tvUserBindAlipayState:

                // A record that counts as bound sends an unbind request. No record, or the value
                // "-1", falls through to Alipay authorization.
                if(thirdBindEntity != null){
                    String bindSuccess = thirdBindEntity.getBindSuccess();
                    boolean unbound = "-1".equals(bindSuccess);
                    boolean bound = !unbound;
                    if(bound){
                        String changeNo  = thirdBindEntity.getBindNo();
                        // 解绑支付宝
                        HashMap<String, Object> map = new HashMap<>();
                        // When no login entity is stored, the token header is sent as an empty
                        // string.
                        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
                        Logger.debug("参数：" + JsonUtils.gson.toJson(map) + "---" + changeNo);
                        // The call goes straight to the presenter's API service, and the
                        // subscription is handed to the presenter; UnBindingThirdObserver handles
                        // the response.
                        unbindThirdPresenter.addSubscription(unbindThirdPresenter.api.service.unBindingThird(
                                "application/json;charset=UTF-8", "Android", Build.MODEL,
                                AppUtils.getVersionName(BaseApplication.instance),
                                loginEntity != null ? loginEntity.getToken() : "", changeNo, map),
                                new UnBindingThirdObserver(unbindThirdPresenter, unbindThirdPresenter.getContext(),
                                        true, "", "get /api/opactivity/nft/telvedex/detail/{" + changeNo + "}"));
                        // Returns here so that the authorization block below runs only for
                        // accounts that are not bound.
                        return;
                    }
                }

                { // 打开阿里授权页面
                    openAuthScheme(setting_tvUserBindAlipayState);
                }

                break;
            case R.id.settingLogOutAccountLayout:
                navigate(null, LoginOutAccountNoteActivity.class, -1);
                break;
            case R.id.settingEvn:
                // Repeats initData's version-name test, so on other builds this branch does
                // nothing even if the row is tapped.
                if (
                        !TextUtils.isEmpty(AppUtils.getVersionName(this)) &&
                                (AppUtils.getVersionName(this).contains("test") ||
                                        AppUtils.getVersionName(this).contains("dev"))
                ){
                    if(evnSwitcherDialog == null){
                        evnSwitcherDialog = new EnvSwitchDialog();
                        evnSwitcherDialog.buildConfig(null, new SettingDismissCallback(this));
                        evnSwitcherDialog.listener = new EnvSwitchListener(this);
                        evnSwitcherDialog.show(getSupportFragmentManager(), "evn_switcher");
                    }
                }
                break;
        }
    }

    /**
     * 授权登录操作
     * */
    public void openAuthScheme(View view) {
        String appId = "YOUR_ALIPAY_APP_ID";
        // 拼接支付宝授权链接
        String authInfo = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK"
                + "&app_id=" + appId + "&scope=auth_user&state=init";
        HashMap<String, String> params = new HashMap<>();
        params.put("url", authInfo);

        // The callback holds the activity only weakly and does nothing once the activity has been
        // collected.
        final WeakReference<Context> context = new WeakReference<>(this);
        String scheme = "com.example.shop.alipay";
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute(scheme, OpenAuthTask.BizType.AccountAuth,
                params, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int i, String s, Bundle bundle) {
                        Context ctx = context.get();
                        if(ctx != null){
                            // Only result code 9000 leads to binding; every other code returns
                            // without any action or message.
                            if(i == 9000){
                                String auth_code = bundle.getString("auth_code");
                                bindPresenter.bindThird(auth_code, "HYG", "ALI_PAY_APP", false);
                            }
                        }
                    }
                }, true);
    }
}
