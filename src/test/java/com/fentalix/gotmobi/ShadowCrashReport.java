package com.fentalix.gotmobi;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps Bugly's crash reporter from reaching its servers from the tests and the start: nothing
 * here may call a host outside this machine.
 */
@Implements(CrashReport.class)
public class ShadowCrashReport {
    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean debug,
                                          CrashReport.UserStrategy strategy) {
    }
}
