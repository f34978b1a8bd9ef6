/*
 * Gives the current resource locale. From Android N on it is the first entry of the
 * configuration's locale list, and before N it is the single deprecated locale.
 */
package com.dorrivik.lifeinall.utils

import android.content.Context
import android.os.Build
import java.util.Locale

object DateUtil {

    /** The locale the app's resources use. */
    fun getLocale(context: Context): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }
}
