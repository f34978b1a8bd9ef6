package com.dorrivik.lifeinall

import android.app.Application
import com.dorrivik.lifeinall.common.Constants
import com.dorrivik.lifeinall.utils.PreferenceTool
import com.hjq.toast.ToastUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import cn.jpush.android.api.JPushInterface

/**
 * Gives the utilities their context; once the user has agreed to the privacy terms (LoginAct), every
 * later launch starts push and analytics the way LoginAct does on agreeing.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ToastUtils.init(this)
        PreferenceTool.init(this)
        if (PreferenceTool.getBoolean("is_show_privacy_dialog", false)) {
            JPushInterface.setDebugMode(false)
            JPushInterface.init(this)
            UMConfigure.preInit(this, Constants.UMKEY, "Umeng")
            UMConfigure.init(this, Constants.UMKEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "")
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            PlatformConfig.setWeixin(Constants.WXAPPID, Constants.WXAPPSECRET)
        }
    }
}
