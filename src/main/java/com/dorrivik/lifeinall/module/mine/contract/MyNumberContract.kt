/*
 * The view gets tab titles, a list of fragments and the index to select. The presenter offers only
 * a parameterless getData.
 */
package com.dorrivik.lifeinall.module.mine.contract

import androidx.fragment.app.Fragment
import com.dorrivik.lifeinall.base.BaseContractView

interface MyNumberContract {

    interface IView : BaseContractView {
        fun setCurrentItem(p: Int)
        fun setTabLayout(list: List<String>)
        fun setFragment(fragments: List<Fragment>)

    }

    interface IPresenter {
        fun getData()

    }

}
