package com.dorrivik.lifeinall.picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses each picked image to a JPEG of at most about 1280 px on its longer side in the app's
 * cache folder, and reports its path, which becomes LocalMedia.compressPath (null on failure).
 */
class ImageFileCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        for (uri in source) {
            // The selector keys its media by the path it turned into this Uri.
            call.onCallback(if (uri.scheme == "file") uri.path else uri.toString(), compress(context, uri))
        }
    }

    private fun compress(context: Context, uri: Uri): String? = try {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inSampleSize = 1
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
        while (maxOf(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2
        }
        options.inJustDecodeBounds = false
        val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
        val file = File(context.cacheDir, "compress_" + System.nanoTime() + ".jpg")
        FileOutputStream(file).use { bitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        file.absolutePath
    } catch (e: Exception) {
        null
    }
}
