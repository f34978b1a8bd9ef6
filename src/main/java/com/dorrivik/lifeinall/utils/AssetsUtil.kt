package com.dorrivik.lifeinall.utils

import android.content.Context

object AssetsUtil {

    /** The text of an asset file, read as UTF-8. */
    fun getFromAssets(context: Context, fileName: String): String {
        return context.assets.open(fileName).bufferedReader().use { it.readText() }
    }
}
