/*
 * Bridges androidx lifecycle events to a LifecycleCallback. Each of the six annotated methods
 * fires on its matching Lifecycle.Event and passes the stored owner to the callback method of the
 * same name. The adapter keeps no state of its own beyond the owner and the callback it was built
 * with.
 */
package com.gallatix.ubanquan.base.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.main.feature.lifecycle.callback.LifecycleCallback;

public class FullLifecycleObserverAdapter implements LifecycleObserver {
    /**
     * Passed unchanged to every callback call, so the callback always learns which owner produced
     * the event.
     */
    public final LifecycleOwner owner;
    public final LifecycleCallback observer;

    public FullLifecycleObserverAdapter(LifecycleOwner owner, LifecycleCallback observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        observer.onCreate(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        observer.onDestroy(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        observer.onPause(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        observer.onResume(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        observer.onStart(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        observer.onStop(owner);
    }
}
