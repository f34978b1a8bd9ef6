/*
 * Shows the storage screen: a tab indicator over a ViewPager of child fragments, plus a link that
 * opens the rules page. initData creates the presenter with this fragment as its view, and
 * lazyLoadData asks it to initFragment. The contract callbacks fillHeader and setFragment then
 * build the tabs and the pages, and ViewPagerHelper keeps the two in step.
 */
package com.dorrivik.lifeinall.module.storage.ui

import androidx.fragment.app.Fragment

import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseLazyFragment
import com.dorrivik.lifeinall.base.ViewPagerAdapter
import com.dorrivik.lifeinall.common.CommonWebActivity
import com.dorrivik.lifeinall.common.Constants
import com.dorrivik.lifeinall.module.storage.contract.StorageContract
import com.dorrivik.lifeinall.module.storage.presenter.StoragePresenter
import com.dorrivik.lifeinall.view.NavigatorClickListener
import com.dorrivik.lifeinall.view.widget.RankNavigator

import kotlinx.android.synthetic.main.fragment_storage.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 仓库
 */
class StorageFragment : BaseLazyFragment(), StorageContract.IView {

    /**
     * Assigned in initData and read by lazyLoadData, so reading this lateinit before initData has
     * run throws.
     */
    private lateinit var mPresenter: StorageContract.IPresenter
    /**
     * Gathers every title list passed to fillHeader, so repeated calls append to it. Each
     * navigator uses only the list it was given.
     */
    private val indicators = arrayListOf<String>()

    override fun getLayout() = R.layout.fragment_storage

    override fun initView() {
    }

    override fun setCurrentItem(position: Int) {
        mViewPager.currentItem = position
    }

    override fun initData() {
        mPresenter = StoragePresenter(this)
    }

    override fun initListener() {

        tvRule.setOnClickListener {
            CommonWebActivity.start(requireContext(), Constants.CLAIM_URL, "活动规则")
        }
    }

    override fun isAlive(): Boolean {
        // Checks activity for null first, so requireActivity cannot throw here.
        return activity != null && !requireActivity().isFinishing && isAdded
    }

    override fun lazyLoadData() {
        mPresenter.initFragment()
    }

    override fun fillHeader(list: MutableList<String>) {
        // An empty title list returns early and leaves the indicator without a navigator.
        if (list.size < 1) {
            return
        }
        indicators.addAll(list)
        val navigator = CommonNavigator(requireContext()).apply {
            isAdjustMode = true
            isSkimOver = true
        }

        // Tapping tab pos moves the pager to the same index, so titles and fragments must line up
        // by position.
        navigator.adapter = RankNavigator(list, object : NavigatorClickListener {
            override fun onClick(pos: Int) {
                mViewPager.currentItem = pos
            }
        })
        mIndicator.navigator = navigator
        ViewPagerHelper.bind(mIndicator, mViewPager)
    }

    override fun setFragment(fragments: MutableList<Fragment>) {
        mViewPager.adapter = ViewPagerAdapter(childFragmentManager, fragments)
        // Keeping as many offscreen pages as there are fragments, e.g. 3 for 3 tabs, keeps every
        // page alive instead of recreating it on swipe.
        mViewPager.offscreenPageLimit = fragments.size//缓存界面数
    }


}
