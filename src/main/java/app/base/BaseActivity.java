/*
 * Base for the app's screens. onCreate registers the page with EventBus and PageTracker and runs
 * the early hooks. It then reads the public flags those hooks set to fix orientation, status bar,
 * navigation bar and screen-on mode, inflates getLayoutId and binds views with ButterKnife. Later
 * hooks run after binding, and a one-shot idle handler runs lazyLoad, initData() and
 * queryPayResult once the main queue goes idle. onDestroy undoes the registrations and calls the
 * release hooks. Helpers cover one loading dialog, one re-login dialog raised by ReLoginEvent
 * while the page is started, toasts, navigation and the back key.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.login.LoginActivity;
import com.gallatix.ubanquan.local_bean.event.ReLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.util.log.Logger;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import app.lib.common.ui.statusbar.compat.RomUtils;
import app.lib.common.ui.statusbar.compat.StatusBarLightHelper;
import app.dialog.ActionCallback;
import app.dialog.hint.MessageConfirmDialog;
import app.ui.dialog.loading.RightLoadingDialog;
import app.ui.dialog.loading.SizedLoadingDialog;
import app.main.core.manager.stack.PageTracker;
import app.util.AppUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * onCreate reads these public flags only after initFields, initStatusBar, initConfig and
     * onPageShow have run, so those hooks are where a subclass sets them; setting them later
     * changes nothing on the window.
     */
    public boolean portrait = true; // true：竖屏， false:横屏

    /**
     * With immersive on, true makes onCreate call the cached light-mode setter with false, and
     * false makes it call a setter with true, probing for one if none is cached yet.
     */
    public boolean lightStatusBar = true;

    /**
     * onDestroy clears FLAG_KEEP_SCREEN_ON only if this is still true at that point.
     */
    public boolean keepScreenOn = false; // 保持屏幕常亮

    /**
     * Checked first in onKeyUp: while true, a back key-up is consumed and doubleBackToExit is
     * never reached.
     */
    public boolean backBlocked = false;  // 屏蔽返回键

    /**
     * A back key-up shows a toast first, and a second one within 2000 ms finishes and exits the
     * process.
     */
    public boolean doubleBackToExit = false; // 双击返回键退出

    /**
     * False takes the fullscreen branch of onCreate: no title, FLAG_FULLSCREEN, and no status-bar
     * colour or light-mode handling.
     */
    public boolean immersive = true; // 沉浸式状态栏

    /**
     * -1 means unset and gives Color.WHITE, but -1 is also the int value of opaque white, so both
     * cases end as white.
     */
    public int navigationBarColor = -1; // 导航栏颜色，默认为白色

    /**
     * Re-login dialog, shown on a visible page when a ReLoginEvent arrives
     */
    public MessageConfirmDialog reloginDialog;

    /**
     * Builds and shows the dialog only while reloginDialog is null, so repeated ReLoginEvents give
     * one dialog; the dismiss callback clears the field, which lets a later event show it again.
     */
    public void showReloginDialog() {
        if (reloginDialog == null) {
            MessageConfirmDialog dialog = new MessageConfirmDialog();
            reloginDialog = dialog;
            Context context = getApplicationContext();
            Callback dismissCallback = new Callback() {
                @Override
                public void onDismiss() {
                    if (reloginDialog != null) {
                        reloginDialog = null;
                    }
                }
            };
            // 对话框配置
            int width = AppUtils.dp2px(context, 300.0F);
            DialogConfig config = new DialogConfig();
            config.themeResId = R.style.Dialog_NoTitle_BottomIn;
            // 17 is Gravity.CENTER and -2 is ViewGroup.LayoutParams.WRAP_CONTENT: a centred box
            // 300 dp wide and as tall as its content, which neither the back key nor an outside
            // touch cancels.
            config.gravity = 17;
            config.layoutResId = R.layout.dialog_relogin;
            config.mode = 3;
            config.cancelable = false;
            config.canceledOnTouchOutside = false;
            config.fullScreen = false;
            config.width = width;
            config.height = -2;
            config.autoDismiss = false;
            config.autoDismissMillis = 2000L;
            config.data = null;
            config.dismissCallback = dismissCallback;
            dialog.config = config;
            // 标题未使用
            getString(R.string.dialog_relogin_title);
            reloginDialog.message = getString(R.string.dialog_relogin_content);
            reloginDialog.confirmText = getString(R.string.dialog_relogin_confirm);
            reloginDialog.confirmColor = getResources().getColor(R.color.color_847cff);
            reloginDialog.callback = new ActionCallback() {
                @Override
                public void onConfirm() {
                    // re-login
                    AppUtils.clearLogin(getApplicationContext());
                    navigate(null, LoginActivity.class, -1);
                    finish();
                }

                @Override
                public void onCancel() {
                    // nothing
                }
            };
            reloginDialog.show(getSupportFragmentManager(), "relogin_hint");
        }
    }

    // 活动可见
    public boolean resumed = false;

    /**
     * Non-null while a loading dialog exists; dismissLoading and LoadingDismissCallback both reset
     * it to null.
     */
    public SizedLoadingDialog loadingDialog;
    public RightLoadingDialog extraDialog;

    // 加载框
    public void showLoading(String message) {
        // A dialog is built only when none exists, so a second call with another message is
        // ignored. A null or empty message falls back to R.string.loading, and any exception is
        // printed, not thrown.
        try {
            if (loadingDialog == null) {
                loadingDialog = new SizedLoadingDialog();
                loadingDialog.setListeners(null, new LoadingDismissCallback(BaseActivity.this));
                if (!TextUtils.isEmpty(message)) {
                    loadingDialog.hintText = message;
                } else {
                    loadingDialog.hintText = getString(R.string.loading);
                }
                loadingDialog.showDialog(getSupportFragmentManager(), "loading");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 最近一次返回时间
    public long lastBackPressTime = 0L;

    // 创建后调用，用于初始化字段
    public void initFields() {
    }

    // Other names subclasses give the initFields, initViews, initData, lazyLoad and
    // releaseResources hooks; each runs right after the hook it stands for.
    public void initStatusBar() {
    }

    public void initConfig() {
    }

    public void onPageShow() {
    }

    public void initPresenter() {
    }

    public void setupViews(@Nullable Bundle savedInstanceState) {
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void queryPayResult() {
    }

    /**
     * releaseFields, detachPresenters and refreshData run in onDestroy after releaseResources, in
     * this order and before the ButterKnife unbind, so bound views are still set during them.
     */
    public void releaseFields() {
    }

    public void detachPresenters() {
    }

    public void refreshData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registered before any hook, but onReLoginEvent ignores events until onStart sets
        // resumed.
        registerEventBus();

        Logger.info("onCreate:" + BaseActivity.this.getClass().getName());

        // 绑定activity栈管理
        PageTracker tracker = PageTracker.ActivityTracker.INSTANCE;
        // Locked on the tracker, as onDestroy is. After cleanUp, an empty list takes this activity
        // directly and records its class name as current; otherwise addActivity is used.
        synchronized (tracker) {
            tracker.cleanUp();
            if (!tracker.activities.isEmpty()) {
                tracker.addActivity(this);
            } else {
                tracker.activities.add(this);
                tracker.currentActivityName = getClass().getName();
            }
        }
        // 初始字段
        initFields();
        initStatusBar();
        initConfig();
        onPageShow();

        // 布局为空，抛出异常
        if (getLayoutId() == 0) throw new RuntimeException("Invalid activity layout resource id!");

        // 设置屏幕方向
        int orientation = this.portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        setRequestedOrientation(orientation);

        // 兼容不同系统设置状态栏颜色
        if (immersive) {
            boolean lightMode = lightStatusBar;
            // Brands containing "essential" skip the window flag changes here but still run the
            // light-mode code below.
            boolean supported = !RomUtils.brand.contains("essential");
            if (supported) {
                Window window = getWindow();
                // Only when the ROM does not prefer a translucent bar and romVersion is empty does
                // the layout extend behind the status bar; otherwise FLAG_TRANSLUCENT_STATUS is
                // set.
                if (!RomUtils.prefersTranslucentStatus() && TextUtils.isEmpty(RomUtils.romVersion)) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    // On API 23+ with light mode usable and no dimming needed, the bar is fully
                    // transparent; otherwise it is 0x40000000, black at alpha 0x40 of 0xFF.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !RomUtils.needsDimmedStatusBar() && !RomUtils.isLightModeUnsupported()) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.TRANSPARENT);
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(0x40000000);
                    }
                } else {
                    window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }

            // Calls the setter cached in lightModeType with false; if the cache is still 0,
            // nothing is called.
            if (lightMode) {
                switch (StatusBarLightHelper.lightModeType) {
                    case 1:
                        StatusBarLightHelper.setVersionLightMode(getWindow(), false);
                        break;
                    case 2:
                        StatusBarLightHelper.setVendorLightMode(getWindow(), false);
                        break;
                    case 3:
                        StatusBarLightHelper.setSystemLightMode(getWindow(), false);
                        break;
                }
            } else if (!RomUtils.isLightModeUnsupported()) {
                // A cached method (1, 2 or 3) is reused with true. If none is cached, setters are
                // tried in order: the version setter for romVersion v5 to v8, or v9 below API 23;
                // then the vendor setter; then the system setter on API 23+. The first success is
                // stored in the static field for later pages. E.g. "v9" on API 28 goes straight to
                // the vendor setter. If all fail below API 23, the cache stays 0 and the next page
                // probes again.
                int lightModeType = StatusBarLightHelper.lightModeType;
                if (lightModeType != 0) {
                    switch (lightModeType) {
                        case 1:
                            StatusBarLightHelper.setVersionLightMode(getWindow(), true);
                            break;
                        case 2:
                            StatusBarLightHelper.setVendorLightMode(getWindow(), true);
                            break;
                        case 3:
                            StatusBarLightHelper.setSystemLightMode(getWindow(), true);
                            break;
                    }
                } else {
                    boolean versionMatched = ("v9".equals(RomUtils.romVersion) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                            || "v5".equals(RomUtils.romVersion) || "v6".equals(RomUtils.romVersion)
                            || "v7".equals(RomUtils.romVersion) || "v8".equals(RomUtils.romVersion);

                    if (versionMatched && StatusBarLightHelper.setVersionLightMode(getWindow(), true)) {
                        StatusBarLightHelper.lightModeType = 1;
                    } else if (StatusBarLightHelper.setVendorLightMode(getWindow(), true)) {
                        StatusBarLightHelper.lightModeType = 2;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 使用默认
                        StatusBarLightHelper.setSystemLightMode(getWindow(), true);
                        StatusBarLightHelper.lightModeType = 3;
                    }
                }
            }
        } else { // 全屏

            // Android requires window features before setContentView, which comes later in this
            // method.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // 设置底部导航栏颜色
        if (navigationBarColor != -1)
            getWindow().setNavigationBarColor(navigationBarColor);
        else getWindow().setNavigationBarColor(Color.WHITE);

        // 保持屏幕常亮
        if (keepScreenOn) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 绑定内容视图
        setContentView(getLayoutId());

        // Bound after setContentView so that the inflated views exist; onDestroy unbinds through
        // this Unbinder.
        unbinder = ButterKnife.bind(BaseActivity.this);

        // 初始化视图
        initViews();
        // Then initData(Bundle), setupViews and initView run with the same saved state, in this
        // order.
        initPresenter();

        // 初始化数据
        initData(savedInstanceState);
        setupViews(savedInstanceState);
        initView(savedInstanceState);

        Logger.debug(getClass().getName() + "---" + Thread.currentThread().getName() + "--- onCreate");

        // 延迟加载机制
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                Logger.debug(getClass().getName() + "---" + Thread.currentThread().getName() + "--- lasyloadCall");
                // Runs once, when the main queue first goes idle after onCreate; returning false
                // removes the handler, so lazyLoad, initData() and queryPayResult each run once,
                // in that order.
                lazyLoad();
                initData();
                queryPayResult();
                return false;
            }
        });
    }

    /**
     * 初始化视图控件的操作（绑定数据，初始化控件，设置监听等操作）
     */
    public void initViews() {
    }

    /**
     * 初始化相关数据
     *
     * @param savedInstanceState
     */
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 获取布局
     */
    public abstract int getLayoutId();

    /**
     * 释放资源
     */
    public void releaseResources() {
    }

    public Unbinder unbinder = null;

    /**
     * 可进行Dialog试图展示的时机
     */
    public void lazyLoad() {
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        unregisterEventBus();

        // 清除常亮
        if (keepScreenOn) getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 释放资源
        releaseResources();
        releaseFields();
        detachPresenters();
        refreshData();

        // 去除注解
        if (unbinder != null) unbinder.unbind();

        // 取消加载框
        if (loadingDialog != null) loadingDialog.dismiss();

        // 解除activity栈管理
        PageTracker tracker = PageTracker.ActivityTracker.INSTANCE;
        // A null or empty list only logs a warning. Otherwise this instance is removed if present.
        // In both those cases currentActivityName is cleared when it equals this class's name, a
        // match by class, not by instance.
        synchronized (tracker) {
            String message;
            if (tracker.activities != null && !tracker.activities.isEmpty()) {
                if (!tracker.activities.contains(this)) {
                    Logger.warn("\u79fb\u9664 ---- \u6570\u7ec4\u4e0d\u542b\u6307\u5b9a\u5bf9\u8c61"
                            + getClass().getName());
                    if (!TextUtils.isEmpty(tracker.currentActivityName) && tracker.currentActivityName.equals(getClass().getName())) {
                        tracker.currentActivityName = "";
                    }
                } else {
                    tracker.activities.remove(this);
                    if (!TextUtils.isEmpty(tracker.currentActivityName) && tracker.currentActivityName.equals(getClass().getName())) {
                        tracker.currentActivityName = "";
                    }
                    message = "\u79fb\u9664 ---- \u542b\u6307\u5b9a\u5bf9\u8c61" + getClass().getName();
                    Logger.warn(message);
                }
            } else {
                message = "\u79fb\u9664 ---- \u6570\u7ec4\u4e3a\u7a7a" + getClass().getName();
                Logger.warn(message);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Logger.debug(getClass().getName() + "---" + Thread.currentThread().getName() + "--- onStart");

        // Set in onStart and onRestart and cleared in onStop, so it marks a started page;
        // onReLoginEvent reads it.
        resumed = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();

        Logger.debug(getClass().getName() + "---" + Thread.currentThread().getName() + "--- onRestart");

        resumed = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        resumed = false;
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void registerEventBus() {
        // The isRegistered check avoids a second register, which EventBus rejects with an
        // exception. Registration also needs a @Subscribe method, which onReLoginEvent gives every
        // subclass.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** The registration itself, for subclasses whose registerEventBus adds to it. */
    public void subscribeEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 从下往上过场动画
     *
     * @param bundle 传递数据
     * @param cls    跳转类
     */
    public void navigate(Bundle bundle, @NonNull Class<?> cls, @IntRange(from = -1) int requestCode) {
        // A null bundle adds no extras. requestCode -1 uses startActivity; any other value uses
        // startActivityForResult, so the result comes back to onActivityResult with that code.
        Intent intent = new Intent(BaseActivity.this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        overridePendingTransition(R.anim.up_in, R.anim.up_out);
        if (requestCode != -1) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    /**
     * 取消Handler延迟执行
     */
    public void cancelHandlerCallbacks(Handler handler) {
        // removeCallbacksAndMessages(null) drops every pending Runnable and Message of the
        // handler; a null handler is ignored.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 取消Handler延迟执行
     */
    public void removeHandlerCallbacks(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /** The loading dialog with the default text. */
    public void showProgressDialog() {
        showLoading(null);
    }

    /** Closes the loading dialog; for subclasses' releaseResources. */
    public void releaseBaseResources() {
        dismissLoading();
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissLoading() {
        try {
            // The field is nulled after dismiss so the next showLoading builds a fresh dialog;
            // with no dialog this does nothing.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁用状态栏变色
     */
    public void disableLightStatusBar() { // 禁用状态栏变色
        // Like applyStatusBarStyle and enableLightStatusBar, this only sets fields, so it affects
        // the window only when called from one of the early onCreate hooks.
        this.immersive = true;
        this.lightStatusBar = false;
    }

    /** The same as disableLightStatusBar, for subclasses that override that one. */
    public void applyStatusBarStyle() {
        this.immersive = true;
        this.lightStatusBar = false;
    }

    /** The usual fields of a page: immersive, without light status bar. */
    public void initDefaultFields() {
        applyStatusBarStyle();
    }

    /**
     * 开启状态栏变色
     */
    public void enableLightStatusBar() { // 启用状态栏变色
        this.immersive = true;
        this.lightStatusBar = true;
    }

    /**
     * 设置粗体
     *
     * @param textView 需要加粗的text view
     */
    public void setBoldText(TextView textView) {
        // Fake bold thickens the regular face through the Paint; a null view or paint is ignored.
        if (textView != null && textView.getPaint() != null)
            textView.getPaint().setFakeBoldText(true);
    }

    /** Same as showCenterToast (screens call their toasts by this name too). */
    public void showToast(String text) {
        showCenterToast(text);
    }

    /**
     * 居中Toast提示
     */
    public void showCenterToast(String text) {
        try {
            // Null or empty text shows nothing. If inflating or showing throws, the error is
            // logged and the same steps are posted to the main thread.
            if (!TextUtils.isEmpty(text)) {
                View view = LayoutInflater.from(this).inflate(R.layout.toast_center, null);
                TextView tvToast = view.findViewById(R.id.tvToast);
                tvToast.setText(text);
                AppUtils.showToastView(this, view, Gravity.CENTER);
            }
        } catch (Exception ex) {
            String errorLog = Logger.formatThrowable(ex);
            AppUtils.logError(errorLog, ex);
            // The retry is posted to the main thread's looper, which is already running.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!TextUtils.isEmpty(text)) {
                    View view = LayoutInflater.from(this).inflate(R.layout.toast_center, null);
                    TextView tvToast = view.findViewById(R.id.tvToast);
                    tvToast.setText(text);
                    AppUtils.showToastView(this, view, Gravity.CENTER);
                }
            });
        }
    }

    /**
     * 圆角Toast提示
     */
    public void showRoundToast(String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                View view = LayoutInflater.from(this).inflate(R.layout.toast_round_100_center, null);
                TextView tvToast = view.findViewById(R.id.tvToast);
                tvToast.setText(text);
                AppUtils.showToastView(this, view, Gravity.CENTER);
            }
        } catch (Exception ex) {
            String errorLog = Logger.formatThrowable(ex);
            AppUtils.logError(errorLog, ex);
            // The retry is posted to the main thread's looper, which is already running.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!TextUtils.isEmpty(text)) {
                    View view = LayoutInflater.from(this).inflate(R.layout.toast_round_100_center, null);
                    TextView tvToast = view.findViewById(R.id.tvToast);
                    tvToast.setText(text);
                    AppUtils.showToastView(this, view, Gravity.CENTER);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode -1 is Activity.RESULT_OK, so the logged boolean tells whether the result was
        // OK.
        Logger.warn(new StringBuilder("BaseActivity：").append((resultCode == -1)).append("-----").append(requestCode).append("-----").append(resultCode).append("-----").append(getClass().getName()).toString());
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (backBlocked) { // 屏蔽返回键
                    return true;
                }
                if (doubleBackToExit) {
                    // lastBackPressTime starts at 0, so the first back at time t is over 2000 ms
                    // later; it shows the toast and stores t. A second back at t+1500 finishes and
                    // calls System.exit(0), while one at t+2500 only shows the toast again.
                    long currentTime = System.currentTimeMillis();
                    if ((currentTime - lastBackPressTime) > 2000L) {
                        showCenterToast(getString(R.string.double_click_quit));
                        lastBackPressTime = currentTime;
                        return true;
                    } else {
                        finish();
                        System.exit(0);
                    }
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Delivered on the main thread; only pages with resumed true show the dialog, so stopped pages
     * in the back stack ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLoginEvent(ReLoginEvent event) {
        // 只在activity已展示下显示
        if (resumed)
            showReloginDialog();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
