package com.gallatix.ubanquan;

import android.os.Environment;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;
import standin.ApiStandIn;

/**
 * Robolectric runner that first starts the API stand-in (stubs/standin) on 127.0.0.1 and points the
 * app's "main" host at it through the system property that BaseApplication.initBaseUrls reads.
 * The stand-in's classes are shared with the sandbox, so a test can read what reached it. External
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
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return MountedStorage.class;
    }

    public static class MountedStorage extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // ButterKnife's tap guard is one static flag that a main-looper message turns back on;
            // Robolectric drops that message when a test ends, so each test starts with taps on.
            try {
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.beforeTest(method);
        }
    }
}
