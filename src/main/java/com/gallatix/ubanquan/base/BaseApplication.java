/*
 * Sets up process-wide state when the app starts: it publishes the application object through two
 * static fields, builds the base-URL map that ApiClient reads, registers the WeChat API and opens
 * the local greenDAO database. initBaseUrls runs once from onCreate and again whenever
 * switchEnvironment stores a new environment choice. getStringRes and daoSession depend on
 * onCreate having run first.
 */
package com.gallatix.ubanquan.base;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.StringRes;
import androidx.multidex.MultiDexApplication;

import app.base.core.config.env.EnvType;
import base.util.log.Logger;
import app.util.AppUtils;
import app.net.client.ApiClient;
import app.client.module.support.social.wechat.WeixinPayManager;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gallatix.ubanquan.greendao.DaoMaster;
import com.gallatix.ubanquan.greendao.DaoSession;

import java.util.HashMap;

public class BaseApplication extends MultiDexApplication {
    /**
     * Null until onCreate has opened "cache.db"; after that it is the single session kept for the
     * life of the process.
     */
    public DaoSession daoSession;

    /**
     * Assigned in onCreate, so getStringRes throws a NullPointerException if it is called before
     * the application is created.
     */
    public static BaseApplication instance;

    /** The same object as instance, under the name that most callers read. */
    public static BaseApplication appContext;

    /**
     * Stores value.value in the shared-preferences file "env_switch" under the key "evn_key", then
     * rebuilds the URL map at once rather than waiting for a restart.
     */
    public void switchEnvironment(EnvType value) {
        AppUtils.putSharedInt(this, "env_switch", "evn_key", value.value);
        initBaseUrls();
    }

    /**
     * Chooses the "main" host from the environment's ordinal: 0 to 3 each map to their own host
     * and any higher ordinal falls to the default. For example, ordinal 2 gives the test host
     * unless the system property overrides it.
     */
    public final void initBaseUrls() {
        HashMap<String, String> map = new HashMap<>();
        switch (AppUtils.getEnv(this).ordinal()) {
            case 0:
                map.put("main", "http://partner.example:8098");
                break;
            case 1:
                map.put("main", "https://dev.service.example");
                break;
            case 2:
                map.put("main", "https://test.service.example");//测试地址
                break;
            case 3:
                map.put("main", "https://realpre.service.example");//预生产
                break;
            default:
                map.put("main", "https://service.example");
                break;
        }

        AppUtils.getEnv(this).ordinal();
        map.put("amap", "https://restapi.amap.com");
        // The system property "hyg.api.main", when set, points the "main" host at another server
        // (the API stand-in under stubs/ in tests and the start command).
        String mainHost = System.getProperty("hyg.api.main");
        if (mainHost != null) {
            map.put("main", mainHost);
        }

        // The whole map is replaced rather than merged, so no key from an earlier environment
        // stays behind.
        ApiClient.baseUrls = map;
    }

    public static String getStringRes(@StringRes int id) {
        return instance.getString(id);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        Logger.enabled = false;
        Debuger.disable();
        initBaseUrls();
        // The API object is created first and then registered with the same app id string passed
        // to createWXAPI.
        WeixinPayManager.Holder.INSTANCE.api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        WeixinPayManager.Holder.INSTANCE.api.registerApp("WX_APP_ID_PLACEHOLDER");

        // DaoMaster.DevOpenHelper opens or creates "cache.db", and the session built on its
        // writable database is stored for callers to share.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "cache.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();

    }
}
