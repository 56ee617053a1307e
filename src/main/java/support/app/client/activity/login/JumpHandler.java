package support.app.client.activity.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import app.util.AppUtils;
import base.util.log.Logger;

import com.gallatix.ubanquan.activity.login.GuideNewActivity;
import com.gallatix.ubanquan.activity.login.LoginActivity;
import com.gallatix.ubanquan.activity.login.SplashActivity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

/**
 * Start-up router of the splash screen. SplashActivity posts {@link #MSG_JUMP} after 2 s and this
 * handler then opens, in this order of precedence:
 * <ul>
 *     <li>GuideNewActivity on the first run, until the guide has been finished once
 *     (the flag {@link #GUIDE_PREFS}/{@link #GUIDE_DONE_KEY} is written when it is);</li>
 *     <li>LoginActivity when no login is stored for the current environment, or its token has
 *     timed out (the same test LoginActivity makes);</li>
 *     <li>MainActivity otherwise, through SplashActivity.jumpToMain.</li>
 * </ul>
 * The splash screen is finished in every case, so Back never returns to it. The activity is held
 * weakly, and a message arriving after it was closed does nothing.
 */
public class JumpHandler extends Handler {

    public static final int MSG_JUMP = 1000;

    /**
     * Preferences file and entry of the "guide finished" flag; any non-empty value counts as done.
     */
    public static final String GUIDE_PREFS = "guide";
    public static final String GUIDE_DONE_KEY = "guide_done";

    public final WeakReference<SplashActivity> activityRef;

    public JumpHandler(SplashActivity activity, Looper looper) {
        super(looper);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (msg.what != MSG_JUMP) {
            return;
        }
        SplashActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(AppUtils.getSharedString(activity, GUIDE_PREFS, GUIDE_DONE_KEY))) {
            // 首次启动：引导页
            Logger.d("--------jump to guide");
            activity.navigate(null, GuideNewActivity.class, -1);
            activity.finish();
            return;
        }
        LoginEntity loginEntity = AppUtils.loadLoginEntity(activity);
        if (loginEntity == null || loginEntity.isTokenTimeout()) {
            // 未登录或TOKEN过期：登录页
            Logger.d("--------jump to login");
            activity.navigate(null, LoginActivity.class, -1);
            activity.finish();
            return;
        }
        SplashActivity.jumpToMain(activity);
    }
}
