package support.account.store.login;

import android.content.Context;

import app.util.AppUtils;

import com.gallatix.ubanquan.network.entity.login.LoginEntity;

/**
 * The stored login and the client description sent with requests.
 */
public class LoginStore {

    /** Null when no login is stored for the current environment. */
    public static LoginEntity getLoginEntity(Context context) {
        return AppUtils.loadLoginEntity(context);
    }

    /** The app version, sent in the "appVersion" header. */
    public static String getClientInfo(Context context) {
        return AppUtils.getVersionName(context);
    }
}
