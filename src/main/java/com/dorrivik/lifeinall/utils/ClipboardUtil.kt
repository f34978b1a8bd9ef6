/*
 * Copies plain text to the system clipboard through PreferenceTool's context, so callers pass no
 * context. All calls share one instance from getInstance.
 */
package com.dorrivik.lifeinall.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardUtil private constructor() {

    fun copyText(label: String, text: String) {
        val manager = PreferenceTool.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    companion object {
        private val instance = ClipboardUtil()

        fun getInstance() = instance
    }
}
