/*
 * Application subclass that stores itself in a static context holder and, only in the app's main
 * process, starts the networking, push and crash reporting SDKs. The main process is found by
 * matching this process id against the running app processes and comparing its name with the
 * package name.
 */
package com.fentalix.gotmobi

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.fentalix.gotmobi.network.Net
import com.tencent.bugly.crashreport.CrashReport

class MobiApplication : Application() {
    companion object {
        var context: Context? = null
        /**
         * Throws NullPointerException if called before onCreate has assigned context.
         */
        fun context() = context!!
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        // Only initialize SDKs in the main process
        if (TextUtils.equals(packageName, currentProcessName(this))) {
            init()
        }
    }

    private fun init() {
        Net.init(this, "")
        JPushInterface.init(this)
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, CrashReport.UserStrategy(this))
    }

    private fun currentProcessName(application: Application): String? {
        val pid = android.os.Process.myPid()
        val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // With no process list or no matching pid, an empty name is returned, so init is skipped.
        val infos = manager.runningAppProcesses ?: return ""
        for (info in infos) {
            if (pid == info.pid) {
                return info.processName
            }
        }
        return ""
    }
}
