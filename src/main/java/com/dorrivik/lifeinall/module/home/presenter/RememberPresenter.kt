/*
 * Builds a two-tab layout through the home screen contract. A CeremonyContentFragment and a
 * RememberContentFragment, each created with its own argument, are handed to the view together
 * with matching titles, and the first tab is selected.
 */
package com.dorrivik.lifeinall.module.home.presenter

import androidx.fragment.app.Fragment
import com.dorrivik.lifeinall.module.home.contract.HomeFgContract
import com.dorrivik.lifeinall.module.home.ui.CeremonyContentFragment
import com.dorrivik.lifeinall.module.home.ui.RememberContentFragment

class RememberPresenter(private val mView: HomeFgContract.IView) : HomeFgContract.IPresenter {

    override fun initFragment() {
        // Nothing is built or sent to the view once it is no longer alive.
        if (!mView.isAlive)
            return
        val titleList = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        titleList.add("仪式区")
        titleList.add("故人区")

        //记惦人生·仪式区
        val fragment1: CeremonyContentFragment = CeremonyContentFragment.newInstance("1")
        fragments.add(fragment1)
        //记惦人生·故人区
        val fragment2: RememberContentFragment = RememberContentFragment.newInstance("2")
        fragments.add(fragment2)

        mView.fillMagicIndicator(titleList)
        mView.setFragment(fragments)
        mView.setCurrentItem(0)
    }

    override fun getUserInfo() {

    }
}
