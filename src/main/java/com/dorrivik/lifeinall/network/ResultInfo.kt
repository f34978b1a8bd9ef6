/*
 * Generic envelope that Gson fills from each response: code from "result", msg from "resultNote"
 * and the payload in data. Callers can only read these fields.
 */
package com.dorrivik.lifeinall.network

import com.google.gson.annotations.SerializedName

open class ResultInfo<T> {
    @SerializedName("result")
    var code : String? = null
        private set
    @SerializedName("resultNote")
    var msg : String? = null
        private set
    var data : T? = null
        private set
}
