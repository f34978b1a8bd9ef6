package com.dorrivik.lifeinall.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates getLayout(), then runs initView, initData and initListener in that order. lazyLoadData
 * runs once per view, as soon as the fragment is resumed and visible: ViewPagerAdapter resumes only
 * the shown page, PartyMattersFgAdapter reports visibility through setUserVisibleHint, and a
 * fragment outside a pager counts as visible. A re-created view loads again.
 */
abstract class BaseLazyFragment : Fragment() {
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
    }

    override fun onResume() {
        super.onResume()
        loadIfVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        loadIfVisible()
    }

    private fun loadIfVisible() {
        if (isResumed && userVisibleHint && !isLoaded) {
            isLoaded = true
            lazyLoadData()
        }
    }
}
