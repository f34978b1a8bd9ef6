/*
 * Starts and stops an endless fade on a view. flicker fades between full and 20% opacity, and
 * clearAnimation stops it.
 */
package com.dorrivik.lifeinall.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

object AnimationUtils {

    /** Makes the view blink until clearAnimation. */
    fun flicker(view: View) {
        val animation = AlphaAnimation(1f, 0.2f)
        // Each direction takes 800 ms, so one full blink takes 1.6 s.
        animation.duration = 800
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        view.startAnimation(animation)
    }

    fun clearAnimation(view: View) {
        view.clearAnimation()
    }
}
