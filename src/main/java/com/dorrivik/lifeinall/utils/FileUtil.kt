package com.dorrivik.lifeinall.utils

import android.os.Environment
import java.io.File

/**
 * Where the update APK is downloaded: the app's external DCIM files, which the FileProvider
 * com.dorrivik.lifeinall.file.provider covers.
 */
object FileUtil {
    val savePath: String
        get() = PreferenceTool.context.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString() +
                File.separator + "point" + File.separator + "update"

    val saveFileName: String
        get() = savePath + File.separator + "lifeinall.apk"
}
