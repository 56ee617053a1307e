package com.gallatix.ubanquan;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import standin.ApiStandIn;

/**
 * Robolectric runner that first starts the API stand-in (stubs/standin) on 127.0.0.1 and points the
 * app's "main" host at it through the system property that BaseApplication.initBaseUrls reads.
 * The stand-in's classes are shared with the sandbox, so a test can read what reached it.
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
}
