package com.dorrivik.lifeinall.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates getLayout(), then runs initView, initData and initListener in that order. lazyLoadData
 * runs once, as soon as the view is ready and the fragment is visible: the pager adapters report
 * visibility through setUserVisibleHint, and a fragment outside a pager counts as visible.
 */
abstract class BaseLazyFragment : Fragment() {
    private var isPrepared = false
    private var isLoaded = false

    protected abstract fun getLayout(): Int

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun initListener()

    abstract fun lazyLoadData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
        isPrepared = true
        loadIfVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        loadIfVisible()
    }

    private fun loadIfVisible() {
        if (isPrepared && userVisibleHint && !isLoaded) {
            isLoaded = true
            lazyLoadData()
        }
    }
}
