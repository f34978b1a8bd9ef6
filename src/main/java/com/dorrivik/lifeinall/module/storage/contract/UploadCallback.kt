/*
 * Receives upload progress as an Int percent and signals error or finish.
 */
package com.dorrivik.lifeinall.module.storage.contract

interface UploadCallback {
    fun onProgressUpdate(percent:Int)
    fun onError()
    fun onFinish()
}
