/*
 * A Handler that can also act as a lifecycle callback. It ignores every event except destroy,
 * where it drops all pending work, so nothing it has queued runs after its owner is gone.
 */
package com.gallatix.ubanquan.base.lifecycle.handler;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import base.util.log.Logger;
import app.main.feature.lifecycle.callback.LifecycleCallback;

public class LifecycleHandler extends Handler implements LifecycleCallback {

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    /**
     * 释放资源
     *
     * @param owner LifecycleOwner
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        // A null token matches every callback and message, so this empties the whole queue for
        // this handler.
        removeCallbacksAndMessages(null);
        Logger.debug("----LifecycleHandler 释放Handler");
    }
}
