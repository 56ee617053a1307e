package lib.mvp.core.presenter.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import app.main.feature.lifecycle.callback.LifecycleCallback;

/**
 * A presenter that follows the lifecycle of its owner. It is a LifecycleCallback, so a
 * FullLifecycleObserverAdapter can forward each lifecycle event to the matching method.
 */
public interface Presenter extends LifecycleCallback {

    void onCreate(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);
}
