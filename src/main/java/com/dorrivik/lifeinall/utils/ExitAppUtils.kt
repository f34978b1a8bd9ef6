package com.dorrivik.lifeinall.utils

import android.app.Activity
import android.content.Intent
import com.dorrivik.lifeinall.module.login.LoginAct

object ExitAppUtils {

    /** After logging out: forgets the login and leaves every screen for the login screen. */
    fun exit(activity: Activity) {
        LoginInfoManager.clear()
        val intent = Intent(activity, LoginAct::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }
}
