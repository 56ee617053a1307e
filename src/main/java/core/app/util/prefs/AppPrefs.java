package core.app.util.prefs;

import android.content.Context;

import app.util.AppUtils;

import com.gallatix.ubanquan.network.entity.login.LoginEntity;

/**
 * Stored login and app version, read through AppUtils. The login is kept per environment.
 */
public class AppPrefs {

    /**
     * Who the device is set up for: {@code accountId} is the current environment's name in lower
     * case (as VersionUpdateDialog keys the "don't remind" version), so values keyed by it stay
     * apart between environments.
     */
    public static class AccountInfo {
        public String accountId;
    }

    public static AccountInfo getAccountInfo(Context context) {
        AccountInfo info = new AccountInfo();
        info.accountId = AppUtils.getEnv(context).name().toLowerCase();
        return info;
    }

    /** Null when no login is stored for the current environment. */
    public static LoginEntity getLoginEntity(Context context) {
        return AppUtils.loadLoginEntity(context);
    }

    public static void saveLoginEntity(Context context, LoginEntity loginEntity) {
        AppUtils.saveLogin(context, loginEntity);
    }

    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return AppUtils.getVersionCode(context);
    }
}
