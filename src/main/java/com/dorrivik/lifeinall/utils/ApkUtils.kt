/*
 * Reads this app's version code and tells whether WeChat (package com.tencent.mm) is installed by
 * looking up its package info.
 */
package com.dorrivik.lifeinall.utils

import android.content.Context
import android.content.pm.PackageManager

object ApkUtils {

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    fun isInstallWechat(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
