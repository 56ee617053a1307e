package app.lib.network.core.interceptor;

import android.text.TextUtils;

import app.util.AppUtils;

import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the stored login token into the "token" header of requests that carry none or an empty
 * one. Without a stored login (or before the application has started) the request is unchanged.
 */
public class RequestInterceptor implements Interceptor {

    public static final String HEADER_TOKEN = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (TextUtils.isEmpty(request.header(HEADER_TOKEN)) && BaseApplication.instance != null) {
            LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
            String token = loginEntity != null ? loginEntity.getToken() : null;
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header(HEADER_TOKEN, token).build();
            }
        }
        return chain.proceed(request);
    }
}
