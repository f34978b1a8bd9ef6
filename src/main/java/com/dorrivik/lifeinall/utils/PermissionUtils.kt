package com.dorrivik.lifeinall.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * Whether the app may write to external storage. From Android 10 on, the app's own external
     * files (where downloads go) need no permission.
     */
    fun checkExternalPermission(activity: Activity): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks the user to turn on the permission called name (type 3 = storage, the only one asked
     * for) in the app's system settings. Confirm opens those settings.
     */
    fun showPermissionDialog(activity: Activity, type: Int, name: String, listener: DialogCancelListener) {
        AlertDialog.Builder(activity)
            .setMessage("使用此功能需要${name}权限，请在设置中打开")
            .setNegativeButton("取消") { _, _ -> listener.cancel() }
            .setPositiveButton("去设置") { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
                listener.confirm()
            }
            .show()
    }

    fun checkHasAllPermission(grantResults: IntArray): Boolean {
        return grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }

    interface DialogCancelListener {
        fun cancel()

        fun confirm()
    }
}
