package com.gallatix.ubanquan;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Bugly crash reporting, an outside service, under the tests and the start command: it reports
 * nothing and installs no crash handler (the real one would end the JVM on a crash and call its
 * servers), so a crash fails the test that caused it.
 */
@Implements(CrashReport.class)
public class ShadowCrashReport {
    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean debug) {
    }

    @Implementation
    protected static void postCatchedException(Throwable throwable) {
    }
}
