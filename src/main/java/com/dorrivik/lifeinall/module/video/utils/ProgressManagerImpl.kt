package com.dorrivik.lifeinall.module.video.utils

import com.dueeeke.videoplayer.player.ProgressManager

/**
 * Remembers, in memory, where each video URL was left, so that it resumes there.
 */
class ProgressManagerImpl : ProgressManager() {
    private val mProgress = HashMap<String, Long>()

    override fun saveProgress(url: String, progress: Long) {
        mProgress[url] = progress
    }

    override fun getSavedProgress(url: String) = mProgress[url] ?: 0
}
