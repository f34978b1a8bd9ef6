package com.dorrivik.lifeinall.utils

/**
 * The logged-in user as stored by PreferenceTool: uid under user_token (LoginAct), real-name state,
 * JPush registration id and the push switch.
 */
class LoginInfoManager {
    companion object {
        fun getUid(): String = PreferenceTool.getString("user_token")

        /** The same as getUid(), for callers that read it as a property. */
        val uid: String
            @JvmName("uidValue") get() = getUid()

        fun getRealName(): Boolean = PreferenceTool.getBoolean("real_name", false)

        fun getJPushRegId(): String? = PreferenceTool.getString("jpush_register_id")

        /** Push is on until the user turns it off in the settings. */
        fun getPushOpen(): Boolean = PreferenceTool.getBoolean("push_switch", true)

        /** Forgets the login, so the next start goes to the login screen. */
        fun clear() {
            PreferenceTool.putString("user_token", "")
            PreferenceTool.putBoolean("real_name", false)
            PreferenceTool.putBoolean("is_login", false)
        }
    }
}
