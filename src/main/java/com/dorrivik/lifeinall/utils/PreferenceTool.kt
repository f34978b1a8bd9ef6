/*
 * Reads and writes string and boolean settings in one private preferences file, "lifeinall",
 * fetched again through context on each call. Any call before init throws, since context is
 * lateinit.
 */
package com.dorrivik.lifeinall.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store. App.onCreate calls init, which also keeps the application context
 * for the other utilities.
 */
object PreferenceTool {
    lateinit var context: Context
        private set

    private val sp: SharedPreferences
        get() = context.getSharedPreferences("lifeinall", Context.MODE_PRIVATE)

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getString(key: String): String = getString(key, "")

    fun getString(key: String, def: String): String = sp.getString(key, def) ?: def

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    /**
     * A null value removes the key; apply saves in the background, but later reads see the new
     * value at once.
     */
    fun putString(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }
}
