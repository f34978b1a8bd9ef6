/*
 * Helpers that turn a JSON string or a map (serialised by Gson) into a JSON request body for
 * ServiceApi calls, and check the response code in ResultInfo.
 */
package com.dorrivik.lifeinall.network

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.RequestBody

class BaseModel {
    companion object {
        fun generalRequestBody(jsonObj: String): RequestBody {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj)
        }
        fun generalRequestBody(map: Map<String, Any>): RequestBody {
            val json = Gson().toJson(map)
            return FormBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        }

        /**
         * This is a string comparison, so only exactly "0" counts as success; null, " 0" or "00"
         * do not.
         */
        fun isSuccess(code: String): Boolean {
            return "0" == code
        }
    }
}
