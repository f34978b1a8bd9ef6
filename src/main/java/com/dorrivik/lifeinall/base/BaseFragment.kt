/*
 * A bare fragment base that only inflates its layout, unlike BaseLazyFragment, which also runs
 * init steps and lazy loading.
 */
package com.dorrivik.lifeinall.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates getLayout(); subclasses set up their views themselves in onViewCreated.
 */
abstract class BaseFragment : Fragment() {

    protected abstract fun getLayout(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing container still lets the layout's root params resolve.
        return inflater.inflate(getLayout(), container, false)
    }
}
