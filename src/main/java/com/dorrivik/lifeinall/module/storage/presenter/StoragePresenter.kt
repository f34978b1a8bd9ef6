/*
 * Sets up the ranking screen's three tabs, each paired with a RankListFg, and hands them to the
 * view.
 */
package com.dorrivik.lifeinall.module.storage.presenter

import androidx.fragment.app.Fragment

import com.dorrivik.lifeinall.module.storage.contract.StorageContract
import com.dorrivik.lifeinall.module.storage.ui.RankListFg

import java.util.ArrayList

class StoragePresenter(private val mView: StorageContract.IView) : StorageContract.IPresenter {

    override fun initFragment() {
        // Does nothing once the view is not alive. Titles and fragments are added in matching
        // order, types 1 to 3, and the first tab is selected last.
        if (!mView.isAlive) return
        val tabs = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        tabs.add("浏览量")
        tabs.add("点赞量")
        tabs.add("礼物量")
        fragments.add(RankListFg.newInstance(1))
        fragments.add(RankListFg.newInstance(2))
        fragments.add(RankListFg.newInstance(3))
        mView.fillHeader(tabs)
        mView.setFragment(fragments)
        mView.setCurrentItem(0)
    }
}
