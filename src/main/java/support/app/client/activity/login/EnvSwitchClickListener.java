package support.app.client.activity.login;

import com.gallatix.ubanquan.activity.login.LoginActivity;

import lib.dialog.listener.Callback;

/**
 * Dismiss of the environment switcher on the login screen: drops the activity's reference, so a
 * later tap on the app name can open it again.
 */
public class EnvSwitchClickListener implements Callback {

    public final LoginActivity activity;

    public EnvSwitchClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.envSwitchDialog != null) {
            activity.envSwitchDialog = null;
        }
    }
}
