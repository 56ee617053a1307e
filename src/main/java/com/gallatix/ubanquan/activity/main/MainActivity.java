/*
 * Hosts the app's main screen: a four-tab bottom bar whose tabs switch between four fragments kept
 * in one container and tagged "0" to "3" by tab index. initData builds the tab bar from the "id"
 * intent extra, and lazyLoad shows the fragment for the current tab, starts a version check and,
 * when a login is stored, a token check. Tab clicks and new intents go through clickItemListener
 * into showFragment, which hides the other cached fragments and then shows or adds the chosen one.
 * A newer version reported to handleVersion opens a single update dialog, and a checked token is
 * written back into the stored login entity.
 */
package com.gallatix.ubanquan.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.dialog.hint.VersionUpdateDialog;
import app.dialog.progress.VersionProgressDialog;
import app.main.listeners.DismissCallback;
import app.main.listeners.DownloadServiceConnection;
import app.main.listeners.InstallClickListener;
import app.net.message.MessageView;
import app.net.model.CheckTokenModel;
import app.net.tokencheck.CheckTokenObserver;
import app.net.tokencheck.TokenCheckView;
import app.main.core.manager.stack.PageTracker;

import core.app.util.prefs.AppPrefs;

import app.main.feature.network.view.synthesis.BaseView;
import frame.util.json.JsonUtil;
import base.util.log.Logger;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.entity.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnDoubleItemClickListener;
import com.flyco.tablayout.listener.OnItemClickListener;
import com.hnicae.hyg.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.download.service.DownloadService;
import com.gallatix.ubanquan.fragment.new_main.Find2Fragment;
import com.gallatix.ubanquan.fragment.new_main.MainNewFragment;
import com.gallatix.ubanquan.fragment.new_main.MineNew2Fragment;
import com.gallatix.ubanquan.fragment.new_main.TopicFragment;
import com.gallatix.ubanquan.network.business.check_token.CheckTokenPresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.version.VersionEntity;
import com.gallatix.ubanquan.network.presenter.version.AppVersionPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements OnItemClickListener, OnDoubleItemClickListener, MessageView, TokenCheckView {
    /**
     * Runs on the main thread; every message only calls checkActivity on this activity, and
     * releaseResources cancels its pending callbacks.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            checkActivity(MainActivity.this);
        }
    };
    /**
     * Set by bindDownloadService, which replaces it with a new connection on each call.
     */
    public ServiceConnection downloadConnection;
    public DownloadService.DownloadBinder downloadBinder;

    public CommonTabLayout mainTabLayout;

    /**
     * Tab index taken from the "id" extra, kept in 0..3 by initData and onNewIntent; a missing
     * extra gives 0.
     */
    public int selectedTab = 0;
    public boolean _user_isFirst = false;
    public AppVersionPresenter appVersionPresenter;
    public VersionUpdateDialog updateDialog;
    public CheckTokenPresenter checkTokenPresenter;
    public VersionProgressDialog helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // Both presenters are made here, and lazyLoad null-checks them before use.
        appVersionPresenter = new AppVersionPresenter(this, this);
        checkTokenPresenter = new CheckTokenPresenter(this, this);

    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    /**
     * Shows the fragment of whatever tab the bar holds; initData only sets the bar's tab, so the
     * first fragment is created here. The version check and the token check then run independently
     * of the tab.
     */
    @Override
    public void lazyLoad() {

        if (mainTabLayout != null && mainTabLayout.getTabCount() > 0) {
            mainTabLayout.setCurrentTab(mainTabLayout.getCurrentTab());

            //Fragment 切换
            showFragment(mainTabLayout.getCurrentTab());

        }

        if (appVersionPresenter != null) {
            appVersionPresenter.checkVersion(false);
        }


        LoginEntity user = AppPrefs.getLoginEntity(BaseApplication.instance);
        // The token check runs only when a login entity is stored, which onTokenChecked relies on.
        if (user != null && checkTokenPresenter != null) {
            HashMap<String, Object> requestParams = new HashMap<>();
            CheckTokenModel model = checkTokenPresenter.model;
            HashMap<String, Object> logParams = new HashMap<>();
            // 参数日志，构建后未使用
            StringBuilder paramsLog = new StringBuilder("参数：");
            paramsLog.append(JsonUtil.gson.toJson(logParams));
            LoginEntity loginEntity = AppPrefs.getLoginEntity(BaseApplication.instance);
            // The headers sent are the JSON content type, the platform "Android", the device
            // model, the app version name, and the stored token, or an empty string if no entity
            // is found on this second read.
            Observable<BaseBean<LoginEntity>> observable = model.api.checkToken("application/json;charset=UTF-8", "Android",
                    Build.MODEL, AppPrefs.getVersionName(BaseApplication.instance), loginEntity != null ? loginEntity.getToken() : "");
            BaseView view = checkTokenPresenter.getView();
            String requestLog = "GET /api/opuser/checkToken 参数：" + JsonUtil.gson.toJson(requestParams);
            // The observer gets the presenter, its view and the request log line built above.
            checkTokenPresenter.request(observable, new CheckTokenObserver(checkTokenPresenter, view, false, "", requestLog));
        }


    }

    @Override
    public void releaseResources() {
        unregisterEventBus();

        // Cancels handler callbacks so queued messages do not run after resources are released.
        cancelHandlerCallbacks(messageHandler);
    }

    /**
     * One cached instance per tab, in tab order 0 to 3; each is null until addFragment creates it
     * and is replaced by every later addFragment for that tab.
     */
    public TopicFragment topicFragment;
    public MineNew2Fragment mineFragment;
    public MainNewFragment mainNewFragment;
    public Find2Fragment find2Fragment;

    /**
     * 移除已添加的fragment
     */
    public final void hideFragment(Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 活动页面状态检测
     */
    public static void checkActivity(MainActivity activity) {
        if (activity == null) {
            throw new NullPointerException();
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running; the connection carries the target
     * file and time for use once bound.
     */
    public static void bindDownloadService(MainActivity activity, String targetFile, long targetTime) {
        if (activity == null) {
            throw new NullPointerException();
        }
        Intent intent = new Intent(activity.getApplicationContext(), DownloadService.class);
        activity.downloadConnection = new DownloadServiceConnection(activity, targetFile, targetTime);
        activity.bindService(intent, activity.downloadConnection, BIND_AUTO_CREATE);
    }

    /**
     * 添加相应的fragment，已经添加的fragment显示出来
     */
    public void showFragment(@IntRange(from = 0, to = 4) int index) {
        try {

            if (index != 0) {
                if (topicFragment != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.hide(topicFragment);
                    transaction.commitAllowingStateLoss();
                }
            }

            if (index != 1) {
                if (mineFragment != null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.hide(mineFragment);
                    transaction.commitAllowingStateLoss();
                }
            }

            if (index != 2 && mainNewFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(mainNewFragment).commitAllowingStateLoss();
            }
            if (index != 3 && find2Fragment != null) {
                getSupportFragmentManager().beginTransaction().hide(find2Fragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tags are the tab indices "0" to "3" (see addFragment), so index 4 never matches here and
        // goes to addFragment.
        if (getSupportFragmentManager().findFragmentByTag(String.valueOf(getIndex(index))) != null) {

            // getIndex keeps 0..4 and maps anything else to 0, so index 7 looks up tag "0" and is
            // handled as tab 0.
            index = getIndex(index);
            switch (index) {
                case 0:

                    //不存在，或已被销毁，则创建并添加
                    if (topicFragment == null || !topicFragment.isAdded() || topicFragment.isDetached()) {
                        // Removes a stale instance first so it is not left in the container next
                        // to the new one.
                        hideFragment(topicFragment);
                        addFragment(0);
                    } else {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.show(topicFragment);
                        transaction.commitAllowingStateLoss();

                    }
                    break;

                case 1:

                    if (mineFragment == null || !mineFragment.isAdded() || mineFragment.isDetached()) {
                        hideFragment(mineFragment);
                        addFragment(1);
                    } else {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.show(mineFragment);
                        transaction.commitAllowingStateLoss();
                    }
                    break;

                case 2:
                    if (mainNewFragment == null || !mainNewFragment.isAdded() || mainNewFragment.isDetached()) {
                        hideFragment(mainNewFragment);
                        addFragment(2);
                    } else {
                        getSupportFragmentManager().beginTransaction().show(mainNewFragment).commitAllowingStateLoss();
                    }
                    break;

                case 3:
                    if (find2Fragment == null || !find2Fragment.isAdded() || find2Fragment.isDetached()) {
                        hideFragment(find2Fragment);
                        addFragment(3);
                    } else {
                        getSupportFragmentManager().beginTransaction().show(find2Fragment).commitAllowingStateLoss();
                    }
                    break;
            }

        } else {
            index = getIndex(index);
            addFragment(index);
        }
    }

    /**
     * 打开对应的fragment
     */
    public final void addFragment(int index) {


        // Any index outside 0..3 becomes tab 0, so addFragment(4) adds a new TopicFragment tagged
        // "0".
        if (index != 0
                && index != 1
                && index != 2
                && index != 3) {
            index = 0;
        }
        // Begun before the switch but committed only when a new fragment was made.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        BaseFragment fragment = null;
        // Each call creates a fresh instance and overwrites the cached field; it does not check
        // whether a fragment with the same tag is already in the container.
        switch (index) {

            case 0:
                fragment = new TopicFragment();
                topicFragment = (TopicFragment) fragment;
                break;

            case 1:

                fragment = new MineNew2Fragment();
                mineFragment = (MineNew2Fragment) fragment;
                break;

            case 2:
                fragment = new MainNewFragment();
                mainNewFragment = (MainNewFragment) fragment;
                break;

            case 3:
                fragment = new Find2Fragment();
                find2Fragment = (Find2Fragment) fragment;
                break;

            // Not reached: index is kept in 0..3 above. It shows the existing tag "0" fragment if
            // there is one, otherwise it creates a TopicFragment.
            default:
                Fragment temp = getSupportFragmentManager().findFragmentByTag(String.valueOf(0));
                if (temp == null) {
                    fragment = new TopicFragment();
                    topicFragment = (TopicFragment) fragment;
                } else {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.show(temp);
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
        }
        if (fragment != null) {
            // 标记为页签下标 "0" 到 "3"
            transaction.add(R.id.flMainFragmentContainer, fragment, String.valueOf(index));
            transaction.commitAllowingStateLoss();
        }

    }

    /**
     * Passes 0..4 through unchanged and turns every other value into 0.
     */
    private int getIndex(int index) {
        switch (index) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return 0;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Paired with unregisterEventBus in releaseResources.
        registerEventBus();
        Logger.d("MainActivity-----  afterSetContentView  ");


        mainTabLayout = findViewById(R.id.ctlMainTab);

        // Drops cached topic and mine fragments so showFragment later creates new ones for those
        // tabs.
        if (topicFragment != null) {
            hideFragment(topicFragment);
            topicFragment = null;

        }

        if (mineFragment != null) {
            if (mineFragment.isAdded()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(mineFragment);
                transaction.commitAllowingStateLoss();
            }
            mineFragment = null;

        }

        Logger.d("MainActivity-----  initComponent  " + _user_isFirst);

        // For example, an extra of 5 or -1 becomes 0 before the tab is set.
        selectedTab = getIntent().getIntExtra("id", 0);
        if (selectedTab < 0 || selectedTab > 3) {
            selectedTab = 0;
        }

        Logger.print("onNewIntent:" + selectedTab);

        // 初始化 tabBar 数据  tabBarOption
        //tab 内容
        String[] mainTitles = new String[]{
                getString(R.string.main_item_3)
                , getString(R.string.main_item_4)
                , getString(R.string.main_item_1)
                , getString(R.string.main_item_2)
        };
        //tab 默认图标
        int[] mainIconUnselectIds = new int[]{
                R.drawable.main_tab_msg
                , R.drawable.main_tab_mine
                , R.drawable.main_tab_home
                , R.drawable.main_tab_find
        };

        //tab 选中图标
        int[] mainIconSelectIds = new int[]{
                R.drawable.main_tab_msg_sel
                , R.drawable.main_tab_mine_sel
                , R.drawable.main_tab_home_sel
                , R.drawable.main_tab_find_sel
        };

        // The title and icon arrays are index-aligned with the fragment order in addFragment; the
        // loop runs over the titles, so shorter icon arrays would throw
        // ArrayIndexOutOfBoundsException.
        ArrayList<CustomTabEntity> mainTabEntities = new ArrayList<>();
        for (int i = 0; i < mainTitles.length; i++) {
            mainTabEntities.add(new TabEntity(mainTitles[i], mainIconSelectIds[i], mainIconUnselectIds[i]));
        }

        // Retries the lookup in case the first findViewById returned null.
        if (mainTabLayout == null) {
            mainTabLayout = findViewById(R.id.ctlMainTab);
        }


        if (mainTabLayout != null) {

            mainTabLayout.setTabData(mainTabEntities);
            mainTabLayout.setOnItemClickListener(this);
            // 双击事件
            mainTabLayout.setOnDoubleItemClickListener(this);
            // Only marks the tab in the bar; the fragment for it is shown in lazyLoad, which reads
            // this current tab.
            mainTabLayout.setCurrentTab(selectedTab);
        }
        LoginEntity loginMsg = AppPrefs.getLoginEntity(BaseApplication.instance);
        if (loginMsg != null) {

            // Crash reporting is started only when a login entity is stored.
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page tracker is told on every resume, not only the first.
        PageTracker.Holder.INSTANCE.onPageStart(this);
    }

    @Override
    public void clickItemListener(int position) {
        if (mainTabLayout == null) {
            mainTabLayout = findViewById(R.id.ctlMainTab);
        }
        mainTabLayout.setCurrentTab(position);
        showFragment(position);
    }

    @Override
    public void doubleClickItemListener(int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            selectedTab = intent.getIntExtra("id", 0);
            Logger.print("onNewIntent:" + selectedTab);
            if (selectedTab < 0 || selectedTab > 3) {
                selectedTab = 0;
            }
            this.clickItemListener(selectedTab);
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(new Bundle());// 传入空 Bundle，不保存页面状态
    }


    @Override
    public void onError(String errorCode) {

    }

    @Override
    public void onMessageChanged(int id, String opType, String info) {
    }

    @Override
    public void onLoginDone() {
    }

    @Override
    public void handleVersion(com.gallatix.ubanquan.network.entity.version.VersionEntity versionEntity) {
        if (versionEntity != null) {

            if (AppPrefs.getVersionCode(getApplicationContext()) < versionEntity.getVersionNo()) {

                if ("custom".equals(versionEntity.getAppStatus())) {
                    return;
                }

                if (!"force".equals(versionEntity.getAppStatus())) {

                    // 已记录的版本号不低于新版本时不再弹窗
                    Context context = BaseApplication.instance;
                    LoginEntity loginEntity = AppPrefs.getLoginEntity(context);
                    // The key is the account id followed by the user id, or by nothing when no
                    // login entity is stored.
                    String key = new StringBuilder().append(AppPrefs.getAccountInfo(context).accountId)
                            .append(loginEntity != null ? loginEntity.getUserId() : "").toString();
                    if (context.getApplicationContext().getSharedPreferences("version", 0).getInt(key, 0) >= versionEntity.getVersionNo()) {
                        return;
                    }
                }

                this.showDownloadControl(
                        versionEntity.getFilePath(),
                        "force".equals(versionEntity.getAppStatus()),
                        versionEntity.getFileSize(),
                        versionEntity.getVersionNo(),
                        versionEntity.getUpdateNotes());

            }
        }
    }

    @Override
    public void onTokenChecked(LoginEntity entity) {

        final LoginEntity user = AppPrefs.getLoginEntity(BaseApplication.instance);
        user.setToken(entity.getToken());
        AppPrefs.saveLoginEntity(getApplicationContext(), user);
    }

    /**
     * Builds and shows the dialog only while updateDialog is null, and nothing here resets it, so
     * later calls leave the first dialog as it is. isHot sets forced mode and is passed to the
     * dismiss callback, versionNo goes into storeMode, and limitTime receives the file size from
     * handleVersion and goes to the install listener with the URL.
     */
    private void showDownloadControl(final String targetUrl, final boolean isHot, final long limitTime, final int versionNo, final List<String> updateNotes) {
        // 读取当前版本号，结果未使用
        AppPrefs.getVersionCode(this);
        if (updateDialog == null) {
            updateDialog = new VersionUpdateDialog();
            updateDialog.buildConfig(this, null, new DismissCallback(this, isHot));
            updateDialog.forceUpdate = isHot;
            updateDialog.showCheckHint = true;
            updateDialog.storeMode = versionNo;
            updateDialog.updateLogs = updateNotes;

            updateDialog.confirmListener = new InstallClickListener(this, targetUrl, limitTime);
            // Shown through the fragment manager under the tag "update_version".
            updateDialog.show(getSupportFragmentManager(), "update_version");
        }
    }


}
