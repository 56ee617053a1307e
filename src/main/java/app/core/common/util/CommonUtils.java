package app.core.common.util;

import android.content.Context;

import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import app.util.AppUtils;
import okhttp3.RequestBody;

/**
 * The few AppUtils helpers the trade list uses, under the names it calls them by.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static LoginEntity getLoginEntity(Context context) {
        return AppUtils.getLoginEntity(context);
    }

    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }

    public static RequestBody toRequestBody(String json) {
        return AppUtils.toRequestBody(json);
    }
}
