package com.dorrivik.lifeinall.common

/**
 * Web pages, OSS settings and SDK keys. The pages and the OSS bucket are served by the backend
 * (CommonUrl.url). Keys and secrets are placeholders, to be filled in for a release.
 */
object Constants {
    private val base: String
        get() = CommonUrl.url

    /** 用户条款 */
    val USER_URL get() = base + "h5/user.html"

    /** 隐私政策 */
    val SERVICE_URL get() = base + "h5/privacy.html"

    /** 用户协议 */
    val MERCHANT_URL get() = base + "h5/agreement.html"

    /** 用户发布协议 */
    val PRIVACY_URL get() = base + "h5/publish.html"

    /** 活动规则 */
    val CLAIM_URL get() = base + "h5/rules.html"

    /** 靓号使用协议 */
    val INVITE_URL get() = base + "h5/number.html"

    /** The shared page of a work; callers append "?id=<work id>". A field, as Java reads it. */
    @JvmField
    val SHARE_URL = base + "h5/share.html"

    const val SHARE_DES = "记录每一段人生"

    const val UMKEY = "UMENG_APP_KEY_PLACEHOLDER"
    const val WXAPPID = "WECHAT_APP_ID_PLACEHOLDER"
    const val WXAPPSECRET = "WECHAT_APP_SECRET_PLACEHOLDER"

    const val ossAccessKeyId = "OSS_ACCESS_KEY_ID_PLACEHOLDER"
    const val ossAccessKeySecret = "OSS_ACCESS_KEY_SECRET_PLACEHOLDER"
    const val ossBucketName = "lifeinall"
    val ossEndpoint get() = base.removeSuffix("/")

    /** Where an uploaded object is served: ossUrl + object key. */
    val ossUrl get() = "$base$ossBucketName/"
}
