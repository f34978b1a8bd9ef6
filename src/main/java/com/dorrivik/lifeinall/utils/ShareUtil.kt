package com.dorrivik.lifeinall.utils

import android.app.Activity
import com.dorrivik.lifeinall.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareUtil {

    /** Shares the web page url, with the app's name, icon and desc, to WeChat or Moments. */
    fun share(activity: Activity, url: String, desc: String, media: SHARE_MEDIA) {
        val web = UMWeb(url)
        web.setTitle(activity.getString(R.string.app_name))
        web.setDescription(desc)
        web.setThumb(UMImage(activity, R.mipmap.ic_launcher))
        ShareAction(activity).setPlatform(media).withMedia(web).share()
    }
}
