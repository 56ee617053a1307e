/*
 * Applies an environment picked in the settings dialog, then restarts the app. The choice is
 * mapped to DEV, TEST or PRE, otherwise PROD, and passed to the application's switchEnvironment.
 * After a toast, a task posted on the settingEvn view one second later launches the app again and
 * exits the current process.
 */
package app.settings.listeners;

import android.content.Intent;

import com.gallatix.ubanquan.activity.mine.SettingActivity;
import com.gallatix.ubanquan.base.BaseApplication;

import app.dialog.env.EnvSwitchDialog;

import app.base.core.config.env.EnvType;

public class EnvSwitchListener implements EnvSwitchDialog.EnvSelectListener {

    public final SettingActivity activity;

    public EnvSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnvSelected(EnvType env) {
        EnvType currentEnv = EnvType.PROD;
        // any other selection falls back to PROD
        switch (env.ordinal()) {
            case 1:
                currentEnv = EnvType.DEV;
                break;
            case 2:
                currentEnv = EnvType.TEST;
                break;
            case 3:
                currentEnv = EnvType.PRE;
                break;
            default:
                break;
        }
        BaseApplication.instance.switchEnvironment(currentEnv);
        activity.showCenterToast("即将重启");
        // Without the settingEvn view, no restart is scheduled, although the environment has
        // already been switched.
        if (null != activity.settingEvn) {
            // relaunch the app so the new environment takes effect
            activity.settingEvn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    // Exiting drops all in-memory state, so the launched app starts over under the
                    // new environment.
                    System.exit(0);
                }
            }, 1000L);
        }
    }
}
