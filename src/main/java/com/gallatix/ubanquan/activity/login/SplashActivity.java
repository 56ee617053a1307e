/*
 * Shows the splash layout and, in lazyLoad, posts a message with what set to 1000 to a JumpHandler
 * on the main looper after a 2000 ms delay. jumpToMain then opens MainActivity and finishes the
 * splash. releaseResources cancels that pending message, so leaving early avoids the jump.
 */
package com.gallatix.ubanquan.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import support.app.client.activity.login.JumpHandler;
import app.base.BaseActivity;
import base.util.log.Logger;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.main.MainActivity;

public class SplashActivity extends BaseActivity {
    public Handler jumpHandler = null;

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        // nop
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.d("--------afterSetContentView");
    }

    @Override
    public void lazyLoad() {
        // Created here rather than at field initialisation, so the delay counts from lazyLoad. The
        // handler receives this activity.
        jumpHandler = new JumpHandler(this, Looper.getMainLooper());
        if (null != jumpHandler) {
            jumpHandler.sendEmptyMessageDelayed(1000, 2000L);
        }
    }

    /**
     * Static so it can be called with the activity as an argument. It finishes the splash so Back
     * does not return to it.
     */
    public static void jumpToMain(SplashActivity activity) {
        Logger.d("--------doJumpJudge");
        activity.navigate(null, MainActivity.class, -1);
        activity.finish();
    }

    @Override
    public void releaseResources() {
        cancelHandlerCallbacks(jumpHandler);
    }
}
