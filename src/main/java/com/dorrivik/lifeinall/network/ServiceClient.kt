/*
 * Builds the Retrofit client and hands out ServiceApi proxies; each access creates a new Retrofit
 * instance and a new proxy.
 */
package com.dorrivik.lifeinall.network

import com.dorrivik.lifeinall.common.CommonUrl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ServiceClient {
    companion object {
        /**
         * Retrofit uses the first converter that accepts a type, and Gson accepts any type, so the
         * string converter has to be added before it.
         */
        private fun getRetrofit(): Retrofit {
            return Retrofit.Builder()
                .baseUrl(CommonUrl.url)
                .client(OkHttpClientHelper.getOkHttpClient())
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        }

        fun getService(): ServiceApi {
            return getRetrofit().create(ServiceApi::class.java)
        }

        val service: ServiceApi
            /**
             * Without this JVM name, the property's getter would compile to getService() and clash
             * with the function above.
             */
            @JvmName("serviceValue") get() = getService()

    }
}
