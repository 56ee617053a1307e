package com.gallatix.ubanquan;

import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import standin.ApiStandIn;

/**
 * Robolectric runner that first starts the API stand-in (stubs/standin) on 127.0.0.1 and points the
 * app's "main" host at it through the system property that BaseApplication.initBaseUrls reads.
 * The stand-in's classes are shared with the sandbox, so a test can read what reached it; each test
 * class starts from its seed data. External
 * storage counts as mounted, so that files the app saves (AppUtils.getCacheDir) land in the
 * sandbox's folders and never under the host's /system.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty("hyg.api.main", ApiStandIn.start());
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.")
                .addInstrumentedPackage("com.tencent.bugly.crashreport")
                .build();
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        return new Class<?>[]{ShadowCrashReport.class};
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return MountedStorage.class;
    }

    public static class MountedStorage extends DefaultTestLifecycle {
        private static Class<?> lastTestClass;

        private static MainThread mainThread;

        @Override
        public void beforeTest(Method method) {
            mainThread = new MainThread();
            RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> mainThread);
            // Each test class starts from the stand-in's seed data; the tests of one class share it.
            if (method.getDeclaringClass() != lastTestClass) {
                lastTestClass = method.getDeclaringClass();
                ApiStandIn.reset();
            }
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // ButterKnife's tap guard is one static flag that a main-looper message turns back on;
            // Robolectric drops that message when a test ends, so each test starts with taps on.
            try {
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
                // screens left registered by an earlier test don't receive this test's events
                Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
                // each test has new folders, and FileProvider would keep the first test's roots
                Field roots = FileProvider.class.getDeclaredField("sCache");
                roots.setAccessible(true);
                ((Map<?, ?>) roots.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.beforeTest(method);
        }

        @Override
        public void afterTest(Method method) {
            mainThread.ended = true;
            super.afterTest(method);
        }
    }

    /**
     * The app's main-thread scheduler for one test: answers that arrive after the test has ended
     * (its network threads are real) are dropped, as they would be with the app's process gone.
     */
    static final class MainThread extends Scheduler {
        final Scheduler main = AndroidSchedulers.from(Looper.getMainLooper());
        volatile boolean ended;

        @Override
        public Worker createWorker() {
            Worker worker = main.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    return worker.schedule(() -> {
                        if (!ended) run.run();
                    }, delay, unit);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }
}
