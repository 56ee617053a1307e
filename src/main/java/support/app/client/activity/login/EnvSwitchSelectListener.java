package support.app.client.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.gallatix.ubanquan.activity.login.LoginActivity;
import com.gallatix.ubanquan.base.BaseApplication;

import app.base.core.config.env.EnvType;
import app.dialog.env.EnvSwitchDialog;

/**
 * Environment switcher of the login screen (test and dev builds only). Stores the chosen
 * environment, then relaunches the app after 1 s so every client starts on the new hosts, as the
 * switcher in the settings screen does.
 */
public class EnvSwitchSelectListener implements EnvSwitchDialog.EnvSelectListener {

    public final LoginActivity activity;

    public EnvSwitchSelectListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnvSelected(EnvType env) {
        BaseApplication.instance.switchEnvironment(env);
        activity.showCenterToast("即将重启");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                System.exit(0);
            }
        }, 1000L);
    }
}
