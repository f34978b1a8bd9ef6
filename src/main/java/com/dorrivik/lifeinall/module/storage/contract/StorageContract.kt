/*
 * Declares the storage screen contract: the presenter builds the fragments, and the view fills a
 * header from a list of Strings, receives the Fragment list and selects a page by position.
 */
package com.dorrivik.lifeinall.module.storage.contract

import androidx.fragment.app.Fragment
import com.dorrivik.lifeinall.base.BaseContractView

interface StorageContract {
    interface IView : BaseContractView {
        fun fillHeader(list: MutableList<String>)
        fun setFragment(fragments: MutableList<Fragment>)
        fun setCurrentItem(position: Int)
    }

    interface IPresenter {
        fun initFragment()
    }
}
