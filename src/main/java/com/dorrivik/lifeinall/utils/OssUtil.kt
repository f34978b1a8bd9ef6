/*
 * Builder collects the access key pair, bucket, endpoint and file path, and build wraps them. The
 * two listeners are set next, then push makes a client and starts one asynchronous put. push reads
 * the listeners when it starts, so a listener set afterwards has no effect on that upload.
 */
package com.dorrivik.lifeinall.utils

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File
import java.net.URI

/**
 * Uploads one local file to an OSS bucket, under the key video/<time>.<extension>. The listeners
 * are called on the SDK's threads.
 */
class OssUtil private constructor(private val builder: Builder) {
    private var stateListener: OnPushStateListener? = null
    private var progressListener: OSSProgressCallback<PutObjectRequest>? = null

    fun setPushStateListener(listener: OnPushStateListener) {
        stateListener = listener
    }

    fun setPushProgressListener(listener: OSSProgressCallback<PutObjectRequest>) {
        progressListener = listener
    }

    /**
     * Each call makes a new client and a new key, so pushing twice uploads the file twice under
     * two keys.
     */
    fun push() {
        // Path-style addressing (endpoint/bucket/key) for an endpoint that is not an OSS host.
        val conf = ClientConfiguration()
        conf.isPathStyleAccessEnable = true
        // Keeps the endpoint's host out of custom-domain handling, so the bucket stays in the
        // path. endPoint must be a URL that has a host.
        conf.customCnameExcludeList = listOf(URI(builder.endPoint).host)
        val client = OSSClient(builder.context, builder.endPoint,
            OSSPlainTextAKSKCredentialProvider(builder.accessKeyId, builder.accessKeySecret), conf)
        // For example, clip.mp4 pushed when the clock reads 1234 ms gets the key video/1234.mp4. A
        // file without an extension gets a key ending in a dot.
        val key = "video/" + System.currentTimeMillis() + "." + File(builder.localFilePath).extension
        val request = PutObjectRequest(builder.bucketName, key, builder.localFilePath)
        // A null listener means the upload reports no progress.
        request.progressCallback = progressListener
        client.asyncPutObject(request, stateListener)
    }

    /**
     * The success and failure callback for the put.
     */
    interface OnPushStateListener : OSSCompletedCallback<PutObjectRequest, PutObjectResult>

    /**
     * Every field starts empty. Each setter returns the builder so calls can chain, and nothing is
     * checked before push.
     */
    class Builder(val context: Context) {
        var accessKeyId = ""
        var accessKeySecret = ""
        var bucketName = ""
        var endPoint = ""
        var localFilePath = ""

        fun accessKeyId(value: String) = apply { accessKeyId = value }

        fun accessKeySecret(value: String) = apply { accessKeySecret = value }

        fun bucketName(value: String) = apply { bucketName = value }

        fun endPoint(value: String) = apply { endPoint = value }

        fun localFilePath(value: String) = apply { localFilePath = value }

        fun build() = OssUtil(this)
    }
}
