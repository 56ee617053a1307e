package com.gallatix.ubanquan;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.hnicae.hyg.R;

import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.robolectric.Shadows.shadowOf;
import java.util.Map;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import standin.ApiStandIn;

/** Session helpers of the tests: a login made through the app's own API service, and the last toast shown. */
public final class Logins {
    private Logins() {
    }

    /** Asks the stand-in for an SMS code, logs in with it (a new phone signs up) and stores the login as the app does. */
    public static LoginEntity loginAs(String phone) {
        ApiService api = ApiManager.getApiService();
        api.getCodeNoAuth("application/json", "Android", "test", "1", phone, "86").blockingFirst();
        Map<String, Object> subject = new HashMap<>();
        subject.put("phone", phone);
        subject.put("oncePassword", ApiStandIn.lastSmsCode(phone));
        Map<String, Object> params = new HashMap<>();
        params.put("userSubject", subject);
        LoginEntity login = api.signUpOrLogin("application/json", "Android", "test", "1",
                AppUtils.encodeBody(JsonUtils.gson.toJson(params))).blockingFirst().getData();
        AppUtils.saveLogin(BaseApplication.instance, login);
        return login;
    }

    /** A user's tap: the click, then the main looper runs (ButterKnife drops a second click in the same turn). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (the app's toasts carry it in a tvToast view), or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) return ((TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }
}
