/*
 * Lazily loaded page that holds a title strip and a child ViewPager, with its content set up
 * through a RememberPresenter. initData creates the presenter, and lazyLoadData asks it to
 * initFragment. The view callbacks fillMagicIndicator and setFragment build the MagicIndicator
 * strip and the pager adapter and keep the two in step.
 */
package com.dorrivik.lifeinall.module.home.ui

import androidx.fragment.app.Fragment

import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseLazyFragment
import com.dorrivik.lifeinall.base.ViewPagerAdapter
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.module.home.contract.HomeFgContract
import com.dorrivik.lifeinall.module.home.presenter.RememberPresenter
import com.dorrivik.lifeinall.view.NavigatorClickListener
import com.dorrivik.lifeinall.view.widget.InviteNavigator

import androidx.viewpager.widget.ViewPager

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class RememberFragment : BaseLazyFragment(), HomeFgContract.IView {
    private lateinit var mPresenter: HomeFgContract.IPresenter

    private val indicators = mutableListOf<String>()

    override fun getLayout() = R.layout.fragment_remember_home

    override fun initData() {
        mPresenter = RememberPresenter(this)

    }

    /**
     * Counts as alive only while attached and while its host activity is not finishing.
     */
    override fun isAlive(): Boolean = activity != null && !requireActivity().isFinishing && isAdded

    override fun lazyLoadData() {
        mPresenter.initFragment()
    }

    override fun initListener() {

    }

    override fun initView() {

    }

    override fun setUserInfo(userInfo: UserInfoBean) {

    }

    override fun setCurrentItem(position: Int) {
        // Needs the fragment's view to exist, because requireView throws otherwise.
        requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem = position
    }

    override fun fillMagicIndicator(list: List<String>) {
        // An empty list returns early and leaves the indicator untouched.
        if (list.size < 1) {
            return
        }
        indicators.addAll(list)
        val commonNavigator = CommonNavigator(requireContext())
        // Adjust mode shares the strip's width among the titles.
        commonNavigator.isAdjustMode = true

        commonNavigator.isSkimOver = true

        // Tapping title pos moves the pager to that page. ViewPagerHelper.bind below moves the
        // indicator when the page changes.
        commonNavigator.adapter = InviteNavigator(list, object : NavigatorClickListener {
            override fun onClick(pos: Int) {
                requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem = pos
            }
        })
        requireView().findViewById<MagicIndicator>(R.id.magic_tab).navigator = commonNavigator
        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.magic_tab),
            requireView().findViewById<ViewPager>(R.id.mViewPager)
        )
    }

    /**
     * 设置fragment
     */
    override fun setFragment(fragments: List<@JvmSuppressWildcards Fragment>) {
        // childFragmentManager is used because these pages are nested inside this fragment.
        val fragmentPagerAdapter = ViewPagerAdapter(childFragmentManager, fragments)
        requireView().findViewById<ViewPager>(R.id.mViewPager).adapter = fragmentPagerAdapter
        // Setting the limit to the page count keeps every page in memory. For example, 3 fragments
        // give a limit of 3, so none of them is destroyed while swiping.
        requireView().findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit =
            fragments.size
    }
}
