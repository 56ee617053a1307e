package app.main.feature.lifecycle.callback;

import androidx.lifecycle.LifecycleOwner;

/**
 * The six lifecycle events of an owner, each with the owner (see FullLifecycleObserverAdapter).
 */
public interface LifecycleCallback {

    void onCreate(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);
}
